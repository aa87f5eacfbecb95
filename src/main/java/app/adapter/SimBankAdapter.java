/*
 * List adapter that shows one row per BankEntry, with its icon and name. getCount follows the list
 * size. getView inflates a fresh layout_sim_bank_row on each call, ignoring the recycled view, and
 * fills it from the entry at that position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisazo.callinginformation.fakecall.calldetails.R;

import app.model.BankEntry;

import java.util.ArrayList;

public class SimBankAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public ArrayList<BankEntry> items;

    public SimBankAdapter(ArrayList<BankEntry> arrayList, Context context) {
        this.items = arrayList;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * Always null, and getItemId below is always 0, so neither identifies a row.
     */
    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        View simBankRow = inflater.inflate(R.layout.layout_sim_bank_row, null);

        TextView textView = (TextView) simBankRow.findViewById(R.id.tvSimName);
        ((ImageView) simBankRow.findViewById(R.id.ivSimImage)).setImageResource(((BankEntry) items
                .get(i)).icon);
        textView.setText(((BankEntry) items.get(i)).name);

        return simBankRow;
    }
}
