/*
 * Volley success listener that ignores the response body. It posts a SplashLauncher to a Handler
 * on the current thread's looper, so the screen change runs after this callback returns.
 */
package app.splash;

import android.os.Handler;

import com.prisazo.callinginformation.Actitivty.SplshActivity;

import com.android.volley.Response;

public class SplashResponseListener implements Response.Listener<String> {
    public final SplshActivity activity;

    public SplashResponseListener(SplshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        new Handler().post(new SplashLauncher(this));
    }
}
