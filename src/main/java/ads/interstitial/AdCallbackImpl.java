package ads.interstitial;

/**
 * Empty listener. Stored as the callback, so closing an ad notifies it and nothing more happens.
 */
public final class AdCallbackImpl implements AdDialogListener {
    public void onAdClosed() {
    }
}
