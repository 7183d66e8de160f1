/*
 * Shows one of three lists chosen by the integer id extra: company names, countries or halls, each
 * in its own ListView with the other two hidden. Id 0, also the default when the extra is absent,
 * binds ExhibitorsActivity.nameList1 directly without a fetch. Ids 1 and 2 clear a static list and
 * start FetchCountryDataTask or FetchHallDataTask. These parse server XML into a task-local list
 * off the UI thread and copy it into the static list in onPostExecute before binding an adapter.
 * Tapping a row opens NameDetailsActivity with the company name, country name or hall id, plus a
 * strName extra naming which kind was sent.
 */
package com.quarodor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.quarodor.Adapter.CountryAdapter;
import com.quarodor.Adapter.HallAdapter;
import com.quarodor.Adapter.NameAdapter;
import com.quarodor.Extra.ConnectionDetector;
import com.quarodor.Extra.XMLParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ExhibitorsTypesActivity extends Activity {

	private ListView nameListView;
	private ListView countryListView;
	private ListView hallListView;
	private String url = "http://203.0.113.10/xml_read/Book_new.xml"; // Server
	private String country_url = "http://203.0.113.10/xml_read/country.xml";
	private String hall_url = "http://203.0.113.10/xml_read/hall.xml";

	/**
	 * KEY_COUNTRYID, KEY_HALLID and KEY_ID are all the id tag, so hall maps written under KEY_ID
	 * are read back in hallClickevent with KEY_HALLID.
	 */
	public static final String KEY_COUNTRYID = "id";
	public static final String KEY_COUNTRYNAME = "country_name";
	public static final String KEY_HALLID = "id";
	public static final String KEY_HALL_NUMBER = "hall_number";
	public static final String KEY_HALL_CATEGORY = "hall_category";

	// XML node keys
	static final String KEY_RECORD = "record"; // parent node
	/**
	 * All three record keys name the same record tag; each feed is a separate document, so their
	 * records never mix.
	 */
	static final String KEY_HALL_RECORD = "record"; // parent node
	static final String KEY_COUNTRY_RECORD = "record"; // parent node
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
	 * countrylist and hallList are static, and the click listeners index these same fields by row
	 * position, matching the lists the adapters were given.
	 */
	public static ArrayList<HashMap<String, String>> nameList = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> nameList1 = new ArrayList<HashMap<String, String>>();
	public static ArrayList<HashMap<String, String>> countrylist = new ArrayList<HashMap<String, String>>();
	public static ArrayList<HashMap<String, String>> hallList = new ArrayList<HashMap<String, String>>();

	// Connection detector class
	ConnectionDetector cd;
	private ProgressDialog pDialog;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_exhibitor_type);

		cd = new ConnectionDetector(ExhibitorsTypesActivity.this);
		initializeView();
		// getIntExtra falls back to 0, so a launch without the extra shows companies; ids other
		// than 0, 1 and 2 show no list.
		identifier = getIntent().getIntExtra("id", 0);
		// Offline, no list is shown at all, not even the company list, which needs no fetch.
		if (cd.isConnectingToInternet()) {
			if (identifier == 0) {
				// The adapter gets the list object itself, and nameClickevent later indexes the
				// same static field by row position.
				if (ExhibitorsActivity.nameList1 != null) {
					nameListView.setVisibility(View.VISIBLE);
					countryListView.setVisibility(View.GONE);
					hallListView.setVisibility(View.GONE);
					NameAdapter mAdapter = new NameAdapter(
							ExhibitorsTypesActivity.this, ExhibitorsActivity.nameList1);
					nameListView.setAdapter(mAdapter);
					mAdapter.notifyDataSetChanged();
				}
			} else if (identifier == 1) {
				if (countrylist != null) {
					// Clearing empties the static list before the fetch; the task refills it in
					// onPostExecute.
					countrylist.clear();
					new FetchCountryDataTask().execute();
				}
			} else if (identifier == 2) {
				if (hallList != null) {
					hallList.clear();
					new FetchHallDataTask().execute();
				}
			}
		} else {
			cd.displayMessage("No Internet Connection");
		}
		// All three listeners are set whatever the identifier, but only the visible list receives
		// taps.
		nameListView.setOnItemClickListener(nameClickevent);
		countryListView.setOnItemClickListener(countryClickevent);
		hallListView.setOnItemClickListener(hallClickevent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A load still running when the screen goes would leave its dialog's window behind.
		if (pDialog != null && pDialog.isShowing()) {
			pDialog.dismiss();
		}
	}

	/**
	 * Set once in onCreate from the id extra: 0 companies, 1 countries, 2 halls.
	 */
	int identifier;

	/**
	 * Must run after setContentView, since findViewById searches the inflated layout.
	 */
	public void initializeView() {
		nameListView = (ListView) findViewById(R.id.nameListView);
		countryListView = (ListView) findViewById(R.id.countryListView);
		hallListView = (ListView) findViewById(R.id.hallListView);
	}

	/**
	 * Parses the full exhibitor feed into this class's nameList and nameList1, then binds
	 * nameList1 to the company list.
	 */
	public class FetchDataTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// pDialog is shared by all three tasks and read by onDestroy, so whichever task last
			// showed a dialog is the one dismissed there.
			pDialog = new ProgressDialog(ExhibitorsTypesActivity.this);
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
				// Maps are appended to the static nameList from the worker thread, in document
				// order.
				ExhibitorsTypesActivity.nameList.add(map);

				// Each pass appends the whole of nameList again and dedupes, so after the loop
				// nameList1 holds one record per company name in first-seen order.
				nameList1.addAll(nameList);
				removeDuplicates(nameList1);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			nameListView.setVisibility(View.VISIBLE);
			countryListView.setVisibility(View.GONE);
			hallListView.setVisibility(View.GONE);
			NameAdapter pAdapter = new NameAdapter(ExhibitorsTypesActivity.this,
			        nameList1);
			nameListView.setAdapter(pAdapter);
			pAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * The same in-place, first-occurrence dedupe by company name as in ExhibitorsActivity: [A, B,
	 * A] becomes [A, B] and returns 1.
	 */
	public int removeDuplicates(ArrayList<HashMap<String, String>> list) {

		int dupeCount = 0; // Duplicate count.

		// Compare each item with all subsequent items and drop later ones
		// that have the same company name.
		int size = list.size();
		// Stepping j and size back after each removal rechecks the shifted item at the same index,
		// so a run of duplicates is removed in full.
		for (int i = 0; i < size - 1; i++) {
			for (int j = i + 1; j < size; j++) {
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

	/**
	 * Fetches the country feed and binds it to the country list once parsing is done.
	 */
	public class FetchCountryDataTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Filled off the UI thread and handed to the static list in onPostExecute, so a task still
		 * running from an earlier screen never adds to the list while the UI thread clears it.
		 */
		ArrayList<HashMap<String, String>> records = new ArrayList<HashMap<String, String>>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(ExhibitorsTypesActivity.this);
			pDialog.setMessage("Loading......");
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setIndeterminate(true);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Runs on a worker thread and touches only the task's own records list; the static
			// list waits for onPostExecute.
			XMLParser parser = new XMLParser();
			String xmlResp = parser.getXmlFromUrl(country_url);
			Document doc = parser.getDomElement(xmlResp);
			NodeList nl = doc.getElementsByTagName(KEY_COUNTRY_RECORD);
			for (int i = 0; i < nl.getLength(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				Element e = (Element) nl.item(i);
				// Each country map stores the country_id text under KEY_COUNTR_ID and the
				// country_name text under KEY_COUNTRYNAME; countryClickevent reads only the name.
				map.put(KEY_COUNTR_ID, parser.getValue(e, KEY_COUNTR_ID));
				map.put(KEY_COUNTRYNAME, parser.getValue(e, KEY_COUNTRYNAME));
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
			// Clearing again drops anything added since onCreate cleared the list, so it ends with
			// just this fetch's records.
			countrylist.clear();
			countrylist.addAll(records);
			// The country view is switched on only once its data is ready.
			countryListView.setVisibility(View.VISIBLE);
			nameListView.setVisibility(View.GONE);
			hallListView.setVisibility(View.GONE);
			Log.v("List Size", "" + countrylist.size());
			CountryAdapter cAdapter = new CountryAdapter(
					ExhibitorsTypesActivity.this, countrylist);
			countryListView.setAdapter(cAdapter);
			cAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Fetches the hall feed; each record becomes a map of id, hall_number and hall_category, bound
	 * to the hall list on completion.
	 */
	public class FetchHallDataTask extends AsyncTask<Void, Void, Void> {
		/** Filled off the UI thread, as in FetchCountryDataTask. */
		ArrayList<HashMap<String, String>> records = new ArrayList<HashMap<String, String>>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(ExhibitorsTypesActivity.this);
			pDialog.setMessage("Loading......");
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setIndeterminate(true);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			XMLParser parser = new XMLParser();
			String xmlResp = parser.getXmlFromUrl(hall_url);
			Document doc = parser.getDomElement(xmlResp);
			NodeList nl = doc.getElementsByTagName(KEY_HALL_RECORD);
			for (int i = 0; i < nl.getLength(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				Element e = (Element) nl.item(i);
				map.put(KEY_ID, parser.getValue(e, KEY_ID));
				map.put(KEY_HALL_NUMBER, parser.getValue(e, KEY_HALL_NUMBER));
				map.put(KEY_HALL_CATEGORY,
						parser.getValue(e, KEY_HALL_CATEGORY));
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
			// Filled on the UI thread just before the adapter is built, so the adapter and
			// hallClickevent see the same contents.
			hallList.clear();
			hallList.addAll(records);
			hallListView.setVisibility(View.VISIBLE);
			countryListView.setVisibility(View.GONE);
			nameListView.setVisibility(View.GONE);
			Log.v("List Size", "" + countrylist.size());
			HallAdapter hAdapter = new HallAdapter(
					ExhibitorsTypesActivity.this, hallList);
			hallListView.setAdapter(hAdapter);
			hAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Row position indexes ExhibitorsActivity.nameList1, the list the company adapter received in
	 * onCreate, so taps match rows only while that field still refers to the bound list.
	 */
	OnItemClickListener nameClickevent = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent(ExhibitorsTypesActivity.this,
					NameDetailsActivity.class);
			// strName tells which kind of value is sent: companyName here, and countryName or
			// hallName in the other listeners.
			intent.putExtra("name",
					ExhibitorsActivity.nameList1.get(position)
							.get(KEY_COMPANY_NAME));
			intent.putExtra("strName", "companyName");
			startActivity(intent);
		}
	};

	OnItemClickListener countryClickevent = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent(ExhibitorsTypesActivity.this,
					NameDetailsActivity.class);
			intent.putExtra("name",
					ExhibitorsTypesActivity.countrylist.get(position)
							.get(KEY_COUNTRYNAME));
			intent.putExtra("strName", "countryName");
			startActivity(intent);
		}
	};

	OnItemClickListener hallClickevent = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent(ExhibitorsTypesActivity.this,
					NameDetailsActivity.class);
			// Halls send their id under the id extra rather than a name under name; the strName
			// value hallName marks which one is present.
			intent.putExtra("id", ExhibitorsTypesActivity.hallList.get(position)
					.get(KEY_HALLID));
			intent.putExtra("strName", "hallName");
			startActivity(intent);
		}
	};
}
