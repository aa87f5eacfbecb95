/*
 * Checks that tapping the third operator in SimActivity's list shows the "sim" fragment, and that
 * each of its six rows shows a fixed code and has a call icon that dials that same code.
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
public class SimActivityTest {

    @Test
    public void vodafoneShowsSixCodesAndEachIconDialsItsOwnRow() {
        SimActivity activity = Robolectric.buildActivity(SimActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView operators = activity.findViewById(R.id.ussd_gridview);
        // performItemClick needs a row view, so one is made from the adapter for position 2, the
        // entry the test expects to be Vodafone.
        operators.performItemClick(operators.getAdapter().getView(2, null, operators), 2, 0);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("sim");
        assertNotNull(fragment);
        View root = fragment.requireView();
        // rows[i] pairs a value text with its call icon and is matched by index to codes[i]: row 5
        // must show "199 or 198", and its icon must dial exactly that text.
        int[][] rows = {
                {R.id.tvRechargeVal, R.id.ivCallReCharge},
                {R.id.tvMainBalVal, R.id.ivCallBalance},
                {R.id.tvMessageBalVal, R.id.ivCallMessageBal},
                {R.id.tvNetBalVal, R.id.ivCallNetBal},
                {R.id.tvYourNumberVal, R.id.ivCallGetNumber},
                {R.id.tvCustomerCareVal, R.id.ivCallCare}};
        String[] codes = {"*140*(16 digits code)#", "*111# or *111*2# or *141#", "*199*2#",
                "*111*2*2#", "*111*2#", "199 or 198"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(codes[i], ((TextView) root.findViewById(rows[i][0])).getText().toString());
            root.findViewById(rows[i][1]).performClick();
            // The intent is consumed on each pass, so every icon is checked against its own click
            // alone.
            Intent dial = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            // The data must equal a tel URI built from the raw code text, so the icon passes the
            // shown code unchanged, including the * and # characters.
            assertEquals("icon " + i, Uri.fromParts("tel", codes[i], null), dial.getData());
        }
    }
}
