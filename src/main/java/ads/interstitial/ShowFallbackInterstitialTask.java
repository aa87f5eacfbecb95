/*
 * Delayed task posted by AdLoader.showInterstitial. It dismisses the loading dialog, stores its
 * action as pendingAction, shows the fallback interstitial and clears loading. Any exception is
 * printed.
 */
package ads.interstitial;

public final class ShowFallbackInterstitialTask implements Runnable {
     public final String action;

    public ShowFallbackInterstitialTask(String str) {
        this.action = str;
    }

    @Override
    public void run() {
        try {
            InterstitialAdManager.progressDialog.dismiss();
            InterstitialAdManager.pendingAction = this.action;
            InterstitialAdManager.fallbackInterstitial.show();
             InterstitialAdManager.loading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
