/*
 * Checks the USSD screen end to end. Tapping the fifth operator must show a "ussd" fragment titled
 * Telenor, whose list matches the Telenor array in the all_ussd_codes.json asset. Each row's call
 * button must dial its own code, and the back button must pop the fragment while the activity
 * stays open.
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

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class USSDActivityTest {

    @Test
    public void operatorTapListsAssetCodesDialsRowCodeAndBackPops() throws Exception {
        USSDActivity activity = Robolectric.buildActivity(USSDActivity.class).setup().get();
        ListView operators = activity.findViewById(R.id.ussd_gridview);
        // Position 4 is the entry the test expects to be Telenor.
        operators.performItemClick(operators.getAdapter().getView(4, null, operators), 4, 0);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("ussd");
        assertNotNull(fragment);
        View root = fragment.requireView();
        assertEquals("Telenor", ((TextView) root.findViewById(R.id.operator_name)).getText().toString());

        JSONArray expected;
        try (InputStream in = activity.getAssets().open("all_ussd_codes.json")) {
            // The \A delimiter makes Scanner return the whole asset as one token, which is parsed
            // as a JSON object keyed by operator name.
            expected = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("Telenor");
        }
        ListView codes = root.findViewById(R.id.ussd_gridview);
        // A ListView creates child views only for the rows it lays out, so the list is measured
        // and laid out at 1080 by 5000 pixels; if that were too short for every row, the child
        // count check would fail.
        codes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        codes.layout(0, 0, 1080, 5000);
        // One child per JSON entry, and each row is matched by index to its entry.
        assertEquals(expected.length(), codes.getChildCount());
        for (int i = 0; i < expected.length(); i++) {
            View row = codes.getChildAt(i);
            String code = expected.getJSONObject(i).getString("code");
            assertEquals(expected.getJSONObject(i).getString("name"),
                    ((TextView) row.findViewById(R.id.text_detais)).getText().toString());
            assertEquals(code, ((TextView) row.findViewById(R.id.text_code)).getText().toString());
            // Each click's intent is consumed right away, so every row is checked against its own
            // dial.
            row.findViewById(R.id.call).performClick();
            Intent dial = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals(Uri.fromParts("tel", code, null), dial.getData());
        }

        root.findViewById(R.id.back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // findFragmentByTag also finds hidden fragments, so null here means the fragment was
        // removed.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ussd"));
        assertFalse(activity.isFinishing());
    }
}
