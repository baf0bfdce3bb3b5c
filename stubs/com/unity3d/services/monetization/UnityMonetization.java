// Stand-in for Unity Ads (monetization and banners), which cannot be had here. No ad server is reached.
package com.unity3d.services.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Starts on the main looper after initialize returns. When the service starts, every placement
 * asked for is ready and reported so; otherwise the listener hears that the service failed.
 */
public class UnityMonetization {
    private static final Set<String> placements = new LinkedHashSet<>();
    private static boolean started;

    public enum PlacementContentState {
        READY, NOT_AVAILABLE
    }

    public static void initialize(Activity activity, String gameId, final IUnityMonetizationListener listener, boolean testMode) {
        started = false;
        final boolean starts = UnityServices.fill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                started = starts;
                if (!started) {
                    listener.onUnityServicesError(UnityServices.UnityServicesError.INIT_FAILED, "Unity services cannot start");
                    return;
                }
                for (String placementId : placements) {
                    listener.onPlacementContentReady(placementId, new ShowAdPlacementContent(placementId));
                }
            }
        });
    }

    public static boolean isReady(String placementId) {
        return started && placements.contains(placementId);
    }

    public static PlacementContent getPlacementContent(String placementId) {
        placements.add(placementId);
        return new ShowAdPlacementContent(placementId);
    }
}
