// Stand-in for the Audience Network SDK: common interface of all ads.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    boolean isAdLoaded();

    void destroy();
}
