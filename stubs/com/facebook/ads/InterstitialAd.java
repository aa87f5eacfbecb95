// Stand-in for the Audience Network SDK: interstitial ad that answers on the main looper (no network).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    /** Answers later on the main looper: an empty placement id fails, any other id loads. */
    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config == null ? null : config.listener;
        final InterstitialAdListener l = listener;
        destroyed = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (placementId == null || placementId.isEmpty()) {
                    loaded = false;
                    if (l != null) {
                        l.onError(InterstitialAd.this, new AdError(1002, "No placement id"));
                    }
                } else {
                    loaded = true;
                    if (l != null) {
                        l.onAdLoaded(InterstitialAd.this);
                    }
                }
            }
        });
    }

    /** Returns false unless loaded; otherwise posts onInterstitialDisplayed then onInterstitialDismissed. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        final InterstitialAdListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onInterstitialDisplayed(InterstitialAd.this);
                    l.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
        return true;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public void destroy() {
        loaded = false;
        destroyed = true;
    }

    /** Builder and config in one: withAdListener(l).build() returns this same object. */
    public static class InterstitialLoadAdConfig {
        InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
