package app.splash;

import com.prisazo.callinginformation.Actitivty.SplshActivity;

import d.a.c.o;

/**
 * Implements the error-listener type that AppPackageRequest accepts, and holds no state.
 */
public class SplashErrorHandler implements o.a_2 {
    public SplashErrorHandler(SplshActivity activity) {

    }
}
