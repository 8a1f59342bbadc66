/*
 * Tests the wallpaper's effects one at a time, outside the service: a bird's wrap at the sky's
 * edges and its bobbing, the push a touch gives a firefly and how it fades, the direction a flow
 * particle takes, and where a shine places particles. Each test builds its object directly on the
 * shared manager and the particle texture loaded before it, steps onUpdate by hand with fixed
 * frame times, and reads the newest live particle through Particles.newest.
 */
package com.Fenmezo.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.Particles;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the birds, the fireflies and the touch effects, each on its own. */
@RunWith(RobolectricTestRunner.class)
public class EffectRulesTest {
	/**
	 * Shared by every sprite and particle system the tests build.
	 */
	private final VertexBufferObjectManager vbom = new VertexBufferObjectManager();
	private ITextureRegion particle;

	@Before
	public void art() {
		// Asset names below are relative to gfx/, so the base path has to be set before any
		// createFromAsset call.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		particle = BitmapTextureAtlasTextureRegionFactory.createFromAsset(new BitmapTextureAtlas(new TextureManager(),
				32, 32, TextureOptions.NEAREST), RuntimeEnvironment.getApplication(), "particle.png", 0, 0);
	}

	/** A bird in a 100 x 640 sky on a screen of the given width. */
	private BirdSprite bird(int screenWidth) {
		// birds.png is cut into 15 tiles in one row of the 1080 x 71 atlas; 150, 150 is where the
		// bird starts.
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(new TextureManager(), 1080, 71, TextureOptions.NEAREST);
		return new BirdSprite(150, 150, BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas,
				RuntimeEnvironment.getApplication().getAssets(), "birds.png", 0, 0, 15, 1), vbom, 100, 640, screenWidth);
	}

	@Test
	public void birdsWrapAtBothEdgesOfTheSky() {
		BirdSprite bird = bird(480);
		float w = bird.getWidth();
		// Steps at 0.04 s a frame until the bird passes x = 0, at most 200 frames; the first step
		// past it is expected to land exactly at -(480 + 2w), a screen and two bird widths to the
		// left.
		for (int i = 0; i < 200 && bird.getX() >= 0; i++)
			bird.onUpdate(0.04f);
		assertEquals(-(480 + 2 * w), bird.getX(), 0.001f);

		// A touch at local (0, 0) turns the bird; the loop stops once x is no longer negative, and
		// it is expected at 100 + 2w, two widths past the 100 px sky.
		bird.onAreaTouched(new TouchEvent(MotionEvent.ACTION_DOWN, 0, 0), 0, 0);
		for (int i = 0; i < 5 && bird.getX() < 0; i++)
			bird.onUpdate(0.04f);
		assertEquals(100 + 2 * w, bird.getX(), 0.001f);
	}

	@Test
	public void birdsKeepBobbingWhereverAWrapPutsThem() {
		// a 10 px screen makes each wrap short, so there are hundreds of new heights
		BirdSprite bird = bird(10);
		// still counts consecutive frames with an unchanged y; five in a row would mean the
		// bobbing stopped, and 20000 frames bound the loop.
		int still = 0;
		for (int i = 0; i < 20000 && still < 5; i++) {
			float y = bird.getY();
			bird.onUpdate(0.04f);
			still = bird.getY() == y ? still + 1 : 0;
		}
		assertTrue(still < 5);
	}

	@Test
	public void fireflyPushIsClampedAndDecays() {
		// One second of update gives the system live particles, so a newest one exists to touch.
		ParticleFireflies fireflies = new ParticleFireflies(10, 0, 480, 720, particle, vbom, new Scene(), null, 1000);
		fireflies.onUpdate(1f);
		Particle<UncoloredSprite> newest = Particles.newest(fireflies);
		// A touch right at the particle is expected to give it the clamped push of 3 and -3; each
		// 0.04 s frame then takes 0.04 off each axis, 3 to 2.96, and after 81 frames, 3.24 of
		// decay, both rest at 0 rather than past it.
		fireflies.touch(newest.getEntity().getX(), newest.getEntity().getY());
		assertEquals(3, newest.scater_speed_x, 0);
		assertEquals(-3, newest.scater_speed_y, 0);
		fireflies.onUpdate(0.04f);
		assertEquals(2.96f, newest.scater_speed_x, 0.0001f);
		assertEquals(-2.96f, newest.scater_speed_y, 0.0001f);
		for (int i = 0; i < 80; i++)
			fireflies.onUpdate(0.04f);
		assertEquals(0, newest.scater_speed_x, 0);
		assertEquals(0, newest.scater_speed_y, 0);
	}

	@Test
	public void flowKeepsTheLastDirectionOnAnUnchangedAxis() {
		// Between the touches x drops by 50, so x velocity is expected at -50; y is unchanged and
		// its velocity is expected at 50, not 0.
		TouchFlow flow = new TouchFlow(particle, vbom, 480, 0x00FF00);
		flow.touch(100, 100);
		flow.touch(50, 100);
		flow.onUpdate(0.1f);
		Particle<UncoloredSprite> newest = Particles.newest(flow);
		assertEquals(-50, newest.getPhysicsHandler().getVelocityX(), 0);
		assertEquals(50, newest.getPhysicsHandler().getVelocityY(), 0);
	}

	@Test
	public void shinePlacesParticlesOnlyRightAfterATouch() throws InterruptedException {
		// The touch at (100, 200) is expected to put a new particle within 5 px of x = 100 on the
		// very next update.
		TouchShine shine = new TouchShine(800, particle, vbom, 0x00FF00);
		shine.touch(100, 200);
		shine.onUpdate(0.1f);
		assertEquals(100, Particles.newest(shine).getEntity().getX(), 5);
		Thread.sleep(300); // the shine reads the wall clock
		shine.onUpdate(0.1f);
		// Once the pause has passed the touch no longer counts, so new particles are expected far
		// off screen, left of x = -990.
		assertTrue(Particles.newest(shine).getEntity().getX() < -990);
	}
}
