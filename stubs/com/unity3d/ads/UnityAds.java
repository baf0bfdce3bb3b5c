// Stand-in for Unity Ads (monetization and banners), which cannot be had here. No ad server is reached.
package com.unity3d.ads;

public class UnityAds {
    /** How a shown ad ended. */
    public enum FinishState {
        COMPLETED, SKIPPED, ERROR
    }
}
