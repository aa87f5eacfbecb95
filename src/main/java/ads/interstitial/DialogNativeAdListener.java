/*
 * Native-ad listener for InterstitialAdDialog. It records the load result in AdLoader.adState, 1
 * on load and 3 on error, then reports it through the dialog's ActionListener: onDismissed on
 * error, onCancelled on load.
 */
package ads.interstitial;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public class DialogNativeAdListener implements NativeAdListener {
    public final InterstitialAdDialog dialog;

    public DialogNativeAdListener(InterstitialAdDialog interstitialAdDialog) {
        this.dialog = interstitialAdDialog;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdLoader.adState = 3;
        // dialog.listener must be non-null by the time the SDK reports a result, or this call
        // throws NullPointerException.
        dialog.listener.onDismissed();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("FB", "Add Native Loaded");
        AdLoader.adState = 1;
        dialog.listener.onCancelled();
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
}
