/*
 * Checks the launcher screen: that its banner and six buttons are laid out inside the window, what
 * each button starts, and the rating prompt shown on back. Each test opens a fresh activity;
 * click() presses a button found by its text and returns the intent that press started. The
 * back-press test chains three activities that share stored preferences, so its steps must run in
 * order.
 */
package com.Fenmezo.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActTest {
	private Launcher_act activity;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(Launcher_act.class).setup().get();
	}

	private Intent click(int word) {
		Button button = Screens.button(activity, word);
		// performClick returns false when no click listener is set, so this also proves the button
		// has one; getNextStartedActivity removes the intent it returns, so each call sees only
		// what the latest press started.
		assertTrue(button.performClick());
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void mainScreenShowsBannerAndSixButtons() {
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
		for (int word : new int[] { R.string.set_wallpaper, R.string.settings, R.string.share,
				R.string.rate, R.string.more_apps, R.string.policy })
			Screens.assertLaidOutInWindow(activity, Screens.button(activity, word));
	}

	@Test
	public void setWallpaperNamesTheWallpaperService() {
		Intent intent = click(R.string.set_wallpaper);
		// The live wallpaper chooser is opened with this service named as the component to show.
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(new ComponentName(activity, LiveWallpaperService.class),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}

	@Test
	public void settingsOpensThePreferenceScreen() {
		assertEquals(WallpaperPreference.class.getName(), click(R.string.settings).getComponent().getClassName());
	}

	@Test
	public void shareOffersTheTextInAChooser() {
		Screens.assertShare(click(R.string.share));
	}

	@Test
	public void linkButtonsOpenTheirPages() {
		// Only each intent's data URI is compared: store links for rating and more apps, a web
		// page for the policy.
		assertEquals(Uri.parse("market://details?id=com.Fenmezo.livewallpaper"), click(R.string.rate).getData());
		assertEquals(Uri.parse("market://search?q=pub:Sample+Studio"), click(R.string.more_apps).getData());
		assertEquals(Uri.parse("http://www.publisher.example/policy.html"), click(R.string.policy).getData());
	}

	@Test
	public void backAsksForARatingUntilRated() {
		SharedPreferences prefs = activity.getSharedPreferences(Launcher_act.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		activity.onBackPressed();
		// The negative button finishes without writing the rate key; idle() runs what the click
		// posted to the main looper.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertFalse(prefs.contains("rate"));

		// A second activity reads the same file, and since rate is still unset it asks again.
		activity = Robolectric.buildActivity(Launcher_act.class).setup().get();
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The positive button opens the store page, stores rate as false and finishes.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Uri.parse("market://details?id=com.Fenmezo.livewallpaper"),
				shadowOf(activity).getNextStartedActivity().getData());
		assertFalse(prefs.getBoolean("rate", true));
		assertTrue(activity.isFinishing());

		// reset clears the dialog record, so the null below proves the third activity showed no
		// dialog at all once rate is false.
		ShadowAlertDialog.reset();
		activity = Robolectric.buildActivity(Launcher_act.class).setup().get();
		activity.onBackPressed();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(activity.isFinishing());
	}
}
