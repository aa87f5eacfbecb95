/*
 * Shows a native ad in a dialog that fills the screen. The constructor starts a native ad load
 * into the static nativeAd when AdLoader.adState is 0 or 3, with DialogNativeAdListener getting
 * the result, and it builds the show and hide animations. onCreate sizes the window, then either
 * binds the stored nativeAd into adContainer when adState is 1 or destroys a loaded ad. onStart
 * and dismiss run the animations on the content view only when animationEnabled is true, and
 * forceDismiss closes the dialog without animation.
 */
package ads.interstitial;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.callinginformation.fakecall.calldetails.R;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAdDialog extends Dialog {
    /**
     * Static, so every dialog instance shares one ad. The constructor replaces it when it starts a
     * load, and onCreate renders or destroys whatever it holds at that moment.
     */
    public static NativeAd nativeAd;
    public Context context;
    public AnimationSet showAnimation;
    public AnimationSet hideAnimation;
    public ImageView closeButton;
    public NativeAdLayout adContainer;

    public Callback dismissCallback;
    /**
     * Starts false. While it is false, onStart skips the show animation and dismiss closes the
     * dialog at once.
     */
    public boolean animationEnabled = false;
    public ActionListener listener;
    public View contentView;


    public interface ActionListener {
        void onDismissed();

        void onCancelled();
    }

    public InterstitialAdDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Only adState 0 or 3 starts a load; any other value keeps the current nativeAd for
        // onCreate to use. A failure while creating or loading the ad is printed, and the dialog
        // is still built.
        if(AdLoader.adState == 0 || AdLoader.adState ==3){
                try {
                    nativeAd = new NativeAd(context, BannerAdLoader.nativePlacementId);
                    DialogNativeAdListener nativeAdListener = new DialogNativeAdListener(this);
                    // The load runs asynchronously, and its outcome goes to
                    // DialogNativeAdListener, which holds this dialog.
                    nativeAd.loadAd(
                            nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
                }catch (Exception e){
                    e.printStackTrace();
                }

        }


        // The show animation lasts 300 ms. The fade-in takes the first 90 ms, while the three
        // scale steps run back to back at 0–135, 135–240 and 240–300 ms, going from 0.8 past 1.05
        // and 0.95 to full size. Each scale pivots on the view's centre (0.5, 0.5 relative to
        // itself).
        AnimationSet set = new AnimationSet(getContext(), null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(90);

        ScaleAnimation scaleAnimation1 = new ScaleAnimation(.8f, 1.05f, .8f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation1.setDuration(135);

        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.05f, .95f, 1.05f, .95f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setDuration(105);
        scaleAnimation2.setStartOffset(135);

        ScaleAnimation scaleAnimation3 = new ScaleAnimation(.95f, 1, .95f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation3.setDuration(60);
        scaleAnimation3.setStartOffset(240);

        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation1);
        set.addAnimation(scaleAnimation2);
        set.addAnimation(scaleAnimation3);

        this.showAnimation = set;

        // The hide animation fades to transparent and shrinks to 0.6 at the same time, both over
        // 150 ms around the centre.
        AnimationSet hideSet = new AnimationSet(getContext(), null);
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(150);

        ScaleAnimation scale = new ScaleAnimation(1, 0.6f, 1, 0.6f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        scale.setDuration(150);

        hideSet.addAnimation(alpha);
        hideSet.addAnimation(scale);

        this.hideAnimation = hideSet;
    }

    @Override
    public void dismiss() {
        // With animation on, the window is not closed here; only the hide animation starts.
        // super.dismiss runs only if starting it throws, for example while contentView is still
        // null because onCreate has not run.
        if (animationEnabled) {

            try {
                contentView.startAnimation(hideAnimation);
            } catch (Exception mycrash) {
                super.dismiss();
            }


        } else {
            super.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.interstitial_d01, null);
        setContentView(view);
        // The window is stretched to the full display size in pixels, as
        // getDefaultDisplay().getSize reports it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        Point size = new Point();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);

        params.width = size.x;
        params.height = size.y;
        getWindow().setAttributes(params);
        hideAnimation.setAnimationListener(new DialogAnimationListener(this));

        // Both animations run on this content view, which holds the inflated layout.
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        closeButton = view.findViewById(R.id.ImgClose);

        adContainer = view.findViewById(R.id.native_ad_container);

        FrameLayout adFrame = view.findViewById(R.id.NativeAdsInterstitalLayout);

        try {
            // Only adState 1 renders the ad. The placeholder frame is hidden in both branches.
            if (AdLoader.adState == 1) {
                adFrame.setVisibility(View.GONE);
                try {
                    adContainer.setVisibility(View.VISIBLE);
                    // Unregister last ad
                    if (nativeAd != null) {
                        nativeAd.unregisterView();
                    }

                    // Add the Ad view into the ad container.
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Inflate the Ad view.
                    LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.in_fb_netive_add_cusom, adContainer, false);
                    // inflate was called with attachToRoot false, so this addView is the only
                    // place the ad row is attached.
                    adContainer.addView(adView);


                    // Locate the ad's components
                    MediaView adIcon = (MediaView) adView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                    TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
                    Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
                    LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    // The container is cleared before the options view goes in at index 0, so it
                    // holds a single options view.
                    AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adContainer);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);

                    // Setting the Text
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    ((TextView) adView.findViewById(R.id.native_ad_body)).setText(nativeAd.getAdBodyText());
                    ((TextView) adView.findViewById(R.id.native_ad_social_context)).setText(nativeAd.getAdSocialContext());
                    // INVISIBLE keeps the button's space in the layout, so the row's spacing stays
                    // the same without a call to action.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                    // Create a list of clickable views
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);

                    // Register the Title and CTA button to listen for clicks.
                    nativeAd.registerViewForInteraction(
                            adView,
                            nativeAdMedia,
                            adIcon,
                            clickableViews);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                adFrame.setVisibility(View.GONE);
                // An ad still loading is kept, so the next dialog can show it.
                if (nativeAd.isAdLoaded()) {
                    nativeAd.destroy();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This line is reached even when ad binding failed, because both try blocks print and
        // swallow their exceptions.
        closeButton.setOnClickListener(new DialogCloseClickListener(this));
        hideAnimation.setAnimationListener(new DialogAnimationListener(this));

    }

    @Override
    public void onStart() {
        super.onStart();

        // This uses the same flag as dismiss, so the show and hide animations are either both used
        // or both skipped.
        if (animationEnabled) {
            contentView.startAnimation(showAnimation);
        }
    }

    // Dismisses the dialog without running the hide animation.
    public void forceDismiss() {
        super.dismiss();
    }


    public interface Callback {

    }
}
