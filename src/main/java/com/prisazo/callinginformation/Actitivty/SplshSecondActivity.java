/*
 * A landing screen that loads a native ad into three containers and sets up three buttons. The
 * rate button opens the app's store listing, the share button offers a text link through a
 * chooser, and the start button opens OpationActivity. openStoreListing is public and static, so
 * any Activity can call it with itself as the argument.
 */
package com.prisazo.callinginformation.Actitivty;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.prisazo.callinginformation.fakecall.calldetails.R;
import com.facebook.ads.NativeAd;

import ads.interstitial.BannerAdLoader;
import ads.interstitial.NativeAdHolderListener;

public class SplshSecondActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splsh_start_second_activity);

        // The application context is used for the ad and its listener rather than the activity.
        Context context = getApplicationContext();

        RelativeLayout viewImage = (RelativeLayout) findViewById(R.id.view_image);
        RelativeLayout blurImage = (RelativeLayout) findViewById(R.id.blur_image);
        RelativeLayout fbImage = (RelativeLayout) findViewById(R.id.fb_native);

        // Any exception thrown while creating or loading the ad is printed and swallowed, so the
        // buttons below are still set up.
        try {
            NativeAd nativeAd = new NativeAd(context, BannerAdLoader.landingNativePlacementId);
            // The listener gets the three containers along with the ad, so it can fill the layout
            // once loading finishes.
            NativeAdHolderListener adListener = new NativeAdHolderListener(context,viewImage,blurImage,fbImage,nativeAd);
            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withAdListener(adListener)
                            .build());

        } catch (Exception e) {
            e.printStackTrace();
        }



        findViewById(R.id.rate_as).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStoreListing(SplshSecondActivity.this);
            }
        });

        findViewById(R.id.share_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The package name is appended at runtime, so the shared link names whichever app
                // is installed.
                intent.putExtra(Intent.EXTRA_TEXT, "Hey, check out this lovely HD_Player App.\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                // The chooser title is built from the app_name string resource.
                startActivity(Intent.createChooser(intent, "Share " + SplshSecondActivity.this.getResources().getString(R.string.app_name)));

            }
        });

        findViewById(R.id.start_app_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SplshSecondActivity.this, OpationActivity.class);
                // OpationActivity receives the extra "video" with the value "Folder".
                intent.putExtra("video", "Folder");
                startActivity(intent);
            }
        });

    }

    /**
     * Rate buttons: the market: scheme opens the store app. If no activity accepts it, the catch
     * opens the web listing instead.
     */
    public static void openStoreListing(Activity activity) {
        Uri marketUri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
        // NO_HISTORY keeps the store screen out of the history once the user leaves it.
        // NEW_DOCUMENT together with MULTIPLE_TASK opens it as a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);


        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
