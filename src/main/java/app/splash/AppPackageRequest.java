/*
 * Volley string request that sends the activity's package name as the app_package form parameter.
 * Volley reads getParams only when building a body for methods such as POST or PUT, so a GET
 * request does not send it.
 */
package app.splash;

import com.prisazo.callinginformation.Actitivty.SplshActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class AppPackageRequest extends StringRequest {
    public final SplshActivity splashActivity;

    public AppPackageRequest(SplshActivity splashActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.splashActivity = splashActivity;
    }

    // Request parameters sent with the call
    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("app_package", splashActivity.getPackageName());
        return params;
    }
}
