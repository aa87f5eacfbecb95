/*
 * Animation listener for InterstitialAdDialog that acts only at the end of an animation. It posts
 * forceDismiss to the dialog's content view, so the dismissal runs in a later message-queue pass
 * instead of inside the animation callback.
 */
package ads.interstitial;

import android.view.animation.Animation;

public class DialogAnimationListener implements Animation.AnimationListener {
    public final InterstitialAdDialog dialog;

    public DialogAnimationListener(InterstitialAdDialog interstitialAdDialog) {
        this.dialog = interstitialAdDialog;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.contentView.post(new Runnable() {
            @Override
            public void run() {
                dialog.forceDismiss();
            }
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
