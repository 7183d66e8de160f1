/*
 * Shows the fixed contact layout; no data is loaded or bound.
 */
package com.quarodor;

import android.app.Activity;
import android.os.Bundle;

public class ContactActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_contact);
	}
}
