/*
 * Menu screen with three buttons that each add a lookup fragment into comman_layout on the back
 * stack, a fourth button that hands off to SplshSecondActivity.openStoreListing, and a back
 * button. onCreate loads and shows an interstitial ad and loads a banner before wiring the
 * buttons. Back first removes the most recently added fragment, then finishes the activity.
 */
package com.prisazo.callinginformation.Actitivty;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ads.interstitial.AdLoader;
import ads.interstitial.BannerAdLoader;
import ads.interstitial.InterstitialAdManager;
import app.phonelookup.ui.IsdFragment;
import app.phonelookup.ui.NumberLookupFragment;
import app.phonelookup.ui.StdCodeFragment;

import com.prisazo.callinginformation.fakecall.calldetails.R;

public class NumberLocatorActivity extends AppCompatActivity {
    public LinearLayout isdButton;
    public LinearLayout mobileNumberButton;
    public LinearLayout rateAsButton;
    public LinearLayout stdButton;
    public RelativeLayout backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_number_locator);
        // loadInterstitial runs before showInterstitial, in the same order and with the same
        // "Fail" argument that OpationActivity uses in its onCreate.
        InterstitialAdManager.loadInterstitial(this, "Fail");
        AdLoader.showInterstitial(this);
        BannerAdLoader.loadBannerAd(this, (RelativeLayout) findViewById(R.id.view_image), (RelativeLayout) findViewById(R.id.blur_image), (RelativeLayout) findViewById(R.id.fb_native));
        this.isdButton = (LinearLayout) findViewById(R.id.isd_button);
        this.mobileNumberButton = (LinearLayout) findViewById(R.id.mobile_number_button);
        this.stdButton = (LinearLayout) findViewById(R.id.std_button);
        this.rateAsButton = (LinearLayout) findViewById(R.id.rate_as);
        this.backButton = (RelativeLayout) findViewById(R.id.back_button);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the system Back key: pops the newest fragment added below if there is
                // one, otherwise finishes.
                NumberLocatorActivity.this.onBackPressed();
            }
        });
        this.isdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IsdFragment isdFragment = new IsdFragment();
                FragmentManager fragmentManager = NumberLocatorActivity.this.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // add, not replace: the fragment is laid over the screen's own content in
                // comman_layout, and a second tap adds a second copy with its own back-stack
                // entry.
                transaction.add(R.id.comman_layout, isdFragment, "number");
                transaction.addToBackStack(IsdFragment.class.getName());
                transaction.commit();
            }
        });
        this.stdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StdCodeFragment stdCodeFragment = new StdCodeFragment();
                FragmentManager fragmentManager = NumberLocatorActivity.this.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Tagged "std"; the ISD and mobile-number fragments share the tag "number".
                transaction.add(R.id.comman_layout, stdCodeFragment, "std");
                transaction.addToBackStack(StdCodeFragment.class.getName());
                transaction.commit();
            }
        });
        this.mobileNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NumberLookupFragment numberLookupFragment = new NumberLookupFragment();
                FragmentManager fragmentManager = NumberLocatorActivity.this.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.comman_layout, numberLookupFragment, "number");
                // Back-stack entries are named by fragment class, so popBackStack with a class
                // name can target a specific screen.
                transaction.addToBackStack(NumberLookupFragment.class.getName());
                transaction.commit();
            }
        });
        this.rateAsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens no fragment and adds no back-stack entry; the static openStoreListing does
                // the work, with this activity passed in.
                SplshSecondActivity.openStoreListing(NumberLocatorActivity.this);
            }
        });
    }
}
