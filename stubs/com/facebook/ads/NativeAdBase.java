// Stand-in for the Audience Network SDK: shared loading and texts of native ads (no network).
package com.facebook.ads;

import android.content.Context;

public abstract class NativeAdBase extends LoadableAd {
    protected NativeAdBase(Context context, String placementId) {
        super(placementId);
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    public void loadAd(NativeLoadAdConfig config) {
        answerLater(config == null ? null : config.listener);
    }

    /**
     * Does nothing here, unlike the SDK.
     */
    public void unregisterView() {
    }

    public String getAdvertiserName() {
        // Every text is built from the placement id, where the SDK returns texts served with the
        // ad; each is null until loaded.
        return isAdLoaded() ? getPlacementId() : null;
    }

    public String getAdBodyText() {
        return isAdLoaded() ? "Ad body for " + getPlacementId() : null;
    }

    public String getAdSocialContext() {
        return isAdLoaded() ? "Social context for " + getPlacementId() : null;
    }

    public String getAdCallToAction() {
        return isAdLoaded() ? "Open " + getPlacementId() : null;
    }

    public String getSponsoredTranslation() {
        return isAdLoaded() ? "Sponsored by " + getPlacementId() : null;
    }

    public boolean hasCallToAction() {
        return isAdLoaded();
    }

    /** Builder and config in one: withAdListener(l).build() returns this same object. */
    public static class NativeLoadAdConfig {
        NativeAdListener listener;

        public NativeLoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
