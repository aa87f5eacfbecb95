/*
 * Chooses what to show when the app asks for an interstitial, using the shared static state in
 * InterstitialAdManager. While no ad is in progress it takes one of three paths. It shows a loaded
 * primary or fallback interstitial after a three-second loading dialog. It opens the native-ad
 * dialog when that ad has loaded. Otherwise it starts a new request. Each path installs an
 * AdCallbackImpl as the close callback and uses "false" as the pending action.
 */
package ads.interstitial;

import android.content.Context;
import android.os.Handler;

public class AdLoader {
    /**
     * Shared native-ad status: DialogNativeAdListener sets 1 on load and 3 on error, and the
     * dialog close handlers reset it to 0. Only the value 1 is tested here.
     */
    public static int adState = 0;

    // Shows a loaded interstitial after a short loading dialog, otherwise falls back to the native dialog or a new request
    public static void showInterstitial(Context context) {
        // Calls made while adInProgress is true return without doing anything.
        if (!InterstitialAdManager.adInProgress) {
            AdCallbackImpl adCallbackImpl = new AdCallbackImpl();
            InterstitialAdManager.context = context;
            if (InterstitialAdManager.loading) {
                try {
                    InterstitialAdManager.callback = adCallbackImpl;

                    if (InterstitialAdManager.fbInterstitial.isAdLoaded()) {
                        try {
                            InterstitialAdManager.showLoadingDialog(InterstitialAdManager.context);
                            // The primary ad is checked before the fallback. After 3000 ms the
                            // task dismisses the loading dialog, shows the ad and clears loading.
                            new Handler().postDelayed(new ShowFbInterstitialTask("false"), 3000);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    if (InterstitialAdManager.fallbackInterstitial.isAdLoaded()) {
                        try {
                            InterstitialAdManager.showLoadingDialog(InterstitialAdManager.context);
                            new Handler().postDelayed(new ShowFallbackInterstitialTask("false"), 3000L);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    } else if (adState == 1) {
                        InterstitialAdManager.pendingAction = "false";
                        // loading is true inside this branch, so the negation sets it to false,
                        // which lets the loadInterstitial call below start a request.
                        InterstitialAdManager.loading = !InterstitialAdManager.loading;
                        InterstitialAdManager.showFallbackDialog();
                    } else {
                        InterstitialAdManager.loading = !InterstitialAdManager.loading;
                        InterstitialAdManager.pendingAction = "false";
                        InterstitialAdManager.loadInterstitial(InterstitialAdManager.context, "false");
                        InterstitialAdManager.callback = adCallbackImpl;
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            } else {
                // No request is pending, so this call only starts one and shows nothing.
                InterstitialAdManager.loading = false;
                InterstitialAdManager.pendingAction = "false";
                InterstitialAdManager.loadInterstitial(context, "false");
                InterstitialAdManager.callback = adCallbackImpl;
            }
        }
    }
}
