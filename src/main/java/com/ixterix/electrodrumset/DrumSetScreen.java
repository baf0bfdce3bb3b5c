/*
 * Full-screen activity that lays out an eleven-pad drum kit sized from the screen width and plays
 * a sound through the shared MusicManager when a pad is pressed. onCreate reads the display width
 * first, because every size set in defineIds goes through getWidth, which scales a value laid out
 * for a 720-pixel-wide screen. Touches on the pads and the side drum reach onTouch, where the
 * radio field (set by the radio group) picks one of two sounds per pad. Clicks on the three music
 * images reach onClick. Banner ads share one container: the Facebook banner loads first, AdMob is
 * tried on its error, and Unity is tried when AdMob fails.
 */
package com.ixterix.electrodrumset;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

public class DrumSetScreen extends Activity implements OnTouchListener,
		OnClickListener {

	/**
	 * Filled in defineIds by looking up resource ids "button1" to "button11", so index i is the
	 * view with id "button" + (i + 1), and that index decides which sound the pad plays in
	 * onTouch.
	 */
	Button[] electrobutton = new Button[11];
	private MusicManager musicManager;
	/**
	 * Display width in pixels; it stays 0 if the metrics lookup throws, and then getWidth returns
	 * 0 for every size.
	 */
	private int Width;
	Animation scale;
	ImageView side_drum;
	RadioGroup radioGroup;
	/**
	 * Sound bank chosen by the radio group, 0 or 1; onTouch reads it for each press.
	 */
	int radio = 0;
	PackageManager pmanager;
	LinearLayout music_linear;
	ImageView music_img1, music_img2, music_img3;
	private boolean isShowads = true;
	/**
	 * Holds the Unity banner view once it has loaded, and LoadUnityBanner requests a new banner
	 * only while this is null.
	 */
	private View UnitybannerView;
	LinearLayout adViewFacebook;
	AdView BannerFacebook;
	/**
	 * Goes up by one on every ACTION_DOWN that reaches onTouch, whichever view was touched.
	 */
	int clickCount = 0;
	private String mFileName = "";
	MediaRecorder mediaRecorder;
	/**
	 * Extra factor on several side margins after scaling; for example, on a 1080-pixel screen
	 * getWidth(90) is 135, and 135 * 1.1 is cast to 148.
	 */
	float percent = 1.1f;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.drum_set_screen);
		try {

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			Width = metrics.widthPixels;

		} catch (Exception e) {
			e.printStackTrace();
		}
		musicManager = MusicManager.getInstance(getApplicationContext());
		// Runs after Width is set, because each layout size in defineIds is derived from it.
		defineIds();
		StartActivity.showFbInterstitial(false, DrumSetScreen.this);
		SetupFBBanner();

	}

	@Override
	protected void onDestroy() {
		// Releases the Facebook banner created in SetupFBBanner.
		BannerFacebook.destroy();
		super.onDestroy();
	}

	/**
	 * Puts a 50-pixel-high Facebook banner into the adViewFacebook container, sets the container
	 * width to 350 of 720 scaled units, and starts loading. The listener is attached after loadAd,
	 * and its onError starts the AdMob fallback.
	 */
	private void SetupFBBanner() {
		adViewFacebook = findViewById(R.id.adViewFacebook);
		LayoutParams lp = (LayoutParams) adViewFacebook.getLayoutParams();
		lp.width = getWidth(350);
		BannerFacebook = new AdView(DrumSetScreen.this,
				getResources().getString(R.string.fbBanner_playing),
				AdSize.BANNER_HEIGHT_50);
		adViewFacebook.addView(BannerFacebook);
		BannerFacebook.loadAd();
		BannerFacebook.setAdListener(new AdListener() {

			@Override
			public void onLoggingImpression(Ad arg0) {

			}

			@Override
			public void onError(Ad arg0, AdError arg1) {
				// First fallback step: an AdMob banner is added to the same container.
				LoadAdmobBanner();
			}

			@Override
			public void onAdLoaded(Ad arg0) {

			}

			@Override
			public void onAdClicked(Ad arg0) {

			}
		});
	}

	private void LoadUnityBanner() {
		// Skips the request while a Unity banner is already held, so repeated AdMob failures do
		// not stack Unity banners.
		if (UnitybannerView == null) {
			UnityBanners.setBannerListener(new UnityBannerListener());
			UnityBanners.loadBanner(DrumSetScreen.this, getResources()
					.getString(R.string.unity_banner));
		}
	}

	/**
	 * Binds the views, sizes every pad and control from the screen width, and attaches the touch,
	 * click and radio listeners.
	 */
	@SuppressLint("WrongViewCast")
	private void defineIds() {
		scale = AnimationUtils.loadAnimation(DrumSetScreen.this, R.anim.scale);
		pmanager = getPackageManager();
		music_linear = findViewById(R.id.music_linear);
		music_img1 = findViewById(R.id.music11_img);
		music_img2 = findViewById(R.id.music12_img);
		music_img3 = findViewById(R.id.music13_img);
		side_drum = findViewById(R.id.side_drum);
		side_drum.setOnTouchListener(this);
		for (int i = 0; i < electrobutton.length; i++) {
			// getIdentifier resolves the id by name at run time, so layout ids must follow the
			// "buttonN" pattern for N from 1 to 11.
			electrobutton[i] = findViewById(this.getResources()
					.getIdentifier("button" + (i + 1), "id",
							getPackageName()));

			electrobutton[i].setOnTouchListener(this);

		}
		LayoutParams Bounlayoutp0 = (LayoutParams) electrobutton[0].getLayoutParams();
		// Heights scale from getWidth(720), which is the full width. For a 1080-pixel screen: 295
		// * 1080 / 720 is 442 after integer division, and 442 * 1.05 is cast to 464. The negative
		// bottom margin, -(95 * 1080) / 720 = -142, pushes the pad partly past the bottom edge.
		Bounlayoutp0.height =  (int) ((295 * getWidth(720))/720*1.05);
		Bounlayoutp0.width = (int) ((350 * getWidth(350))/350*1.05);
		Bounlayoutp0.bottomMargin = -(95 * getWidth(720)) / 720;
		Bounlayoutp0.leftMargin = getWidth(8);

		LayoutParams Bounlayoutp1 = (LayoutParams) electrobutton[1].getLayoutParams();
		Bounlayoutp1.height =  (int) ((295 * getWidth(720))/720*1.05);
		Bounlayoutp1.width = (int) ((350 * getWidth(350))/350*1.05);
		Bounlayoutp1.bottomMargin = -(95 * getWidth(720)) / 720;
		Bounlayoutp1.rightMargin = getWidth(8);

		LayoutParams Bounlayoutp2 = (LayoutParams) electrobutton[2]
				.getLayoutParams();
		// 165 * getWidth(165) / 165 gives back getWidth(165), so for a 1080-pixel screen this is
		// 247 * 1.1, cast to 271, used for both height and width.
		Bounlayoutp2.height = Bounlayoutp2.width = (int) ((165 * getWidth(165))/165*1.1);
		Bounlayoutp2.rightMargin = (int) (getWidth(90) * percent);
		Bounlayoutp2.bottomMargin = getWidth(45);

		LayoutParams Bounlayoutp3 = (LayoutParams) electrobutton[3]
				.getLayoutParams();
		Bounlayoutp3.height = Bounlayoutp3.width = (int) ((165 * getWidth(165))/165*1.1);

		Bounlayoutp3.leftMargin = (int) (getWidth(90) * percent);
		Bounlayoutp3.bottomMargin = getWidth(45);

		LayoutParams Bounlayoutp4 = (LayoutParams) electrobutton[4]
				.getLayoutParams();
		Bounlayoutp4.height = Bounlayoutp4.width = (int) ((135 * getWidth(135))/135*1.1);
		Bounlayoutp4.leftMargin = (int) (getWidth(90) * percent);
		Bounlayoutp4.bottomMargin = (70 * getWidth(720)) / 720;

		LayoutParams Bounlayoutp5 = (LayoutParams) electrobutton[5]
				.getLayoutParams();
		Bounlayoutp5.height = Bounlayoutp5.width = (int) ((130 * getWidth(130))/130*1.1);
		Bounlayoutp5.rightMargin = (int) (getWidth(90) * percent);
		Bounlayoutp5.bottomMargin = (80 * getWidth(720)) / 720;

		LayoutParams Bounlayoutp6 = (LayoutParams) electrobutton[6]
				.getLayoutParams();
		Bounlayoutp6.width = (int) ((50 * getWidth(50))/50*1.1);
		Bounlayoutp6.height = (int) ((95 * getWidth(720))/720*1.1);
		Bounlayoutp6.topMargin = getWidth(90);

		LayoutParams Bounlayoutside = (LayoutParams) findViewById(
				R.id.side_drum).getLayoutParams();
		// The side drum is sized like pad 6, and onTouch treats the two as one drum.
		Bounlayoutside.width =  (int) ((200 * getWidth(200))/200*1.1);
		Bounlayoutside.height =  (int) ((100 * getWidth(720))/720*1.1);
		
		
		LayoutParams Bounlayoutp7 = (LayoutParams) electrobutton[7]
				.getLayoutParams();
		Bounlayoutp7.width =  (int) ((120 * getWidth(120))/120*1.1);
		Bounlayoutp7.height =  (int) ((120 * getWidth(720))/720*1.1);
		Bounlayoutp7.leftMargin = (int) (getWidth(10) * percent);
		Bounlayoutp7.bottomMargin = (105 * getWidth(720)) / 720;

		LayoutParams Bounlayoutp8 = (LayoutParams) electrobutton[8]
				.getLayoutParams();
		Bounlayoutp8.width =  (int) ((120 * getWidth(120))/120*1.1);
		Bounlayoutp8.height =  (int) ((120 * getWidth(720))/720*1.1);
		Bounlayoutp8.rightMargin = (int) (getWidth(10) * percent);
		Bounlayoutp8.bottomMargin = (105 * getWidth(720)) / 720;

		LayoutParams Bounlayoutp9 = (LayoutParams) electrobutton[9]
				.getLayoutParams();
		Bounlayoutp9.width =  (int) ((50 * getWidth(50))/50*1.1);
		Bounlayoutp9.height =  (int) ((65 * getWidth(720))/720*1.1);
		Bounlayoutp9.leftMargin = (int) (getWidth(10) * percent);
		Bounlayoutp9.topMargin = (105 * getWidth(720)) / 720;

		LayoutParams Bounlayoutp10 = (LayoutParams) electrobutton[10]
				.getLayoutParams();
		Bounlayoutp10.width =  (int) ((50 * getWidth(50))/50*1.1);
		Bounlayoutp10.height =  (int) ((65 * getWidth(720))/720*1.1);
		Bounlayoutp10.rightMargin = getWidth(10);
		Bounlayoutp10.topMargin = (105 * getWidth(720)) / 720;

		radioGroup = findViewById(R.id.radioGroup1);
		LayoutParams Bourlp9 = (LayoutParams) radioGroup.getLayoutParams();
		Bourlp9.rightMargin = (200 * getWidth(720)) / 720;
		radioGroup.setPadding(getWidth(3), getWidth(2), getWidth(3),
				getWidth(2));
		radioGroup
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Each change of sound bank also calls StartActivity.showFbInterstitial
						// with true, while onCreate passes false.
						switch (checkedId) {
						case R.id.radio0:
							radio = 0;
							StartActivity.showFbInterstitial(true,
									DrumSetScreen.this);
							break;
						case R.id.radio1:
							radio = 1;
							StartActivity.showFbInterstitial(true,
									DrumSetScreen.this);
							break;
						}
					}
				});
		// ----------------------main button-----------------//
		FrameLayout.LayoutParams mainButton = (LayoutParams) findViewById(
				R.id.button_main).getLayoutParams();
		mainButton.topMargin = getWidth(10);

		LayoutParams musiclinear = (LayoutParams) music_linear
				.getLayoutParams();
		musiclinear.rightMargin = getWidth(5);

		LinearLayout.LayoutParams muiclp = (LinearLayout.LayoutParams) music_img1
				.getLayoutParams();
		// One LayoutParams object is shared by all three music images, so any later change to
		// muiclp resizes all three.
		muiclp.height = muiclp.width = getWidth(40);
		muiclp.rightMargin = getWidth(7);
		music_img2.setLayoutParams(muiclp);
		music_img3.setLayoutParams(muiclp);

		music_img1.setOnClickListener(this);
		music_img2.setOnClickListener(this);
		music_img3.setOnClickListener(this);

		LinearLayout.LayoutParams rp = (LinearLayout.LayoutParams) findViewById(
				R.id.radio0).getLayoutParams();
		rp.height = getWidth(30);
		rp.width = getWidth(30);
		rp.leftMargin = getWidth(5);
		// radio1 shares radio0's params object in the same way.
		findViewById(R.id.radio1).setLayoutParams(rp);

		LinearLayout.LayoutParams rtp = (LinearLayout.LayoutParams) findViewById(
				R.id.radio_text).getLayoutParams();
		rtp.height = getWidth(30);
		rtp.width = getWidth(50);

		((TextView) findViewById(R.id.radio_text)).setTextSize(
				TypedValue.COMPLEX_UNIT_SP, getWidth(7));

	}

	/**
	 * Second banner step: builds an AdMob banner in the same container as the Facebook one, and
	 * its failure callback moves on to Unity.
	 */
	private void LoadAdmobBanner() {
		final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(
				this);
		adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
		adView.setAdUnitId(getResources().getString(R.string.admob_banner));
		adView.setAdListener(new com.google.android.gms.ads.AdListener() {
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				LoadUnityBanner();
			}
		});

		// The request registers a fixed test device id.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("6BEEC28B9390FAFE489624EEEFE2672E").build();

		adView.loadAd(adRequest);

		adViewFacebook.addView(adView);

	}

	/**
	 * Scales a size given for a 720-pixel width to this screen. The multiplication comes first so
	 * integer division loses less; for example, Width 1080 and value 90 give 97200 / 720 = 135.
	 */
	private int getWidth(int value) {
		return (Width * value) / 720;
	}

	@Override
	public boolean onTouch(View v, MotionEvent motionEvent) {
		// Sound plays only when the finger goes down, so holding or lifting it does not retrigger.
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			clickCount = clickCount + 1;
			if (v == electrobutton[0]) {
				electrobutton[0].startAnimation(scale);
				if (radio == 0)
					musicManager.clap();
				else if (radio == 1)
					musicManager.rimshot1();

			} else if (v == electrobutton[1]) {
				electrobutton[1].startAnimation(scale);
				if (radio == 0)
					musicManager.tomhi5();
				else if (radio == 1)
					musicManager.rimshot2();
			} else if (v == electrobutton[2]) {
				electrobutton[2].startAnimation(scale);
				if (radio == 0)
					musicManager.tomhi5();
				else if (radio == 1)
					musicManager.snare2();
			} else if (v == electrobutton[3]) {
				electrobutton[3].startAnimation(scale);
				if (radio == 0)
					musicManager.tomlow5();
				else if (radio == 1)
					musicManager.tomhi5();
			} else if (v == electrobutton[4]) {
				electrobutton[4].startAnimation(scale);
				if (radio == 0)
					musicManager.crash();
				else if (radio == 1)
					musicManager.hhopen1();
			} else if (v == electrobutton[5]) {
				electrobutton[5].startAnimation(scale);
				if (radio == 0)
					musicManager.musickhanjrilong();
				else if (radio == 1)
					musicManager.crash();
			}  else if (v == electrobutton[6] || v == side_drum) {
				electrobutton[6].startAnimation(scale);
				side_drum.startAnimation(scale);
				if (radio == 0)
					musicManager.bdrum();
				else if (radio == 1)
					musicManager.tommid5();
			} 

			else if (v == electrobutton[7]) {
				electrobutton[7].startAnimation(scale);
				if (radio == 0)
					musicManager.musickhanjrilong();
				else if (radio == 1)
					musicManager.tomlow5();
			} else if (v == electrobutton[8]) {
				// Pads 8 to 10 ignore the radio choice and always play the same sound.
				electrobutton[8].startAnimation(scale);
				musicManager.hhclose2();
			} else if (v == electrobutton[9]) {
				electrobutton[9].startAnimation(scale);
				musicManager.cow_bell();

			} else if (v == electrobutton[10]) {
				electrobutton[10].startAnimation(scale);
				musicManager.clap();
			}
		}
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still runs
		// after the sound starts.
		return false;
	}

	@Override
	public void onClick(View v) {
		// Each music image starts its own track through MusicManager, and clicks from any other
		// view are ignored.
		if (v == music_img1) {
			musicManager.music1();

		} else if (v == music_img2) {
			musicManager.music2();
		} else if (v == music_img3) {
			musicManager.music3();

		} 
	}

	/**
	 * Receives Unity banner callbacks; a loaded banner goes into the same container used by the
	 * Facebook and AdMob banners.
	 */
	private class UnityBannerListener implements IUnityBannerListener {

		// When the banner has successfully loaded into the app, add it to the
		// view.
		public void onUnityBannerLoaded(String placementId, View view) {
			UnitybannerView = view;
			adViewFacebook.addView(view);
		}

		// When the banner has no longer loaded into the app, Set the banner to
		// null.
		public void onUnityBannerUnloaded(String placementId) {
			UnitybannerView = null;
		}

		public void onUnityBannerShow(String placementId) {
		}

		// onUnityBannerClick and onUnityBannerError not implemented.
		public void onUnityBannerClick(String placementId) {
		}

		public void onUnityBannerHide(String placementId) {
		}

		public void onUnityBannerError(String message) {
		}

	}
}
