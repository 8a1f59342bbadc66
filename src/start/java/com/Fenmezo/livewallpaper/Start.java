/*
 * Runs the app's three screens in one Robolectric pass and prints what each holds rather than
 * asserting anything: the launcher's buttons and banner view, the settings' top-level titles, then
 * the live wallpaper's scene after three seconds of main-looper time and one touch. The engine is
 * driven by hand through onCreate, onSurfaceCreated and onSurfaceChanged in that order, the order
 * the system uses, before any time passes.
 */
package com.Fenmezo.livewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceScreen;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The host's part, under Robolectric: opens the main screen and the settings screen, then runs the
 * wallpaper on a phone-sized surface (1080 x 1920) and prints what each shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {
	@Test
	public void start() {
		Launcher_act launcher = Robolectric.buildActivity(Launcher_act.class).setup().get();
		// The content frame's first child is the inflated layout; only its direct Button children
		// are listed, so a button nested deeper would not appear.
		ViewGroup layout = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
		List<String> words = new ArrayList<>();
		for (int i = 0; i < layout.getChildCount(); i++)
			if (layout.getChildAt(i) instanceof Button)
				words.add(((Button) layout.getChildAt(i)).getText().toString());
		System.out.println("Main screen: banner " + launcher.findViewById(R.id.adView).getClass().getSimpleName()
				+ ", buttons " + words);

		WallpaperPreference settings = Robolectric.buildActivity(WallpaperPreference.class).setup().get();
		PreferenceScreen screen = settings.getPreferenceScreen();
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < screen.getPreferenceCount(); i++)
			titles.add(screen.getPreference(i).getTitle().toString());
		System.out.println("Settings: " + titles);

		LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
		// create() runs the service's onCreate; the size passed below is the xxhdpi qualifier's
		// 360 x 640 dp at three pixels per dp, 1080 x 1920.
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onCreate(null);
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, 0, 1080, 1920);
		// Advances the main looper's clock by three seconds and runs every task posted in that
		// time, so the scene has had three seconds of updates before the touch.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		long now = SystemClock.uptimeMillis();
		// One down event at the surface centre (540, 960) with no meta state; no up event follows.
		engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 540, 960, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

		// Birds are found among the HUD's children, so every child that is a BirdSprite counts.
		int birds = 0;
		for (int i = 0; i < service.mhud.getChildCount(); i++)
			if (service.mhud.getChildByIndex(i) instanceof BirdSprite)
				birds++;
		Camera camera = service.getEngine().getCamera();
		// _fireflies is null when fireflies are switched off in the settings, so 0 is printed for
		// them instead of failing.
		System.out.println("Wallpaper: sky " + service.spriteSky.getWidth() + " x " + service.spriteSky.getHeight()
				+ ", " + birds + " birds, " + service._stars.getParticlesAlive() + " stars, "
				+ (service._fireflies == null ? 0 : service._fireflies.getParticlesAlive()) + " fireflies, touch "
				+ service._touch.getClass().getSimpleName() + " with " + service._touch.getParticlesAlive()
				+ " particles, camera centre " + camera.getCenterX() + ", " + camera.getCenterY());
	}
}
