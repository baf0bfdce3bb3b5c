// Stand-in for Unity Ads (monetization and banners), which cannot be had here. No ad server is reached.
package com.unity3d.services;

public class UnityServices {
    /** Whether requests fill and the service starts. Only a test's own call sets it; the app never does. */
    public static boolean fill = false;

    public enum UnityServicesError {
        INIT_FAILED
    }
}
