/*
 * Volley error listener for the package request. It logs the failure with its stack trace and
 * starts no activity.
 */
package app.splash;

import android.util.Log;

import com.prisazo.callinginformation.Actitivty.SplshActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SplashErrorHandler implements Response.ErrorListener {
    public SplashErrorHandler(SplshActivity activity) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Splash", "app package request failed", error);
    }
}
