package app.splash;

import com.prisazo.callinginformation.Actitivty.SplshActivity;

import d.a.c.o;

/**
 * Holds the splash activity so SplashLauncher can navigate away from it.
 */
public class SplashResponseListener implements o.b_2<String> {
    public final SplshActivity activity;

    public SplashResponseListener(SplshActivity activity) {
        this.activity = activity;
    }

}
