/*
 * Shows six dial codes taken from the first entry of SimActivity.codeSets and opens the phone
 * dialer with one of them when its icon is tapped. The fragment is the click listener for the six
 * icons, and onClick maps each icon id to the text view holding its code. Codes are copied into
 * the views once, in onCreateView, so a tap dials exactly what the view shows. codeSets must hold
 * at least one entry when the view is created.
 */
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prisazo.callinginformation.Actitivty.SimActivity;
import com.prisazo.callinginformation.fakecall.calldetails.R;

public class SimBalanceFragment extends Fragment implements View.OnClickListener {
    /**
     * Each text view holds the code that the icon of the same purpose dials.
     */
    public TextView rechargeView, mainBalanceView, messageBalanceView, netBalanceView, yourNumberView, customerCareView;
    public ImageView rechargeButton, balanceButton, netBalanceButton, messageBalanceButton, careButton, getNumberButton;

    public RelativeLayout backButton;


    public SimBalanceFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sim, container, false);

        rechargeView = view.findViewById(R.id.tvRechargeVal);
        mainBalanceView = view.findViewById(R.id.tvMainBalVal);
        messageBalanceView = view.findViewById(R.id.tvMessageBalVal);
        netBalanceView = view.findViewById(R.id.tvNetBalVal);
        yourNumberView = view.findViewById(R.id.tvYourNumberVal);
        customerCareView = view.findViewById(R.id.tvCustomerCareVal);
        rechargeButton = view.findViewById(R.id.ivCallReCharge);
        balanceButton = view.findViewById(R.id.ivCallBalance);
        netBalanceButton = view.findViewById(R.id.ivCallNetBal);
        messageBalanceButton = view.findViewById(R.id.ivCallMessageBal);
        getNumberButton = view.findViewById(R.id.ivCallGetNumber);
        careButton = view.findViewById(R.id.ivCallCare);
        backButton = view.findViewById(R.id.back_button);

        // get(0) throws when codeSets is empty; later entries are never shown.
        rechargeView.setText(SimActivity.codeSets.get(0).rechargeCode);
        mainBalanceView.setText(SimActivity.codeSets.get(0).balanceCode);
        messageBalanceView.setText(SimActivity.codeSets.get(0).messageBalanceCode);
        netBalanceView.setText(SimActivity.codeSets.get(0).netBalanceCode);
        yourNumberView.setText(SimActivity.codeSets.get(0).numberCode);
        customerCareView.setText(SimActivity.codeSets.get(0).careCode);

        rechargeButton.setOnClickListener(this);
        balanceButton.setOnClickListener(this);
        netBalanceButton.setOnClickListener(this);
        messageBalanceButton.setOnClickListener(this);
        getNumberButton.setOnClickListener(this);
        careButton.setOnClickListener(this);
        // This listener is replaced at once by the anonymous one below, since setOnClickListener
        // keeps only the last listener set.
        backButton.setOnClickListener(this);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        return view;
    }

    @Override
    public void onClick(View v) {

        Intent ii = null;
        // Every icon shares this listener, so its view id selects which text view supplies the
        // number.
        switch (v.getId()) {


            case R.id.ivCallReCharge:
                // Uri.fromParts encodes the scheme-specific part, so characters such as '*' and
                // '#' in a code like "*123#" are escaped and reach the dialer as part of the
                // number instead of being read as URI syntax.
                ii = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", rechargeView.getText().toString(), null));
                break;
            case R.id.ivCallBalance:
                ii = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", mainBalanceView.getText().toString(), null));
                break;
            case R.id.ivCallNetBal:
                ii = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", netBalanceView.getText().toString(), null));
                break;
            case R.id.ivCallMessageBal:
                ii = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", messageBalanceView.getText().toString(), null));
                break;
            case R.id.ivCallGetNumber:
                ii = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", yourNumberView.getText().toString(), null));
                break;
            case R.id.ivCallCare:
                ii = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", customerCareView.getText().toString(), null));
                break;
            // Any other id returns early, so startActivity is never called with a null intent.
            default:
                return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        startActivity(ii);
    }
}
