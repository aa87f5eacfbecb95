/*
 * Shows a list of nine operators with icons and, on a tap, opens SimBalanceFragment with that
 * operator's balance and service codes. The click handler picks one of nine hard-coded UssdCodeSet
 * objects by list position. It stores that set as the only element of the public static codeSets
 * list, so the data is reachable without being passed to the fragment. It then adds the fragment
 * over the list inside comman_layout and puts it on the back stack. The activity also requests
 * interstitial and banner ads on creation, and its back button behaves like the system back key.
 */
package com.prisazo.callinginformation.Actitivty;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentTransaction;

import com.prisazo.callinginformation.fakecall.calldetails.R;

import app.adapter.UssdAdapter;
import ads.interstitial.AdLoader;
import ads.interstitial.BannerAdLoader;
import ads.interstitial.InterstitialAdManager;
import app.phonelookup.ui.SimBalanceFragment;
import callerid.info.core.model.UssdCodeSet;

import java.util.ArrayList;

public class SimActivity extends AppCompatActivity {
    /**
     * Static, so it outlives any single activity instance. It is cleared on every tap, so after a
     * tap it holds just the set for the operator chosen last.
     */
    public static ArrayList<UssdCodeSet> codeSets = new ArrayList<>();
    /**
     * A row's position here is the position tested in the click listener: 0 is the first name, 8
     * the last. Adding, removing or reordering a name means changing the matching branch and the
     * icon too.
     */
    public String[] operatorNames = {
            "Airtel",
            "Idea",
            "Vodafone",
            "Aircel",
            "Telenor",
            "TataDocomo",
            "BSNL",
            "Reliance",
            "Jio"
    };
    /**
     * Listed in the same order as operatorNames, so entry i of each describes the same row handed
     * to UssdAdapter.
     */
    public int[] operatorIcons = {
            R.drawable.ic_airtel,
            R.drawable.ic_idea,
            R.drawable.ic_vodafone,
            R.drawable.ic_aircel,
            R.drawable.ic_uninor,
            R.drawable.ic_docomo,
            R.drawable.ic_bsnl,
            R.drawable.ic_reliance,
            R.drawable.ic_jio
    };
    public RelativeLayout backButton;
    public ListView operatorList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sim_activity);

        // The interstitial load is requested before the show call below. Whether an ad is ready by
        // then is up to those ad classes.
        InterstitialAdManager.loadInterstitial(this, "Fail");

        AdLoader.showInterstitial(this);

        // Passes the three ad container layouts from sim_activity. USSDActivity and
        // SplshSecondActivity look up the same three ids.
        BannerAdLoader.loadBannerAd(this,(RelativeLayout)findViewById(R.id.view_image),(RelativeLayout)findViewById(R.id.blur_image),(RelativeLayout)findViewById(R.id.fb_native));
        backButton = (RelativeLayout) findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the normal back handling. That pops an added SimBalanceFragment
                // first, and only finishes the activity when the back stack is empty.
                onBackPressed();
            }
        });

        operatorList = (ListView) findViewById(R.id.ussd_gridview);
        operatorList.setAdapter(new UssdAdapter(this, operatorNames, operatorIcons));

        operatorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clearing first keeps repeated taps from piling up sets from earlier operators.
                codeSets.clear();
                // Each branch for positions 0 to 8 replaces this with a set of six strings.
                UssdCodeSet codeSet = null;

                // Position 0 matches the first entry of operatorNames. Each later branch matches
                // the next name in that array.
                if (position == 0) {
                    codeSet = new UssdCodeSet("*120*(16 digits code)#",
                            "*123#",
                            "*555#",
                            "*123*10# OR *123*11#",
                            "*282#",
                            "121");
                } else if (position == 1) {
                    codeSet = new UssdCodeSet("*124*(16 digits code)#",
                            "*121#",
                            "*111*5# AND *111*12#",
                            "*125#",
                            "*1#",
                            "121 OR 12345");
                } else if (position == 2) {
                    codeSet = new UssdCodeSet("*140*(16 digits code)#",
                            "*111# or *111*2# or *141#",
                            "*199*2#",
                            "*111*2*2#",
                            "*111*2#",
                            "199 or 198");
                } else if (position == 3) {
                    codeSet = new UssdCodeSet("*124*(16 digits code)#",
                            "*125#",
                            "*111*5# AND *111*12#",
                            "*123*1#",
                            "*1#",
                            "121 OR 198");

                } else if (position == 4) {
                    codeSet = new UssdCodeSet("*140*(16 digits code)#",
                            "*145# OR *146#",
                            "*142#",
                            "*111*6# OR *111*6*2#",
                            "*777*0#",
                            "121 OR 9885098850");
                } else if (position == 5) {
                    codeSet = new UssdCodeSet("*222*3*(16 digits code)#",
                            "*222*2#",
                            "*222*2#",
                            "*123#",
                            "*1#",
                            "121 OR 9059090590");
                } else if (position == 6) {
                    codeSet = new UssdCodeSet("*123*(16 digits code)#",
                            "*123#",
                            "*112# then press 3",
                            "*112# then press 2",
                            "*1#",
                            "1503");
                } else if (position == 7) {
                    codeSet = new UssdCodeSet("*368*(16 digits code)#",
                            "*367#",
                            "*555#",
                            "*367*3#",
                            "*1#",
                            "*333");
                }else if (position == 8) {
                    // In this row the first five fields hold an instruction instead of a code;
                    // only the sixth field differs.
                    codeSet = new UssdCodeSet("Use MyJio App",
                            "Use MyJio App",
                            "Use MyJio App",
                            "Use MyJio App",
                            "Use MyJio App",
                            "199");
                }

                // After this, codeSets holds exactly one element, the set chosen above.
                codeSets.add(codeSet);
                SimBalanceFragment simBalanceFragment = new SimBalanceFragment();
                // The "sim" tag lets the fragment be found again by tag.
                FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                // Uses add rather than replace, so the operator list stays in the layout beneath
                // the fragment.
                beginTransaction.add(R.id.comman_layout, simBalanceFragment, "sim");
                // Back-stack entry named after the fragment class, so pressing back removes the
                // fragment and shows the list again.
                beginTransaction.addToBackStack(SimBalanceFragment.class.getName());
                // The transaction is scheduled, not run right away, so the fragment appears after
                // this listener returns.
                beginTransaction.commit();

            }
        });

    }

}
