/*
 * Runnable that configures AdConfig and initializes the Audience Network SDK with the activity. It
 * then opens SplshSecondActivity with the extra show set to "Ads" and finishes the splash
 * activity, so Back does not return to it.
 */
package app.splash;

import android.content.Intent;

import com.prisazo.callinginformation.Actitivty.SplshActivity;
import com.prisazo.callinginformation.Actitivty.SplshSecondActivity;
import com.facebook.ads.AudienceNetworkAds;

import config.AdConfig;

public class SplashInitTask implements Runnable {
    public final SplshActivity activity;

    @Override
    public void run() {
        AdConfig.appId = "YOUR_FACEBOOK_APP_ID";
        AdConfig.init(activity);
        AudienceNetworkAds.initialize(activity);
        Intent intent = new Intent(activity, SplshSecondActivity.class);
        intent.putExtra("show", "Ads");
        activity.startActivity(intent);
        activity.finish();
    }

    public SplashInitTask(SplshActivity activity) {
        this.activity = activity;
    }
}
