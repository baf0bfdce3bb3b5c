// Stand-in for Google AdMob (Mobile Ads SDK), which cannot be had here. No ad server is reached.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
