/*
 * Robolectric tests of the settings activity, which reads and writes the wallpaper's Config. Each
 * test first starts the wallpaper so that Config has its store, then opens Preferences and drives
 * preferences by key. click goes through the screen and pops the started Intent, while change
 * calls the change listener directly. restoreSettings puts back the Config values that the tests
 * alter.
 */
package com.quanotra.newyear2016.diwali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.zalraria.newyear.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class PreferencesTest {

    private Preferences activity;

    /** The settings screen is opened from the running wallpaper, which gives Config its store. */
    @Before
    public void startWallpaper() {
        // Only the side effect is needed, so the host is not kept. 720 by 1280 is a portrait
        // surface.
        new WallpaperHost(720, 1280);
    }

    /** Config's store outlives each test here: put back what the tests change. */
    @After
    public void restoreSettings() {
        Config.fireworkTest = true;
        Config.backgroundlist = "4";
        Config.windlist = "0";
        // The fields are set first and then saved, so the store that outlives the test holds these
        // values as well.
        Config.save();
    }

    private void open() {
        activity = Robolectric.buildActivity(Preferences.class).setup().get();
    }

    /**
     * Clicks through the preference screen as a user would, so the preference's own intent or
     * click listener runs. Returns the next started Intent, or null.
     */
    private Intent click(String key) {
        Preference preference = activity.findPreference(key);
        preference.performClick(activity.getPreferenceScreen());
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Skips the ListPreference dialog. The assert fails the test if the listener rejects the
     * value.
     */
    private void change(String key, String value) {
        Preference preference = activity.findPreference(key);
        assertTrue(preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value));
    }

    @Test
    public void opensSeededFromTheStoredSettingsWithTheRateDialog() {
        // Written and flushed before open, so the activity seeds the list from the store: value 2
        // shows the summary of the third entry.
        Config.preferences.putString("backgroundType", "2");
        Config.preferences.flush();
        open();
        ListPreference background = (ListPreference) activity.findPreference("backgroundType");
        assertEquals("2", background.getValue());
        assertEquals("Background 3", background.getSummary().toString());
        assertTrue(((CheckBoxPreference) activity.findPreference("fireworkTest")).isChecked());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Rate this app", shadowOf(dialog).getTitle().toString());
        assertEquals("Not now", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Positive stores rate false in the preferences file and opens the store. Idling the
        // looper lets the click's posted handler run first.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).getBoolean("rate", true));
        assertEquals("market://details?id=com.quanotra.newyear2016.diwali",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void notNowPutsTheRateDialogOffUntilTheReminder() {
        open();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Not now writes a reminder time into the default preferences and, unlike back on the home
        // screen, leaves the settings open.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getLong("PREF_REMINDER_TIME", 0) > 0);
        assertFalse(activity.isFinishing());

        // Clearing the latest dialog and setting the reminder a minute ahead lets the reopened
        // activity show that no dialog appears before that time.
        ShadowAlertDialog.reset();
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putLong("PREF_REMINDER_TIME", System.currentTimeMillis() + 60000).commit();
        open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aChangeSetsConfigRaisesItsLayerAndIsSaved() {
        open();
        // The load flags are cleared first, so each assert shows that a change raised its own
        // flag. fireworkTest raises firework_load, backgroundType raises background_load, and wind
        // raises snow_load.
        Config.firework_load = false;
        Config.background_load = false;
        Config.snow_load = false;
        click("fireworkTest");
        assertFalse(Config.fireworkTest);
        assertTrue(Config.firework_load);
        assertFalse(Config.preferences.getBoolean("fireworkTest", true));

        change("backgroundType", "3");
        assertEquals("3", Config.backgroundlist);
        assertTrue(Config.background_load);
        assertEquals("3", Config.preferences.getString("backgroundType"));
        // The summary follows the new value: 3 names the fourth entry.
        assertEquals("Background 4", activity.findPreference("backgroundType").getSummary().toString());

        change("wind", "2");
        assertEquals("2", Config.preferences.getString("wind"));
        assertTrue(Config.snow_load);
    }

    @Test
    public void linksOpenTheirPages() {
        open();
        assertEquals("market://details?id=com.quanotra.newyear2016.diwali", click("rating").getDataString());
        assertEquals(Intent.ACTION_CHOOSER, click("sharetheapp").getAction());
        assertEquals("market://details?id=com.clock.bikes.wallpaper", click("hearts").getDataString());
        assertEquals("market://details?id=com.clock.cars.wallpaper", click("beach").getDataString());
        assertEquals("market://details?id=com.sound.cars.wallpaper", click("city").getDataString());
        assertEquals("market://details?id=com.s6.dolphin.aquarium", click("pb").getDataString());
        assertEquals(activity.getString(R.string.url_more), click("more").getDataString());
    }

    @Test
    public void moreShowsTheToastWhenNoStoreCanOpen() {
        open();
        // With checkActivities on, Robolectric throws when no activity matches a started intent,
        // so the click takes the path that shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click("more");
        assertEquals(activity.getString(R.string.settings_toast_unavailable), ShadowToast.getTextOfLatestToast());
    }
}
