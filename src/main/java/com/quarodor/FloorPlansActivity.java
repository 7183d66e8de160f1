/*
 * Downloads an XML list of floor-plan records on a background task and shows each record's image
 * as a swipeable full-screen page. onCreate checks connectivity and starts FetchDataTask, which
 * fills the shared imageList with one map of id and image URL per record element. Only after that
 * loop finishes does onPostExecute attach a FullScreenImageAdapter, which reads imageList on the
 * UI thread and loads each page's image through Picasso, scaled to fit its view. The progress
 * dialog shown before the load is dismissed after it, or in onDestroy if the screen closes first.
 */
package com.quarodor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.quarodor.Extra.ConnectionDetector;
import com.quarodor.Extra.TouchImageView;
import com.quarodor.Extra.XMLParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class FloorPlansActivity extends Activity {

    /**
     * Created in onPreExecute and read by both onPostExecute and onDestroy, so each checks it for
     * null and visibility before dismissing.
     */
    private ProgressDialog pDialog;

    // XML node keys
    static final String KEY_RECORD = "record"; // parent node
    public static final String KEY_ID = "id";
    public static final String KEY_IMAGEURL = "image_url";
    ConnectionDetector cd;
    /**
     * Written only by doInBackground and read only by the adapter, which is created after the task
     * finishes, so the pager never reads a list that is still being filled.
     */
    ArrayList<HashMap<String, String>> imageList = new ArrayList<HashMap<String, String>>();
    ViewPager pager;
    private String url = "http://203.0.113.10/xml_read/floor_plan.xml";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_florrplans);
        cd = new ConnectionDetector(this);
        pager = findViewById(R.id.pager);

        // Without a connection no task runs and the pager never gets an adapter, so it stays
        // empty.
        if (cd.isConnectingToInternet()) {
            if (imageList != null) {
                // Cleared before each load so that records are not appended to an earlier result.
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
            // Showing progress dialog
            pDialog = new ProgressDialog(FloorPlansActivity.this);
            pDialog.setMessage("Loading......");
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setIndeterminate(true);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            XMLParser parser = new XMLParser();
            String xml = parser.getXmlFromUrl(url); // getting XML from URL
            Document doc = parser.getDomElement(xml); // getting DOM element
            // Each record element becomes one page, so a document with no record elements gives an
            // empty list and a pager with no pages.
            NodeList nl = doc.getElementsByTagName(KEY_RECORD);
            // looping through all record nodes <record>
            for (int i = 0; i < nl.getLength(); i++) {
                // creating new HashMap
                HashMap<String, String> map = new HashMap<String, String>();
                Element e = (Element) nl.item(i);
                // adding each child node to HashMap key => value
                map.put(KEY_ID, parser.getValue(e, KEY_ID));
                map.put(KEY_IMAGEURL, parser.getValue(e, KEY_IMAGEURL));

                // adding HashList to ArrayList
                imageList.add(map);

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Dismiss the progress dialog
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // The adapter is built here, after imageList is complete, so getCount reports the full
            // number of pages from the first layout.
            FullScreenImageAdapter adapter = new FullScreenImageAdapter();
            pager.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }

    }


    class FullScreenImageAdapter extends PagerAdapter {


        public FullScreenImageAdapter() {

        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough to match a view to its page.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without attaching to the container because the view is added explicitly
            // further down.
            View viewLayout = inflater.inflate(R.layout.act_full_image, container, false);
            final TouchImageView imgDisplay = (TouchImageView) viewLayout.findViewById(R.id.imgDisplay);


            // A record without an image URL still gets a page, but nothing is loaded into its
            // image view.
            if (imageList.get(position).get(KEY_IMAGEURL)!=null) {
                // fit() holds the load until the view has its size, which the transformation reads.
                Picasso.with(FloorPlansActivity.this).load(imageList.get(position).get(KEY_IMAGEURL))
                        .fit().centerInside()
                        .transform(new Transformation() {
                            @Override
                            public Bitmap transform(Bitmap source) {
                                // The view's sizes are already pixels. Example: view 300x400,
                                // source 1000 wide by 500 high: targetHeight 400, ratio 0.5,
                                // targetWidth 800; 800 exceeds 300, so the bitmap becomes 300 wide
                                // by 150 high.
                                int targetHeight = imgDisplay.getHeight();
                                int maxWidth = imgDisplay.getWidth();
                                double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                                int targetWidth = (int) (targetHeight / aspectRatio);
                                // keep the scaled width within the view width, preserving the aspect ratio
                                if (targetWidth > maxWidth) {
                                    targetWidth = maxWidth;
                                    targetHeight = (int) (targetWidth * aspectRatio);
                                }
                                Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                                // Picasso expects a transformation that returns a new bitmap to
                                // recycle the source; when createScaledBitmap returns the source
                                // itself because the size already matches, that bitmap is the
                                // result and must not be recycled.
                                if (result != source) {
                                    source.recycle();
                                }
                                return result;
                            }

                            @Override
                            public String key() {
                                // Picasso uses this key to tell transformed results apart in its
                                // memory cache.
                                return "transformation desiredWidth";
                            }
                        })
                        .into(imgDisplay);
            }

            container.addView(viewLayout);

            return viewLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, since that view was returned as
            // the page's key object.
            container.removeView((View) object);

        }
    }

}
