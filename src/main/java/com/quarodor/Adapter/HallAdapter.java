package com.quarodor.Adapter;

import android.content.Context;

import com.quarodor.ExhibitorsTypesActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * List adapter for hall records: each row shows the hall number over its category.
 */
public class HallAdapter extends NameAdapter {

    public HallAdapter(Context mContexts, ArrayList<HashMap<String, String>> arr) {
        super(mContexts, arr, ExhibitorsTypesActivity.KEY_HALL_NUMBER,
                ExhibitorsTypesActivity.KEY_HALL_CATEGORY);
    }
}
