package com.Fenmezo.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;

/** Finds a screen's buttons by their word, checks they are laid out in the window, and checks the share chooser both screens open. */
final class Screens {
	static Button button(Activity activity, int word) {
		String text = activity.getString(word);
		ArrayList<View> found = new ArrayList<>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found)
			if (view instanceof Button && text.contentEquals(((Button) view).getText()))
				return (Button) view;
		throw new AssertionError("no button " + text);
	}

	/** After the layout pass, the view has a height and lies inside its window. */
	static void assertLaidOutInWindow(Activity activity, View view) {
		shadowOf(Looper.getMainLooper()).idle();
		View window = activity.getWindow().getDecorView();
		int[] at = new int[2];
		view.getLocationInWindow(at);
		assertTrue(view.getHeight() > 0 && view.getWidth() > 0);
		assertTrue(at[1] >= 0 && at[1] + view.getHeight() <= window.getHeight());
	}

	static void assertShare(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("https://play.google.com/store/apps/details?id=com.Fenmezo.livewallpaper"));
	}
}
