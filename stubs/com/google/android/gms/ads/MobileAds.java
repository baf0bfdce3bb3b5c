// Stand-in for Google AdMob (Mobile Ads SDK), which cannot be had here. No ad server is reached.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Whether requests fill. Only a test's own call sets it; the app never does. */
    public static boolean fill = false;

    public static void initialize(Context context, String applicationId) {
    }
}
