/*
 * Shows a fixed list of banks, each with a logo, a name and two numbers, in a ListView, and loads
 * a banner ad. onCreate fills banks in order, hands the same list to the adapter, then wires the
 * back button and the row clicks. A row click copies that bank's name and numbers into the static
 * selected fields and adds a BankFragment into comman_layout on the back stack, so Back removes
 * the fragment before leaving the activity.
 */
package com.prisazo.callinginformation.Actitivty;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.adapter.SimBankAdapter;
import ads.interstitial.BannerAdLoader;
import app.model.BankEntry;
import app.phonelookup.ui.BankFragment;
import app.common.util.helper.BankListHelper;

import com.prisazo.callinginformation.fakecall.calldetails.R;

import java.util.ArrayList;

public class BankActivitiy extends AppCompatActivity {
    /**
     * BankEntry items, where index i must match row i of bankList.
     */
    public ArrayList<BankEntry> banks = new ArrayList<>();
    public ListView bankList;
    public RelativeLayout backButton;
    /**
     * The three selected fields are static, so they belong to the class rather than to one
     * activity. Each row click overwrites all three; they stay null until the first click and keep
     * the last bank chosen after this activity is gone.
     */
    public static String selectedPhone = null;
    public static String selectedHelpline = null;
    public static String selectedTitle = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_activity);
        // The three RelativeLayouts are looked up from bank_activity and passed to the loader. If
        // the layout lacks one of these ids, findViewById returns null and the loader receives
        // that null.
        BannerAdLoader.loadBannerAd(this, (RelativeLayout) findViewById(R.id.view_image), (RelativeLayout) findViewById(R.id.blur_image), (RelativeLayout) findViewById(R.id.fb_native));
        // ussd_gridview is the ListView id in bank_activity; the list shows rows only once the
        // adapter is set below.
        this.bankList = (ListView) findViewById(R.id.ussd_gridview);
        // Each call appends one entry to banks, so call order is row order. onItemClick reads
        // banks.get(i) by row position, so the list must stay aligned with the adapter rows.
        BankListHelper.addEntry(R.drawable.state_bank_of_india, "State Bank of India", "09223766666", "18004253800", this.banks);
        BankListHelper.addEntry(R.drawable.bank_of_baroda, "Bank of Baroda", "8468001111", "18001024455", this.banks);
        BankListHelper.addEntry(R.drawable.idbi_bank, "IDBI Bank", "18008431122", "18002001947", this.banks);
        BankListHelper.addEntry(R.drawable.central_bank_of_india, "Central Bank of India", "09222250000", "18002001911", this.banks);
        BankListHelper.addEntry(R.drawable.hdfc_bank, "HDFC Bank", "18002703333", "18004254332", this.banks);
        BankListHelper.addEntry(R.drawable.citi_bank, "Citi Bank", "18004252484", "1800226747", this.banks);
        BankListHelper.addEntry(R.drawable.axis_bank, "Axis Bank", "18004195959", "18002095577", this.banks);
        BankListHelper.addEntry(R.drawable.kotak_bank, "Kotak Mahindra Bank", "18002740110", "18602662666", this.banks);
        BankListHelper.addEntry(R.drawable.yes_bank, "Yes Bank", "09840909000", "18002000", this.banks);
        BankListHelper.addEntry(R.drawable.punjab_national_bank, "Punjab National Bank", "18001802222", "18001802222", this.banks);
        BankListHelper.addEntry(R.drawable.dena_bank, "Dena Bank", "09289356677", "18002336427", this.banks);
        BankListHelper.addEntry(R.drawable.canara_bank, "Canara Bank", "09015483483", "18004250018", this.banks);
        BankListHelper.addEntry(R.drawable.bank_of_india, "Bank of India", "09015135135", "1800220229", this.banks);
        BankListHelper.addEntry(R.drawable.corporation_bank, "Corporation Bank", "09268892688", "18004253555", this.banks);
        BankListHelper.addEntry(R.drawable.union_bank_of_india, "Union Bank of India", "09223008586", "1800222244", this.banks);
        BankListHelper.addEntry(R.drawable.uco_bank, "UCO Bank", "09278792787", "18001030123", this.banks);
        BankListHelper.addEntry(R.drawable.vijaya_bank, "Vijaya Bank", "18002665555", "18004255885", this.banks);
        BankListHelper.addEntry(R.drawable.south_indian_bank, "South Indian Bank", "09223008488", "18008431800", this.banks);
        BankListHelper.addEntry(R.drawable.american_express, "American Express", "1800446630", "1800446630", this.banks);
        BankListHelper.addEntry(R.drawable.hsbc_bank, "HSBC Bank", "18001034722", "18001034722", this.banks);
        BankListHelper.addEntry(R.drawable.federal_bank, "Federal Bank", "8431900900", "18004251199", this.banks);
        BankListHelper.addEntry(R.drawable.indian_overseas_bank, "Indian Overseas Bank", "18004254445", "18004254445", this.banks);
        BankListHelper.addEntry(R.drawable.ing_bank, "ING Vysya Bank", "18004259900", "18004209900", this.banks);
        BankListHelper.addEntry(R.drawable.karur_vysya_bank, "Karur Vysya Bank", "09266292666", "18602001916", this.banks);
        BankListHelper.addEntry(R.drawable.abn_amro, "ABN AMRO", "1800112224", "1800112224", this.banks);
        BankListHelper.addEntry(R.drawable.allhabad_bank, "Allahabad Bank", "09224150150", "1800226061", this.banks);
        BankListHelper.addEntry(R.drawable.andhra_bank, "Andhra Bank", "09223011300", "18004251515", this.banks);
        BankListHelper.addEntry(R.drawable.anz_bank, "ANZ Bank", "18002000269", "18002000269", this.banks);
        BankListHelper.addEntry(R.drawable.bank_of_maharashtra, "Bank of Maharashtra", "09222281818", "18002334526", this.banks);
        BankListHelper.addEntry(R.drawable.barclays_bank, "Barclays Bank", "18002336565", "00442476842100", this.banks);
        BankListHelper.addEntry(R.drawable.indian_bank, "Indian Bank", "09289592895", "180042500000", this.banks);
        BankListHelper.addEntry(R.drawable.bharatiya_mahila_bank, "Bharatiya Mahila Bank", "09212438888", "01147472100", this.banks);
        BankListHelper.addEntry(R.drawable.punjab_and_sind_bank, "Punjab and Sind Bank", "1800221908", "1800221908", this.banks);
        BankListHelper.addEntry(R.drawable.cashnet_bank, "Cashnet Bank", "1800225087", "1800225087", this.banks);
        BankListHelper.addEntry(R.drawable.saraswat_bank, "Saraswat Bank", "9223040000", "1800229999", this.banks);
        BankListHelper.addEntry(R.drawable.centurion_bank_of_punjab, "Centurion Bank of Punjab", "1800443555", "18004253555", this.banks);
        BankListHelper.addEntry(R.drawable.standard_chartered_bank, "Standard Chartered Bank", "18003451212", "18003455000", this.banks);
        BankListHelper.addEntry(R.drawable.state_bank_of_bikaner_and_jaipur, "State Bank of Bikaner and Jaipur", "09223866666", "18001806005", this.banks);
        BankListHelper.addEntry(R.drawable.deutsche_bank, "Deutsche Bank", "18001236601", "18001236601", this.banks);
        BankListHelper.addEntry(R.drawable.state_bank_of_travancore, "State Bank of Travancore", "09223866666", "18004255566", this.banks);
        BankListHelper.addEntry(R.drawable.syndicate_bank, "Syndicate Bank", "09664552255", "08026639966", this.banks);
        BankListHelper.addEntry(R.drawable.dhanlaxmi_bank, "Dhanlaxmi Bank", "08067747700", "18004251747", this.banks);
        BankListHelper.addEntry(R.drawable.united_bank_of_india, "United Bank of India", "09015431345", "18003450345", this.banks);
        BankListHelper.addEntry(R.drawable.karnataka_bank, "Karnataka Bank", "18004251445", "18004251444", this.banks);
        // The adapter receives the list only after all 44 entries are in it, and the same list
        // object is passed here, not a copy made here.
        this.bankList.setAdapter(new SimBankAdapter(this.banks, this));
        this.backButton = (RelativeLayout) findViewById(R.id.back_button);
        // Routing the button through onBackPressed makes it act like the system Back key: it first
        // pops an added BankFragment, and it finishes the activity only when the back stack is
        // empty.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BankActivitiy.this.onBackPressed();
            }
        });
        // Position i is the row index in the ListView. No header views are added, so it equals the
        // index in banks. An i outside the list would make banks.get throw
        // IndexOutOfBoundsException.
        this.bankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // All three fields are set before the fragment is created and committed, so they
                // already hold this row's values when the transaction runs. Example: tapping the
                // first row sets selectedTitle to "State Bank of India".
                selectedTitle = BankActivitiy.this.banks.get(i).name;
                selectedPhone = BankActivitiy.this.banks.get(i).phone;
                selectedHelpline = BankActivitiy.this.banks.get(i).helpline;
                BankFragment bankFragment = new BankFragment();
                FragmentManager fragmentManager = BankActivitiy.this.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // add stacks the fragment on top of whatever is in comman_layout instead of
                // replacing it, so each click adds another fragment under the tag "number".
                transaction.add(R.id.comman_layout, bankFragment, "number");
                // The back-stack entry lets Back or the back button undo this add, one entry per
                // click.
                transaction.addToBackStack(BankFragment.class.getName());
                // commit schedules the transaction rather than running it at once, and it throws
                // IllegalStateException if called after the activity's state has been saved.
                transaction.commit();
            }
        });
    }
}
