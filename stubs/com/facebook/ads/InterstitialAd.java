// Stand-in for the Audience Network SDK: interstitial ad that answers on the main looper (no network).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd extends LoadableAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    /**
     * No network request: the listener hears back on the main looper, unlike the SDK's server
     * load.
     */
    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config == null ? null : config.listener;
        answerLater(listener);
    }

    /** Returns false unless loaded; otherwise posts onInterstitialDisplayed then onInterstitialDismissed. */
    public boolean show() {
        if (!isAdLoaded()) {
            return false;
        }
        final InterstitialAdListener l = listener;
        // No ad screen opens; the SDK reports dismissal only when the user closes it.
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
