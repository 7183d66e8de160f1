/*
 * Shows a grid of images whose records come from an XML file on a server. onCreate checks the
 * connection, empties imageList and starts FetchDataTask. The task shows a progress dialog, then
 * parses each record element into a map of id and image_url on a background thread. Back on the UI
 * thread it dismisses the dialog and binds the list to the grid through AssociationAdapter. With
 * no connection only a message is shown and the grid gets no adapter.
 */
package com.quarodor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.GridView;

import com.quarodor.Adapter.AssociationAdapter;
import com.quarodor.Extra.ConnectionDetector;
import com.quarodor.Extra.XMLParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AssociationActivity extends Activity {

	// XML node keys
	static final String KEY_RECORD = "record"; // parent node
	/**
	 * Each key serves as the child tag read inside a record element and also as the map key its
	 * text is stored under.
	 */
	public static final String KEY_ID = "id";
	public static final String KEY_IMAGEURL = "image_url";

	private GridView associationGV;

	/**
	 * Created by FetchDataTask in onPreExecute and dismissed by onPostExecute or onDestroy,
	 * whichever runs while it is still showing.
	 */
	private ProgressDialog pDialog;
	/**
	 * Holds one map per record, in document order; doInBackground fills it and onPostExecute hands
	 * it to the adapter once parsing has finished.
	 */
	ArrayList<HashMap<String, String>> imageList = new ArrayList<HashMap<String, String>>();
	private String url = "http://203.0.113.10/xml_read/supporting_association.xml";

	// Connection detector class
	ConnectionDetector cd;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_association);

		cd = new ConnectionDetector(AssociationActivity.this);
		associationGV = (GridView) findViewById(R.id.gridView_association);

		// The fetch starts only when connected, and clearing first means the list holds only this
		// fetch's records.
		if (cd.isConnectingToInternet()) {
			if (imageList != null) {
				imageList.clear();
				new FetchDataTask().execute();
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

	public class FetchDataTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pDialog = new ProgressDialog(AssociationActivity.this);
			pDialog.setMessage("Loading......");
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setIndeterminate(true);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			XMLParser parser = new XMLParser();
			String xmlResp = parser.getXmlFromUrl(url);
			Document doc = parser.getDomElement(xmlResp);
			NodeList nl = doc.getElementsByTagName(KEY_RECORD);
			// Each record element yields one map, so a document with no record elements leaves the
			// list empty and the grid shows no items.
			for (int i = 0; i < nl.getLength(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				Element e = (Element) nl.item(i);
				map.put(KEY_ID, parser.getValue(e, KEY_ID));
				map.put(KEY_IMAGEURL, parser.getValue(e, KEY_IMAGEURL));
				imageList.add(map);

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// The check covers the case where onDestroy has already dismissed the dialog.
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			// The adapter is built only here, after parsing completes, so the grid is never given
			// a partly filled list.
			AssociationAdapter pAdapter = new AssociationAdapter(
					AssociationActivity.this, imageList);
			associationGV.setAdapter(pAdapter);
			pAdapter.notifyDataSetChanged();
		}
	}
}
