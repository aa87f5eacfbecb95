/*
 * Drives the ad code inside Robolectric activities and checks what each ad slot and dialog ends up
 * showing. All ad state lives in static fields of BannerAdLoader, InterstitialAdManager, AdLoader
 * and InterstitialAdDialog, so resetStatics clears them around every test, and each test sets only
 * the placement ids it needs. Ad callbacks run only when the test idles the main looper, or
 * advances its clock for the timed loading dialog, so every assertion follows an idle.
 */
package ads.interstitial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.prisazo.callinginformation.Actitivty.BankActivitiy;
import com.prisazo.callinginformation.Actitivty.SplshSecondActivity;
import com.prisazo.callinginformation.fakecall.calldetails.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Banner and native slots, and the interstitial flow, against the SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {

    /**
     * Runs both before and after each test, so a failed test cannot leave a loaded ad or a pending
     * action for the next one, in this class or another.
     */
    @Before
    @After
    public void resetStatics() {
        BannerAdLoader.appId = "";
        BannerAdLoader.bannerPlacementId = "";
        BannerAdLoader.fallbackInterstitialPlacementId = "";
        BannerAdLoader.interstitialPlacementId = "";
        BannerAdLoader.nativePlacementId = "";
        BannerAdLoader.landingNativePlacementId = "";
        InterstitialAdManager.adInProgress = false;
        InterstitialAdManager.loading = false;
        InterstitialAdManager.pendingAction = "";
        InterstitialAdManager.callback = null;
        InterstitialAdManager.context = null;
        InterstitialAdManager.fbInterstitial = null;
        InterstitialAdManager.fallbackInterstitial = null;
        InterstitialAdManager.progressDialog = null;
        AdLoader.adState = 0;
        InterstitialAdDialog.nativeAd = null;
    }

    private static void idle() {
        // Runs every main-looper task that is due now without moving the clock, so delayed tasks
        // such as the loading-dialog timeout stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long ms) {
        // Moves the looper clock forward by ms and runs what falls due; calls add up, so 2900
        // followed by 200 reaches 3100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static <T extends Activity> T start(Class<T> type) {
        // setup() takes the activity through create, start, resume and visible; the idle then runs
        // ad callbacks posted during onCreate.
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    private static ViewGroup find(Activity a, int id) {
        return a.findViewById(id);
    }

    // BankActivitiy calls loadBannerAd(this, view_image=error, blur_image=loading, fb_native=loaded).
    @Test
    public void bannerWithEmptyIdShowsSmallPlaceholderInErrorContainer() {
        // resetStatics leaves every placement id empty and this test sets none, so the banner
        // lands in the error container with one small placeholder.
        Activity a = start(BankActivitiy.class);
        ViewGroup error = find(a, R.id.view_image);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(1, error.getChildCount());
        assertEquals("Ad", ((TextView) error.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, find(a, R.id.blur_image).getVisibility());
        assertEquals(View.GONE, find(a, R.id.fb_native).getVisibility());
    }

    @Test
    public void bannerWithIdRendersAdvertiserNameInLoadedContainer() {
        // The loaded view's text is the placement id itself, so "banner-123" proves which request
        // produced it.
        BannerAdLoader.bannerPlacementId = "banner-123";
        Activity a = start(BankActivitiy.class);
        ViewGroup loaded = find(a, R.id.fb_native);
        assertEquals(View.VISIBLE, loaded.getVisibility());
        assertEquals(1, loaded.getChildCount());
        assertEquals("banner-123", ((TextView) loaded.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, find(a, R.id.view_image).getVisibility());
        assertEquals(View.GONE, find(a, R.id.blur_image).getVisibility());
        // Also proves that no placeholder was added to the error container, not merely that it is
        // hidden.
        assertEquals(0, find(a, R.id.view_image).getChildCount());
    }

    @Test
    public void landingNativeFailureFallsBackThenShowsMediumPlaceholder() {
        // No landing native id is set, so the native request fails with the toast, the fallback is
        // tried, and the medium placeholder finally fills the error container.
        Activity a = start(SplshSecondActivity.class);
        ViewGroup placeholder = find(a, R.id.view_image);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertEquals(1, placeholder.getChildCount());
        TextView medium = (TextView) placeholder.getChildAt(0);
        assertEquals("Ad", medium.getText().toString());
        float density = a.getResources().getDisplayMetrics().density;
        // 250 dp converted to pixels, so at density 1.5 it is Math.round(375.0) = 375 px.
        assertEquals(Math.round(250 * density), medium.getLayoutParams().height); // sdk_view_medium
        assertEquals(View.GONE, find(a, R.id.blur_image).getVisibility());
        assertEquals(View.GONE, find(a, R.id.fb_native).getVisibility());
        assertEquals("No placement id", ShadowToast.getTextOfLatestToast());
    }

    // Loaded primary interstitial shown after the 3 s loading dialog.
    @Test
    public void loadedInterstitialShownAfterLoadingDialog() {
        BannerAdLoader.interstitialPlacementId = "inter-1";
        AppCompatActivity a = start(AppCompatActivity.class);
        InterstitialAdManager.loadInterstitial(a, "Fail");
        // True right after the call because the request is still queued on the looper; the idle
        // below delivers the load and clears the flag.
        assertTrue(InterstitialAdManager.adInProgress);
        idle();
        InterstitialAd first = InterstitialAdManager.fbInterstitial;
        assertTrue(first.isAdLoaded());
        assertFalse(InterstitialAdManager.adInProgress);

        AdLoader.showInterstitial(a);
        idle();
        ProgressDialog progress = InterstitialAdManager.progressDialog;
        assertSame(progress, ShadowDialog.getLatestDialog());
        assertTrue(progress.isShowing());
        assertEquals("Loading Ads....", shadowOf(progress).getMessage().toString());
        // 2900 ms is just under the 3000 ms delay, so the dialog must still be up; the next 200 ms
        // crosses the delay.
        idleFor(2900);
        assertTrue(progress.isShowing());

        idleFor(200);
        assertFalse(progress.isShowing());
        assertEquals("false", InterstitialAdManager.pendingAction);
        // show() posted onInterstitialDisplayed/Dismissed; the dismissal (pendingAction "false")
        // re-requests a new primary interstitial, which loaded again.
        assertNotSame(first, InterstitialAdManager.fbInterstitial);
        assertTrue(InterstitialAdManager.fbInterstitial.isAdLoaded());
        assertTrue(InterstitialAdManager.loading);
        assertFalse(InterstitialAdManager.adInProgress);
    }

    // Failed primary request triggers the fallback interstitial.
    @Test
    public void failedPrimaryRequestsFallbackInterstitial() {
        BannerAdLoader.fallbackInterstitialPlacementId = "fallback-1";
        AppCompatActivity a = start(AppCompatActivity.class);
        InterstitialAdManager.loadInterstitial(a, "Fail");
        // The fallback object is created only after the primary failure is delivered, so it is
        // still null before the idle.
        assertNull(InterstitialAdManager.fallbackInterstitial);
        idle();
        assertFalse(InterstitialAdManager.fbInterstitial.isAdLoaded());
        assertEquals("No placement id", ShadowToast.getTextOfLatestToast());
        assertNotNull(InterstitialAdManager.fallbackInterstitial);
        assertEquals("fallback-1", InterstitialAdManager.fallbackInterstitial.getPlacementId());
        assertTrue(InterstitialAdManager.fallbackInterstitial.isAdLoaded());
        assertFalse(InterstitialAdManager.adInProgress);

        AdLoader.showInterstitial(a);
        idle();
        ProgressDialog progress = InterstitialAdManager.progressDialog;
        assertTrue(progress.isShowing());
        // Exactly 3000 ms is enough here, so together with the primary-ad test this places the
        // dismissal after 2900 ms and no later than 3000 ms.
        idleFor(3000);
        assertFalse(progress.isShowing());
        assertEquals("false", InterstitialAdManager.pendingAction);
    }

    // Both interstitials fail, the native dialog is prepared and then shown.
    @Test
    public void nativeDialogShownAndClosedWhenInterstitialsFail() {
        // Only the native id is set, so both interstitial requests fail and the native ad loaded
        // in their place sets adState to 1.
        BannerAdLoader.nativePlacementId = "native-9";
        AppCompatActivity a = start(AppCompatActivity.class);
        InterstitialAdManager.loadInterstitial(a, "Fail");
        idle();
        assertEquals(1, AdLoader.adState);
        assertTrue(InterstitialAdDialog.nativeAd.isAdLoaded());
        assertFalse(InterstitialAdManager.adInProgress);

        AdLoader.showInterstitial(a);
        idle();
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest instanceof InterstitialAdDialog);
        InterstitialAdDialog dialog = (InterstitialAdDialog) latest;
        assertTrue(dialog.isShowing());
        ViewGroup container = dialog.findViewById(R.id.native_ad_container);
        // The native view must be the container's only child and actually on screen, not just
        // attached.
        assertEquals(1, container.getChildCount());
        View adView = container.getChildAt(0);
        assertTrue(adView.isShown());
        assertEquals("native-9", ((TextView) adView.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Open native-9",
                ((TextView) adView.findViewById(R.id.native_ad_call_to_action)).getText().toString());

        dialog.findViewById(R.id.ImgClose).performClick();
        // adState drops to 0 at the click, before the hide animation ends, which is the state in
        // which a later dialog requests a fresh native ad.
        assertEquals(0, AdLoader.adState);
        assertTrue(dialog.isShowing()); // hide animation still running
        // 1000 ms covers the hide animation; the dialog is dismissed only when it ends.
        idleFor(1000);
        assertFalse(dialog.isShowing());
    }

    // Closing an ad hands on to the callback when one is set and never crashes without one.
    @Test
    public void closingAnAdNotifiesTheCallbackWhenSet() {
        BannerAdLoader.interstitialPlacementId = "inter-1";
        BannerAdLoader.nativePlacementId = "native-9";
        AppCompatActivity a = start(AppCompatActivity.class);
        InterstitialAdManager.loadInterstitial(a, "false");
        idle();
        // An int array because a lambda can capture only effectively final locals; the count lives
        // in its single element.
        int[] closed = {0};
        // The pass with a null callback must close both ads without throwing. The counting pass
        // closes two ads, the interstitial and the dialog, so the final 2 comes from that pass
        // alone.
        for (AdDialogListener callback : new AdDialogListener[] {null, () -> closed[0]++}) {
            InterstitialAdManager.callback = callback;
            InterstitialAdManager.fbInterstitial.show(); // displayed, then dismissed
            idle();
            InterstitialAdManager.showFallbackDialog();
            idle();
            // Only the key-up of Back is dispatched, and that alone closes the fallback dialog
            // here.
            KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
            ShadowDialog.getLatestDialog().dispatchKeyEvent(back);
        }
        assertEquals(2, closed[0]);
    }

    // A native dialog shown before its native ad loads keeps that load for the next one.
    @Test
    public void dialogShownBeforeItsNativeAdLoadsKeepsTheLoad() {
        BannerAdLoader.nativePlacementId = "native-9";
        // Sets the manager's context directly instead of through a load call; showFallbackDialog
        // is the only ad call in this test.
        InterstitialAdManager.context = start(AppCompatActivity.class);
        InterstitialAdManager.showFallbackDialog(); // adState 0: the dialog requests a native ad
        idle();
        // A loaded nativeAd and adState 1 after the idle show that the load, finished after the
        // dialog was already up, was kept in InterstitialAdDialog's static nativeAd.
        assertEquals(1, AdLoader.adState);
        assertTrue(InterstitialAdDialog.nativeAd.isAdLoaded());
    }
}
