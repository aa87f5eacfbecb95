/*
 * Asks for runtime permissions behind an explanatory alert. show() first collects the permissions
 * the activity lacks and returns at once if none remain. Otherwise it builds an alert from the
 * options' title and the message. Only the OK button sends the request, for the missing
 * permissions alone, and the results arrive in the activity's onRequestPermissionsResult.
 */
package app.permission.dialog.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Explains why permissions are needed before asking for them. Nothing shows when every permission
 * is already granted.
 */
public class PermissionDialog {
    public static void show(final Activity activity, String[] permissions, String message,
                            PermissionDialogOptions options, PermissionCallback callback) {
        final ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Anything other than PERMISSION_GRANTED (0) counts as missing, so with one of two
            // permissions already granted, only the other is requested.
            if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(options.title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Code 2, not 1: the home screen opens the location screen when code 1 is
                        // granted.
                        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 2);
                    }
                })
                .show();
    }

    public static class PermissionDialogOptions {
        public String title;
        public String subtitle;
    }
}
