/*
 * Checks how banners and interstitials fall back from one ad network to the next, driven by the
 * static fill flags of the ad classes. Each load reads its flag when it is called and answers
 * later through a post to the main looper, so a test calls idle() to deliver answers, and it can
 * clear a flag after launch so that only requests already made will fill. StartActivity keeps its
 * interstitials and the launch-window flag isShowads in statics, and AppTestBase resets these
 * before each test.
 */
package com.ixterix.electrodrumset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.services.UnityServices;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class AdsTest extends AppTestBase {
    @Test
    public void eachScreensBannerFallsBackFromFacebookToAdmobToUnity() {
        // Only Unity fills here, so the Facebook and AdMob banners both fail and the screen must
        // go on to its last fallback child.
        UnityServices.fill = true;
        StartActivity start = launch();
        Activity[] screens = {start, open(start, R.id.electro_drum, DrumScreen.class), open(start, R.id.drum_set, DrumSetScreen.class)};
        for (Activity screen : screens) {
            ViewGroup banner = screen.findViewById(R.id.adViewFacebook);
            // The test expects three children on each screen, in order: the Facebook view, the
            // AdMob view, then a view whose class is exactly View rather than either AdView
            // subclass.
            assertEquals(3, banner.getChildCount());
            assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
            assertTrue(banner.getChildAt(1) instanceof com.google.android.gms.ads.AdView);
            assertEquals(View.class, banner.getChildAt(2).getClass());
        }

        // The exit dialog's own banner stops at AdMob.
        start.onBackPressed();
        // Delivers the queued load answers for the dialog's banners before they are inspected.
        idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        ViewGroup exitBanner = exit.findViewById(R.id.adViewFacebook);
        // Two children means no third view is added to the dialog's banner, even though Unity
        // fills.
        assertEquals(2, exitBanner.getChildCount());
        assertTrue(exitBanner.getChildAt(1) instanceof com.google.android.gms.ads.AdView);
    }

    /** Launches with the ad requests that onCreate makes filling as set, and no later one. */
    private static StartActivity launchWithOnlyTheFirstRequestsFilling() {
        // create() runs onCreate, which makes the first ad requests while the flags still hold the
        // caller's values. Each load reads its flag at the moment it is called, so clearing the
        // flags afterwards makes every later request fail.
        ActivityController<StartActivity> launch = Robolectric.buildActivity(StartActivity.class, launcher()).create();
        AdSettings.fill = false;
        MobileAds.fill = false;
        UnityServices.fill = false;
        return launch.start().postCreate(null).resume().visible().get();
    }

    @Test
    public void atLaunchOnlyTheFirstReadyNetworkShowsAndTheOverlayHidesWhenItCloses() throws Exception {
        // All three networks fill the requests made in onCreate.
        AdSettings.fill = true;
        MobileAds.fill = true;
        UnityServices.fill = true;
        StartActivity start = launchWithOnlyTheFirstRequestsFilling();
        // Unity was ready first and took the launch window; the Facebook and AdMob ads that
        // loaded after it are kept, not shown.
        assertFalse(StartActivity.isShowads);
        // The overlay is already hidden, so closing Unity's ad ended the launch window.
        assertEquals(View.GONE, start.findViewById(R.id.loading_layout).getVisibility());
        assertTrue(StartActivity.interstitialAdFb.isAdLoaded());
        assertTrue(admobInterstitial().isLoaded());
    }

    @Test
    public void aUnityStartErrorHidesTheOverlayAndEndsTheLaunchWindow() throws Exception {
        // UnityServices.fill stays false from resetStaticState, so Unity's start reports an error.
        // That error alone must clear isShowads and hide the overlay.
        MobileAds.fill = true;
        StartActivity start = launchWithOnlyTheFirstRequestsFilling();
        assertFalse(StartActivity.isShowads);
        assertEquals(View.GONE, start.findViewById(R.id.loading_layout).getVisibility());
        // The AdMob ad that loaded after the window closed is not shown at launch.
        assertTrue(admobInterstitial().isLoaded());
    }

    @Test
    public void onDemandFacebookIsChosenBeforeAdmobAndReloadsAfterItCloses() throws Exception {
        AdSettings.fill = true;
        MobileAds.fill = true;
        // Both interstitials fill at launch. AdMob is then turned off, so any new AdMob request
        // would fail while the ad already loaded stays loaded.
        StartActivity start = launch();
        MobileAds.fill = false;

        // show() marks the Facebook ad unloaded at once and posts its displayed and dismissed
        // callbacks.
        StartActivity.showFbInterstitial(false, start);
        assertFalse(StartActivity.interstitialAdFb.isAdLoaded());
        // Runs the dismissal. The reload it triggers posts its own answer, which the same idle
        // delivers, and that answer fills because AdSettings.fill is still true.
        idle();
        assertTrue(StartActivity.interstitialAdFb.isAdLoaded());
        // AdMob's ad is still loaded, so it was passed over while Facebook had one ready.
        assertTrue(admobInterstitial().isLoaded());
    }

    @Test
    public void onDemandUnityIsTheLastResort() {
        UnityServices.fill = true;
        StartActivity start = launch();
        // The overlay is forced visible so that its hiding can be observed.
        StartActivity.loadingLayout.setVisibility(View.VISIBLE);

        StartActivity.showFbInterstitial(false, start);
        idle();
        // Unity's ad finished, which hides the overlay.
        assertEquals(View.GONE, StartActivity.loadingLayout.getVisibility());
    }
}
