// Stand-in for the Facebook Audience Network SDK, which cannot be had here. No ad server is reached.
package com.facebook.ads;

public class AdSettings {
    /** Whether requests fill. Only a test's own call sets it; the app never does. */
    public static boolean fill = false;

    public static void addTestDevice(String deviceHash) {
    }
}
