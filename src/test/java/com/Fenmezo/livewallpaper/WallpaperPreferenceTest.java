/*
 * Checks the settings screen: its list, banner and first-visit rating dialog, how chosen values
 * are stored in the preferences file the wallpaper reads, and which page each entry and button
 * opens. Each test opens a fresh activity and reads that same file; clickEntry finds a
 * preference's row in the list adapter and clicks it, returning the intent that started.
 */
package com.Fenmezo.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPreferenceTest {
	private WallpaperPreference activity;
	private SharedPreferences prefs;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(WallpaperPreference.class).setup().get();
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("BeachWaterfallLiveWallpaper",
				Context.MODE_PRIVATE);
	}

	private Intent clickEntry(String key) {
		ListView list = activity.getListView();
		ListAdapter adapter = list.getAdapter();
		// Rows are matched by identity against findPreference, so the position clicked is that
		// preference's own row, whatever its title.
		for (int i = 0; i < adapter.getCount(); i++)
			if (adapter.getItem(i) == activity.findPreference(key)) {
				list.performItemClick(null, i, i);
				return shadowOf(activity).getNextStartedActivity();
			}
		throw new AssertionError("no entry " + key);
	}

	@Test
	public void firstVisitShowsListBannerAndRateDialog() {
		Screens.assertLaidOutInWindow(activity, activity.getListView());
		assertTrue(activity.getListView().getChildCount() > 0);
		Screens.assertLaidOutInWindow(activity, activity.getListView().getChildAt(0));
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog shows on the first visit with no click.
		assertEquals("Rate this app", shadowOf(dialog).getTitle().toString());

		// After the negative button rate stays unset, and the next activity shows no dialog.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(prefs.getBoolean("rate", true));
		ShadowAlertDialog.reset();
		Robolectric.buildActivity(WallpaperPreference.class).setup();
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

		// The first dialog's positive button still works after another activity opened: it stores
		// rate as false and opens the store page.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prefs.getBoolean("rate", true));
		assertEquals(Uri.parse("market://details?id=com.Fenmezo.livewallpaper"),
				shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void rateDialogWaitsForTheReminder() {
		ShadowAlertDialog.reset();
		// The reminder time lives in the default shared preferences, not the wallpaper's file; a
		// minute ahead, it keeps a new activity from showing the dialog.
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putLong("PREF_REMINDER_TIME", Calendar.getInstance().getTimeInMillis() + 60000).commit();
		Robolectric.buildActivity(WallpaperPreference.class).setup();
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void settingsAreStoredAsTheWallpaperReadsThem() {
		// Defaults are written on open: background 5 as a string, 100 fireflies and the green fire
		// colour as ints.
		assertEquals("5", prefs.getString("backPref", null));
		assertEquals(100, prefs.getInt("firefliesQuantity", 0));
		assertEquals(0x00FF00, prefs.getInt("fire_color", 0));

		((ListPreference) activity.findPreference("backPref")).setValue("13");
		((CheckBoxPreference) activity.findPreference("firefliesOnOffPref")).setChecked(false);
		((ListPreference) activity.findPreference("touch_color")).setValue("255");
		// Each change wrote through at once: the background as a string, the check box as a
		// boolean, and touch colour 255 as an int.
		assertEquals("13", prefs.getString("backPref", null));
		assertFalse(prefs.getBoolean("firefliesOnOffPref", true));
		assertEquals(255, prefs.getInt("touch_color", 0));

		// A new activity reads the stored int back and shows its entry, Blue for 255.
		ListPreference reopened = (ListPreference) Robolectric.buildActivity(WallpaperPreference.class).setup()
				.get().findPreference("touch_color");
		assertEquals("Blue", reopened.getEntry());
	}

	@Test
	public void entriesAndButtonsOpenTheirIntents() {
		// Each entry opens its own page; the share entry is checked for the chooser and its text,
		// the others only by data URI.
		Screens.assertShare(clickEntry("sharetheapp"));
		assertEquals(Uri.parse("market://details?id=com.Fenmezo.livewallpaper"), clickEntry("rating").getData());
		assertEquals(Uri.parse("market://search?q=pub:Example+Studio"), clickEntry("moreapp").getData());
		assertEquals(Uri.parse("market://details?id=com.valentinelivewallpaper.hearts"), clickEntry("hearts").getData());
		assertEquals(Uri.parse("market://details?id=com.carslivewallpaper.sportscar"), clickEntry("beach").getData());
		assertEquals(Uri.parse("market://details?id=com.koifishaquarium.livewallpaper"), clickEntry("pb").getData());
		assertEquals(Uri.parse("market://details?id=com.livewallpaper.snowfalllivewallpaperhd"), clickEntry("city").getData());

		// The pro and free buttons are found by their text anywhere in the window and open
		// different store pages.
		Screens.button(activity, R.string.pro).performClick();
		assertEquals(Uri.parse("market://details?id=com.valentinelivewallpaper.hearts"),
				shadowOf(activity).getNextStartedActivity().getData());
		Screens.button(activity, R.string.free).performClick();
		assertEquals(Uri.parse("market://details?id=com.colors.holi"), shadowOf(activity).getNextStartedActivity().getData());
	}
}
