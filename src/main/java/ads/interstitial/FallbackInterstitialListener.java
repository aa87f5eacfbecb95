/*
 * Listener for the fallback interstitial that FbInterstitialListener requests after the primary ad
 * fails. A successful load clears adInProgress, so a later AdLoader.showInterstitial call can show
 * the ad. When the ad is dismissed, a fresh primary request starts with the stored pending action
 * and the close callback runs, unless that action is "Fail".
 */
package ads.interstitial;

import com.prisazo.callinginformation.fakecall.calldetails.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class FallbackInterstitialListener implements InterstitialAdListener {
    public void onAdClicked(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onAdLoaded(Ad ad) {
        InterstitialAdManager.adInProgress = false;
    }

    public void onInterstitialDismissed(Ad ad) {
        if (!InterstitialAdManager.pendingAction.equals("Fail")) {
            // loadInterstitial requests only when loading is false; the show tasks clear it before
            // the ad appears, so this request goes through.
            InterstitialAdManager.loadInterstitial(InterstitialAdManager.context, InterstitialAdManager.pendingAction);
            if (InterstitialAdManager.callback != null) {
                InterstitialAdManager.callback.onAdClosed();
            }
        }
    }

    public void onError(Ad ad, AdError adError) {
        try {
            final InterstitialAdDialog interstitialAdDiagNew = new InterstitialAdDialog(InterstitialAdManager.context, R.style.interstitial_full_screen_theme);
            interstitialAdDiagNew.setCanceledOnTouchOutside(false);
            interstitialAdDiagNew.animationEnabled = true;
            interstitialAdDiagNew.listener = new DialogCloseHandler();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
