/*
 * Loads a product list from an XML feed and shows it in a ListView. onCreate starts
 * FetchProductDataTask only when ConnectionDetector reports a connection; otherwise it shows a
 * message and the list stays empty. The task shows a progress dialog, then parses each "record"
 * element into a map in the background, and finally hands productlist to a ProductAdapter on the
 * UI thread. productlist and pDialog are shared between the activity and the task, and onDestroy
 * also closes the dialog.
 */
package com.quarodor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import com.quarodor.Adapter.ProductAdapter;
import com.quarodor.Extra.ConnectionDetector;
import com.quarodor.Extra.XMLParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ProductsActivity extends Activity {
	static final String KEY_RECORD = "record";
	/**
	 * These keys are used twice: as child tag names read from each record, and as the map keys
	 * each row carries into ProductAdapter.
	 */
	public static final String KEY_PRODUCTNAME = "product_name";
	public static final String KEY_ID = "id";

	private String url = "http://203.0.113.10/xml_read/product.xml";
	
	ConnectionDetector cd;
	ProgressDialog pDialog;

	/**
	 * The list is filled on the background thread and only handed to the adapter in onPostExecute,
	 * after every record has been added.
	 */
	ArrayList<HashMap<String, String>> productlist = new ArrayList<HashMap<String, String>>();
	ListView lv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_product);

		cd = new ConnectionDetector(this);

		lv = (ListView) findViewById(R.id.ListView);

		if (cd.isConnectingToInternet()) {
			if (productlist != null) {
				// Clearing before the load keeps an earlier fill from being shown twice.
				productlist.clear();
				new FetchProductDataTask().execute();
			}
		} else {
			cd.displayMessage("No Internet Connection");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A load still running when the screen goes would leave its dialog's window behind.
		if (pDialog != null && pDialog.isShowing()) {
			pDialog.dismiss();
		}
	}

	public class FetchProductDataTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pDialog = new ProgressDialog(ProductsActivity.this);
			pDialog.setMessage("Loading......");
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setIndeterminate(true);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			XMLParser parser = new XMLParser();
			String xmlstring = parser.getXmlFromUrl(url); // getting XML from URL
			Document doc = parser.getDomElement(xmlstring); // getting
															// DOM element

			NodeList nl = doc.getElementsByTagName(KEY_RECORD);
			// looping through all record nodes
			for (int i = 0; i < nl.getLength(); i++) {
				// creating new HashMap
				HashMap<String, String> map = new HashMap<String, String>();
				// Each record becomes one map, so a feed with three record elements leaves three
				// maps in document order.
				Element e = (Element) nl.item(i);

				// adding each child node to HashMap key => value
				map.put(KEY_ID, parser.getValue(e, KEY_ID));
				map.put(KEY_PRODUCTNAME, parser.getValue(e, KEY_PRODUCTNAME));

				// adding HashList to ArrayList
				productlist.add(map);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}

			// A new adapter is built over the full list each time the load finishes.
			ProductAdapter mAdapter = new ProductAdapter(ProductsActivity.this,productlist);
			lv.setAdapter(mAdapter);
			mAdapter.notifyDataSetChanged();
		}
	}
}
