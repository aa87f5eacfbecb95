/*
 * Checks the bank screen end to end. The list holds 44 banks, and tapping row 1 opens the fragment
 * tagged "number" with that bank's name and two numbers. Each call icon fires a dial intent for
 * its number, and the back button removes the fragment while the activity stays open.
 */
package com.prisazo.callinginformation.Actitivty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prisazo.callinginformation.fakecall.calldetails.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BankActivitiyTest {

    @Test
    public void bankTapShowsNameAndNumbersDialsEachAndBackReturnsToList() {
        BankActivitiy activity = Robolectric.buildActivity(BankActivitiy.class).setup().get();
        ListView banks = activity.findViewById(R.id.ussd_gridview);
        assertEquals(44, banks.getAdapter().getCount());
        assertEquals("State Bank of India", text(banks.getAdapter().getView(0, null, banks), R.id.tvSimName));

        // performItemClick with position 1 and id 0 runs the list's item listener as a tap would;
        // the idle lets the fragment transaction commit.
        banks.performItemClick(banks.getAdapter().getView(1, null, banks), 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("number");
        assertNotNull(fragment);
        View root = fragment.requireView();
        assertEquals("Bank of Baroda", text(root, R.id.sim_name));
        assertEquals("8468001111", text(root, R.id.tvCheckBalVal));
        assertEquals("18001024455", text(root, R.id.tvCallCustomerVal));
        assertDials(activity, root, R.id.ivCallBal, "8468001111");
        assertDials(activity, root, R.id.ivCallCare, "18001024455");

        root.findViewById(R.id.back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("number"));
        assertFalse(activity.isFinishing());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertDials(BankActivitiy activity, View root, int icon, String number) {
        root.findViewById(icon).performClick();
        // getNextStartedActivity removes the intent it returns, so the second assertDials call
        // sees the care-number dial rather than the balance one.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL opens the dialer with the number filled in and places no call; Uri.fromParts
        // builds the tel URI from the bare digits.
        assertEquals(Uri.fromParts("tel", number, null), dial.getData());
    }
}
