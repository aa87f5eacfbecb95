/*
 * Holds the ad placement ids read across the package and loads a native banner into one of three
 * caller-owned containers. loadBannerAd builds a NativeBannerAd and registers an anonymous
 * listener. On failure the listener shows the error container with a bundled small layout. On
 * success it shows the loaded container with the banner rendered at the HEIGHT_120 type. Either
 * way the other containers are hidden. Nothing here makes the loading container visible.
 */
package ads.interstitial;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisazo.callinginformation.fakecall.calldetails.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

public class BannerAdLoader {
    /**
     * InterstitialAdManager.loadInterstitial copies appId into AdConfig.appId. Each placement id
     * below is read when its ad object is built, so it must hold its value before the matching
     * load call.
     */
    public static String appId = "";
    public static String bannerPlacementId = "";
    public static String fallbackInterstitialPlacementId = "";
    public static String interstitialPlacementId = "";
    public static String nativePlacementId = "";
    public static String landingNativePlacementId = "";

    public static void loadBannerAd(final Context context, final ViewGroup errorContainer, final ViewGroup loadingContainer, final ViewGroup loadedContainer) {
        try {
            // The listener keeps this reference because render needs the NativeBannerAd itself,
            // not the Ad passed to the callback.
            final NativeBannerAd bannerAd = new NativeBannerAd(context, bannerPlacementId);
            bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    errorContainer.setVisibility(View.VISIBLE);
                    loadingContainer.setVisibility(View.GONE);
                    loadedContainer.setVisibility(View.GONE);
                    // Inflated with attachToRoot false and then added explicitly. Earlier children
                    // of errorContainer are kept.
                    errorContainer.addView(LayoutInflater.from(context).inflate(R.layout.sdk_view_small, errorContainer, false));
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        View nativeAdView = NativeBannerAdView.render(context, bannerAd, NativeBannerAdView.Type.HEIGHT_120);
                        Log.e("Native Ad", "Loaded");
                        // Clearing first leaves a single rendered banner when the same container
                        // is reused for another load.
                        loadedContainer.removeAllViews();
                        loadedContainer.addView(nativeAdView);
                        errorContainer.setVisibility(View.GONE);
                        loadingContainer.setVisibility(View.GONE);
                        loadedContainer.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            }).build());
        } catch (Exception e) {
            // Failures while building or starting the request are only printed, and the containers
            // keep their current visibility.
            e.printStackTrace();
        }
    }
}
