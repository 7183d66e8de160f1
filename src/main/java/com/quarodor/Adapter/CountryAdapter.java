package com.quarodor.Adapter;

import android.content.Context;

import com.quarodor.ExhibitorsTypesActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * List adapter for country records: one row per country name.
 */
public class CountryAdapter extends NameAdapter {

    public CountryAdapter(Context mContexts, ArrayList<HashMap<String, String>> arr) {
        super(mContexts, arr, ExhibitorsTypesActivity.KEY_COUNTRYNAME, null);
    }
}
