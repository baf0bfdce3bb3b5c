// Stand-in for Google AdMob (Mobile Ads SDK), which cannot be had here. No ad server is reached.
package com.google.android.gms.ads;

public enum AdSize {
    BANNER
}
