/*
 * Launches StartActivity as the launcher does, advances the clock 8.1 s, then prints each visible
 * view that has an id, with the text of any TextView. Those 8.1 s carry it past the start screen's
 * timer, which StartScreenTest shows stops the sticks and hides the overlay. The test asserts
 * nothing, so it fails only if launch or printing throws.
 */
package com.ixterix.electrodrumset;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start: launches StartActivity as the launcher does, runs past its 8.1 s timer and prints
 * what the start screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        // Runs every task that falls due within 8100 ms of the looper clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8100));
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not visible is skipped with its whole subtree, so nothing inside a hidden
        // overlay prints.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id are not printed, but their children are still walked. A printed line
        // reads, for example, electro_drum "Electro Drum".
        if (view.getId() != View.NO_ID) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
