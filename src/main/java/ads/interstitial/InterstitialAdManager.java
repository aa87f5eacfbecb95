/*
 * Central static state and entry points for the interstitial flow. loadInterstitial starts a
 * primary request and sets loading and adInProgress. The listeners and show tasks clear those
 * flags again. AdLoader.showInterstitial reads the flags to decide whether to show a loaded ad,
 * open the native-ad dialog through showFallbackDialog, or request again. context is overwritten
 * on every load and read by the listeners, so it must be set before any of them fire.
 */
package ads.interstitial;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

import com.prisazo.callinginformation.fakecall.calldetails.R;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.appevents.AppEventsLogger;

import config.AdConfig;

public class InterstitialAdManager {
    /**
     * True from a request until an ad loads or a dialog closes; while it is true, showInterstitial
     * does nothing.
     */
    public static boolean adInProgress = false;
    public static AdDialogListener callback;
    public static Context context;
    public static InterstitialAd fallbackInterstitial;
    public static InterstitialAd fbInterstitial;
    /**
     * Guards against overlapping requests: loadInterstitial requests only while it is false, and
     * the show tasks and AdLoader reset it.
     */
    public static boolean loading = false;
    /**
     * Stored at request time and by the show tasks. Dismiss handlers pass it back to
     * loadInterstitial unless it equals "Fail".
     */
    public static String pendingAction = "";
    /**
     * The latest loading dialog. A show task dismisses it, so one must have been shown before that
     * task runs.
     */
    public static ProgressDialog progressDialog;

    // Requests the primary interstitial unless a request is already pending
    public static void loadInterstitial(Context context2, String str) {
        context = context2;
        AdConfig.appId = BannerAdLoader.appId;
        AdConfig.init(context2);
        // The cast requires context2 to be an Activity; any other Context throws
        // ClassCastException before a request is made.
        AppEventsLogger.activateApp(((Activity) context2).getApplication());
        AdSettings.addTestDevice("");
        // While a request is pending, only the configuration above runs, and str is not stored.
        if (!loading) {
            Log.e("Ads", "FB Req");
            pendingAction = str;
            loading = true;
            adInProgress = true;

            fbInterstitial = new InterstitialAd(context, BannerAdLoader.interstitialPlacementId);
            fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(new FbInterstitialListener()).build());
        }
    }

    /**
     * Shows the native-ad dialog in place of an interstitial. AdLoader calls it when adState is 1.
     * Both listener callbacks clear adInProgress.
     */
    public static void showFallbackDialog() {
        try {
            InterstitialAdDialog interstitialAdDiag = new InterstitialAdDialog(context, R.style.interstitial_full_screen_theme);
            interstitialAdDiag.setCanceledOnTouchOutside(false);
            interstitialAdDiag.animationEnabled = true;
            interstitialAdDiag.listener = new InterstitialAdDialog.ActionListener() {
                public void onCancelled() {
                    adInProgress = false;
                }

                public void onDismissed() {
                    adInProgress = false;
                }
            };
            // An empty Callback is still required, because DialogCloseClickListener acts only when
            // dismissCallback is non-null.
            interstitialAdDiag.dismissCallback = new InterstitialAdDialog.Callback() {
            };
            // Back key closes the dialog and requests a new interstitial
            interstitialAdDiag.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    // Runs once per back press, on release.
                    if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        interstitialAdDiag.dismiss();
                        AdLoader.adState = 0;
                        if (InterstitialAdDialog.nativeAd.isAdLoaded()) {
                            InterstitialAdDialog.nativeAd.destroy();
                        }
                        // Both paths return false, so the key event is never consumed here.
                        if (pendingAction.equals("Fail")) {
                            return false;
                        }
                        loadInterstitial(context, pendingAction);
                        if (callback != null) {
                            callback.onAdClosed();
                        }
                    }
                    return false;
                }
            });
            interstitialAdDiag.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showLoadingDialog(Context context) {
        // Each call replaces the reference. The dialog cannot be cancelled by the user, so it
        // stays until a show task dismisses it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading Ads....");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
