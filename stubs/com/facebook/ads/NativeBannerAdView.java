// Stand-in for the Audience Network SDK: renders a native banner ad as a plain TextView.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_120
    }

    private NativeBannerAdView() {
    }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        // Ignores the type, unlike the SDK's sized template.
        TextView view = new TextView(context);
        view.setText(nativeBannerAd.getAdvertiserName());
        return view;
    }
}
