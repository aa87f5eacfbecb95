/*
 * Listener for the primary interstitial requested by InterstitialAdManager.loadInterstitial. A
 * successful load clears adInProgress, so AdLoader.showInterstitial can show the ad. A failure
 * shows a toast and replaces InterstitialAdManager.fallbackInterstitial with a new request, which
 * FallbackInterstitialListener handles. After dismissal a new primary request starts and the close
 * callback runs, unless the pending action is "Fail".
 */
package ads.interstitial;

import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class FbInterstitialListener implements InterstitialAdListener {
    // On failure, requests the fallback interstitial
    public void onError(Ad ad, AdError adError) {
        Toast.makeText(InterstitialAdManager.context, new StringBuilder("").append(adError.getErrorMessage()).toString(), Toast.LENGTH_SHORT).show();
        // adInProgress stays true on this path until the fallback ad loads.
        InterstitialAdManager.fallbackInterstitial = new InterstitialAd(InterstitialAdManager.context, BannerAdLoader.fallbackInterstitialPlacementId);
        InterstitialAd fallback = InterstitialAdManager.fallbackInterstitial;
        fallback.loadAd(fallback.buildLoadAdConfig().withAdListener(new FallbackInterstitialListener()).build());
    }

    public void onAdClicked(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onAdLoaded(Ad ad) {
        InterstitialAdManager.adInProgress = false;
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
        if (!InterstitialAdManager.pendingAction.equals("Fail")) {
            InterstitialAdManager.loadInterstitial(InterstitialAdManager.context, InterstitialAdManager.pendingAction);
            if (InterstitialAdManager.callback != null) {
                InterstitialAdManager.callback.onAdClosed();
            }
        }
    }
}
