/*
 * Delayed task posted by AdLoader.showInterstitial. It dismisses the loading dialog, stores its
 * action as pendingAction, shows the primary interstitial and clears loading. Any exception is
 * printed.
 */
package ads.interstitial;

public final class ShowFbInterstitialTask implements Runnable {
    public final String action;

    public ShowFbInterstitialTask(String str) {
        this.action = str;
    }

    @Override
    public void run() {
        try {
            InterstitialAdManager.progressDialog.dismiss();
            InterstitialAdManager.pendingAction = this.action;
            InterstitialAdManager.fbInterstitial.show();
            InterstitialAdManager.loading = false;
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
}
