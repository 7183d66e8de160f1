/*
 * Robolectric tests that open Exhibitors (launcher position 3) and Products (position 5) the way a
 * user does, against the stub feed server started before each test. They check the listed rows,
 * the texts that the details screen shows, a list opened while its load is held back, the
 * behaviour without a connection, and removeDuplicates. Exhibitor data reaches the tab screens
 * through ExhibitorsActivity's static lists, which is why one test clears nameList1 first.
 */
package com.quarodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ExhibitorsTest extends AppTest {

    /**
     * Each test gets a fresh server for the files under stubs/feeds, on the proxy port.
     */
    @Before
    public void startFeeds() throws Exception {
        serve(new File("stubs/feeds"));
    }

    /** Opens Exhibitors from the launcher, waits for Book_new.xml, then taps tab L1, L2 or L3. */
    private static ExhibitorsTypesActivity openTab(int tab) {
        // The progress dialog closing is taken as the sign that the feed has loaded, so the tab
        // can be tapped.
        ExhibitorsActivity exhibitors = open(3);
        waitFor(() -> !exhibitors.pDialog.isShowing());
        exhibitors.findViewById(tab).performClick();
        // The tab's click starts ExhibitorsTypesActivity, which start builds from that intent.
        return start(shadowOf(exhibitors).getNextStartedActivity());
    }

    /** Waits for list to fill, taps row position and returns the texts of the details screen. */
    private static ArrayList<String> tapRow(ExhibitorsTypesActivity types, int listId, int position) {
        ListView list = types.findViewById(listId);
        // The tab fills its list only after its own load, so the tap waits until an adapter is
        // set.
        waitFor(() -> list.getAdapter() != null);
        list.performItemClick(null, position, position);
        NameDetailsActivity details = start(shadowOf(types).getNextStartedActivity());
        ArrayList<String> texts = new ArrayList<String>();
        // Walks the details layout so that only the lines the screen shows are compared.
        collectShownTexts(details.linear, texts);
        return texts;
    }

    private static void collectShownTexts(View view, ArrayList<String> texts) {
        // A hidden view is skipped together with all its children; this is how a missing landline
        // drops out of the expected text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Only TextViews and LinearLayouts are read, and no other kind of view group is
            // descended into.
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof LinearLayout) {
            for (int i = 0; i < ((LinearLayout) view).getChildCount(); i++) {
                collectShownTexts(((LinearLayout) view).getChildAt(i), texts);
            }
        }
    }

    private static String rows(ListView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh with a null convertView, so no recycled row affects it; two
            // records named A and B give "A;B;".
            View row = list.getAdapter().getView(i, null, list);
            names.append(((TextView) row.findViewById(R.id.textView1)).getText()).append(';');
        }
        return names.toString();
    }

    @Test
    public void companiesAreListedOnceAndTapShowsTheRecord() {
        ExhibitorsTypesActivity types = openTab(R.id.L1);
        // This exact string checks that each company appears once: a repeated company would add a
        // third entry.
        assertEquals("Kutch Salt Works;Rhein Textil;", rows(types.findViewById(R.id.nameListView)));
        assertEquals("[Rhein Textil, Contact :Lena Braun, Address :Hafenstrasse 4, Duisburg, "
                + "Mobile :4900000002, Landline :4921100002, Hall :Hall 2, Stall :B-04, "
                + "Website :www.rheintextil.example, Email :sales@rheintextil.example]",
                tapRow(types, R.id.nameListView, 1).toString());
        // Kutch Salt Works has no landline: that line is hidden.
        assertEquals("[Kutch Salt Works, Contact :Asha Patel, Address :Port Road, Kandla, "
                + "Mobile :9800000001, Hall :Hall 1, Stall :A-12, Website :www.kutchsalt.example, "
                + "Email :info@kutchsalt.example]", tapRow(types, R.id.nameListView, 0).toString());
    }

    @Test
    public void companyListOpenedWhileLoadingStaysInStepWithItsAdapter() {
        // Clears the shared static list so that only this screen's load can fill it.
        ExhibitorsActivity.nameList1.clear();
        // Blocks AsyncTask's serial executor, so the screen's load cannot run until hold opens.
        CountDownLatch hold = holdLoads();
        try {
            ExhibitorsActivity exhibitors = open(3);
            // Cancelling the dialog lets the tab be tapped while the load is still held.
            exhibitors.pDialog.cancel();
            exhibitors.findViewById(R.id.L1).performClick();
            ListView list = start(shadowOf(exhibitors).getNextStartedActivity()).findViewById(R.id.nameListView);
            // Releasing the load only now makes the data arrive after the list screen has its
            // adapter attached.
            hold.countDown();
            waitFor(() -> ExhibitorsActivity.nameList.size() > 0);
            // A list whose adapter changed without a notification throws at its next layout.
            assertEquals(list.getCount(), list.getAdapter().getCount());
        } finally {
            // Counting down again in finally keeps a failed assertion from leaving the executor
            // blocked for later tests.
            hold.countDown();
        }
    }

    @Test
    public void countryListsItsCompanies() {
        ExhibitorsTypesActivity types = openTab(R.id.L2);
        ListView countries = types.findViewById(R.id.countryListView);
        waitFor(() -> countries.getAdapter() != null);
        // Countries appear in feed order, and tapping Germany (row 1) lists only its own company.
        assertEquals("India;Germany;", rows(countries));
        assertEquals("[Rhein Textil]", tapRow(types, R.id.countryListView, 1).toString());
    }

    @Test
    public void hallListsTheCompaniesWithItsId() {
        ExhibitorsTypesActivity types = openTab(R.id.L3);
        ListView halls = types.findViewById(R.id.hallListView);
        waitFor(() -> halls.getAdapter() != null);
        // Row 1's second line is the hall category, which is shown because HallAdapter passes a
        // second key.
        View row = halls.getAdapter().getView(1, null, halls);
        assertEquals("Textiles", ((TextView) row.findViewById(R.id.textView2)).getText().toString());
        assertEquals("[Kutch Salt Works, Rhein Textil]", tapRow(types, R.id.hallListView, 1).toString());
    }

    @Test
    public void productsListTheirNames() {
        ProductsActivity products = open(5);
        waitFor(() -> products.lv.getAdapter() != null);
        // All three products, in feed order.
        assertEquals("Sea salt;Denim fabric;Bromine;", rows(products.lv));
    }

    @Test
    public void withoutConnectionNothingIsFetched() {
        // With no active network, each screen shows the toast and never creates its progress
        // dialog, so pDialog stays null.
        disconnect();
        ExhibitorsActivity exhibitors = open(3);
        assertNull(exhibitors.pDialog);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        ProductsActivity products = open(5);
        assertNull(products.pDialog);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The Country tab still opens without a connection, but its list never gets an adapter.
        exhibitors.findViewById(R.id.L2).performClick();
        ExhibitorsTypesActivity types = start(shadowOf(exhibitors).getNextStartedActivity());
        assertNull(((ListView) types.findViewById(R.id.countryListView)).getAdapter());
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removeDuplicatesKeepsTheFirstOfEachCompany() {
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        for (String name : new String[] { "A", "B", "A", "C", "B" }) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(ExhibitorsActivity.KEY_COMPANY_NAME, name);
            list.add(map);
        }
        // The method returns the number of entries it dropped: A and B each repeat once, so it
        // returns 2, leaving A, B and C in first-seen order.
        assertEquals(2, new ExhibitorsActivity().removeDuplicates(list));
        assertEquals(3, list.size());
        assertEquals("A", list.get(0).get(ExhibitorsActivity.KEY_COMPANY_NAME));
        assertEquals("B", list.get(1).get(ExhibitorsActivity.KEY_COMPANY_NAME));
        assertEquals("C", list.get(2).get(ExhibitorsActivity.KEY_COMPANY_NAME));
    }
}
