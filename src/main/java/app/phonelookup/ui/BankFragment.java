package app.phonelookup.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prisazo.callinginformation.Actitivty.BankActivitiy;
import com.prisazo.callinginformation.fakecall.calldetails.R;

/**
 * Shows the helpline chosen in BankActivitiy. The labels copy its static values once in
 * onCreateView, but the dial handlers read them again at each click. The two can differ if the
 * statics change in between.
 */
public class BankFragment extends Fragment {

    public TextView balanceText;

    public TextView callCustomerText;
    public ImageView callBalIcon;
    public ImageView callCareIcon;
    public TextView simNameText;

    public RelativeLayout backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bank, container, false);

        backButton = view.findViewById(R.id.back_button);

        balanceText = view.findViewById(R.id.tvCheckBalVal);
        callCustomerText = view.findViewById(R.id.tvCallCustomerVal);
        simNameText = view.findViewById(R.id.sim_name);
        callCareIcon = view.findViewById(R.id.ivCallCare);
        callBalIcon = view.findViewById(R.id.ivCallBal);

        simNameText.setText(BankActivitiy.selectedTitle);
        balanceText.setText(BankActivitiy.selectedPhone);
        callCustomerText.setText(BankActivitiy.selectedHelpline);

        callBalIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in; nothing is called.
                // The balance icon dials selectedPhone, the same value balanceText shows.
                // fromParts percent-encodes the number, so a '#' is not read as a URI fragment.
                Intent callBank = new Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", BankActivitiy.selectedPhone, null));
                startActivity(callBank);
            }
        });

        callCareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callBank = new Intent(Intent.ACTION_DIAL,
                        Uri.fromParts("tel", BankActivitiy.selectedHelpline, null));
                startActivity(callBank);
            }
        });

        //onclick on back button
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }

        });

        return view;
    }
}
