/*
 * Home menu with six entries: four start other activities, one adds a device info fragment, and
 * one adds a location fragment once fine location is granted. All six views share onClick, which
 * switches on the view id. onCreate loads ads, styles the title and status bar, and shows a
 * permission dialog for location and storage. Permission results for request code 1 open the
 * location fragment, and onBackPressed lets a BackHandler fragment consume Back before choosing
 * between the home screen and the default back.
 */
package com.prisazo.callinginformation.Actitivty;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ads.interstitial.AdLoader;
import ads.interstitial.BannerAdLoader;
import ads.interstitial.InterstitialAdManager;
import app.helper.BackHandler;
import app.phonelookup.ui.BankFragment;
import app.phonelookup.ui.DeviceInfoFragment;
import app.phonelookup.ui.LocationFragment;
import app.permission.dialog.base.PermissionCallback;
import app.permission.dialog.base.PermissionDialog;
import app.permission.dialog.base.PermissionDialog.PermissionDialogOptions;
import app.util.BackNavigation;

import com.prisazo.callinginformation.fakecall.calldetails.R;

/**
 * Home menu. Back from here sends the app to the home screen instead of finishing, unless
 * BackNavigation.navState has been changed from "back".
 */
public class OpationActivity extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout bankButton;
    public LinearLayout deviceInfoButton;
    public LinearLayout locationButton;
    public LinearLayout numberLocatorButton;
    public TextView logoText;
    public LinearLayout simInfoButton;
    public LinearLayout ussdButton;

    /**
     * Each case returns, so exactly one action runs per click; ids not listed fall to default and
     * do nothing. Activities are started on top of this one, which stays in the task.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.banck_button:
                intent = new Intent(this, BankActivitiy.class);
                startActivity(intent);
                return;
            case R.id.device_info_button:
                // Added under the tag "number" and on the back stack, so onBackPressed below finds
                // it in comman_layout; it consumes Back only if it implements BackHandler.
                DeviceInfoFragment deviceInfoFragment = new DeviceInfoFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.comman_layout, deviceInfoFragment, "number");
                transaction.addToBackStack(BankFragment.class.getName());
                transaction.commit();
                return;
            case R.id.loction_button:
                // Without the grant the fragment is not opened here; request code 1 makes
                // onRequestPermissionsResult open it once the permission is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    LocationFragment locationFragment = new LocationFragment();
                    FragmentTransaction locationTransaction = getSupportFragmentManager().beginTransaction();
                    locationTransaction.add(R.id.comman_layout, locationFragment, "location");
                    locationTransaction.addToBackStack(LocationFragment.class.getName());
                    locationTransaction.commit();
                    return;
                }
                // The click itself ends here; nothing more happens until the system returns the
                // user's answer.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                return;
            case R.id.nmber_locator_button:
                intent = new Intent(this, NumberLocatorActivity.class);
                startActivity(intent);
                return;
            case R.id.sim_info_button:
                intent = new Intent(this, SimActivity.class);
                startActivity(intent);
                return;
            case R.id.ussd_button:
                intent = new Intent(this, USSDActivity.class);
                startActivity(intent);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opation);
        // Each time this activity is created, it loads and then asks to show an interstitial
        // before the banner load below.
        InterstitialAdManager.loadInterstitial(this, "Fail");
        AdLoader.showInterstitial(this);
        BannerAdLoader.loadBannerAd(this, (RelativeLayout) findViewById(R.id.view_image), (RelativeLayout) findViewById(R.id.blur_image), (RelativeLayout) findViewById(R.id.fb_native));
        // Reset on every create, so a navState changed elsewhere does not survive a new
        // OpationActivity; onBackPressed reads it.
        BackNavigation.navState = "back";
        this.logoText = (TextView) findViewById(R.id.logo);
        // Span ends are exclusive: in "Caller ID", range 0 to 6 covers "Caller" and 7 to 9 covers
        // "ID", which leaves the space at index 6 in the default text color. Flags of 0 are
        // passed.
        SpannableString spanString = new SpannableString("Caller ID");
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.caller)), 0, 6, 0);
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 7, 9, 0);
        this.logoText.setText(spanString);
        this.numberLocatorButton = (LinearLayout) findViewById(R.id.nmber_locator_button);
        this.ussdButton = (LinearLayout) findViewById(R.id.ussd_button);
        this.simInfoButton = (LinearLayout) findViewById(R.id.sim_info_button);
        this.locationButton = (LinearLayout) findViewById(R.id.loction_button);
        this.bankButton = (LinearLayout) findViewById(R.id.banck_button);
        this.deviceInfoButton = (LinearLayout) findViewById(R.id.device_info_button);
        // All six views route to this activity's onClick, which must list each of their ids.
        this.numberLocatorButton.setOnClickListener(this);
        this.ussdButton.setOnClickListener(this);
        this.locationButton.setOnClickListener(this);
        this.bankButton.setOnClickListener(this);
        this.simInfoButton.setOnClickListener(this);
        this.deviceInfoButton.setOnClickListener(this);

        // setStatusBarColor exists only from API 21, hence the version check; below it the status
        // bar keeps its default look.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. The
            // light status bar flag asks for dark status bar icons.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.screen_background));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Of these three permissions, only ACCESS_FINE_LOCATION is checked again later, by the
        // location click.
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


        PermissionDialogOptions permissionDialogOptions = new PermissionDialogOptions();
        permissionDialogOptions.title = "Info";
        permissionDialogOptions.subtitle = "Warning";

        // Runs on every onCreate, including recreation after rotation, with this activity as host.
        PermissionDialog.show(this, permissions,
                "Please provide location permission so that you can ...", permissionDialogOptions, new PermissionCallback() {
                });

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (requestCode != 1) {
            return;
        }
        // An empty result array counts as a denial. Only the first entry is checked because code 1
        // asks for one permission.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Cannot use this feature without requested permission", Toast.LENGTH_SHORT).show();
            return;
        }
        // Same transaction as the granted branch of onClick, including the "location" tag and
        // back-stack name, so both paths leave the same state.
        LocationFragment locationFragment = new LocationFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.comman_layout, locationFragment, "location");
        transaction.addToBackStack(LocationFragment.class.getName());
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // findFragmentById returns the fragment most recently added to comman_layout, so only the
        // top one is asked.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.comman_layout);
        // A fragment in comman_layout that implements BackHandler and returns true consumes Back.
        // Any other fragment, even one on the back stack, is not popped here while navState is
        // "back".
        if (!(fragment instanceof BackHandler) || !((BackHandler) fragment).onBackPressed()) {
            if (BackNavigation.navState.equals("back")) {
                // ACTION_MAIN with CATEGORY_HOME opens the launcher and moves the user out of the
                // app, while this activity is not finished.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startMain);
            } else {
                // Any other navState allows one default back, after which going home is restored.
                BackNavigation.navState = "back";
                // The default back pops the fragment back stack if it has entries; otherwise it
                // finishes this activity.
                super.onBackPressed();
            }
        }
    }
}
