package com.quarodor.Adapter;

import android.content.Context;

import com.quarodor.ProductsActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * List adapter for product records: one row per product name.
 */
public class ProductAdapter extends NameAdapter {

    public ProductAdapter(Context mContexts, ArrayList<HashMap<String, String>> arr) {
        super(mContexts, arr, ProductsActivity.KEY_PRODUCTNAME, null);
    }
}
