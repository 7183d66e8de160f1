/*
 * Turns each record map in a list into one row of the custom_name_list layout, with the first line
 * taken from firstKey and the second from secondKey when that key is set. Subclasses pick their
 * keys through the package-private constructor, while the public one shows company names. getView
 * keeps each row's two TextViews in a ViewHolder stored in the row's tag, so recycled rows skip
 * the lookups.
 */
package com.quarodor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarodor.ExhibitorsActivity;
import com.quarodor.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * List adapter for exhibitor records. Each row shows the record's company name. The adapters of
 * the other feeds extend it with their own keys.
 */
public class NameAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so getCount and getView read whatever the caller's list holds
     * at the time they run.
     */
    ArrayList<HashMap<String, String>> recordList;

    Context mContext;
    LayoutInflater mInflater;

    /**
     * Keys of the row's first and second line. A null second key leaves that line hidden.
     */
    String firstKey, secondKey;

    public NameAdapter(Context mContexts, ArrayList<HashMap<String, String>> arr) {
        this(mContexts, arr, ExhibitorsActivity.KEY_COMPANY_NAME, null);
    }

    /**
     * Package-private so the sibling adapters can choose the keys; secondKey may be null.
     */
    NameAdapter(Context mContexts, ArrayList<HashMap<String, String>> arr, String firstKey,
            String secondKey) {
        this.mContext = mContexts;
        this.recordList = arr;
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return recordList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as a boxed Integer, not the record map.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        View rowView = convertView;
        // Only a fresh row is inflated and searched for its TextViews; a recycled row carries the
        // ViewHolder set in its tag below.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            rowView = mInflater.inflate(R.layout.custom_name_list, parent, false);
            viewHolder.txtFirst = (TextView) rowView.findViewById(R.id.textView1);
            viewHolder.txtSecond = (TextView) rowView.findViewById(R.id.textView2);

            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        viewHolder.txtFirst.setText(recordList.get(position).get(firstKey));
        // With a null second key, this code never touches the second line's visibility, so it
        // stays as the inflated layout has it.
        if (secondKey != null) {
            viewHolder.txtSecond.setVisibility(View.VISIBLE);
            viewHolder.txtSecond.setText(recordList.get(position).get(secondKey));
        }
        return rowView;
    }

    /**
     * Caches a row's two TextViews so a recycled row needs no findViewById.
     */
    private class ViewHolder {

        TextView txtFirst, txtSecond;

    }
}
