/*
 * Tests the static helpers in Utils and the parallax background's tie to a smooth camera, each on
 * its own under Robolectric. Random results are checked only against their ranges, over 200 draws
 * each.
 */
package com.Fenmezo.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.andengine.engine.camera.SmoothCamera;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class PublicHelpersTest {
	@Test
	public void utilsRangesAndProportions() {
		for (int i = 0; i < 200; i++) {
			// The upper bound is exclusive, so 5 to 8 gives 5, 6 or 7; with the bounds reversed,
			// 10 and 3, results are expected in [10, 20), not between them.
			int r = Utils.RandomFromTo(5, 8);
			assertTrue(r >= 5 && r < 8);
			int swapped = Utils.RandomFromTo(10, 3);
			assertTrue(swapped >= 10 && swapped < 20);
			float f = Utils.RandomFromToF(0.5f, 1.5f);
			assertTrue(f >= 0.5f && f < 1.5f);
		}
		// The expected values match the last value scaled by the second over the first, 10 x 720 /
		// 480 = 15, and a first value of 0 returning the value as is, 7.
		assertEquals(7, Utils.proportionalF(0, 3, 7), 0);
		assertEquals(15, Utils.proportionalF(480, 720, 10), 0.001f);
		assertEquals(15, Utils.getProportionalToSmallSide(1280, 720, 480, 10), 0.001f);
		assertEquals(5, Utils.getProportionalToSmallSide(100, 200, 480, 10), 0);

		// Logged under the tag mLoge as the given text, a space, then the exception's message.
		Utils.mLoge(new Exception("boom"), "load failed");
		assertEquals("load failed boom", ShadowLog.getLogsForTag("mLoge").get(0).msg);
	}

	@Test
	public void isOnlineWhileANetworkConnects() {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
		// A Wi-Fi network that is still connecting counts as online; no active network counts as
		// offline.
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
		assertTrue(Utils.isOnline(context));
		shadowOf(manager).setActiveNetworkInfo(null);
		assertFalse(Utils.isOnline(context));
	}

	@Test
	public void parallaxFollowsTheCameraScroll() {
		// A 480 x 720 camera at the origin with maximum speeds 100 and 120; setCenterDirect below
		// jumps at once instead of easing.
		SmoothCamera camera = new SmoothCamera(0, 0, 480, 720, 100, 120, 5);
		ScrollableParallaxBackground background = new ScrollableParallaxBackground(0, 0, 0, camera);
		camera.setCenterDirect(340, 360);
		// The background reads the camera only when updated, so each move is followed by onUpdate;
		// moving the centre 20 left raises the value by 20, from -100 to -80.
		background.onUpdate(0.04f);
		assertEquals(-100, background.getParallaxValue(), 0);
		camera.setCenterDirect(320, 360);
		background.onUpdate(0.04f);
		assertEquals(-80, background.getParallaxValue(), 0);
	}
}
