/*
 * Runnable that starts SplshSecondActivity from the activity held by its SplashResponseListener
 * and then finishes that activity. Unlike SplashInitTask, it adds no show extra and does no ad
 * setup.
 */
package app.splash;

import android.content.Intent;

import com.prisazo.callinginformation.Actitivty.SplshSecondActivity;

public class SplashLauncher implements Runnable {
    public final SplashResponseListener splashResponseListener;

    public SplashLauncher(SplashResponseListener splashResponseListener) {
        this.splashResponseListener = splashResponseListener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(splashResponseListener.activity, SplshSecondActivity.class);
        splashResponseListener.activity.startActivity(intent);
        splashResponseListener.activity.finish();
    }
}
