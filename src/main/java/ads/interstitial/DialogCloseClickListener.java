/*
 * Close-button handler for the native-ad dialog, active only when a dismissCallback is set. It
 * dismisses the dialog, resets AdLoader.adState to 0 and destroys the shared native ad if it
 * loaded. Unless the pending action is "Fail", it then starts a new interstitial request and
 * notifies the close callback.
 */
package ads.interstitial;

import android.view.View;

public class DialogCloseClickListener implements View.OnClickListener {
    public final InterstitialAdDialog dialog;

    public DialogCloseClickListener(InterstitialAdDialog interstitialAdDialog) {
        this.dialog = interstitialAdDialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.dismissCallback != null) {
            dialog.dismiss();
            AdLoader.adState = 0;
            if (InterstitialAdDialog.nativeAd.isAdLoaded()) {
                InterstitialAdDialog.nativeAd.destroy();
            }
            if (!InterstitialAdManager.pendingAction.equals("Fail")) {
                InterstitialAdManager.loadInterstitial(InterstitialAdManager.context, InterstitialAdManager.pendingAction);
                if (InterstitialAdManager.callback != null) {
                    InterstitialAdManager.callback.onAdClosed();
                }
            }
        }
    }
}
