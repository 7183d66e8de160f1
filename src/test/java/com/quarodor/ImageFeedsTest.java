/*
 * Robolectric tests of the image screens reached from the launcher: floor plans (4), sponsors (6)
 * and associations (7), fed by the stub server. They check that each record's image is shown, the
 * size of a floor-plan page, that the dialog closes when the screen is destroyed mid-load, that
 * sponsor images are saved to external storage, the toast for an empty or missing sponsor feed,
 * and the toast shown without a connection.
 */
package com.quarodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.quarodor.Extra.TouchImageView;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ImageFeedsTest extends AppTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void startFeeds() throws Exception {
        serve(new File("stubs/feeds"));
    }

    /**
     * Null when the view has no drawable or a drawable that is not a bitmap, which callers treat
     * as not loaded yet.
     */
    private static Bitmap bitmapOf(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** Opens the launcher entry at position and waits until each cell of its grid shows its image. */
    private static void assertGridLoadsTwoImages(int position, int gridId) {
        GridView grid = open(position).findViewById(gridId);
        waitFor(() -> {
            // Until every record has a child view, not every cell can be checked, so the wait goes
            // on.
            if (grid.getAdapter() == null || grid.getChildCount() < grid.getAdapter().getCount()) {
                return false;
            }
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (bitmapOf((ImageView) grid.getChildAt(i)) == null) {
                    return false;
                }
            }
            return true;
        });
        // Each stub feed holds two records.
        assertEquals(2, grid.getAdapter().getCount());
    }

    /**
     * Runs at hdpi, the density that the size check below is written for.
     */
    @Test
    @Config(qualifiers = "hdpi")
    public void floorPlansShowOneScaledPagePerRecord() {
        FloorPlansActivity plans = open(4);
        ViewPager pager = plans.findViewById(R.id.pager);
        waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0
                && bitmapOf((ImageView) pager.getChildAt(0).findViewById(R.id.imgDisplay)) != null);
        // One page per feed record.
        assertEquals(2, pager.getAdapter().getCount());
        TouchImageView page = (TouchImageView) pager.getChildAt(0).findViewById(R.id.imgDisplay);
        Bitmap bitmap = bitmapOf(page);
        // floor1.png is 40x20. The transformation keeps its shape within the page, whose sizes are
        // pixels already, so a 480 px page at hdpi gives 480x240.
        assertEquals(page.getWidth(), bitmap.getWidth());
        assertEquals(bitmap.getWidth() / 2, bitmap.getHeight());
    }

    @Test
    public void floorPlansClosedWhileLoadingDismissTheirDialog() {
        CountDownLatch hold = holdLoads();
        try {
            // Built directly, not through open, so the controller can pause, stop and destroy the
            // screen later.
            ActivityController<FloorPlansActivity> plans = Robolectric.buildActivity(FloorPlansActivity.class, tap(4)).setup();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // Destroying the screen while its load is held must close the dialog.
            plans.pause().stop().destroy();
            assertFalse(dialog.isShowing());
            // Releasing the load afterwards lets it finish against the destroyed screen; the wait
            // checks that it still sets the pager's adapter without failing.
            hold.countDown();
            ViewPager pager = plans.get().findViewById(R.id.pager);
            waitFor(() -> pager.getAdapter() != null);
        } finally {
            hold.countDown();
        }
    }

    @Test
    public void associationsShowEachImageInTheGrid() {
        assertGridLoadsTwoImages(7, R.id.gridView_association);
    }

    @Test
    public void sponsorsShowEachImageAndSaveIt() {
        assertGridLoadsTwoImages(6, R.id.gridView_sponsors);
        File dir = new File(Environment.getExternalStorageDirectory(), "Sponsors");
        // Each sponsor image is saved as its index followed by myPicName.png, and a length above
        // zero means bytes were written.
        assertTrue(new File(dir, "0myPicName.png").length() > 0);
        assertTrue(new File(dir, "1myPicName.png").length() > 0);
    }

    @Test
    public void emptyOrUnreadableSponsorFeedAsksToCheckTheConnection() throws Exception {
        File feed = new File(temp.newFolder("xml_read"), "sponser.xml");
        // A feed with no records, placed under xml_read in the folder that the server now serves.
        Files.write(feed.toPath(), "<records></records>".getBytes("UTF-8"));
        serve(temp.getRoot());
        open(6);
        waitFor(() -> "Check your internet connection.".equals(ShadowToast.getTextOfLatestToast()));
        // A feed that the server doesn't have says the same.
        feed.delete();
        ShadowToast.reset();
        open(6);
        waitFor(() -> "Check your internet connection.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutConnectionEachScreenSaysSo() {
        disconnect();
        // Checks Floor plans, Sponsors and Associations in turn for the same toast.
        for (int position : new int[] { 4, 6, 7 }) {
            ShadowToast.reset();
            open(position);
            assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        }
    }
}
