// Stand-in for the Audience Network SDK: initialization (nothing to do).
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /**
     * Does nothing, unlike the SDK, which starts initialization here.
     */
    public static void initialize(Context context) {
    }
}
