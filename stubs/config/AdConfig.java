// Stand-in for the Audience Network SDK: ad config holder; stores the app id only.
package config;

import android.content.Context;

public class AdConfig {
    public static String appId;

    private AdConfig() {
    }

    public static void init(Context context) {
    }
}
