/*
 * Checks the start screen. It covers the launch contents and the timer that stops the animations
 * and the overlay, a second launch that finishes at once, navigation to the two screens, the share
 * and store intents, the web fallback when no store app resolves, and the exit dialog's three
 * buttons.
 */
package com.ixterix.electrodrumset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;
import java.time.Duration;

public class StartScreenTest extends AppTestBase {
    @Test
    public void launchShowsTheStartScreenAndTheTimerStopsTheSticksAndTheOverlay() {
        StartActivity start = launch();
        assertEquals("Electro Drum", ((TextView) start.findViewById(R.id.electro_drum)).getText().toString());
        assertEquals("Drum Set", ((TextView) start.findViewById(R.id.drum_set)).getText().toString());
        assertNotNull(start.findViewById(R.id.stick1).getAnimation());
        assertNotNull(start.findViewById(R.id.piano).getAnimation());

        // 8.1 s carries the clock past the start timer, after which the stick animations are
        // cleared and the launch window is closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8100));
        assertNull(start.findViewById(R.id.stick1).getAnimation());
        assertNull(start.findViewById(R.id.stick2).getAnimation());
        assertEquals(View.GONE, start.findViewById(R.id.loading_layout).getVisibility());
        assertFalse(StartActivity.isShowads);
    }

    @Test
    public void aSecondLaunchWhileTheAppRunsFinishesQuietly() {
        // The activity is marked as not the task root before onCreate runs, as for a launcher
        // intent arriving while the app already runs. Only create() is called.
        ActivityController<StartActivity> second = Robolectric.buildActivity(StartActivity.class, launcher());
        shadowOf(second.get()).setIsTaskRoot(false);
        second.create();
        // Android throws SuperNotCalledException when onCreate returns with this still false.
        assertTrue((Boolean) ReflectionHelpers.getField(second.get(), "mCalled"));
        assertTrue(second.get().isFinishing());
        // No content view was set, so the start screen's views do not exist.
        assertNull(second.get().findViewById(R.id.electro_drum));
    }

    @Test
    public void electroDrumAndDrumSetOpenTheirScreens() {
        StartActivity start = launch();
        start.findViewById(R.id.electro_drum).performClick();
        assertEquals(DrumScreen.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.drum_set).performClick();
        assertEquals(DrumSetScreen.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheStoreLinkAsText() {
        StartActivity start = launch();
        // Both share views must send the same plain-text intent.
        for (int id : new int[]{R.id.share_btn, R.id.share_linear}) {
            start.findViewById(id).performClick();
            Intent share = shadowOf(start).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.ixterix.electrodrumset"));
        }
    }

    @Test
    public void storeLinksOpenTheStore() {
        StartActivity start = launch();
        // views[i] pairs with links[i]. The check uses startsWith, so only each link's prefix is
        // fixed.
        int[] views = {R.id.piano, R.id.plane, R.id.speed_card, R.id.moreNmore};
        String[] links = {"market://details?id=com.ixterix.piano", "market://details?id=com.ixterix.tabla",
                "market://details?id=com.ixterix.speedcard", "market://search?q=pub:"};
        for (int i = 0; i < views.length; i++) {
            start.findViewById(views[i]).performClick();
            Intent view = shadowOf(start).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertTrue(view.getDataString(), view.getDataString().startsWith(links[i]));
        }
    }

    @Test
    public void withNoStoreAppAStoreLinkOpensTheWebPage() {
        StartActivity start = launch();
        String page = "https://play.google.com/store/apps/details?id=com.ixterix.tabla";
        // Only the web address resolves, to a made-up browser. checkActivities(true) makes
        // startActivity throw ActivityNotFoundException for intents that nothing resolves, so the
        // store intent fails and the app must fall back to the page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(start.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        shadowOf(start.getApplication()).checkActivities(true);

        start.findViewById(R.id.plane).performClick();
        assertEquals(page, shadowOf(start).getNextStartedActivity().getDataString());
    }

    @Test
    public void backOpensTheExitDialogWhoseCloseAndRateUsDismissIt() {
        StartActivity start = launch();
        start.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("Confirmation !", ((TextView) exit.findViewById(R.id.title_text)).getText().toString());
        assertEquals("Yes", ((Button) exit.findViewById(R.id.button)).getText().toString());
        assertEquals("Rate Us", ((Button) exit.findViewById(R.id.button1)).getText().toString());
        exit.findViewById(R.id.close_btn).performClick();
        assertFalse(exit.isShowing());

        // A second back press opens a new dialog, which becomes the latest one.
        start.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.button1).performClick();
        assertEquals("market://details?id=com.ixterix.electrodrumset", shadowOf(start).getNextStartedActivity().getDataString());
        assertFalse(rate.isShowing());
    }

    @Test
    public void yesInTheExitDialogEndsTheApp() {
        StartActivity start = launch();
        start.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // System.exit is turned into a SecurityException, so the JVM keeps running.
        // checkPermission allows everything, so installing the manager and all other calls still
        // work.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            exit.findViewById(R.id.button).performClick();
            // Reached only if the click returned without System.exit being called.
            fail("System.exit was not called");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restored even when the test fails, so that later tests run without the exit check.
            System.setSecurityManager(previous);
        }
        // Both hold after the exception, so the activity was finished and the dialog dismissed
        // before System.exit was called.
        assertTrue(start.isFinishing());
        assertFalse(exit.isShowing());
    }
}
