/*
 * Fills a vertical container with rows built from the static list ExhibitorsActivity.nameList,
 * whose entries are string maps keyed by field name. onCreate reads three Intent extras, and the
 * mode extra picks one of three branches. Two branches add one name row for each matching record.
 * The third adds one detail card for the first record with the given name, and showLine labels or
 * hides each field of that card. If the list is null, no branch adds anything.
 */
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

import java.util.HashMap;

/**
 * Lists company names from ExhibitorsActivity.nameList that match a country or hall passed in
 * through the launching Intent, or shows the record of the company passed in.
 */
public class NameDetailsActivity extends Activity{
	/**
	 * linear is the container every inflated row or card is appended to; rows appear in list
	 * order.
	 */
	LinearLayout linear,linearMobile,linearStella;
	/**
	 * These fields are rebound to the views of each newly inflated row, so after onCreate they
	 * refer to the last row or card added.
	 */
	TextView txtContactName,txtCompanyName,txtAddress,txtMobileno,txtLandlineNo,txtHallName,txtStallname,txtwebsite,txtemail;
	ImageView iv1 , iv11 , iv12 ,iv13 , iv14 , iv15 , iv16 , iv17 , iv18;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_name_details);
		
		linear=(LinearLayout)findViewById(R.id.Linear);
		
		// "strName" selects the mode ("countryName", "hallName" or "companyName"). It must be
		// present, since equals is called on it. Any other value adds no rows.
		Intent intent = getIntent();
		String name = intent.getStringExtra("name");
		String hallId = intent.getStringExtra("id");
		String mode = intent.getStringExtra("strName");
		// The values are joined into one string, so a missing extra is logged as the text null
		// rather than failing here.
		Log.v("DATA:", name+" : "+mode);
		
		if(mode.equals("countryName")){
			// A null list leaves the screen empty instead of throwing.
			if(ExhibitorsActivity.nameList!=null)
		{
		for (int i = 0; i < ExhibitorsActivity.nameList.size(); i++) {
			// A record with no country key gives null, which never equals the name, so that record
			// is skipped.
			if(name.equals(ExhibitorsActivity.nameList.get(i).get("country"))){

				Log.v("Country Name", ExhibitorsActivity.nameList.get(i).get("country")+" : "+name);
				try {
					LayoutInflater linflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					// Each match inflates a fresh act_details row; with no parent given, the row
					// receives the container's default layout params when it is added.
					View child = linflater.inflate(R.layout.act_details, null);
					txtCompanyName = (TextView) child.findViewById(R.id.txtC_name);
					iv1=(ImageView)child.findViewById(R.id.imageView1);

					// A record with no company_name makes trim throw; the catch below then logs
					// the error and skips this row. A blank name still adds a row, but with both
					// its views hidden.
					if(!ExhibitorsActivity.nameList.get(i).get("company_name").trim().equals("")){
						Log.v("ComapynName", ExhibitorsActivity.nameList.get(i).get("company_name"));
						txtCompanyName.setText(ExhibitorsActivity.nameList.get(i).get("company_name"));
					}
					else{
						iv1.setVisibility(View.GONE);
						txtCompanyName.setVisibility(View.GONE);
					}
					linear.addView(child);
				} catch (Exception ex) {
					Log.e("NameDetails", "Cannot show row", ex);
				}
			}
		}
		}
		}
		else if(mode.equals("hallName")){
			if(ExhibitorsActivity.nameList!=null)
			{
			for (int i = 0; i < ExhibitorsActivity.nameList.size(); i++) {
				// Hall mode compares the id extra with each record's hall_id as text, so "3" does
				// not match "03". The name extra is not used in this branch.
				if(hallId.equals(ExhibitorsActivity.nameList.get(i).get("hall_id"))){

					Log.v("Ids", ExhibitorsActivity.nameList.get(i).get("hall_id")+"   :  "+hallId);
					try {
						LayoutInflater linflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						View child = linflater.inflate(R.layout.act_details, null);
						txtCompanyName = (TextView) child.findViewById(R.id.txtC_name);
						iv1=(ImageView)child.findViewById(R.id.imageView1);

						// Missing and blank names are handled as in the country branch, but the
						// name is not logged.
						if(!ExhibitorsActivity.nameList.get(i).get("company_name").trim().equals("")){
							txtCompanyName.setText(ExhibitorsActivity.nameList.get(i).get("company_name"));
						}
						else{
							iv1.setVisibility(View.GONE);
							txtCompanyName.setVisibility(View.GONE);
						}
						linear.addView(child);
					} catch (Exception ex) {
						Log.e("NameDetails", "Cannot show row", ex);
					}
				}
			}
			}
		}
		else if(mode.equals("companyName")){
			if(ExhibitorsActivity.nameList!=null)
			{
			for (int i = 0; i < ExhibitorsActivity.nameList.size(); i++) {
				HashMap<String, String> company = ExhibitorsActivity.nameList.get(i);
				// Company mode shows the first record whose company_name is the "name" extra.
				if(name.equals(company.get("company_name"))){
					// Every field read below must be present in the matched map, because showLine
					// calls trim on each value.
					LayoutInflater linflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View child = linflater.inflate(R.layout.act_show_info, null);
					txtCompanyName = (TextView) child.findViewById(R.id.textView1);
					txtContactName = (TextView) child.findViewById(R.id.textView11);
					txtAddress = (TextView) child.findViewById(R.id.textView12);
					txtMobileno = (TextView) child.findViewById(R.id.textView13);
					txtLandlineNo = (TextView) child.findViewById(R.id.textView14);
					txtHallName = (TextView) child.findViewById(R.id.textView15);
					txtStallname = (TextView) child.findViewById(R.id.textView16);
					txtwebsite = (TextView) child.findViewById(R.id.textView17);
					txtemail = (TextView) child.findViewById(R.id.textView18);

					// The title comes from the extra, which equals the stored company_name because
					// of the match above.
					txtCompanyName.setText(name);
					showLine(txtContactName, "Contact :", company.get("contact_name"));
					showLine(txtAddress, "Address :", company.get("address"));
					showLine(txtMobileno, "Mobile :", company.get("number"));
					showLine(txtLandlineNo, "Landline :", company.get("landline"));
					showLine(txtHallName, "Hall :", company.get("hall_name"));
					showLine(txtStallname, "Stall :", company.get("stall_name"));
					showLine(txtwebsite, "Website :", company.get("website"));
					showLine(txtemail, "Email :", company.get("email"));
					linear.addView(child);
					// break stops at the first match, so when records share a name only one card
					// is shown.
					break;
				}
			}
			}
		}
		
		
			
	}

	/**
	 * Shows label and value on txt, or hides txt when the value is empty or only whitespace.
	 */
	private void showLine(TextView txt, String label, String value) {
		// A value such as "   " hides the view. Otherwise the label and the untrimmed value are
		// joined with no space between them, so "Mobile :" and "98" give "Mobile :98".
		if(!value.trim().equals("")){
			txt.setText(label+value);
		}
		else{
			// GONE views take up no space, so the card closes up around the missing fields.
			txt.setVisibility(View.GONE);
		}
	}
}
