/*
 * Lists eight operators and, on a tap, loads that operator's named codes from a bundled JSON
 * asset, then shows them in UssdFragment. Each tap rereads and parses the whole file and takes the
 * array stored under the operator's display name. Every object's name and code become a UssdDetail
 * in the static entries list. The fragment is added over the list only when at least one entry was
 * read, and only then is selectedOperator updated.
 */
package com.prisazo.callinginformation.Actitivty;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentTransaction;

import com.prisazo.callinginformation.fakecall.calldetails.R;

import ads.interstitial.BannerAdLoader;
import app.phonelookup.ui.UssdFragment;
import app.adapter.UssdAdapter;
import app.model.UssdDetail;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class USSDActivity extends AppCompatActivity {

    /**
     * Updated only after a non-empty load, so it names the operator whose codes are currently in
     * entries.
     */
    public static String selectedOperator;

    public RelativeLayout backButton;
    public ListView operatorList;

    /**
     * Static and cleared on each tap, so it holds only the codes of the latest successful or
     * partial load.
     */
    public static ArrayList<UssdDetail> entries = new ArrayList<>();

    /**
     * These strings also serve as keys into the JSON file and must match them exactly, spaces
     * included. For example, "Tata Docomo" must appear with its space.
     */
    public String[] operatorNames = {
            "Airtel",
            "Idea",
            "Vodafone",
            "Aircel",
            "Telenor",
            "Tata Docomo",
            "BSNL",
            "Reliance"
    };
    public int[] operatorIcons = {
            R.drawable.ic_airtel,
            R.drawable.ic_idea,
            R.drawable.ic_vodafone,
            R.drawable.ic_aircel,
            R.drawable.ic_uninor,
            R.drawable.ic_docomo,
            R.drawable.ic_bsnl,
            R.drawable.ic_reliance
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ussd_activity);


        BannerAdLoader.loadBannerAd(this,(RelativeLayout)findViewById(R.id.view_image),(RelativeLayout)findViewById(R.id.blur_image),(RelativeLayout)findViewById(R.id.fb_native));


        operatorList = (ListView) findViewById(R.id.ussd_gridview);
        operatorList.setAdapter(new UssdAdapter(this, operatorNames, operatorIcons));

        backButton = (RelativeLayout) findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        operatorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clearing before parsing means a failed lookup leaves the list empty instead of
                // holding the previous operator's codes.
                entries.clear();

                try {
                    // Nothing is cached, so the asset file is read and parsed again on every tap.
                    JSONObject obj = new JSONObject(loadJSONFromAsset(USSDActivity.this));
                    // Throws JSONException if the key is missing or is not an array. That skips
                    // the loop, entries stays empty, and no fragment opens.
                    JSONArray searchResults = obj.getJSONArray(operatorNames[position]);
                    for (int i = 0; i < searchResults.length(); i++) {

                        JSONObject searchResult = searchResults.getJSONObject(i);
                        UssdDetail detail=new UssdDetail();
                        // getString throws when name or code is missing. Because the catch sits
                        // outside the loop, entries built earlier are kept. For example, if the
                        // third object lacks code, two entries remain and the fragment still
                        // opens.
                        detail.name = searchResult.getString("name");
                        detail.code = searchResult.getString("code");
                        entries.add(detail);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("ContentValues", "ussd" + entries.size());
                // When nothing was parsed, the tap has no visible effect apart from the log line.
                if (entries.size() > 0) {
                    selectedOperator = operatorNames[position];
                    UssdFragment ussdFragment = new UssdFragment();
                    FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                    beginTransaction.add(R.id.comman_layout, ussdFragment, "ussd");
                    beginTransaction.addToBackStack(UssdFragment.class.getName());
                    beginTransaction.commit();
                }

            }
        });

    }

    /**
     * Returns the whole asset as a string, or null when opening or reading it fails.
     */
    public String loadJSONFromAsset(Context context) {
        String json = null;
        try {
            InputStream is = context.getResources().getAssets().open("all_ussd_codes.json");
            // The buffer is sized from available(), and the single read below fills it.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Decodes as UTF-8 explicitly rather than with the platform default charset.
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
