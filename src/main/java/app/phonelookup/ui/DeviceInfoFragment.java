/*
 * Fills a screen of labels with fields of android.os.Build for the running device and wires a back
 * button to the activity's back press. onCreateView finds each label, writes the values once and
 * sets the shared BackNavigation.navState to "back1". onBackPressed compares that shared string
 * with "back", so its answer depends on whichever code set navState last.
 */
package app.phonelookup.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prisazo.callinginformation.fakecall.calldetails.R;

import app.util.BackNavigation;

import app.helper.BackHandler;

/**
 * Lists the Build constants of the running device, one label each. Back handling depends on
 * BackNavigation.navState.
 */
public class DeviceInfoFragment extends Fragment implements BackHandler {
    /**
     * Each label below is looked up in onCreateView and written once; nothing updates them later.
     */
    public RelativeLayout backButton;
    public TextView boardText;
    public TextView bootloaderText;
    public TextView cpuAbi2Text;
    public TextView cpuAbiText;
    public TextView displayText;
    public TextView fingerprintText;
    public TextView hardwareText;
    public TextView hostText;
    public TextView idText;
    public TextView incrementalText;
    public TextView manufacturerText;
    public TextView modelText;
    public TextView productText;
    public TextView sdkText;
    public TextView serialText;
    public TextView tagsText;
    public TextView timeText;
    public TextView typeText;
    public TextView unknownText;
    public TextView userText;
    public TextView versionText;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_device_info, container, false);

        backButton = view.findViewById(R.id.back_button);

        //onclick on back key
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the activity's back handling rather than popping the fragment
                // directly.
                getActivity().onBackPressed();
            }
        });
        versionText = (TextView) view.findViewById(R.id.version_id);
        incrementalText = (TextView) view.findViewById(R.id.v_n_id);
        sdkText = (TextView) view.findViewById(R.id.v_sdk_id);
        boardText = (TextView) view.findViewById(R.id.borad_id);
        bootloaderText = (TextView) view.findViewById(R.id.boot_id);
        cpuAbiText = (TextView) view.findViewById(R.id.cpu_id);
        cpuAbi2Text = (TextView) view.findViewById(R.id.cpu_id2);
        displayText = (TextView) view.findViewById(R.id.display);
        fingerprintText = (TextView) view.findViewById(R.id.finger);
        hardwareText = (TextView) view.findViewById(R.id.hardwer);
        hostText = (TextView) view.findViewById(R.id.host);
        idText = (TextView) view.findViewById(R.id.id_);
        manufacturerText = (TextView) view.findViewById(R.id.manufacter);
        modelText = (TextView) view.findViewById(R.id.modal);
        productText = (TextView) view.findViewById(R.id.product);
        serialText = (TextView) view.findViewById(R.id.seral);
        tagsText = (TextView) view.findViewById(R.id.tags);
        timeText = (TextView) view.findViewById(R.id.time);
        typeText = (TextView) view.findViewById(R.id.type);
        userText = (TextView) view.findViewById(R.id.user);
        unknownText = (TextView) view.findViewById(R.id.unkown);
        // Build values are fixed for the device, so reading them once per view build is enough.
        versionText.setText(Build.VERSION.RELEASE);
        incrementalText.setText(Build.VERSION.INCREMENTAL);
        // SDK_INT is an int, and TextView.setText(int) would treat it as a string resource id, so
        // it is turned into text first.
        sdkText.setText(String.valueOf(Build.VERSION.SDK_INT));
        boardText.setText(Build.BOARD);
        bootloaderText.setText(Build.BOOTLOADER);
        cpuAbiText.setText(Build.CPU_ABI);
        cpuAbi2Text.setText(Build.CPU_ABI2);
        displayText.setText(Build.DISPLAY);
        fingerprintText.setText(Build.FINGERPRINT);
        hardwareText.setText(Build.HARDWARE);
        hostText.setText(Build.HOST);
        idText.setText(Build.ID);
        manufacturerText.setText(Build.MANUFACTURER);
        modelText.setText(Build.MODEL);
        productText.setText(Build.PRODUCT);
        serialText.setText(Build.SERIAL);
        tagsText.setText(Build.TAGS);
        // Build.TIME is a long count of milliseconds since the epoch. It is shown as that raw
        // number, not as a formatted date.
        timeText.setText(String.valueOf(Build.TIME));
        typeText.setText(Build.TYPE);
        userText.setText(Build.USER);
        // This label shows a fixed literal and is not read from Build.
        unknownText.setText("unknown");
        // Set on every view build. The value differs from the "back" that onBackPressed tests.
        BackNavigation.navState = "back1";
        return view;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when navState is exactly "back". Right after this fragment builds its
        // view, navState holds "back1", so the answer stays false until other code changes it.
        if (BackNavigation.navState.equals("back")) {
            return true;
        }
        return false;
    }
}
