/*
 * Checks the drum set screen. Two radio buttons select sets of eleven pieces, and touching a piece
 * plays its sound through the pad pool and starts the shared scale animation. The side drum plays
 * the seventh piece's sound. Choosing a set shows an "Ads Loading" dialog and then the loaded
 * AdMob ad, and the music images play their loops.
 */
package com.ixterix.electrodrumset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

import java.time.Duration;

public class DrumSetScreenTest extends AppTestBase {
    /** The sound of pieces 1 to 11 in each of the two sets. */
    private static final int[][] SOUNDS = {
            {R.raw.clap, R.raw.tomhi5, R.raw.tomhi5, R.raw.tomlow5, R.raw.crash, R.raw.khanjrilong, R.raw.bdrum,
                    R.raw.khanjrilong, R.raw.hhclose2, R.raw.cow_bell, R.raw.clap},
            {R.raw.rimshot1, R.raw.rimshot2, R.raw.snare2, R.raw.tomhi5, R.raw.hhopen1, R.raw.crash, R.raw.tommid5,
                    R.raw.tomlow5, R.raw.hhclose2, R.raw.cow_bell, R.raw.clap},
    };

    @Test
    public void everyPieceAndTheSideDrumPlayTheirSoundInBothSetsAndPulse() {
        DrumSetScreen kit = open(launch(), R.id.drum_set, DrumSetScreen.class);
        ShadowSoundPool pool = shadowOf(MusicManager.musicManager.spool);
        int[] radios = {R.id.radio0, R.id.radio1};
        for (int set = 1; set >= 0; set--) {
            kit.findViewById(radios[set]).performClick();
            for (int piece = 0; piece < 11; piece++) {
                View button = kit.electrobutton[piece];
                pool.clearPlayed();
                // Cleared so that assertSame sees an animation started by this touch, not one left
                // over from the other set.
                button.clearAnimation();
                touch(button);
                assertTrue("set " + set + " piece " + (piece + 1), pool.wasResourcePlayed(SOUNDS[set][piece]));
                assertSame(kit.scale, button.getAnimation());
            }
            pool.clearPlayed();
            touch(kit.side_drum);
            // The side drum must match the seventh piece, index 6: bdrum in set 0 and tommid5 in
            // set 1.
            assertTrue(pool.wasResourcePlayed(SOUNDS[set][6]));
        }
    }

    @Test
    public void theMusicImagesPlayTheirLoops() {
        assertTheMusicImagesPlayTheirLoops(open(launch(), R.id.drum_set, DrumSetScreen.class));
    }

    @Test
    public void choosingASetShowsTheLoadedAdmobAdAfterAnAdsLoadingDialog() throws Exception {
        // AdMob fills the interstitial requested when the screen opens, and idle delivers it. The
        // flag is then cleared, so a reload after the ad is shown fails and leaves it unloaded.
        MobileAds.fill = true;
        DrumSetScreen kit = open(launch(), R.id.drum_set, DrumSetScreen.class);
        idle();
        MobileAds.fill = false;

        kit.findViewById(R.id.radio1).performClick();
        // The dialog that the radio click just opened.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Ads Loading ...", findText((ViewGroup) loading.getWindow().getDecorView()));
        // The ad is not shown at the click itself, only after the dialog's delay.
        assertTrue(admobInterstitial().isLoaded());

        // Advancing the clock 1.5 s runs the delayed step, which dismisses the dialog and shows
        // the ad. Showing marks the ad unloaded, and the reload cannot fill.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(loading.isShowing());
        assertFalse(admobInterstitial().isLoaded());
    }

    /**
     * Depth-first search that returns the first non-empty text under the group. It returns null
     * when no TextView has text, and children that are neither text nor groups are skipped.
     */
    private static String findText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            String text = child instanceof TextView ? ((TextView) child).getText().toString()
                    : child instanceof ViewGroup ? findText((ViewGroup) child) : null;
            if (text != null && !text.isEmpty()) {
                return text;
            }
        }
        return null;
    }
}
