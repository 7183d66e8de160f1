/*
 * Binds a list of Person records to list rows inflated from custom_qr, one row per entry. getView
 * reuses a recycled row through the ViewHolder kept in its tag, so the five TextView lookups run
 * only when a row is first inflated. Name, contact, email and company are each shown with a label
 * when non-empty and hidden otherwise, and the id sets a one-letter marker. Entries are read from
 * the list passed to the constructor on each getView call, not copied.
 */
package com.quarodor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarodor.Extra.Person;
import com.quarodor.R;

import java.util.ArrayList;

public class QRAdapter extends BaseAdapter {


    ArrayList<Person> arrPerson;

    Context mContext;
    LayoutInflater mInflater;

    /**
     * These are fields, not locals, so they keep the last parsed id between getView calls. Only
     * the non-empty id branch writes them.
     */
    String id;
    int ids;

    public QRAdapter(Context mContexts, ArrayList<Person> arr){
        this.mContext = mContexts;
        this.arrPerson = arr;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return arrPerson.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // convertView is a row the list hands back for reuse. When it is null a new row is
        // inflated and its holder is cached in the tag.
        View rowView = convertView;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            rowView = mInflater.inflate(R.layout.custom_qr, parent, false);
            viewHolder.txtName = (TextView) rowView.findViewById(R.id.txtName);
            viewHolder.txtNumber = (TextView) rowView.findViewById(R.id.txtNumber);
            viewHolder.txtEmail = (TextView) rowView.findViewById(R.id.txtEmail);
            viewHolder.txtCompany = (TextView) rowView.findViewById(R.id.txtComapny);
            viewHolder.txtRed = (TextView) rowView.findViewById(R.id.txtE);

            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        // Visibility is set on both branches because a recycled row may still show the previous
        // person's value. Setting it only one way would leave old text or a hidden field on
        // screen.
        if (!arrPerson.get(position).getName().equals("")) {
            viewHolder.txtName.setVisibility(View.VISIBLE);
            viewHolder.txtName.setText("Name : " + arrPerson.get(position).getName());
        } else {
            viewHolder.txtName.setVisibility(View.GONE);
        }
        if (!arrPerson.get(position).getMobileNumber().equals("")) {
            viewHolder.txtNumber.setVisibility(View.VISIBLE);
            viewHolder.txtNumber.setText("Contact : " + arrPerson.get(position).getMobileNumber());

        } else {
            viewHolder.txtNumber.setVisibility(View.GONE);
        }

        if (!arrPerson.get(position).getEmail().equals("")) {
            viewHolder.txtEmail.setVisibility(View.VISIBLE);
            viewHolder.txtEmail.setText("Email : " + arrPerson.get(position).getEmail());

        } else {
            viewHolder.txtEmail.setVisibility(View.GONE);
        }

        if (!arrPerson.get(position).getCompanyName().equals("")) {
            viewHolder.txtCompany.setVisibility(View.VISIBLE);
            viewHolder.txtCompany.setText("Company : " + arrPerson.get(position).getCompanyName());
        } else {
            viewHolder.txtCompany.setVisibility(View.GONE);
        }

        // The id is parsed as an integer: "10001" shows V and "10000" shows E. A non-numeric id
        // makes parseInt throw. An empty id shows no marker.
        if (!arrPerson.get(position).getId().equals("")) {
            id = arrPerson.get(position).getId();

            if (id != null)
                ids = Integer.parseInt(id);

            if (ids > 10000) {
                viewHolder.txtRed.setText("V");
            } else {
                viewHolder.txtRed.setText("E");
            }

        } else {
            // Clearing matters for recycled rows, which may still hold V or E from an earlier
            // person.
            viewHolder.txtRed.setText("");
        }
        return rowView;
    }

    /**
     * Stored in each row's tag and filled once, when the row is inflated.
     */
    private class ViewHolder {

        TextView txtName, txtNumber, txtEmail, txtCompany, txtRed;

    }
}
