// Stand-in for the Audience Network SDK: test-device setting (ignored).
package com.facebook.ads;

public class AdSettings {
    private AdSettings() {
    }

    /**
     * Does nothing, unlike the SDK, which registers a test device.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
