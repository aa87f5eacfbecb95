package ads.interstitial;

/**
 * Empty listener. Stored as the callback so the null checks after an ad closes pass.
 */
public final class AdCallbackImpl implements AdDialogListener {
}
