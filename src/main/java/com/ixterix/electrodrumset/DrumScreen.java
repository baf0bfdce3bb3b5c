/*
 * Builds a full-screen drum pad with eight buttons, three kit choices and three music thumbnails,
 * and plays sounds through the shared MusicManager instance. onCreate reads the display size
 * first, because every layout size set in defineIds is scaled from a 1280x720 design by getWidth
 * and getHeight. The selected radio button stores a kit number in radio, and onTouch uses that
 * number with the pressed button to pick the sound. A banner chain tries a com.facebook.ads
 * banner, then an AdMob banner on error, then a Unity banner, all placed in the same container.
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
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

import java.util.Random;

public class DrumScreen extends Activity implements View.OnTouchListener,View.OnClickListener {
	/**
	 * Display size in pixels. It stays 0 if reading the metrics fails, and then every scaled size
	 * below comes out 0.
	 */
	private int Width, Height;
	Button electrobutton[] = new Button[8];
	LinearLayout button_main,up_linear,down_linear,music_linear,adViewFacebook;
	ImageView music_img1,music_img2,music_img3;
	RadioGroup radioGroup;
	Animation scale;
	PackageManager pmanager;
	/**
	 * Kit index read by onTouch: 0, 1 or 2, set by the radio group listener, starting at 0.
	 */
	int radio = 0;
	private boolean isShowads=true;
	MediaRecorder mediaRecorder;
	AdView BannerFacebook;
	private MusicManager musicManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.drum_screen);

		try {
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			Width = metrics.widthPixels;
			Height = metrics.heightPixels;

		} catch (Exception e) {
			e.printStackTrace();
		}
		// The display metrics must be read before defineIds, since its scaling helpers divide by
		// the stored size.
		musicManager=MusicManager.getInstance(getApplicationContext());
		StartActivity.showFbInterstitial(false, DrumScreen.this);
		defineIds();
		SetupFBBanner();
	}

	@Override
	protected void onDestroy() {
		BannerFacebook.destroy();
		super.onDestroy();
	}


	/**
	 * First banner in the fallback chain. It is added to the adViewFacebook container before
	 * loading, and only onError moves on to the AdMob banner.
	 */
	private void SetupFBBanner()
	{
		adViewFacebook = findViewById(R.id.adViewFacebook);
		BannerFacebook = new AdView(this,getResources().getString(R.string.fbBanner_playing),AdSize.BANNER_HEIGHT_50);
		adViewFacebook.addView(BannerFacebook);
		BannerFacebook.loadAd();
		BannerFacebook.setAdListener(new AdListener() {

			@Override
			public void onError(Ad ad, AdError adError) {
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
	 * Second banner. It is built in code, added to the same container as the first banner, and
	 * falls through to the Unity banner if loading fails.
	 */
	private void LoadAdmobBanner()
	{
		com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(this);
		mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
		mAdView.setAdUnitId(getResources().getString(R.string.admob_banner));
		mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				LoadUnityBanner();
			}
		});
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("6BEEC28B9390FAFE489624EEEFE2672E").build();
		mAdView.loadAd(adRequest);
		adViewFacebook.addView(mAdView);
	}

	/**
	 * Loads a Unity banner only while no Unity banner view is held. The listener adds the loaded
	 * view to the container later, so nothing is attached here.
	 */
	private void LoadUnityBanner()
	{
		if(UnitybannerView==null)
		{
			UnityBanners.setBannerListener(new UnityBannerListener());
			UnityBanners.loadBanner(DrumScreen.this, getResources().getString(R.string.unity_banner));
		}
	}

	/**
	 * Looks up the views, connects the listeners and sizes every widget from the display size. It
	 * must run after setContentView and after Width and Height are set.
	 */
	@SuppressLint("WrongViewCast") private void defineIds() {
		
		
		scale = AnimationUtils.loadAnimation(DrumScreen.this, R.anim.scale);
		pmanager = DrumScreen.this.getPackageManager();
		music_linear=findViewById(R.id.music_linear);
		music_img1=findViewById(R.id.music11_img);
		music_img2=findViewById(R.id.music12_img);
		music_img3=findViewById(R.id.music13_img);
		// The buttons are found by resource name, "button1" to "button8", so the layout must
		// define all eight ids, or findViewById returns null.
		for (int i = 0; i < electrobutton.length; i++) {
			electrobutton[i] = findViewById(getResources().getIdentifier("button" + (i + 1), "id", getPackageName()));
			electrobutton[i].setOnTouchListener(this);
			// Indexes 0 and 4 keep no left margin, which suggests two rows of four buttons. On a
			// display 1920 pixels wide each other button gets 5*1920/1280 = 7 pixels.
			if(i!=0 && i!=4)
			((LinearLayout.LayoutParams)(electrobutton[i].getLayoutParams())).leftMargin= getWidth(5);
		}
		radioGroup = findViewById(R.id.radioGroup1);
		radioGroup.setPadding(getWidth(8), getWidth(5), getWidth(8), getWidth(5));
		// Switching kits sets radio and repaints all eight buttons with that kit's background.
		// Kits 0 and 1 show an interstitial only about half the time, as chosen by nextBoolean,
		// while kit 2 always asks for a Unity ad.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radiogroup, int checkId) {
				switch (checkId) {
				case R.id.radio0:
					radio = 0;

					if (new Random().nextBoolean()) {
						StartActivity.showFbInterstitial(true, DrumScreen.this);
					}
					for (int i = 0; i < electrobutton.length; i++) {
						electrobutton[i].setBackgroundResource(R.drawable.button_press);
					}
					break;
				case R.id.radio1:
					radio = 1;
					if (new Random().nextBoolean()) {
						StartActivity.showFbInterstitial(true, DrumScreen.this);
					}

					for (int i = 0; i < electrobutton.length; i++) {
						electrobutton[i].setBackgroundResource(R.drawable.button1);
					}
					break;
				case R.id.radio2:
					radio = 2;
					StartActivity.UnityAdsShow(true, DrumScreen.this);
					for (int i = 0; i < electrobutton.length; i++) {
						electrobutton[i].setBackgroundResource(R.drawable.button2);
					}
					break;
				}
			}
		});

		button_main=findViewById(R.id.button_main);
		up_linear=findViewById(R.id.up_linear);
		down_linear=findViewById(R.id.down_linear);
		// The params are changed in place, so the new height and margin apply at the next layout
		// pass.
		LinearLayout.LayoutParams up_main = (LinearLayout.LayoutParams) up_linear.getLayoutParams();
		up_main.height=getHeight(240);
		up_main.topMargin=getHeight(20);
		FrameLayout.LayoutParams down_main = (FrameLayout.LayoutParams) button_main.getLayoutParams();
		LinearLayout.LayoutParams down_main_linear = (LinearLayout.LayoutParams) down_linear.getLayoutParams();
		down_main_linear.height=getHeight(240);
		down_main_linear.topMargin=getHeight(5);
		down_linear.setLayoutParams(down_main_linear);
		FrameLayout.LayoutParams music_layout = (FrameLayout.LayoutParams) music_linear.getLayoutParams();
		music_layout.topMargin=getWidth(5);
		music_layout.rightMargin=getWidth(5);
		LinearLayout.LayoutParams music_img=(LinearLayout.LayoutParams) music_img1.getLayoutParams();
		music_img.height=music_img.width=getWidth(65);
		music_img.rightMargin=getWidth(12);
		// One params object is shared by all three images, so they keep the same 65-unit square
		// size and right margin.
		music_img2.setLayoutParams(music_img);
		music_img3.setLayoutParams(music_img);
		music_img1.setOnClickListener(this);
		music_img2.setOnClickListener(this);
		music_img3.setOnClickListener(this);

		// The params of radio0 are reused for radio1 and radio2, so all three get the same square
		// size and left margin.
		LinearLayout.LayoutParams radio_btn = (LinearLayout.LayoutParams) findViewById(R.id.radio0).getLayoutParams();
		radio_btn.height=getWidth(40);
		radio_btn.width=getWidth(40);
		radio_btn.leftMargin=getWidth(10);
		findViewById(R.id.radio1).setLayoutParams(radio_btn);
		findViewById(R.id.radio2).setLayoutParams(radio_btn);
		LinearLayout.LayoutParams radio_text = (LinearLayout.LayoutParams) findViewById(R.id.radio_text).getLayoutParams();
		radio_text.height=getWidth(40);
		radio_text.width=getWidth(75);
		TextView radio_main=findViewById(R.id.radio_text);
		// The text size is scaled from the display width but set in sp units. At a width of 1280
		// that gives 7sp.
		radio_main.setTextSize(TypedValue.COMPLEX_UNIT_SP, getWidth(7));

	}
	// Scales a size laid out for a 1280x720 screen to the actual display.
	private int getWidth(int value) {
		// Multiplying before dividing keeps precision, and the integer division truncates. For
		// example, getWidth(65) at a width of 1080 gives 70200/1280 = 54.
		return value * Width / 1280;
	}

	/**
	 * Same scaling against a height of 720. For example, getHeight(240) at a height of 1080 gives
	 * 360.
	 */
	private int getHeight(int value) {
		return value * Height / 720;
	}

	int clickCount=0;
	private String mFileName = "";
	/**
	 * Acts only on ACTION_DOWN, so a press plays once and moving or lifting the finger plays
	 * nothing. The view is matched by identity against the button array, and radio selects one of
	 * three sounds for it. A radio value outside 0 to 2 plays nothing but the animation still
	 * runs.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {


		if(event.getAction()==MotionEvent.ACTION_DOWN)
		{
			clickCount++;
		}


		if(event.getAction()==MotionEvent.ACTION_DOWN)
		{

			// Each branch restarts the shared scale animation on the pressed button before it
			// plays the sound.
			if(v==electrobutton[0])
			{
				electrobutton[0].startAnimation(scale);
				if(radio==0)
				{
					musicManager.musicdrum00();
				}
				else if(radio==1)
				{
					musicManager.musicdrum04();
				}
				else if(radio==2)
				{
					musicManager.track31();
				}

			}
			else if(v==electrobutton[1])
			{
				electrobutton[1].startAnimation(scale);
				if(radio==0)
				{
					musicManager.musicdrum03();
				}
				else if(radio==1)
				{
					musicManager.musicdrum05();
				}
				else if(radio==2)
				{
					musicManager.track32();
				}

			}
			else if(v==electrobutton[2])
			{
				electrobutton[2].startAnimation(scale);
				if(radio==0)
				{
					musicManager.musicdrum02();
				}
				else if(radio==1)
				{
					musicManager.musicdrum06();
				}
				else if(radio==2)
				{
					musicManager.track33();
				}

			}
			else if(v==electrobutton[3])
			{
				electrobutton[3].startAnimation(scale);
				if(radio==0)
				{
					musicManager.musicdrum01();
				}
				else if(radio==1)
				{
					musicManager.musicdrum07();
				}
				else if(radio==2)
				{
					musicManager.track34();
				}

			}
			else if(v==electrobutton[4])
			{
				electrobutton[4].startAnimation(scale);
				if(radio==0)
				{
					musicManager.musicaaauuooo();
				}
				else if(radio==1)
				{
					musicManager.musicfuppp();
				}
				else if(radio==2)
				{
					musicManager.track35();
				}

			}
			else if(v==electrobutton[5])
			{
				electrobutton[5].startAnimation(scale);
				if(radio==0)
				{
					musicManager.musickhanjrilong();
				}
				else if(radio==1)
				{
					musicManager.musicbhuryuo();
				}
				else if(radio==2)
				{
					musicManager.track36();
				}

			}
			else if(v==electrobutton[6])
			{
				electrobutton[6].startAnimation(scale);
				if(radio==0)
				{
					musicManager.musicgame_gun();
				}
				else if(radio==1)
				{
					musicManager.musicdrum09();
				}
				else if(radio==2)
				{
					musicManager.track37();
				}

			}
			else if(v==electrobutton[7])
			{
				electrobutton[7].startAnimation(scale);
				if(radio==0)
				{
					musicManager.musicerror();
				}
				else if(radio==1)
				{
					musicManager.musicdrum08();
				}
				else if(radio==2)
				{
					musicManager.track38();
				}

			}

		}



		// Returning false leaves the event unconsumed, so the button's own touch handling, such as
		// its pressed state, still runs.
		return false;
	}

	/**
	 * Each thumbnail starts its own track in MusicManager. Other views that call this listener are
	 * ignored.
	 */
	@Override
	public void onClick(View view) {
		if(view==music_img1)
		{
			musicManager.music1();
		}
		else if(view==music_img2)
		{
			musicManager.music2();
		}
		else if(view==music_img3)
		{
			musicManager.music3();
		}
		
	}

	/**
	 * Set when a Unity banner loads and cleared when it unloads. LoadUnityBanner checks this field
	 * so it does not request a second banner while one is held.
	 */
	private View UnitybannerView;
	private class UnityBannerListener implements IUnityBannerListener
	{

		@Override
		public void onUnityBannerLoaded(String s, View view) {
			// The loaded view is stored before it is added, so any later fallback call sees it and
			// does not load another banner.
			UnitybannerView=view;
			adViewFacebook.addView(view);
		}

		@Override
		public void onUnityBannerUnloaded(String s) {
			UnitybannerView=null;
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
}
