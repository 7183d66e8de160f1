/*
 * Shows the about-us layout and, from the integer "id" intent extra, makes only one section
 * visible: the about text for 0, the timing text for 1, or both venue texts for 2.
 */
package com.quarodor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class GeneralActivity extends Activity {
	TextView txtAbout,txtTiming,txtV,txtV1;

	int identifier;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_aboutus);
		
		txtAbout=(TextView)findViewById(R.id.txtabout);
		txtTiming=(TextView)findViewById(R.id.txtTiming);
		txtV=(TextView)findViewById(R.id.txtVenue);
		txtV1=(TextView)findViewById(R.id.txtVenue1);
		
		Intent i=getIntent();	
		// A missing extra defaults to 0, so the about text shows; any value other than 0, 1 or 2
		// leaves every view at its layout-defined visibility.
		identifier = i.getIntExtra("id", 0);
		if (identifier==0) {
			txtAbout.setVisibility(View.VISIBLE);
			txtTiming.setVisibility(View.GONE);
			txtV.setVisibility(View.GONE);
			txtV1.setVisibility(View.GONE);
		}else if(identifier==1){
			txtAbout.setVisibility(View.GONE);
			txtTiming.setVisibility(View.VISIBLE);
			txtV.setVisibility(View.GONE);
			txtV1.setVisibility(View.GONE);
		}else if(identifier==2){
			txtAbout.setVisibility(View.GONE);
			txtTiming.setVisibility(View.GONE);
			txtV.setVisibility(View.VISIBLE);
			txtV1.setVisibility(View.VISIBLE);
			
		}
		
	}
}
