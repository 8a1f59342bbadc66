/*
 * Runs the wallpaper service as the system would and checks what stored settings, passing frames
 * and touches do to its scene. @Before stores a starting set in the preferences file the service
 * reads: background 3, fireflies on, green fire and touch colours. start() creates the service and
 * drives its engine through creation and a 320 x 470 surface; frames() advances the main looper's
 * clock, which runs the updates; touch() feeds a MotionEvent straight to the engine. Settings
 * changed before start() are seen at build time, those after it by the running scene.
 */
package com.Fenmezo.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.time.Duration;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.Particles;
import org.andengine.entity.sprite.UncoloredSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wallpaper as the system runs it, on Robolectric's 320 x 470 screen. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {
	private SharedPreferences prefs;
	private LiveWallpaperService service;
	private WallpaperService.Engine engine;
	private Camera camera;

	@Before
	public void settings() {
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("BeachWaterfallLiveWallpaper",
				Context.MODE_PRIVATE);
		// commit writes at once, so the values are in place before any start() builds the scene.
		prefs.edit().putString("backPref", "3").putBoolean("firefliesOnOffPref", true)
				.putInt("fire_color", 0x00FF00).putInt("touch_color", 0x00FF00).commit();
	}

	private void start() {
		service = Robolectric.buildService(LiveWallpaperService.class).create().get();
		engine = service.onCreateEngine();
		engine.onCreate(null);
		engine.onSurfaceCreated(null);
		// The surface size also places the camera, centred at half of it, (160, 235).
		engine.onSurfaceChanged(null, 0, 320, 470);
		camera = service.getEngine().getCamera();
	}

	private static void frames(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now; the engine turns screen y into its upward-growing
		// coordinates.
		engine.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/**
	 * Counts only birds among the HUD's children; found is incremented before the compare, so the
	 * first bird matches index 0.
	 */
	private BirdSprite bird(int index) {
		int found = -1;
		for (int i = 0; i < service.mhud.getChildCount(); i++)
			if (service.mhud.getChildByIndex(i) instanceof BirdSprite && ++found == index)
				return (BirdSprite) service.mhud.getChildByIndex(i);
		throw new AssertionError("no bird " + index);
	}

	@Test
	public void sceneIsBuiltFromTheStoredSettings() {
		prefs.edit().putBoolean("firefliesOnOffPref", false).commit();
		start();
		// The sky is as tall as the surface and 1.6 times as wide, 752 x 470, while its texture
		// region is 256 wide.
		assertEquals(470 * 1.6f, service.spriteSky.getWidth(), 0.01f);
		assertEquals(470, service.spriteSky.getHeight(), 0.01f);
		assertEquals(256, service.spriteSky.getTextureRegion().getWidth(), 0);
		assertSame(service.spriteSky, service._prlback.getParallaxEntities().get(0).getEntity());
		assertSame(service.mhud, service.sprite_tree_glow.getParent());
		assertEquals(8, service.mhud.getTouchAreas().size());
		// Throws unless at least eight birds are on the HUD.
		bird(7);
		assertNotNull(service._stars.getParent());
		assertNull(service._fireflies);
		assertTrue(service._touch instanceof TouchShine);
		assertEquals(160, camera.getCenterX(), 0);
		assertEquals(235, camera.getCenterY(), 0);

		// Background 13 uses a region 512 high, and fireflies switched on put a particle system in
		// the scene.
		prefs.edit().putString("backPref", "13").putBoolean("firefliesOnOffPref", true).commit();
		start();
		assertEquals(512, service.spriteSky.getTextureRegion().getHeight(), 0);
		assertNotNull(service._fireflies.getParent());
	}

	@Test
	public void framesMoveBirdsGlowAndParticles() {
		start();
		float birdX = bird(0).getX();
		frames(10000);
		assertTrue(birdX != bird(0).getX());
		// The glow pulses: its alpha is expected within [0.4, 1) at any moment and to differ 200
		// ms later.
		float alpha = service.sprite_tree_glow.getAlpha();
		assertTrue(alpha >= 0.4f && alpha < 1f);
		frames(200);
		assertTrue(alpha != service.sprite_tree_glow.getAlpha());
		Particle<UncoloredSprite> star = Particles.newest(service._stars);
		// A star's alpha is exactly 0.8 or 1, and it has turned by some angle.
		assertTrue(star.getEntity().getAlpha() == 0.8f || star.getEntity().getAlpha() == 1f);
		assertTrue(star.getEntity().getRotation() > 0);
		assertTrue(service._fireflies.getParticlesAlive() > 0);
		// shine lives 2 s at 60..100 a second: ten seconds of it would be far more than 200
		assertTrue(service._touch.getParticlesAlive() > 0 && service._touch.getParticlesAlive() <= 200);
	}

	@Test
	public void touchesPlaceParticlesScrollTheSkyAndTurnBirds() {
		start();
		frames(3000);
		Particle<UncoloredSprite> firefly = Particles.newest(service._fireflies);
		// The touch reaches the fireflies at once, before any frame, pushing the newest one on
		// both axes.
		touch(MotionEvent.ACTION_DOWN, 100, 200);
		assertTrue(firefly.scater_speed_x != 0 && firefly.scater_speed_y != 0);
		frames(40);
		// 40 ms later the shine has placed a particle within 5 px of the touch point as given.
		UncoloredSprite shine = Particles.newest(service._touch).getEntity();
		assertEquals(100, shine.getX(), 5);
		assertEquals(200, shine.getY(), 5);

		// a finger moving left scrolls a quarter screen to the right, up to the end of the sky
		touch(MotionEvent.ACTION_MOVE, 50, 200);
		frames(1500);
		// After 1.5 s the centre has moved 80 px, from 160 to 240, and the background's parallax
		// value equals it.
		assertEquals(160 + 80, camera.getCenterX(), 0.01f);
		assertEquals(camera.getCenterX(), service._prlback.getParallaxValue(), 0.01f);
		// Eight more drags, each down at 300 then a move to 200, ask for more scroll than the sky
		// holds; the centre stops at the sky width less half the screen, 752 - 160 = 592.
		for (int i = 0; i < 8; i++) {
			touch(MotionEvent.ACTION_DOWN, 300, 200);
			touch(MotionEvent.ACTION_MOVE, 200, 200);
			frames(1500);
		}
		assertEquals(service.spriteSky.getWidth() - 160, camera.getCenterX(), 0.01f);

		BirdSprite bird = bird(0);
		// Takes the first bird at x 50 or more; bird(i) throws if there is none.
		for (int i = 1; bird.getX() < 50; i++)
			bird = bird(i);
		// Bird y grows upward from the bottom, so the screen y is 470 minus it; down then up on
		// the bird is expected to flip it, scale x -1, after which it moves left.
		touch(MotionEvent.ACTION_DOWN, bird.getX(), 470 - bird.getY());
		touch(MotionEvent.ACTION_UP, bird.getX(), 470 - bird.getY());
		assertEquals(-1, bird.getScaleX(), 0);
		frames(40);
		float x = bird.getX();
		frames(40);
		assertTrue(bird.getX() < x);
	}

	@Test
	public void changedSettingsReachTheRunningWallpaper() {
		start();
		// Held before the change, to prove each piece is replaced with a new object rather than
		// changed in place.
		Object sky = service.spriteSky, glow = service.region_tree_glow, stars = service._stars,
				fireflies = service._fireflies, fire = service.regionfire;
		prefs.edit().putString("backPref", "14").putString("forePref", "2").putInt("fire_color", 0xFF0000)
				.putString("touchPref", "1").putInt("firefliesQuantity", 50).putString("loveParticlePref", "2").commit();
		// The sky, glow region, stars and fire region are already new before any frame runs; the
		// touch effect and fireflies are checked only after 200 ms of frames.
		assertNotSame(sky, service.spriteSky);
		assertEquals(512, service.spriteSky.getTextureRegion().getHeight(), 0);
		assertNotSame(glow, service.region_tree_glow);
		assertNotSame(stars, service._stars);
		assertNotSame(fire, service.regionfire);
		assertNotNull(service._stars.getParent());
		frames(200);
		// After the fire colour became 0xFF0000, a new star's red component is 255 / 256.
		assertEquals(255 / 256f, Particles.newest(service._stars).getEntity().getRed(), 0.001f);
		assertTrue(service._touch instanceof TouchFlow);
		assertNotSame(fireflies, service._fireflies);
		assertNotNull(service._fireflies.getParent());

		// Switching fireflies off takes effect within one 40 ms frame and leaves the field null.
		prefs.edit().putBoolean("firefliesOnOffPref", false).commit();
		frames(40);
		assertNull(service._fireflies);

		// a destroyed wallpaper no longer hears the settings
		sky = service.spriteSky;
		service.onDestroy();
		prefs.edit().putString("backPref", "5").commit();
		assertSame(sky, service.spriteSky);
	}

	@Test
	public void anotherSurfaceSizeRebuildsTheScene() {
		start();
		BirdSprite bird = bird(0);
		// A 470 x 320 surface rebuilds the scene: the sky is exactly the surface, not 1.6 x 320 =
		// 512 wide, and the birds are new objects.
		engine.onSurfaceChanged(null, 0, 470, 320);
		assertEquals(470, service.spriteSky.getWidth(), 0);
		assertEquals(320, service.spriteSky.getHeight(), 0);
		assertNotSame(bird, bird(0));
		// After three seconds the camera is 470 wide and centred at half the new size, (235, 160).
		frames(3000);
		assertEquals(470, camera.getWidth(), 0);
		assertEquals(235, camera.getCenterX(), 0.01f);
		assertEquals(160, camera.getCenterY(), 0.01f);
	}
}
