/*
 * Shared Robolectric setup for the app's tests. It launches StartActivity with a launcher intent,
 * opens screens through real clicks, simulates touches, drains the main looper, reads the private
 * AdMob interstitial, and checks the music images. resetStaticState runs before each test because
 * static state outlives any one activity: the launch-window flag, the shared MusicManager and the
 * three fill flags.
 */
package com.ixterix.electrodrumset;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.services.UnityServices;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

/** Launches the app as the launcher does and resets the state that outlives one activity. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Before
    public void resetStaticState() {
        // Each test starts with the launch window open.
        StartActivity.isShowads = true;
        // Cleared so that no instance left by an earlier test is seen.
        MusicManager.musicManager = null;
        // Every ad request fails unless a test turns its network on.
        AdSettings.fill = false;
        MobileAds.fill = false;
        UnityServices.fill = false;
    }

    static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    static StartActivity launch() {
        // setup() runs create, start, postCreate, resume and visible in turn.
        return Robolectric.buildActivity(StartActivity.class, launcher()).setup().get();
    }

    /** Taps a view on the start screen and sets up the activity that the tap starts. */
    static <T extends Activity> T open(StartActivity start, int viewId, Class<T> screen) {
        // Under Robolectric the click only records the intent. The target screen is then built
        // from that exact intent, so any extras the start screen puts on it reach the screen.
        start.findViewById(viewId).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void touch(View view) {
        // Sends a down and then an up event at the origin, so a touch listener sees a full press.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static void idle() {
        // Runs every task that is due at the current clock, including tasks posted by those tasks.
        // Delayed tasks whose time has not come are left queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static InterstitialAd admobInterstitial() throws ReflectiveOperationException {
        // interstitialAdmob is private and static, so it is read reflectively, and get(null) works
        // because the field has no instance.
        Field field = StartActivity.class.getDeclaredField("interstitialAdmob");
        field.setAccessible(true);
        return (InterstitialAd) field.get(null);
    }

    /** The three music images play song1, music2 and song3 through the music pool. */
    static void assertTheMusicImagesPlayTheirLoops(Activity screen) {
        // spool1 is the pool for music loops, separate from spool, which the screen tests use for
        // pad sounds.
        ShadowSoundPool music = shadowOf(MusicManager.musicManager.spool1);
        int[] images = {R.id.music11_img, R.id.music12_img, R.id.music13_img};
        int[] loops = {R.raw.song1, R.raw.music2, R.raw.song3};
        for (int i = 0; i < 3; i++) {
            // Cleared before each click, so a pass shows that this image played its own loop.
            music.clearPlayed();
            screen.findViewById(images[i]).performClick();
            assertTrue(music.wasResourcePlayed(loops[i]));
        }
    }
}
