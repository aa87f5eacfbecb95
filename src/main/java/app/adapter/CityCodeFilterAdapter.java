/*
 * Backs a list view of CityCode names that narrows as the user types. The constructor snapshots
 * the caller's list into originalList. filter() rebuilds the caller's list from that snapshot and
 * asks the view to redraw, and getCount and getView then read the narrowed list. Because
 * filteredList is the caller's own list, any other holder of that list sees each filter result as
 * well.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prisazo.callinginformation.fakecall.calldetails.R;

import app.model.CityCode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * filteredList is the caller's list itself and is cleared and refilled by filter(). originalList
 * is a copy taken at construction and keeps every entry.
 */
public class CityCodeFilterAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public ArrayList<CityCode> filteredList;
    public ArrayList<CityCode> originalList = new ArrayList();

    /**
     * Entries added to arrayList after construction are shown only until the next filter() call,
     * which drops them because they never reached originalList.
     */
    public CityCodeFilterAdapter(ArrayList<CityCode> arrayList, Context context) {
        this.filteredList = arrayList;
        this.originalList.addAll(arrayList);
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.filteredList.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    // Keeps only the entries whose name contains the query, ignoring case
    public void filter(String str) {
        // The query is lowered once here, while each name is lowered inside the loop; a null query
        // throws NullPointerException at this line.
        str = str.toLowerCase(Locale.getDefault());
        // This clear also empties the caller's list. Only originalList can restore it.
        this.filteredList.clear();
        // An empty query restores all entries. Both sides use the default locale, so the query
        // "del" matches "New Delhi".
        if (str.length() == 0) {
            this.filteredList.addAll(this.originalList);
        } else {
            Iterator<CityCode> it = this.originalList.iterator();
            while (it.hasNext()) {
                CityCode cityCode = it.next();
                // A CityCode with a null name throws NullPointerException here.
                if (cityCode.name.toLowerCase(Locale.getDefault()).contains(str)) {
                    this.filteredList.add(cityCode);
                }
            }
        }
        // Runs after either branch so the list view redraws with the new contents.
        notifyDataSetChanged();
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        // Row i reads filteredList, so after filter("del") position 0 is the first matching name
        // in originalList order, not the first entry overall.
        View inflate = this.inflater.inflate(R.layout.std_tem, null);

        ((TextView) inflate.findViewById(R.id.text_sid)).setText(((CityCode) this.filteredList.get(i)).name);

        return inflate;
    }
}
