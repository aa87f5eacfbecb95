/*
 * Launches the app the way the launcher would, with no active network, and follows it from the
 * splash to the landing screen. start() turns an intent into a running activity by its class name.
 * texts() walks a view tree collecting what a user could read, and start() prints that list for
 * each screen.
 */
package com.prisazo.callinginformation.Actitivty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): runs the app as Android would, from the manifest's MAIN/LAUNCHER activity
 * with the network off, and prints each screen's activity and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void offlineSplashOpensLandingScreenAfterThreeSeconds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network makes the app see itself as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Changing the manifest's launcher entry changes which class start() builds first.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        Activity splash = start(launch);
        // Three seconds of looper time let the splash's delayed step run; the asserts then show it
        // started the landing screen with the "show" extra and finished itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplshSecondActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Ads", next.getStringExtra("show"));
        assertTrue(splash.isFinishing());

        Activity landing = start(next);
        assertTrue(texts(landing.getWindow().getDecorView()).contains("Start"));
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent names its target only by class name, so the class is loaded reflectively and
        // checked to be an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + type.getSimpleName() + " shows " + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        // A GONE or INVISIBLE view hides its whole subtree, so nothing under it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        // Buttons are TextViews too, so a label such as "Start" is collected, while empty texts
        // are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
