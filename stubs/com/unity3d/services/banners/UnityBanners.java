// Stand-in for Unity Ads (monetization and banners), which cannot be had here. No ad server is reached.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.services.UnityServices;

/**
 * Banners: each load is answered on the main looper, after the call returns; it fills as set when
 * asked, with a plain 320x50 dp block.
 */
public class UnityBanners {
    private static IUnityBannerListener listener;

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    public static void loadBanner(final Activity activity, final String placementId) {
        final boolean fills = UnityServices.fill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (fills) {
                    View banner = new View(activity);
                    float density = activity.getResources().getDisplayMetrics().density;
                    banner.setLayoutParams(new ViewGroup.LayoutParams((int) (320 * density), (int) (50 * density)));
                    banner.setBackgroundColor(Color.LTGRAY);
                    listener.onUnityBannerLoaded(placementId, banner);
                } else {
                    listener.onUnityBannerError("No fill for placement " + placementId);
                }
            }
        });
    }
}
