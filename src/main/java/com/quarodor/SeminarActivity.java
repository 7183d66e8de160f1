/*
 * Shows a seminar web page in a WebView behind a progress dialog that closes once a page finishes
 * loading.
 */
package com.quarodor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SeminarActivity extends Activity{
	WebView webView; 
	ProgressDialog mProgress;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_seminar);
		
		webView = (WebView) findViewById(R.id.webView1);
		mProgress=new ProgressDialog(this);
		mProgress.setMessage("Loading ...");
		// The dialog is cancelable, so Back can close it before the page loads.
		mProgress.setCancelable(true);
		mProgress.setIndeterminate(true);
		mProgress.show();
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
		        @Override
		        public boolean shouldOverrideUrlLoading(WebView view, String url) {
		            view.loadUrl(url);
		            return true;
		        }
		        @Override
		        public void onPageFinished(WebView view, String url) {
		        	// onPageFinished fires for each page, so later pages leave the already closed
		        	// dialog alone.
		        	if (mProgress.isShowing()) {
		    			mProgress.dismiss();
		    		} 
		        }
		    });

		
			webView.loadUrl("http://203.0.113.10/xml_read/seminar.html");
		
	}

}
