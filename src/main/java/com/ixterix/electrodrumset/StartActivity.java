/*
 * Runs the launcher screen: it lays out a full-screen menu scaled to the display width, spins two
 * drumstick images over a loading overlay, and tries to show one interstitial ad at launch from
 * whichever of Unity, Facebook or AdMob is ready first. The static flag isShowads is the one-shot
 * gate for that launch ad: the AdMob load callback, the Unity readiness callback and an 8.1 second
 * timer each clear it, and only a callback that still finds it true shows an ad. Banners cascade
 * from Facebook to AdMob to Unity, each network being tried only when the one before reports an
 * error. The public static helpers read static fields filled in onCreate, so they depend on this
 * activity having been created first. Back presses open an exit dialog with its own banner, a
 * store link and an exit button.
 */
package com.ixterix.electrodrumset;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.UnityServices;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdListenerAdapter;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import io.fabric.sdk.android.Fabric;

public class StartActivity extends Activity implements View.OnClickListener {
    /**
     * Display width in pixels, read in DrawScreen; every size on this screen and its dialogs is
     * scaled from it against a 720 or 1280 pixel reference, and it is 0 until DrawScreen runs.
     */
    public static int width;
    ImageView piano, plane;
    /**
     * Unity placement content for the interstitial, fetched at setup and fetched again each time
     * UnityAdsShow finds the placement ready.
     */
    private static PlacementContent interstitialAd;
    public static InterstitialAd interstitialAdFb;
    Button share_btn, moreNmore;
    TextView ElectroDrum, DrumSet, share_txt;
    ImageView stick1, stick2;
    /**
     * Static so the static ad callbacks can hide the overlay when an ad closes or fails.
     */
    static LinearLayout loadingLayout;
    LinearLayout share_linear;
    /**
     * Starts true when the class loads and is never set back to true, so only the first network to
     * clear it shows a launch ad; a later onCreate in the same process sees the value left behind.
     */
    static Boolean isShowads = true;
    /**
     * Holds the loaded Unity banner view; LoadUnityBanner only asks for a banner while this is
     * null.
     */
    private View UnitybannerView;
    AdView BannerFacebook;
    ImageView speed_card;
    LinearLayout adViewFacebook;
    /**
     * Progress dialog most recently built by setProgressDialog; dismissDialogue and onDestroy
     * close it.
     */
    private static AlertDialog dialog;
    private static com.google.android.gms.ads.InterstitialAd interstitialAdmob;
    private static boolean isFromExit = false;
    /**
     * Passed to UnityMonetization.initialize in SetupUnityAds, so its callbacks drive the Unity
     * half of the launch ad race.
     */
    final IUnityMonetizationListener unityMonetizationListener = new UnityMonetizationListener();
    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static Activity activity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        // When the launcher icon is tapped while the app's task is already running, a second start
        // screen would be stacked on top; finishing this copy returns the user to the existing
        // task.
        if (
                !isTaskRoot()
                        && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                        && getIntent().getAction() != null
                        && getIntent().getAction().equals(Intent.ACTION_MAIN)
        ) {
            finish();
            return;
        }
        // The no-title feature must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);
        // AdMob is initialised before any AdMob banner or interstitial request is made.
        MobileAds.initialize(this, getResources().getString(R.string.admob_appid));
        // defineIds sets width, loadingLayout and the stick views, which later ad callbacks and
        // the timer use. SetupFacebookAds creates interstitialAdFb, which loadFbInterstialAds
        // calls into, so it must run first.
        defineIds();
        activity = this;
        SetupFacebookAds();
        SetupUnityAds();
        loadFbInterstialAds();
        SetupAdmobInterstitial();
        // After 8100 ms the launch window ends: the sticks stop, the overlay goes away and
        // isShowads is cleared, so a launch interstitial that loads later is not shown on top of
        // the menu.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (stick1.getAnimation() != null) {
                    stick1.clearAnimation();
                }
                if (stick2.getAnimation() != null) {
                    stick2.clearAnimation();
                }
                loadingLayout.setVisibility(View.GONE);
                isShowads = false;
            }
        }, 8100);
    }

    /**
     * Second banner tier, reached only from the Facebook banner's onError; the AdMob view is added
     * to the same container, and if it also fails the Unity banner is tried.
     */
    private void LoadAdmobBanner() {
        com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(StartActivity.this);
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        mAdView.setAdUnitId(getResources().getString(R.string.admob_banner));
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(errorCode);

                StartActivity.this.LoadUnityBanner();
            }
        });
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("6BEEC28B9390FAFE489624EEEFE2672E")
                .build();
        mAdView.loadAd(adRequest);
        adViewFacebook.addView(mAdView);
    }

    /**
     * Same request as LoadAdmobBanner but placed into the exit dialog's container passed in, with
     * no further fallback when it fails.
     */
    private void loadAdmobExitBanner(LinearLayout adViewFacebook) {
        com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(StartActivity.this);
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        mAdView.setAdUnitId(getResources().getString(R.string.admob_banner));
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(errorCode);
            }
        });
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("6BEEC28B9390FAFE489624EEEFE2672E")
                .build();
        mAdView.loadAd(adRequest);
        adViewFacebook.addView(mAdView);
    }

    /**
     * Creates the AdMob interstitial object once, then starts its first load;
     * LoadAdmobInterstitial later reuses this same object.
     */
    private void SetupAdmobInterstitial() {
        interstitialAdmob = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAdmob.setAdUnitId(getResources().getString(R.string.admob_interstitial));
        LoadAdmobInterstitial();
    }

    /**
     * Each call requests a new ad and installs the listener again, and onAdClosed calls this
     * method, so a fresh AdMob ad is requested after every display.
     */
    private void LoadAdmobInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("6BEEC28B9390FAFE489624EEEFE2672E")
                .build();
        interstitialAdmob.loadAd(adRequest);
        interstitialAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                LoadAdmobInterstitial();
                // The overlay may still be visible if this ad was shown during the launch window,
                // so it is hidden once the ad closes.
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Only while the launch window is open: the flag is cleared before showing so that
                // a Unity readiness callback arriving afterwards does not show a second ad.
                if (isShowads) {
                    isShowads = false;
                    interstitialAdmob.show();
                }
            }
        });
    }

    /**
     * Finds the banner container used by all three banner tiers, adds and loads the Facebook
     * banner, and creates the Facebook interstitial object; loading that interstitial is left to
     * loadFbInterstialAds.
     */
    private void SetupFacebookAds() {
        adViewFacebook = findViewById(R.id.adViewFacebook);
        BannerFacebook = new AdView(this, getResources().getString(R.string.fbBanner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        interstitialAdFb = new InterstitialAd(this, getResources().getString(R.string.fbInterstitial));
        adViewFacebook.addView(BannerFacebook);
        AdSettings.addTestDevice("84d8b55e-8095-4b4d-b35c-3b37ffe510fc");
        BannerFacebook.loadAd();
        BannerFacebook.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A Facebook banner error moves to the AdMob banner tier; the failed Facebook view
                // stays in the container.
                LoadAdmobBanner();
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

    }

    /**
     * Third banner tier; UnityBannerListener adds the banner view to the container when it
     * arrives.
     */
    private void LoadUnityBanner() {

        if (UnitybannerView == null) {
            UnityBanners.setBannerListener(new UnityBannerListener());
            UnityBanners.loadBanner(this, getResources().getString(R.string.unity_banner));
        }
    }

    /**
     * Unity is initialised out of test mode with the listener field; the placement content read
     * here may not be ready yet, so UnityAdsShow fetches it again before showing.
     */
    private void SetupUnityAds() {
        UnityMonetization.initialize(this, getResources().getString(R.string.unity_gameid), unityMonetizationListener, false);
        interstitialAd = UnityMonetization.getPlacementContent(getResources().getString(R.string.InterstitialUnity));
    }

    /**
     * Tries Unity first, then a loaded Facebook interstitial, then a loaded AdMob interstitial,
     * and does nothing when none is ready. The cast below requires the placement to be a show-ad
     * placement.
     */
    public static void UnityAdsShow(boolean hasshowdialogue, final Activity activity) {
        if (UnityMonetization.isReady(activity.getResources().getString(R.string.InterstitialUnity))) {
            interstitialAd = UnityMonetization.getPlacementContent(activity.getResources().getString(R.string.InterstitialUnity));
            ShowAdPlacementContent ad = (ShowAdPlacementContent) interstitialAd;
            ad.show(activity, new ShowAdListenerAdapter() {
                @Override
                public void onAdFinished(String placementId, UnityAds.FinishState state) {
                    super.onAdFinished(placementId, state);
                    System.out.println("UNITY SHOW 2 " + state);
                    // Runs for every finish state, including skipped and errored, so the overlay
                    // is hidden however the Unity ad ends.
                    loadingLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdStarted(String placementId) {
                    super.onAdStarted(placementId);
                    System.out.println("UNITY SHOW 3 ");
                }
            });
        } else if (interstitialAdFb.isAdLoaded()) {
            interstitialAdFb.show();
        } else if (interstitialAdmob.isLoaded()) {
            interstitialAdmob.show();
        }
    }

    /**
     * Receives Unity readiness and error events; while the launch window is open, whichever event
     * comes first claims isShowads and hands over to UnityAdsShow, which may in turn fall back to
     * Facebook or AdMob.
     */
    private class UnityMonetizationListener implements IUnityMonetizationListener {
        @Override
        public void onPlacementContentReady(String s, PlacementContent placementContent) {
            System.out.println("UNITY  onPlacementContentReady Initialized");
            // Clearing the flag before showing keeps the AdMob onAdLoaded callback from also
            // showing a launch ad.
            if (isShowads) {
                isShowads = false;
                System.out.println("UNITY SHOW 0 ");
                System.out.println("UNITY SHOW 1 ");
                UnityAdsShow(false, StartActivity.this);
            }
        }

        @Override
        public void onPlacementContentStateChange(String placementId, PlacementContent placementContent, UnityMonetization.PlacementContentState previousState, UnityMonetization.PlacementContentState newState) {

        }

        @Override
        public void onUnityServicesError(UnityServices.UnityServicesError error, String message) {
            // If Unity fails to start, the overlay is removed. While the launch window is still
            // open, it is closed and the already loaded Facebook or AdMob interstitial, if any, is
            // tried instead.
            loadingLayout.setVisibility(View.GONE);
            if (isShowads) {
                isShowads = false;
                UnityAdsShow(false, StartActivity.this);
            }
        }
    }

    /**
     * Picks an interstitial in the order Facebook, AdMob, Unity. A Facebook ad counts only if it
     * is loaded and not invalidated. With hasshowdialogue true, AdMob is shown after a 1.5 second
     * "Ads Loading" dialog; for example, if the Facebook object is null, AdMob is loaded and the
     * flag is true, the dialog appears and 1500 ms later it is dismissed and AdMob shows. If no
     * network is ready, nothing happens.
     */
    public static void showFbInterstitial(boolean hasshowdialogue, final Activity activity) {
        if (interstitialAdFb != null) {
            if (interstitialAdFb.isAdLoaded()) {
                // An invalidated Facebook ad can no longer be shown, so the other networks are
                // tried instead.
                if (interstitialAdFb.isAdInvalidated()) {
                    if (interstitialAdmob != null && interstitialAdmob.isLoaded()) {
                        if (hasshowdialogue) {
                            setProgressDialog(activity);
                            // new Handler() binds to the calling thread's Looper, so this method
                            // must be called from a looper thread such as the main thread.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialogue();
                                    interstitialAdmob.show();
                                }
                            }, 1500);
                        } else {
                            interstitialAdmob.show();
                        }
                    } else if (UnityMonetization.isReady(activity.getResources().getString(R.string.InterstitialUnity))) {
                        UnityAdsShow(hasshowdialogue, activity);
                    }
                    // Requests a replacement for the invalidated Facebook ad, whether or not a
                    // fallback ad was shown.
                    loadFbInterstialAds();
                } else {
                    interstitialAdFb.show();
                }

            } else if (interstitialAdmob != null && interstitialAdmob.isLoaded()) {
                if (hasshowdialogue) {
                    setProgressDialog(activity);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialogue();
                            interstitialAdmob.show();
                        }
                    }, 1500);
                } else {
                    interstitialAdmob.show();
                }
            } else if (UnityMonetization.isReady(activity.getResources().getString(R.string.InterstitialUnity))) {
                UnityAdsShow(hasshowdialogue, activity);
            }
        } else if (interstitialAdmob != null && interstitialAdmob.isLoaded()) {
            if (hasshowdialogue) {
                setProgressDialog(activity);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialogue();
                        interstitialAdmob.show();
                    }
                }, 1500);
            } else {
                interstitialAdmob.show();
            }
        } else if (UnityMonetization.isReady(activity.getResources().getString(R.string.InterstitialUnity))) {
            UnityAdsShow(hasshowdialogue, activity);
        }

    }

    @Override
    public void onBackPressed() {
        {
            final Dialog ExitDialog;
            // A new exit dialog and a new Facebook banner are built on every back press. The
            // banner is destroyed when the dialog closes.
            ExitDialog = new Dialog(this, R.style.Theme_AppCompat_DayNight_NoActionBar);
            ExitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ExitDialog.setContentView(R.layout.out_of_chips);
            // Not cancelable, so the back key and outside touches do nothing; only the three
            // buttons close the dialog.
            ExitDialog.setCancelable(false);

            LinearLayout main_frame = ExitDialog.findViewById(R.id.main_frame);
            TextView title_text = ExitDialog.findViewById(R.id.title_text);
            ImageView title_underline = ExitDialog.findViewById(R.id.title_underline);
            TextView message_text = ExitDialog.findViewById(R.id.message_text);
            Button btn_yes = ExitDialog.findViewById(R.id.button);
            Button btn_rate_us = ExitDialog.findViewById(R.id.button1);
            final Button close_btn = ExitDialog.findViewById(R.id.close_btn);
            final LinearLayout FbadViewFacebook;
            FbadViewFacebook = ExitDialog.findViewById(R.id.adViewFacebook);
            final AdView FbBanner = new AdView(this, getResources().getString(R.string.fbBanner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            FbadViewFacebook.addView(FbBanner);
            FbBanner.loadAd();
            FbBanner.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Facebook banner failure in the dialog falls back to AdMob, placed in the
                    // same dialog container.
                    loadAdmobExitBanner(FbadViewFacebook);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            ExitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    FbBanner.destroy();
                }
            });

            // The casts depend on each view's parent type in the out_of_chips layout. Params are
            // changed in place before show, so the first layout pass picks them up; at width 1920,
            // getWidth(550) gives 825 px.
            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) title_text.getLayoutParams();
            params2.width = getWidth(550);
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) title_underline.getLayoutParams();
            params3.height = getWidth(5);
            params3.topMargin = getWidth(5);
            LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) FbadViewFacebook.getLayoutParams();
            params4.topMargin = getWidth(20);
            LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) message_text.getLayoutParams();
            params5.height = getWidth(250);
            LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) btn_yes.getLayoutParams();
            params6.height = getWidth(60);
            params6.width = getWidth(140);
            LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) btn_rate_us.getLayoutParams();
            params7.height = getWidth(60);
            params7.width = getWidth(140);
            params7.leftMargin = getWidth(50);
            LinearLayout main = ExitDialog.findViewById(R.id.btn_layout);
            LinearLayout.LayoutParams params9 = (LinearLayout.LayoutParams) main.getLayoutParams();
            params9.topMargin = getWidth(15);
            FrameLayout.LayoutParams params10 = (FrameLayout.LayoutParams) close_btn.getLayoutParams();
            // Square close button, 40/1280 of the width: 40 px at width 1280, 22 px at width 720.
            params10.height = params10.width = getWidth(40);
            params10.topMargin = getWidth(10);
            params10.rightMargin = getWidth(10);


            // Text size in raw pixels scales with the layout; at width 1080 this is 1080*34/1280 =
            // 28 after integer division.
            message_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getWidth(34));

            btn_rate_us.setVisibility(View.VISIBLE);
            btn_rate_us.setText("Rate Us");

            btn_yes.setText("Yes");


            title_text.setText("Confirmation !");
            btn_yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, getWidth(28));
            btn_rate_us.setTextSize(TypedValue.COMPLEX_UNIT_PX, getWidth(28));
            title_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getWidth(20));

            message_text.setText("Are you sure?\n want to leave amazing Electro Drum.");
            btn_yes.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Repeated taps while the activity is already finishing are ignored.
                    if (!isFinishing()) {
                        ExitDialog.dismiss();
                        finish();
                        // Ends the whole process, so static state such as isShowads and the ad
                        // objects starts fresh on the next launch.
                        System.exit(0);
                    }

                }
            });
            close_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (ExitDialog != null && ExitDialog.isShowing()) {
                        ExitDialog.dismiss();
                    }

                }
            });
            btn_rate_us.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        // The market scheme opens the Play Store app; when no app handles it,
                        // ActivityNotFoundException is thrown and the web page is opened instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    if (ExitDialog != null && ExitDialog.isShowing()) {
                        ExitDialog.dismiss();
                    }
                }
            });
            ExitDialog.show();
        }

    }

    /**
     * Does nothing when no progress dialog exists or it is already closed.
     */
    private static void dismissDialogue() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Keeps the current Unity banner view in UnitybannerView and adds it to the shared banner
     * container; unloading clears the field so a new banner can be requested.
     */
    private class UnityBannerListener implements IUnityBannerListener {
        @Override
        public void onUnityBannerLoaded(String s, View view) {
            UnitybannerView = view;
            adViewFacebook.addView(view);
        }

        @Override
        public void onUnityBannerUnloaded(String s) {
            UnitybannerView = null;
        }

        @Override
        public void onUnityBannerShow(String s) {
        }

        @Override
        public void onUnityBannerClick(String s) {
        }

        @Override
        public void onUnityBannerHide(String s) {
        }

        @Override
        public void onUnityBannerError(String s) {
        }
    }

    /**
     * Scales a size laid out for a 1280 pixel wide screen to the actual width, truncating by
     * integer division: at width 720, getWidth(40) = 28800/1280 = 22.
     */
    public static int getWidth(int val) {
        return ((width * val) / 1280);
    }

    /**
     * Requests a new Facebook interstitial and installs its listener; interstitialAdFb must
     * already exist, so SetupFacebookAds has to run first. Each dismissal requests the next ad.
     */
    public static void loadFbInterstialAds() {
        interstitialAdFb.loadAd();
        interstitialAdFb.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                loadFbInterstialAds();
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // During the launch window an error leaves the overlay up, since another network
                // or the timer may still end it; afterwards the overlay is hidden.
                if (!isShowads) {
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog still open on this activity's window, since a dialog showing
        // after its activity is destroyed causes a leaked window error.
        dismissDialogue();
    }


    /**
     * Binds every view field before DrawScreen, which sizes and animates those views and reads
     * them.
     */
    private void defineIds() {
        plane = findViewById(R.id.plane);
        speed_card = findViewById(R.id.speed_card);
        piano = findViewById(R.id.piano);
        ElectroDrum = findViewById(R.id.electro_drum);
        DrumSet = findViewById(R.id.drum_set);
        loadingLayout = findViewById(R.id.loading_layout);
        share_btn = findViewById(R.id.share_btn);
        share_linear = findViewById(R.id.share_linear);
        share_txt = findViewById(R.id.share_txt);
        moreNmore = findViewById(R.id.moreNmore);
        stick1 = findViewById(R.id.stick1);
        stick2 = findViewById(R.id.stick2);
        DrawScreen();
    }

    @SuppressLint("WrongViewCast")
    private void DrawScreen() {
        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) piano.getLayoutParams();
        params2.height = params2.width = width * 53 / 720;
        params2.leftMargin = width * 35 / 720;
        // piano's own params object is handed to moreNmore and speed_card, so all three share one
        // instance and change together.
        moreNmore.setLayoutParams(params2);
        speed_card.setLayoutParams(params2);
        moreNmore.setOnClickListener(this);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) plane.getLayoutParams();
        params3.height = params3.width = width * 53 / 720;

        FrameLayout.LayoutParams params4 = (FrameLayout.LayoutParams) ElectroDrum.getLayoutParams();
        params4.height = params4.width = width * 130 / 720;
        params4.rightMargin = width * 170 / 1280;

        FrameLayout.LayoutParams params5 = (FrameLayout.LayoutParams) DrumSet.getLayoutParams();
        params5.height = params5.width = width * 130 / 720;
        params5.leftMargin = width * 170 / 1280;

        FrameLayout.LayoutParams params6 = (FrameLayout.LayoutParams) share_linear.getLayoutParams();
        params6.leftMargin = params6.bottomMargin = width * 20 / 1280;
        params6.width = width * 120 / 1280;
        share_linear.setOnClickListener(this);
        share_btn.setOnClickListener(this);
        share_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 23 / 1280);


        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) share_btn.getLayoutParams();
        params7.height = params7.width = width * 95 / 1280;
        params7.bottomMargin = width * 5 / 1280;

        FrameLayout.LayoutParams params8 = (FrameLayout.LayoutParams) stick1.getLayoutParams();
        params8.height = params8.width = width * 130 / 1280;
        // stick2 takes stick1's params object, so both sticks share one size.
        stick2.setLayoutParams(params8);


        // Rotates about the view's centre from 0 to 360 degrees over 1.2 s, then back again
        // because of REVERSE, forever; anim2 turns the other way.
        RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(1200);

        RotateAnimation anim2 = new RotateAnimation(0f, -360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim2.setRepeatMode(Animation.REVERSE);
        anim2.setRepeatCount(Animation.INFINITE);
        anim2.setDuration(1200);


        piano.setOnClickListener(this);
        plane.setOnClickListener(this);
        speed_card.setOnClickListener(this);


        ScaleAnimation scaleAnimation = new ScaleAnimation(0.95f, 1f, 0.95f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setDuration(500);

        // One ScaleAnimation instance drives all three icons, so they pulse in step between 95%
        // and 100% every half second.
        speed_card.startAnimation(scaleAnimation);
        piano.startAnimation(scaleAnimation);
        plane.startAnimation(scaleAnimation);

        ElectroDrum.setOnClickListener(this);
        DrumSet.setOnClickListener(this);
        stick1.startAnimation(anim);
        stick2.startAnimation(anim2);
        // share_btn reuses anim2, so it turns in step with stick2.
        share_btn.startAnimation(anim2);


        LinearLayout.LayoutParams params9 = (LinearLayout.LayoutParams) findViewById(R.id.loading).getLayoutParams();
        params9.topMargin = width * 10 / 1280;


    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by view identity against the fields set in defineIds.
        if (v == plane) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ixterix.tabla")));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixterix.tabla")));
            }

        } else if (v == piano) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ixterix.piano")));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixterix.piano")));
            }
        } else if (v == speed_card) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ixterix.speedcard")));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixterix.speedcard")));
            }
        } else if (v == ElectroDrum) {
            startActivity(new Intent(getApplicationContext(), DrumScreen.class));
        } else if (v == DrumSet) {
            startActivity(new Intent(getApplicationContext(), DrumSetScreen.class));
        } else if (v == moreNmore) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:"
                                + "Example+Studio")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id="
                                + "Example+Studio")));
            }
        } else if (v == share_linear || v == share_btn) {
            // Sends the share text as plain text to any app that accepts ACTION_SEND.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "Check Out World Best Electro Drum app at: https://play.google.com/store/apps/details?id=com.ixterix.electrodrumset");
            intent.setType("text/plain");
            startActivity(intent);
        }
    }

    /**
     * Builds a spinner and an "Ads Loading" label in a horizontal row sized from width, shows it
     * in a non-cancelable dialog, and stores it in the static dialog field, replacing any earlier
     * reference; it closes only through dismissDialogue.
     */
    public static void setProgressDialog(final Activity activity) {

        int llPadding = width * 10 / 1280;
        LinearLayout ll = new LinearLayout(activity);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setPadding(llPadding, llPadding, llPadding, llPadding);
        ll.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llParam.gravity = Gravity.CENTER;
        ll.setLayoutParams(llParam);

        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        progressBar.setPadding(0, 0, llPadding, 0);
        progressBar.setLayoutParams(llParam);


        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.CENTER;
        TextView tvText = new TextView(activity);
        tvText.setText("Ads Loading ...");
        tvText.setTextColor(Color.parseColor("#000000"));
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 25 / 1280);
        tvText.setLayoutParams(params2);

        ll.addView(progressBar);
        ll.addView(tvText);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setView(ll);

        dialog = builder.create();
        dialog.show();
        // The size is set to wrap content after show, so the dialog window fits the spinner and
        // label rather than taking the default dialog width.
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        }

    }
}
