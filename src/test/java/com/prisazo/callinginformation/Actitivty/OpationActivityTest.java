/*
 * Drives the home menu activity under Robolectric and checks what each tap starts or shows. Every
 * test builds it through start() and then either reads the next intent from the shadow activity's
 * queue of started intents, for screens that are activities, or finds the fragment in the
 * R.id.comman_layout container through shown(), for screens that are fragments.
 * getNextStartedActivity removes the intent it returns, so each check sees only the most recent
 * unread start. The location tests set the permission, the GPS fix and the geocoder answer before
 * start(), so the activity finds them ready when the button is tapped.
 */
package com.prisazo.callinginformation.Actitivty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.phonelookup.ui.DeviceInfoFragment;
import app.phonelookup.ui.LocationFragment;
import com.prisazo.callinginformation.fakecall.calldetails.R;

/**
 * The home menu, the device info screen and the location screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OpationActivityTest {
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * setup() runs create, start and resume; the main looper is then drained so that posted work,
     * such as showing the permission dialog, has already run when the test looks.
     */
    private OpationActivity start() {
        OpationActivity activity = Robolectric.buildActivity(OpationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The looper is drained first because fragment transactions may be committed later, not during
     * the click; findFragmentById returns null when nothing is attached to the container.
     */
    private Fragment shown(OpationActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.comman_layout);
    }

    /**
     * Throws a NullPointerException if the fragment has no view yet or the id is not in it, which
     * fails the test at that point.
     */
    private String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /**
     * Consumes the next started intent; if nothing was started it is null and the first check
     * fails with a NullPointerException.
     */
    private void assertWentHome(OpationActivity activity) {
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void menuShowsLogoAndOpensScreensAndBackGoesHome() {
        OpationActivity activity = start();
        assertEquals("Caller ID", activity.logoText.getText().toString());

        // buttons and screens are parallel arrays, matched by index: i = 2 taps sim_info_button
        // and expects SimActivity to be started.
        int[] buttons = {R.id.nmber_locator_button, R.id.ussd_button, R.id.sim_info_button, R.id.banck_button};
        Class<?>[] screens = {NumberLocatorActivity.class, USSDActivity.class, SimActivity.class, BankActivitiy.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // Each click's intent is consumed here, so the next loop pass reads only its own
            // click.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        // Back from the bare menu must start the launcher home intent.
        activity.onBackPressed();
        assertWentHome(activity);
    }

    @Test
    public void permissionDialogExplainsThenRequestsMissingPermissions() {
        OpationActivity activity = start();
        // The dialog is already showing after start() without any tap; getLatestAlertDialog
        // returns the most recent one shown.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Info", shadowOf(dialog).getTitle().toString());
        assertEquals("Please provide location permission so that you can ...", shadowOf(dialog).getMessage().toString());

        // The positive button must request permissions with request code 2, which is kept apart
        // from code 1, the one the location button uses.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void deviceInfoShowsBuildValuesAndBackPopsThenGoesHome() {
        OpationActivity activity = start();
        activity.findViewById(R.id.device_info_button).performClick();
        Fragment fragment = shown(activity);
        assertTrue(fragment instanceof DeviceInfoFragment);
        assertEquals(Build.MODEL, text(fragment, R.id.modal));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), text(fragment, R.id.v_sdk_id));

        // The first back only pops the fragment and starts nothing; only the second back, with the
        // menu bare, starts home.
        activity.onBackPressed();
        assertNull(shown(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        assertWentHome(activity);
    }

    /** Robolectric's geocoder answers per instance; the fragment makes its own. */
    @Implements(Geocoder.class)
    public static class GeocoderAt {
        /**
         * Static because Robolectric creates the shadow for each Geocoder; the test fills it
         * before start().
         */
        static List<Address> addresses;

        /**
         * Ignores the coordinates and maxResults and returns the prepared list, so any fix
         * resolves to the same address.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    /**
     * The geocoder shadow is applied to this test only, through its Config.
     */
    @Test
    @Config(shadows = GeocoderAt.class)
    public void locationShowsFixAndGeocodedPlace() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity starts, so the location tap finds the permission already
        // held.
        shadowOf(app).grantPermissions(LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.6139);
        fix.setLongitude(77.209);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled and given a last known fix; 28.6139 and 77.209 must come back unchanged
        // as the latitude and longitude texts.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.getDefault());
        address.setLocality("New Delhi");
        address.setAdminArea("Delhi");
        address.setCountryName("India");
        // A single address whose locality, admin area and country must fill the city, state and
        // country fields.
        GeocoderAt.addresses = Collections.singletonList(address);

        OpationActivity activity = start();
        activity.findViewById(R.id.loction_button).performClick();
        Fragment fragment = shown(activity);
        assertTrue(fragment instanceof LocationFragment);
        assertEquals("28.6139", text(fragment, R.id.tvLatitudeVal));
        assertEquals("77.209", text(fragment, R.id.tvLongitudeVal));
        assertEquals("New Delhi", text(fragment, R.id.tvCityVal));
        assertEquals("Delhi", text(fragment, R.id.tvStateVal));
        assertEquals("India", text(fragment, R.id.tvCountryVal));
    }

    @Test
    public void locationWithoutPermissionRequestsItThenOpensOrToasts() {
        OpationActivity activity = start();
        activity.findViewById(R.id.loction_button).performClick();
        // Without the permission the tap shows no fragment and asks with request code 1.
        assertNull(shown(activity));
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);

        // The result is delivered by hand. A denial must show the toast and leave the container
        // empty.
        activity.onRequestPermissionsResult(1, new String[]{LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Cannot use this feature without requested permission", ShadowToast.getTextOfLatestToast());
        assertNull(shown(activity));

        // The permission is granted on the shadow application before the granted result arrives,
        // so any later permission check agrees with that result.
        shadowOf(activity.getApplication()).grantPermissions(LOCATION);
        activity.onRequestPermissionsResult(1, new String[]{LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(shown(activity) instanceof LocationFragment);
        assertFalse(activity.isFinishing());
    }
}
