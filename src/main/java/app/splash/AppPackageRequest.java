package app.splash;

import com.prisazo.callinginformation.Actitivty.SplshActivity;

import d.a.c.o;
import d.a.c.u.h;

import java.util.HashMap;
import java.util.Map;

/**
 * Request whose only parameter is the splash activity's package name; method, URL and listeners
 * pass unchanged to the parent.
 */
public class AppPackageRequest extends h {
    public final SplshActivity splashActivity;

    public AppPackageRequest(SplshActivity splashActivity, int method, String url, o.b_2<String> listener, o.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.splashActivity = splashActivity;
    }

    // Request parameters sent with the call
    @Override
    public Map<String, String> f() {
        HashMap<String, String> params = new HashMap<>();
        // Read from the activity each time parameters are built, so the activity reference must
        // stay valid.
        params.put("app_package", splashActivity.getPackageName());
        return params;
    }
}
