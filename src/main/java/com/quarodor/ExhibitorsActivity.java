/*
 * Loads every exhibitor record from the server XML and offers three tiles that open
 * ExhibitorsTypesActivity with id 0, 1 or 2. When online, onCreate empties the static nameList and
 * starts FetchDataTask. The task parses sixteen fields per record into its own records list off
 * the UI thread. On the UI thread it appends them to nameList and rebuilds nameList1 as the old
 * contents plus nameList, with repeated company names removed. ExhibitorsTypesActivity reads
 * nameList1 directly for its company view, so these static lists carry state between the two
 * screens.
 */
package com.quarodor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.quarodor.Extra.ConnectionDetector;
import com.quarodor.Extra.XMLParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ExhibitorsActivity extends Activity {

	/**
	 * Each key serves as the child tag read inside a record element and also as the map key its
	 * text is stored under.
	 */
	static final String KEY_RECORD = "record"; // parent node
	static final String KEY_ID = "id";
	static final String KEY_HALL_ID = "hall_id";
	static final String KEY_COUNTR_ID = "country_id";
	static final String KEY_HALL_NAME = "hall_name";
	static final String KEY_STALL_NAME = "stall_name";
	static final String KEY_CONTACT_NAME = "contact_name";
	public static final String KEY_COMPANY_NAME = "company_name";
	static final String KEY_NUMBER = "number";
	static final String KEY_LANDLINE = "landline";
	static final String KEY_EMAIL = "email";
	static final String KEY_WEBSITE = "website";
	static final String KEY_DESCRIPTION = "description";
	static final String KEY_ADDRESS = "address";
	static final String KEY_CITY = "city";
	static final String KEY_PINCODE = "pincode";
	static final String KEY_COUNTRY = "country";

	/**
	 * nameList holds the latest load's records in server order; nameList1 holds one record per
	 * company name and persists across loads, since onCreate clears only nameList.
	 */
	public static ArrayList<HashMap<String, String>> nameList = new ArrayList<HashMap<String, String>>();
	public static ArrayList<HashMap<String, String>> nameList1 = new ArrayList<HashMap<String, String>>();
	private String url = "http://203.0.113.10/xml_read/Book_new.xml"; // Server

	// Connection detector class
	ConnectionDetector cd;


	ProgressDialog pDialog;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_exibitors);

		cd = new ConnectionDetector(ExhibitorsActivity.this);

		// When offline nothing is fetched, so nameList1 keeps whatever an earlier load left in it
		// and the tiles still open.
		if (cd.isConnectingToInternet()) {
			if (nameList != null) {
				nameList.clear();
				new FetchDataTask().execute();
			} 
		} else {
			cd.displayMessage("No Internet Connection");
		}
		// The three tiles differ only in the id extra, which ExhibitorsTypesActivity uses to
		// choose companies (0), countries (1) or halls (2).
		findViewById(R.id.L1).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent aIntent = new Intent(ExhibitorsActivity.this,
						ExhibitorsTypesActivity.class);
				aIntent.putExtra("id", 0);
				startActivity(aIntent);
			}
		});
		findViewById(R.id.L2).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent aIntent = new Intent(ExhibitorsActivity.this,
						ExhibitorsTypesActivity.class);
				aIntent.putExtra("id", 1);
				startActivity(aIntent);
			}
		});
		findViewById(R.id.L3).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent aIntent = new Intent(ExhibitorsActivity.this,
						ExhibitorsTypesActivity.class);
				aIntent.putExtra("id", 2);
				startActivity(aIntent);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A load still running when the screen goes would leave its dialog's window behind.
		if (pDialog != null && pDialog.isShowing()) {
			pDialog.dismiss();
		}
	}


	public class FetchDataTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Filled off the UI thread. onPostExecute hands the records to the static lists on the UI
		 * thread, so a list that a screen already shows is never changed under it.
		 */
		ArrayList<HashMap<String, String>> records = new ArrayList<HashMap<String, String>>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(ExhibitorsActivity.this);
			pDialog.setMessage("Loading... Please Wait.");
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setIndeterminate(true);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			XMLParser parser = new XMLParser();
			String xmlResp = parser.getXmlFromUrl(url);
			Document doc = parser.getDomElement(xmlResp);
			NodeList nl = doc.getElementsByTagName(KEY_RECORD);
			// Every record yields one map carrying the same sixteen keys, so any screen reading
			// one of these keys finds it in each entry.
			for (int i = 0; i < nl.getLength(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				Element e = (Element) nl.item(i);
				map.put(KEY_ID, parser.getValue(e, KEY_ID));
				map.put(KEY_HALL_ID, parser.getValue(e, KEY_HALL_ID));
				map.put(KEY_COUNTR_ID, parser.getValue(e, KEY_COUNTR_ID));
				map.put(KEY_HALL_NAME, parser.getValue(e, KEY_HALL_NAME));
				map.put(KEY_STALL_NAME, parser.getValue(e, KEY_STALL_NAME));
				map.put(KEY_CONTACT_NAME, parser.getValue(e, KEY_CONTACT_NAME));
				map.put(KEY_COMPANY_NAME, parser.getValue(e, KEY_COMPANY_NAME));
				map.put(KEY_NUMBER, parser.getValue(e, KEY_NUMBER));
				map.put(KEY_LANDLINE, parser.getValue(e, KEY_LANDLINE));
				map.put(KEY_EMAIL, parser.getValue(e, KEY_EMAIL));
				map.put(KEY_WEBSITE, parser.getValue(e, KEY_WEBSITE));
				map.put(KEY_DESCRIPTION, parser.getValue(e, KEY_DESCRIPTION));
				map.put(KEY_ADDRESS, parser.getValue(e, KEY_ADDRESS));
				map.put(KEY_CITY, parser.getValue(e, KEY_CITY));
				map.put(KEY_PINCODE, parser.getValue(e, KEY_PINCODE));
				map.put(KEY_COUNTRY, parser.getValue(e, KEY_COUNTRY));
				records.add(map);

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			// nameList was cleared in onCreate, so it now holds this load's records.
			nameList.addAll(records);
			// nameList1 is replaced, not changed: an open company list keeps the one it shows.
			ArrayList<HashMap<String, String>> names = new ArrayList<HashMap<String, String>>(nameList1);
			// Old entries come first, so a company present in both keeps its earlier record: old
			// [A, B] plus fetched [B, C] gives [A, B, B, C], deduped to [A, B, C] with the old B
			// kept.
			names.addAll(nameList);
			removeDuplicates(names);
			nameList1 = names;
		}
	}

	/**
	 * Removes, in place, every later record whose company name equals an earlier one's, keeping
	 * first occurrences in their order, and returns how many were removed.
	 */
	public int removeDuplicates(ArrayList<HashMap<String, String>> list) {

		int dupeCount = 0; // Duplicate count.

		// Compare each item with all subsequent items and drop later ones
		// that have the same company name.
		int size = list.size();
		// After a removal the later items shift left, so j steps back to recheck the same index
		// and size shrinks to match: [A, B, A, A] removes index 2, rechecks index 2 (the last A),
		// removes it, leaving [A, B] and returning 2.
		for (int i = 0; i < size - 1; i++) {
			for (int j = i + 1; j < size; j++) {
				// equals is called on the later record's name, so that value must not be null; an
				// empty or one-item list skips the loops and returns 0.
				if (list.get(j).get(KEY_COMPANY_NAME)
						.equals(list.get(i).get(KEY_COMPANY_NAME))) {

					// Found a duplicate.
					dupeCount++;
					list.remove(j);
					j--;
					size--;
				}
			}
		}
		return dupeCount;
	}
}
