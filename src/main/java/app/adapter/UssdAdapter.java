/*
 * List adapter that pairs each code string with the icon at the same index from two parallel
 * arrays. The count comes from codes, so icons must be at least as long or getView throws
 * ArrayIndexOutOfBoundsException. Each row is a new ussd_item layout.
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

public class UssdAdapter extends BaseAdapter {
    public int[] icons;
    public LayoutInflater inflater;
    public String[] codes;

    public UssdAdapter(Context context, String[] strArr, int[] iArr) {
        this.codes = strArr;
        this.icons = iArr;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.codes.length;
    }

    /**
     * Rows carry no item and no id: null and 0 for every position.
     */
    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        View inflate = this.inflater.inflate(R.layout.ussd_item, null);

        TextView textView = (TextView) inflate.findViewById(R.id.text_card);
        ((ImageView) inflate.findViewById(R.id.img_card)).setImageResource(this.icons[i]);
        textView.setText(this.codes[i]);

        return inflate;
    }
}
