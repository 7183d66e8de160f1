/*
 * Shows a grid of sponsor images listed in a remote XML file. onCreate checks connectivity and,
 * when online, clears imageList and starts FetchDataTask; offline it only shows a message. The
 * task shows a progress dialog, parses each record element into a map of id and image URL on a
 * background thread, then on the UI thread dismisses the dialog and hands the list to
 * SponsorsAdapter for the grid. KEY_IMAGEURL is public because the adapters read each URL from the
 * maps under that key. A save helper and a listing method work with the Sponsors folder on
 * external storage.
 */
package com.quarodor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.GridView;

import com.quarodor.Adapter.SponsorsAdapter;
import com.quarodor.Extra.ConnectionDetector;
import com.quarodor.Extra.DatabaseHandler;
import com.quarodor.Extra.XMLParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SponsorsActivity extends Activity {


    private GridView gridView;
    /**
     * Created in the task's onPreExecute. onPostExecute and onDestroy both check it for null and
     * for being shown before dismissing.
     */
    private ProgressDialog pDialog;
    Bitmap bmp;
    /**
     * Filled by doInBackground on a worker thread, and handed to the adapter only in
     * onPostExecute, after the parsing loop has finished.
     */
    ArrayList<HashMap<String, String>> imageList = new ArrayList<HashMap<String, String>>();

    File sdImageMainDirectory;

    DatabaseHandler dbHandler;

    /**
     * Tag name of each record element. Its id and image_url child values become the entries of one
     * map.
     */
    static final String KEY_RECORD = "record";

    public static final String KEY_ID = "id";
    public static final String KEY_IMAGEURL = "image_url";

    /**
     * Fetched once for each onCreate that finds a connection.
     */
    private String url = "http://203.0.113.10/xml_read/sponser.xml";

    ConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sponsors);
        gridView = (GridView) findViewById(R.id.gridView_sponsors);
        cd = new ConnectionDetector(this);
        dbHandler = new DatabaseHandler(this);
        if (cd.isConnectingToInternet()) {
            // Clearing first means this fetch's records are not appended to any already in the
            // list.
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

    /**
     * Writes the bitmap as PNG at quality 100 into the Sponsors folder on external storage, named
     * after inc: inc 3 gives "3myPicName.png". Any failure to open or write is swallowed, so the
     * caller never sees an error.
     */
    private void saveDataInSdCard(Bitmap selectedImage, int inc) {
        OutputStream outStream = null;


        try {
            File dir = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "Sponsors" + File.separator);
            dir.mkdirs();
            sdImageMainDirectory = new File(dir, inc
                    + "myPicName.png");
            outStream = new FileOutputStream(sdImageMainDirectory);
        } catch (Exception e) {

        }
        try {
            selectedImage.compress(
                    Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();


        } catch (Exception e) {

        } finally {
            try {
                outStream.close();
            } catch (Exception e) {
            }
        }


    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread.
     * The network fetch and the parsing must stay in doInBackground, and the dialog and grid calls
     * must stay out of it.
     */
    public class FetchDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(SponsorsActivity.this);
            pDialog.setMessage("Loading......");
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setIndeterminate(true);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... args) {
            XMLParser parser = new XMLParser();
            String xml = parser.getXmlFromUrl(url); // getting XML from URL
            Document doc = parser.getDomElement(xml); // getting DOM element

            // Each record element becomes one map, in document order. An XML file with no record
            // elements leaves imageList empty, which onPostExecute reports as a connection
            // problem.
            NodeList nl = doc.getElementsByTagName(KEY_RECORD);
            for (int i = 0; i < nl.getLength(); i++) {
                HashMap<String, String> map = new HashMap<String, String>();
                Element e = (Element) nl.item(i);
                // adding each child node to HashMap key => value
                map.put(KEY_ID, parser.getValue(e, KEY_ID));
                map.put(KEY_IMAGEURL, parser.getValue(e, KEY_IMAGEURL));
                BitmapFactory.decodeFile(parser.getValue(e, KEY_IMAGEURL));
                imageList.add(map);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (pDialog != null) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
            // With zero records no adapter is set, so the grid stays empty and only the message is
            // shown.
            if (imageList != null && imageList.size() > 0) {
                SponsorsAdapter adapter = new SponsorsAdapter(SponsorsActivity.this, imageList);
                gridView.setAdapter(adapter);
            } else {
                cd.displayMessage("Check your internet connection.");
            }


        }
    }

    /**
     * Logs the names of files directly in the Sponsors folder whose name ends in ".png", in any
     * letter case. Subfolders are skipped; a missing or unreadable folder logs nothing.
     */
    public void getImagesFromSDCard() {

        String extr = Environment.getExternalStorageDirectory().toString();
        String mFolder = "/Sponsors/";

        File f = new File(extr + mFolder);
        String[] files = f.list(new FilenameFilter() {

            @Override
            public boolean accept(File dir, String name) {
                File sel = new File(dir, name);
                if (sel.isDirectory()) {
                    return false;
                }
                String filename = name.toLowerCase();
                return filename.endsWith(".png");
            }

        });
        if (files == null) {
            return;
        }

        for (String nameOfFile : files) {


            Log.v("ImagesName", nameOfFile);
        }
    }
}
