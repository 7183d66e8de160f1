/*
 * Tests the Invests screen at launcher position 9. They open its popup with btnSlidemenu and call
 * the listener that the screen set, as a tap on a menu item would. The tests check the text and
 * image of each item, that only items 2 and 3 show the four extra texts, and that item 4 opens a
 * PDF in a view intent instead of changing the screen.
 */
package com.quarodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

public class InvestsTest extends AppTest {

    /**
     * The 13 menu ids in menu order, so index i matches index i of the expected arrays below.
     */
    private static final int[] ITEMS = { R.id.item0, R.id.item1, R.id.item2, R.id.item3, R.id.item4,
            R.id.item5, R.id.item6, R.id.item7, R.id.item8, R.id.item9, R.id.item10, R.id.item11,
            R.id.item12 };

    /** Opens the popup with the menu button and picks item through the listener the screen set. */
    private static void pick(InvestsActivity invests, int item) {
        invests.btnSlidemenu.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the screen's listener directly with the chosen item, standing in for a tap on the
        // popup.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    private static boolean extrasShown(InvestsActivity invests) {
        boolean shown = invests.txtHot.getVisibility() == View.VISIBLE;
        // The four extra views must share one visibility, so a single boolean describes them all.
        assertEquals(shown, invests.txtHotDescr.getVisibility() == View.VISIBLE);
        assertEquals(shown, invests.txtThriving.getVisibility() == View.VISIBLE);
        assertEquals(shown, invests.txtThrivingDescr.getVisibility() == View.VISIBLE);
        return shown;
    }

    @Test
    public void eachPickShowsItsTextAndImage() {
        InvestsActivity invests = open(9);
        invests.btnSlidemenu.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        assertEquals(13, popup.getMenu().size());

        // Index 4 holds 0 in both arrays because item 4 opens a PDF and the loop skips it; items 2
        // and 3 share one text and one image.
        int[] images = { R.drawable.trade, R.drawable.sp_economicas, R.drawable.sp_investment,
                R.drawable.sp_investment, 0, R.drawable.land_op, R.drawable.geographic,
                R.drawable.spinning, R.drawable.global_pharm, R.drawable.pioneering,
                R.drawable.harnessing, R.drawable.exciting, R.drawable.dholera_sir };
        int[] texts = { R.string.trade, R.string.special_economics_zone, R.string.special_investment,
                R.string.special_investment, 0, R.string.land_of_oppr, R.string.geographic_location };
        String previous = "";
        for (int i = 0; i < ITEMS.length; i++) {
            if (i == 4) {
                continue;
            }
            pick(invests, ITEMS[i]);
            String text = invests.tv.getText().toString();
            // Items past index 6 have no expected string, so for them the check is only that some
            // text is shown and that it differs from the previous pick.
            if (i < texts.length) {
                assertEquals(invests.getString(texts[i]), text);
            } else {
                assertFalse(text.isEmpty() || text.equals(previous));
            }
            previous = text;
            // getCreatedFromResId reports the drawable resource that set the image.
            assertEquals(images[i], shadowOf(invests.iv.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void onlyItems2And3ShowTheExtraTexts() {
        InvestsActivity invests = open(9);
        assertFalse(extrasShown(invests));
        for (int i = 0; i < ITEMS.length; i++) {
            // Item 2 shows the extras first, so each following pick must hide them unless it is
            // item 2 or 3.
            pick(invests, R.id.item2);
            assertTrue(extrasShown(invests));
            pick(invests, ITEMS[i]);
            assertEquals(i == 2 || i == 3, extrasShown(invests));
        }
    }

    @Test
    public void item4OpensThePolicyPdf() {
        InvestsActivity invests = open(9);
        // Item 3 shows the extras first, so the final check sees the pick of item 4 hide them.
        pick(invests, R.id.item3);
        pick(invests, R.id.item4);
        Intent intent = shadowOf(invests).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The view intent carries the PDF's URL as its data.
        assertEquals("http://www.indextb.com/documents/ind-policy.pdf", intent.getDataString());
        assertFalse(extrasShown(invests));
    }
}
