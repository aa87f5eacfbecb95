/*
 * Exercises the number-locator screen through its buttons. Each button puts one fragment into
 * comman_layout, and both the screen's back button and the system Back pop it, leaving an empty
 * back stack. The ISD and STD tests type a query, check the filtered row count and the second row,
 * tap that row and search; the mobile test checks the ten-digit rule and the lookup result. The
 * helpers wrap each click with a looper idle, so fragment transactions and posted work finish
 * before anything is asserted.
 */
package com.prisazo.callinginformation.Actitivty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.phonelookup.ui.IsdFragment;
import app.phonelookup.ui.NumberLookupFragment;
import app.phonelookup.ui.StdCodeFragment;

import com.prisazo.callinginformation.fakecall.calldetails.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The number-locator menu: its buttons and the ISD, STD and mobile-number fragments. */
@RunWith(RobolectricTestRunner.class)
public class NumberLocatorActivityTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets a freshly set-up
     * activity.
     */
    private final NumberLocatorActivity activity =
            Robolectric.buildActivity(NumberLocatorActivity.class).setup().get();

    @Test
    public void eachButtonShowsItsFragmentAndBackPopsIt() {
        View back = activity.findViewById(R.id.back_button);
        assertEquals(IsdFragment.class, open(R.id.isd_button).getClass());
        back.performClick();
        idle();
        assertNull(shown());
        assertEquals(StdCodeFragment.class, open(R.id.std_button).getClass());
        activity.onBackPressed();
        idle();
        assertNull(shown());
        assertEquals(NumberLookupFragment.class, open(R.id.mobile_number_button).getClass());
        back.performClick();
        idle();
        assertNull(shown());
        // Three opens and three pops leave no back-stack entry behind.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void rateOpensStoreListing() {
        activity.findViewById(R.id.rate_as).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent is built from this app's own package name.
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), store.getData());
    }

    @Test
    public void isdShowsTappedCountryOfFilteredList() {
        View root = open(R.id.isd_button).requireView();
        search(root);
        // An empty query yields an error on the input instead of a result.
        assertEquals("enter a valid country", this.<EditText>in(root, R.id.enter_number).getError());
        // Query "ind" leaves 2 rows and row 1, the second, is Indonesia, so the result must show
        // that row with +62 rather than the unfiltered list's second country.
        pickSecondRowAndSearch(root, "ind", 2, "Indonesia");
        assertEquals("Indonesia", text(root, R.id.city_name));
        assertEquals("+62", text(root, R.id.code));
    }

    @Test
    public void stdShowsTappedCityOfFilteredList() {
        View root = open(R.id.std_button).requireView();
        search(root);
        assertEquals("enter a valid city", this.<EditText>in(root, R.id.enter_number).getError());
        pickSecondRowAndSearch(root, "pur", 5, "Jodhpur");
        assertEquals("Jodhpur", text(root, R.id.city_name));
        assertEquals("0291", text(root, R.id.code));
    }

    @Test
    public void numberLookupShowsCircleOperatorAndCompany() {
        View root = open(R.id.mobile_number_button).requireView();
        EditText input = in(root, R.id.enter_number);
        // Nine digits fail the length check; the ten-digit number below passes and is looked up by
        // its prefix.
        input.setText("981012345");
        search(root);
        assertEquals("enter a valid phone number", input.getError());
        input.setText("9810123456");
        search(root);
        assertEquals("9810123456", text(root, R.id.mo_number));
        assertEquals("Delhi", text(root, R.id.state));
        assertEquals("Airtel", text(root, R.id.oprator));
        assertEquals("Bharti Airtel Ltd", text(root, R.id.compny));
        assertEquals(View.VISIBLE, root.findViewById(R.id.result_card).getVisibility());

        // A prefix missing from the table must not show the previous number's result.
        input.setText("1234567890");
        search(root);
        assertEquals(View.GONE, root.findViewById(R.id.result_card).getVisibility());
        assertEquals("enter a valid phone number", input.getError());
    }

    @Test
    public void isdAndStdListsHoldEachRowOnceWhenTheirViewIsRebuilt() {
        for (int button : new int[] {R.id.isd_button, R.id.std_button}) {
            Fragment fragment = open(button);
            int rows = this.<ListView>in(fragment.requireView(), R.id.ussd_gridview).getCount();
            // Detach then attach destroys and recreates the fragment's view, so onCreateView runs
            // again; equal counts show the rows are not added a second time.
            activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
            activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
            assertEquals(rows, this.<ListView>in(fragment.requireView(), R.id.ussd_gridview).getCount());
            // Back pops this fragment so the next button starts from the bare menu.
            activity.onBackPressed();
            idle();
        }
    }

    /**
     * Types the query, checks the filtered count and the text of row 1, taps that row, then
     * searches, so the result reflects the tapped row.
     */
    private void pickSecondRowAndSearch(View root, String query, int matches, String expectedRow) {
        this.<EditText>in(root, R.id.enter_number).setText(query);
        // The idle runs any posted filtering before the rows are counted.
        idle();
        ListView list = in(root, R.id.ussd_gridview);
        assertEquals(matches, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(expectedRow, text(row, R.id.text_sid));
        // performItemClick returns true only when an item click listener is set, so this also
        // proves the list has one.
        assertTrue(list.performItemClick(row, 1, 0));
        idle();
        search(root);
    }

    private Fragment open(int button) {
        activity.findViewById(button).performClick();
        idle();
        Fragment fragment = shown();
        // The fragment's root view must sit directly inside comman_layout, not just somewhere
        // below it.
        assertSame(activity.findViewById(R.id.comman_layout), fragment.requireView().getParent());
        return fragment;
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.comman_layout);
    }

    private void search(View root) {
        root.findViewById(R.id.search_button).performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V in(View root, int id) {
        return (V) root.findViewById(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
