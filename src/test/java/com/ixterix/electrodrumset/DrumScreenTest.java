/*
 * Checks the electro drum screen. Three radio buttons each select a set of eight pads with its own
 * sounds and background. Touching a pad plays its sound through the pad pool and starts the
 * screen's scale animation. Choosing a set can show the loaded AdMob interstitial, and the music
 * images play their loops.
 */
package com.ixterix.electrodrumset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

public class DrumScreenTest extends AppTestBase {
    /**
     * RADIOS[i] selects set i, whose pads must take BACKGROUNDS[i] and play SOUNDS[i].
     */
    private static final int[] RADIOS = {R.id.radio0, R.id.radio1, R.id.radio2};
    private static final int[] BACKGROUNDS = {R.drawable.button_press, R.drawable.button1, R.drawable.button2};
    /** The sound of pads 1 to 8 in each of the three sets. */
    private static final int[][] SOUNDS = {
            {R.raw.drum00, R.raw.drum03, R.raw.drum02, R.raw.drum01, R.raw.aaauuooo, R.raw.khanjrilong, R.raw.game_gun, R.raw.error},
            {R.raw.drum04, R.raw.drum05, R.raw.drum06, R.raw.drum07, R.raw.fuppp, R.raw.bhuryuo, R.raw.drum09, R.raw.drum08},
            {R.raw.track31, R.raw.track32, R.raw.track33, R.raw.track34, R.raw.track35, R.raw.track36, R.raw.track37, R.raw.track38},
    };

    @Test
    public void everyPadPlaysItsSoundInEachSetAndPulses() {
        DrumScreen drum = open(launch(), R.id.electro_drum, DrumScreen.class);
        ShadowSoundPool pool = shadowOf(MusicManager.musicManager.spool);
        for (int set = 0; set < 3; set++) {
            drum.findViewById(RADIOS[set]).performClick();
            for (int pad = 0; pad < 8; pad++) {
                // Pad ids are looked up by name, so pad index 0 resolves the id named button1.
                Button button = drum.findViewById(drum.getResources().getIdentifier("button" + (pad + 1), "id", drum.getPackageName()));
                // Cleared per pad, so the assertion proves that this touch played the sound.
                pool.clearPlayed();
                touch(button);
                assertTrue("set " + set + " pad " + (pad + 1), pool.wasResourcePlayed(SOUNDS[set][pad]));
                // assertSame requires the one Animation object stored on the screen, not a new one
                // for each pad.
                assertSame(drum.scale, button.getAnimation());
            }
        }
    }

    @Test
    public void choosingASetChangesThePadsAndMayShowAnInterstitial() throws Exception {
        MobileAds.fill = true;
        DrumScreen drum = open(launch(), R.id.electro_drum, DrumScreen.class);
        // Delivers the AdMob load answer, so an ad is loaded before any set is chosen.
        idle();
        assertTrue(admobInterstitial().isLoaded());

        // Runs sets 2, 1, 0, so the third set is chosen first and shows the ad. Nothing reloads
        // without an idle, so the ad also reads as unloaded for sets 1 and 0.
        for (int set = 2; set >= 0; set--) {
            drum.findViewById(RADIOS[set]).performClick();
            for (Button pad : drum.electrobutton) {
                assertEquals(BACKGROUNDS[set], shadowOf(pad.getBackground()).getCreatedFromResId());
            }
            // The third set always asks for an interstitial: the loaded AdMob ad is shown.
            assertFalse(admobInterstitial().isLoaded());
        }
        // Delivers onAdClosed. The reload it starts fills within the same idle because
        // MobileAds.fill is still true.
        idle();
        // Once it closes, a new one is loaded.
        assertTrue(admobInterstitial().isLoaded());
    }

    @Test
    public void theMusicImagesPlayTheirLoops() {
        assertTheMusicImagesPlayTheirLoops(open(launch(), R.id.electro_drum, DrumScreen.class));
    }
}
