/*
 * Shows one operator's USSD codes. onCreateView reads two static fields of USSDActivity, the
 * operator name and its entries, so USSDActivity must fill them before this fragment's view is
 * created. The list rows come from UssdDetailsAdapter over those entries. The back button forwards
 * to the activity's own Back handling rather than popping the fragment itself.
 */
package app.phonelookup.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prisazo.callinginformation.Actitivty.USSDActivity;
import com.prisazo.callinginformation.fakecall.calldetails.R;

import app.adapter.UssdDetailsAdapter;

/**
 * Lists the codes USSDActivity read for the tapped operator, each with its dial button.
 */
public class UssdFragment extends Fragment {
    public TextView operatorName;
    public ListView codeList;
    public RelativeLayout backButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ussd, container, false);
        operatorName = view.findViewById(R.id.operator_name);
        codeList = view.findViewById(R.id.ussd_gridview);
        backButton = view.findViewById(R.id.back_button);

        // The statics are read once per view creation, so changing them later does not update a
        // view that is already built.
        operatorName.setText(USSDActivity.selectedOperator);
        codeList.setAdapter(new UssdDetailsAdapter(USSDActivity.entries, getContext()));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        return view;
    }
}
