/*
 * Shows the act_visitors layout; no views are looked up or wired.
 */
package com.quarodor;

import android.app.Activity;
import android.os.Bundle;

public class VisitorsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_visitors);

    }
}
