/*
 * Checks that tapping each launcher entry, by its position, starts the expected screen. The three
 * general-info entries pass their position as the "id" extra, and the general screen then shows
 * only the matching text. The tests also check that the contact and visitor screens set a layout
 * and that the seminar screen loads its page with JavaScript on.
 */
package com.quarodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LauncherTest extends AppTest {

    @Test
    public void eachEntryOpensItsScreen() {
        // Index i is the entry's position in the launcher, so this order must match it. Positions
        // 0 to 2 all open GeneralActivity and differ only by their id.
        Class<?>[] expected = { GeneralActivity.class, GeneralActivity.class, GeneralActivity.class,
                ExhibitorsActivity.class, FloorPlansActivity.class, ProductsActivity.class,
                SponsorsActivity.class, AssociationActivity.class, SeminarActivity.class,
                InvestsActivity.class, QRCodeActivity.class, ContactActivity.class,
                VisitorsActivity.class };
        for (int i = 0; i < expected.length; i++) {
            Intent intent = tap(i);
            assertEquals(expected[i].getName(), intent.getComponent().getClassName());
            // Entries 0, 1 and 2 carry their own position as id. Any other entry must carry no id,
            // which getIntExtra reports as the default -1.
            assertEquals(i < 3 ? i : -1, intent.getIntExtra("id", -1));
        }
    }

    /**
     * The venue flag covers two views, txtV and txtV1, which must be shown or hidden together.
     */
    private static void assertShown(GeneralActivity a, boolean about, boolean timing, boolean venue) {
        assertEquals(about, a.txtAbout.getVisibility() == View.VISIBLE);
        assertEquals(timing, a.txtTiming.getVisibility() == View.VISIBLE);
        assertEquals(venue, a.txtV.getVisibility() == View.VISIBLE);
        assertEquals(venue, a.txtV1.getVisibility() == View.VISIBLE);
    }

    @Test
    public void generalShowsOnlyTheChosenText() {
        assertShown(open(0), true, false, false);
        assertShown(open(1), false, true, false);
        assertShown(open(2), false, false, true);
        // Started with no id extra, the screen falls back to the about text, the same as id 0.
        assertShown(Robolectric.buildActivity(GeneralActivity.class).setup().get(), true, false, false);
    }

    @Test
    public void contactAndVisitorsShowTheirLayouts() {
        ContactActivity contact = open(11);
        VisitorsActivity visitors = open(12);
        assertNotNull(shadowOf(contact).getContentView());
        assertNotNull(shadowOf(visitors).getContentView());
    }

    @Test
    public void seminarLoadsItsPageWithJavaScript() {
        SeminarActivity seminar = open(8);
        WebView web = seminar.findViewById(R.id.webView1);
        assertNotNull(web);
        // The shadow records the last URL given to the WebView, so the address is checked without
        // any network request.
        assertEquals("http://203.0.113.10/xml_read/seminar.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
