package com.prisazo.callinginformation.Actitivty;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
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

import java.util.Random;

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

    @Override
    public void onClick(View view) {
        Intent intent;
        new Random();
        switch (view.getId()) {
            case R.id.banck_button:
                intent = new Intent(this, BankActivitiy.class);
                startActivity(intent);
                return;
            case R.id.device_info_button:
                DeviceInfoFragment deviceInfoFragment = new DeviceInfoFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction carrierFragmentTransaction = fragmentManager.beginTransaction();
                carrierFragmentTransaction.add((int) R.id.comman_layout, deviceInfoFragment, "number");
                carrierFragmentTransaction.addToBackStack(BankFragment.class.getName());
                carrierFragmentTransaction.commit();
                return;
            case R.id.loction_button:
                // 0 is PERMISSION_GRANTED. Without the grant the fragment is not opened here;
                // request code 1 makes onRequestPermissionsResult open it once the permission is
                // granted.
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    LocationFragment locationFragment = new LocationFragment();
                    FragmentManager fragmentManager2 = getSupportFragmentManager();
                    FragmentTransaction carrierFragmentTransaction2 = fragmentManager2.beginTransaction();
                    carrierFragmentTransaction2.add((int) R.id.comman_layout, locationFragment, "location");
                    carrierFragmentTransaction2.addToBackStack(LocationFragment.class.getName());
                    carrierFragmentTransaction2.commit();
                    return;
                }
                requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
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
        setContentView((int) R.layout.activity_opation);
        InterstitialAdManager.loadInterstitial(this, "Fail");
        AdLoader.showInterstitial(this);
        BannerAdLoader.loadBannerAd(this, (RelativeLayout) findViewById(R.id.view_image), (RelativeLayout) findViewById(R.id.blur_image), (RelativeLayout) findViewById(R.id.fb_native));
        // This resets Back to going home each time the screen is created. onBackPressed restores
        // the same value after allowing one normal back.
        BackNavigation.navState = "back";
        this.logoText = (TextView) findViewById(R.id.logo);
        SpannableString spanString = new SpannableString("Caller ID");
        // "Caller ID" splits at the space: 0..6 colours "Caller" and 7..9 colours "ID", with end
        // indices exclusive.
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.caller)), 0, 6, 0);
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 7, 9, 0);
        this.logoText.setText(spanString);
        this.numberLocatorButton = (LinearLayout) findViewById(R.id.nmber_locator_button);
        this.ussdButton = (LinearLayout) findViewById(R.id.ussd_button);
        this.simInfoButton = (LinearLayout) findViewById(R.id.sim_info_button);
        this.locationButton = (LinearLayout) findViewById(R.id.loction_button);
        this.bankButton = (LinearLayout) findViewById(R.id.banck_button);
        this.deviceInfoButton = (LinearLayout) findViewById(R.id.device_info_button);
        this.numberLocatorButton.setOnClickListener(this);
        this.ussdButton.setOnClickListener(this);
        this.locationButton.setOnClickListener(this);
        this.bankButton.setOnClickListener(this);
        this.simInfoButton.setOnClickListener(this);
        this.deviceInfoButton.setOnClickListener(this);

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which setStatusBarColor
            // needs in order to take effect. The 8192 below is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
            // which asks for dark status bar icons.
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(getResources().getColor(R.color.screen_background));
            getWindow().getDecorView().setSystemUiVisibility(8192);
        }
        String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};


        PermissionDialogOptions permissionDialogOptions = new PermissionDialogOptions();
        permissionDialogOptions.title = "Info";
        permissionDialogOptions.subtitle = "Warning";

        // This passes the location and storage permissions to PermissionDialog on every creation,
        // separately from the request code 1 flow used by the location button.
        PermissionDialog.show(this, permissions,
                "Please provide location permission so that you can ...", permissionDialogOptions, new PermissionCallback() {
                });

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Only request code 1, from the location button, is handled.
        if (requestCode != 1) {
            return;
        }
        // An empty result array counts as a denial. Only the first entry is checked because code 1
        // asks for one permission. Toast duration 0 is LENGTH_SHORT.
        if ((grantResults.length > 0 ? 1 : 0) == 0 || grantResults[0] != 0) {
            Toast.makeText(this, "Cannot use this feature without requested permission", 0).show();
            return;
        }
        LocationFragment locationFragment = new LocationFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction carrierFragmentTransaction = fragmentManager.beginTransaction();
        carrierFragmentTransaction.add((int) R.id.comman_layout, locationFragment, "location");
        carrierFragmentTransaction.addToBackStack(LocationFragment.class.getName());
        carrierFragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.comman_layout);
        // A fragment in comman_layout that implements BackHandler and returns true consumes Back.
        // Any other fragment, even one on the back stack, is not popped here while navState is
        // "back".
        if (!(fragment instanceof BackHandler) || !((BackHandler) fragment).onBackPressed()) {
            if (BackNavigation.navState.equals("back")) {
                Intent startMain = new Intent("android.intent.action.MAIN");
                startMain.addCategory("android.intent.category.HOME");
                // 67108864 is FLAG_ACTIVITY_CLEAR_TOP.
                startMain.setFlags(67108864);
                startActivity(startMain);
            } else {
                // Any other navState allows one default back, after which going home is restored.
                BackNavigation.navState = "back";
                super.onBackPressed();
            }
        }
    }
}
