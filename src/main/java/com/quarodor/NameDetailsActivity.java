package com.quarodor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lists company names from ExhibitorsActivity.nameList that match a country or hall passed in
 * through the launching Intent.
 */
public class NameDetailsActivity extends Activity{
	LinearLayout linear,linearMobile,linearStella;
	TextView txtCOntactNme,txtCompanyName,txtAddress,txtMobileno,txtLandlineNo,txtHAllname,txtStallname,txtwebsite,txtemail;
	ImageView iv1 , iv11 , iv12 ,iv13 , iv14 , iv15 , iv16 , iv17 , iv18;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_name_details);
		
		linear=(LinearLayout)findViewById(R.id.Linear);
		
		// "strName" selects the mode ("countryName" or "hallName"). It must be present, since
		// equals is called on it. Any other value adds no rows.
		Intent intent = getIntent();
		String value1 = intent. getStringExtra("name");
		String value2 = intent. getStringExtra("id");
		String value3 = intent. getStringExtra("strName");
		Log.v("DATA:", value1+" : "+value3);
		
		if(value3.equals("countryName")){
			// nameList is a static list owned by ExhibitorsActivity. When it is null, nothing is
			// listed.
			if(ExhibitorsActivity.nameList!=null)
		{
		for (int i = 0; i < ExhibitorsActivity.nameList.size(); i++) {
			if(value1.equals(ExhibitorsActivity.nameList.get(i).get("country"))){

				Log.v("Country Name", ExhibitorsActivity.nameList.get(i).get("country")+" : "+value1);
				try {
					LayoutInflater linflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					// Each match gets its own inflated row, appended to linear in list order.
					View child = linflater.inflate(R.layout.act_details, null);
					txtCompanyName = (TextView) child.findViewById(R.id.txtC_name);
					iv1=(ImageView)child.findViewById(R.id.imageView1);

					// A company name that is empty or only whitespace takes the else branch
					// instead of being shown.
					if(!ExhibitorsActivity.nameList.get(i).get("company_name").trim().equals("")){
						Log.v("ComapynName", ExhibitorsActivity.nameList.get(i).get("company_name"));
						txtCompanyName.setText(ExhibitorsActivity.nameList.get(i).get("company_name"));
					}
					else{
						iv11.setVisibility(View.GONE);
						txtCompanyName.setVisibility(View.GONE);
					}
					linear.addView(child);
				} catch (Exception ex) {
					
				}
			}
		}
		}
		}
		else if(value3.equals("hallName")){
			if(ExhibitorsActivity.nameList!=null)
			{
			for (int i = 0; i < ExhibitorsActivity.nameList.size(); i++) {
				// Hall mode compares the "id" extra against hall_id. The "name" extra is not used
				// for matching here.
				if(value2.equals(ExhibitorsActivity.nameList.get(i).get("hall_id"))){

					Log.v("Ids", ExhibitorsActivity.nameList.get(i).get("hall_id")+"   :  "+value2);
					try {
						LayoutInflater linflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						View child = linflater.inflate(R.layout.act_details, null);
						txtCompanyName = (TextView) child.findViewById(R.id.txtC_name);
						iv1=(ImageView)child.findViewById(R.id.imageView1);

						if(!ExhibitorsActivity.nameList.get(i).get("company_name").trim().equals("")){
							txtCompanyName.setText(ExhibitorsActivity.nameList.get(i).get("company_name"));
						}
						else{
							iv11.setVisibility(View.GONE);
							txtCompanyName.setVisibility(View.GONE);
						}
						linear.addView(child);
					} catch (Exception ex) {
						
					}
				}
			}
			}
		}
		
		
			
	}
}
