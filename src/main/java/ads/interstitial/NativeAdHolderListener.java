/*
 * First-attempt listener for a native ad shown in three caller-supplied containers. On load it
 * renders the ad at the HEIGHT_300 type into loadedContainer and hides the other two containers.
 * On error it shows a toast and starts a second NativeAd request for
 * BannerAdLoader.nativePlacementId, which FallbackNativeAdListener handles. It then shows the
 * loading container.
 */
package ads.interstitial;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public final class NativeAdHolderListener implements NativeAdListener {
    public final Context context;
    public final ViewGroup errorContainer;
    public final ViewGroup loadedContainer;
    public final ViewGroup loadingContainer;
    public final NativeAd nativeAd;

    /**
     * The parameter order here is loading, error, loaded, which differs from
     * FallbackNativeAdListener's, so positional arguments must match each signature.
     */
    public NativeAdHolderListener(Context context,
                                  ViewGroup loadingContainer, ViewGroup errorContainer, ViewGroup loadedContainer,
                                  NativeAd nativeAd) {
        this.context = context;
        this.loadingContainer = loadingContainer;
        this.errorContainer = errorContainer;
        this.loadedContainer = loadedContainer;
        this.nativeAd = nativeAd;
    }

    // On failure, requests a second native ad with the fallback listener
    @Override
    public void onError(Ad ad, AdError adError) {
        Toast.makeText(this.context, new StringBuilder("").append(adError.getErrorMessage()).toString(), Toast.LENGTH_SHORT).show();
        try {
            NativeAd fallbackAd = new NativeAd(this.context, BannerAdLoader.nativePlacementId);
            // Arguments map by position: this listener's loading container becomes the fallback's
            // fallbackContainer, and its error container becomes the fallback's loadingContainer.
            fallbackAd.loadAd(fallbackAd.buildLoadAdConfig().withAdListener(
                    new FallbackNativeAdListener(this.context, this.loadingContainer, this.loadedContainer, this.errorContainer, fallbackAd)
            ).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These run even if building the second request threw, so the loading container is shown
        // either way.
        this.loadingContainer.setVisibility(View.VISIBLE);
        this.loadedContainer.setVisibility(View.GONE);
        this.errorContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
            View render = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
            Log.e("Native Ad", "Loaded");
            // Clearing first keeps one rendered ad when the container is reused.
            loadedContainer.removeAllViews();
            loadedContainer.addView(render);
            loadingContainer.setVisibility(View.GONE);
            loadedContainer.setVisibility(View.VISIBLE);
            errorContainer.setVisibility(View.GONE);
        } catch (Exception e) {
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
