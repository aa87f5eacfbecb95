/*
 * Second-attempt native listener that NativeAdHolderListener creates after its own request fails.
 * On success it renders the ad at the HEIGHT_300 type into loadedContainer. On failure it shows a
 * toast with the error text and a bundled medium placeholder in fallbackContainer. The other two
 * containers are hidden in both cases.
 */
package ads.interstitial;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.prisazo.callinginformation.fakecall.calldetails.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public final class FallbackNativeAdListener implements NativeAdListener {
    public final Context context;
    public final ViewGroup fallbackContainer;
    public final ViewGroup loadedContainer;
    public final ViewGroup loadingContainer;
    /**
     * The ad object that gets rendered; the Ad passed to onAdLoaded is not used.
     */
    public final NativeAd nativeAd;

    /**
     * As NativeAdHolderListener builds this listener, fallbackContainer is that listener's loading
     * container and loadingContainer is its error container.
     */
    public FallbackNativeAdListener(Context context, ViewGroup fallbackContainer, ViewGroup loadedContainer, ViewGroup loadingContainer, NativeAd nativeAd) {
        this.context = context;
        this.fallbackContainer = fallbackContainer;
        this.loadedContainer = loadedContainer;
        this.loadingContainer = loadingContainer;
        this.nativeAd = nativeAd;
    }

    // On failure, shows the bundled placeholder layout
    public void onError(Ad ad, AdError adError) {
        Toast.makeText(this.context, new StringBuilder("").append(adError.getErrorMessage()).toString(), Toast.LENGTH_SHORT).show();
        // Inflated with attachToRoot false and added explicitly, so existing children of
        // fallbackContainer stay.
        this.fallbackContainer.addView(LayoutInflater.from(this.context).inflate(R.layout.sdk_view_medium, this.fallbackContainer, false));
        this.fallbackContainer.setVisibility(View.VISIBLE);
        this.loadedContainer.setVisibility(View.GONE);
        this.loadingContainer.setVisibility(View.GONE);
    }

    public void onAdLoaded(Ad ad) {
        try {
            View render = NativeAdView.render(this.context, this.nativeAd, NativeAdView.Type.HEIGHT_300);
            Log.e("Native Ad", "Loaded");
            // Removing old children first keeps exactly one rendered ad in loadedContainer.
            this.loadedContainer.removeAllViews();
            this.loadedContainer.addView(render);
            this.fallbackContainer.setVisibility(View.GONE);
            this.loadedContainer.setVisibility(View.VISIBLE);
            this.loadingContainer.setVisibility(View.GONE);
        } catch (Exception e) {
            // Render or view errors are only printed, so whichever container was visible before
            // stays visible.
            e.printStackTrace();
        }
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onMediaDownloaded(Ad ad) {
    }
}
