/*
 * Fills a grid with the NAMES labels. Tapping the cell at a position starts the class at the same
 * index of SCREENS. For GeneralActivity entries, the tapped position is added as the "id" extra.
 */
package com.quarodor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.GridView;

/**
 * The launcher: a grid with one entry per screen. About, Timing and Venue all open
 * GeneralActivity, told apart by the "id" extra 0, 1 or 2.
 */
public class MainActivity extends Activity {

	/**
	 * NAMES and SCREENS are parallel arrays of 13 entries: each label opens the class at its
	 * index, so any change must keep both in the same order.
	 */
	static final String[] NAMES = { "About", "Timing", "Venue", "Exhibitors", "Floor plans",
			"Products", "Sponsors", "Associations", "Seminar", "Invest", "QR scan", "Contact",
			"Visitors" };
	static final Class<?>[] SCREENS = { GeneralActivity.class, GeneralActivity.class,
			GeneralActivity.class, ExhibitorsActivity.class, FloorPlansActivity.class,
			ProductsActivity.class, SponsorsActivity.class, AssociationActivity.class,
			SeminarActivity.class, InvestsActivity.class, QRCodeActivity.class,
			ContactActivity.class, VisitorsActivity.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		GridView grid = (GridView) findViewById(R.id.gridView);
		grid.setAdapter(new ArrayAdapter<String>(this, R.layout.grid_single, R.id.grid_text, NAMES));
		grid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MainActivity.this, SCREENS[position]);
				// The extra is the grid position itself, so moving an entry in the arrays changes
				// the id that GeneralActivity receives.
				if (SCREENS[position] == GeneralActivity.class) {
					intent.putExtra("id", position);
				}
				startActivity(intent);
			}
		});
	}
}
