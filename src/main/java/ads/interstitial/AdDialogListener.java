package ads.interstitial;

/**
 * Told when an interstitial or the native-ad dialog closes and a new request has been made.
 */
public interface AdDialogListener {
    void onAdClosed();
}
