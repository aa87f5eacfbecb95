/*
 * Exercises the landing screen's rate, share and start buttons and reads each resulting intent
 * from the shadow activity's queue of started intents. setUp builds the activity, drains the main
 * looper and builds the store listing path from the real package name, which the rate and share
 * tests both use.
 */
package com.prisazo.callinginformation.Actitivty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.prisazo.callinginformation.fakecall.calldetails.R;

/**
 * The landing screen's rate, share and start buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class SplshSecondActivityTest {
    private SplshSecondActivity activity;
    private String listing;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SplshSecondActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        listing = "play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    @Test
    public void rateOpensStoreAppOrWebListing() {
        // Intents are not yet checked against resolvers, so the market intent starts even though
        // no app takes it.
        activity.findViewById(R.id.rate_as).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());

        // No store app: startActivity checks for a taker, and only a browser takes the web link.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + listing));
        // Only this web intent is given a resolver, so the market intent has none.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // From here startActivity throws ActivityNotFoundException for an intent with no resolver,
        // which is what the market intent now hits.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.rate_as).performClick();
        // The started intent must carry the http listing, which shows that the screen fell back to
        // the web link.
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void shareOffersListingLinkThroughChooser() {
        activity.findViewById(R.id.share_app).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share " + activity.getString(R.string.app_name), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // contains is used because the shared text may hold more than the link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://" + listing));
    }

    @Test
    public void startOpensHomeMenu() {
        activity.findViewById(R.id.start_app_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpationActivity.class.getName(), next.getComponent().getClassName());
        // The menu intent must carry the extra "video" with the value "Folder", exactly as
        // written.
        assertEquals("Folder", next.getStringExtra("video"));
    }
}
