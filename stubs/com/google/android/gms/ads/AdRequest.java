// Stand-in for Google AdMob (Mobile Ads SDK), which cannot be had here. No ad server is reached.
package com.google.android.gms.ads;

public class AdRequest {
    /** The code of a request that no ad filled. */
    static final int NO_FILL = 1;

    private AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
