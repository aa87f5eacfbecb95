/*
 * Dialog action listener that clears InterstitialAdManager.adInProgress on both dismiss and
 * cancel, so AdLoader.showInterstitial accepts its next call.
 */
package ads.interstitial;

public final class DialogCloseHandler implements InterstitialAdDialog.ActionListener {
    @Override
    public void onDismissed() {
        InterstitialAdManager.adInProgress = false;
    }

    @Override
    public void onCancelled() {
        InterstitialAdManager.adInProgress = false;
    }
}
