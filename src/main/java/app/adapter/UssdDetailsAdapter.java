/*
 * Builds each row from a new ussddetails_item layout and sets the name and code of the UssdDetail
 * at that position. The click handler on the call image reads the code back from the row's
 * TextView at click time, so it dials whatever that view holds then. context is kept because the
 * handler starts the dial activity from it.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisazo.callinginformation.fakecall.calldetails.R;

import app.model.UssdDetail;

import java.util.ArrayList;

/**
 * Lists each UssdDetail's name and code, and adds a button that dials the code.
 */
public class UssdDetailsAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<UssdDetail> items;
    public LayoutInflater inflater;

    public UssdDetailsAdapter(ArrayList<UssdDetail> arrayList, Context context2) {
        this.items = arrayList;
        this.context = context2;
        this.inflater = LayoutInflater.from(context2);
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * getItem is always null and getItemId always 0, so rows carry no identity.
     */
    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        View inflate = this.inflater.inflate(R.layout.ussddetails_item, null);

        final TextView textView = (TextView) inflate.findViewById(R.id.text_detais);
        final TextView textView2 = (TextView) inflate.findViewById(R.id.text_code);
        // Opens the dialer with the code of this row
        ((ImageView) inflate.findViewById(R.id.call)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Uri.fromParts encodes the code as the scheme-specific part, so characters such
                // as # reach the dialer intact instead of being read as a fragment.
                context.startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", textView2.getText().toString(), null)));
            }
        });

        textView.setText(((UssdDetail) this.items.get(i)).name);
        textView2.setText(((UssdDetail) this.items.get(i)).code);

        return inflate;
    }
}
