/*
 * Robolectric tests of the home-screen activity. Each test gets a fresh AndroidLauncher, clicks
 * views found by their visible text, and reads the started Intent from the shadow. The tests cover
 * the banner and buttons, the wallpaper-preview intent, the store and share links, and the rating
 * dialog on back. They also check the flags it stores in the snowfall file and the default
 * preferences.
 */
package com.quanotra.newyear2016.diwali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    /**
     * Rebuilt before every test by launch. setup runs create through resume, so each test starts
     * with a visible activity and an empty dialog state of its own.
     */
    private AndroidLauncher activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    }

    /** The view in the window whose text is the given label. */
    static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Intent click(String label) {
        // Throws NullPointerException when no view shows label, so a renamed button fails the test
        // here. getNextStartedActivity pops the oldest intent not yet read, or gives null if the
        // click started nothing.
        find(activity.getWindow().getDecorView(), label).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpensWallpaperPreview(Intent intent) {
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
        // The extra must name LWP_Android in this app's package, so the picker previews this
        // wallpaper and not another.
        assertEquals(new ComponentName(activity, LWP_Android.class),
                intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void opensWithTitleBannerAndButtons() {
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertNotNull(find(activity.getWindow().getDecorView(), activity.getString(R.string.app_name)));
        for (String label : new String[] {"More apps", "Set wallpaper", "HD wallpapers", "New Year", "Christmas", "Cars",
                "Settings", "Share", "Rate"}) {
            assertNotNull(label, find(activity.getWindow().getDecorView(), label));
        }
    }

    @Test
    public void setWallpaperOpensThePreview() {
        assertOpensWallpaperPreview(click("Set wallpaper"));
    }

    @Test
    public void settingsOpensThePreviewOnceThenPreferences() {
        // The first Settings click opens the preview and stores sett as false in the snowfall
        // file. The second click sees that flag and opens Preferences instead.
        assertOpensWallpaperPreview(click("Settings"));
        assertFalse(activity.getSharedPreferences("snowfall", Context.MODE_PRIVATE).getBoolean("sett", true));
        assertEquals(Preferences.class.getName(), click("Settings").getComponent().getClassName());
    }

    @Test
    public void storeButtonsOpenTheirPages() {
        assertEquals("market://search?q=pub:Example+Studio", click("More apps").getDataString());
        assertEquals("market://details?id=com.wallpapers.freehd", click("HD wallpapers").getDataString());
        assertEquals("market://details?id=com.newyear.countdown201", click("New Year").getDataString());
        assertEquals("market://details?id=com.quanotra.Christmas", click("Christmas").getDataString());
        assertEquals("market://details?id=com.clock.cars.wallpaper", click("Cars").getDataString());
    }

    @Test
    public void shareOpensTheChooserWithTheText() {
        Intent chooser = click("Share");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("live wallpaper"));
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        assertEquals("market://details?id=com.quanotra.newyear2016.diwali", click("Rate").getDataString());
    }

    @Test
    public void backAsksForARatingUntilRated() {
        // With rate unset, back shows the dialog instead of closing. The positive button stores
        // rate false and opens the store. Idling the main looper runs the click's posted handler
        // before the checks.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Rate this app", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getSharedPreferences("snowfall", Context.MODE_PRIVATE).getBoolean("rate", true));
        assertEquals("market://details?id=com.quanotra.newyear2016.diwali",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());
        // Once rated, back no longer asks, and the activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notNowStoresTheReminderAndCloses() {
        // Taken before the click, so the reminder time written from the clock during the click is
        // at least this value.
        long before = System.currentTimeMillis();
        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getLong("PREF_REMINDER_TIME", 0) >= before);
        assertTrue(activity.isFinishing());
    }
}
