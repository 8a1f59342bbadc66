/*
 * Fireflies enter from just left of the screen and drift right with a random vertical wobble.
 * Initializers fix each particle's start alpha, lifetime, velocity, acceleration and size. The
 * modifier then pulses its alpha every update and applies any scatter speed set by touch. touch
 * pushes the live particle at the end of the particle array away from the touch point, and the
 * modifier shrinks that push each update until it stops.
 */
package com.Fenmezo.livewallpaper;

import java.util.Random;

import org.andengine.engine.LimitedFPSEngine;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ParticleFireflies extends BatchedSpriteParticleSystem {

	final float INC = 0.02f;
	final float MAX_ALPHA = 0.6f;

	Random mRandom;

	LimitedFPSEngine eng;
	VertexBufferObjectManager vertexBuffer;
	Scene scn;

	float screenWidth, screenHeight;
	float scratchX, scratchY, _skyWidth;

	private int speedFactor;

	public ParticleFireflies(int cnt, float screen_from, float screen_to,
			float screen_height, ITextureRegion pTextureRegion,
			VertexBufferObjectManager vbom, Scene s, LimitedFPSEngine e,
			float skyWidth) {

		// The emitter is one texture wide, screen_height tall, and centred one texture width left
		// of x = 0. Between 3 and 7 particles spawn per second, up to cnt at once.
		super(new RectangleParticleEmitter(-pTextureRegion.getWidth(),
				screen_height / 2, pTextureRegion.getWidth(), screen_height),
				3, 7, cnt, pTextureRegion, vbom);
		mRandom = new Random();
		screenWidth = screen_to - screen_from;
		screenHeight = screen_height;
		_skyWidth = skyWidth;
		float sc;
		if (screenWidth < screenHeight) {
			sc = screenWidth;
		} else {
			sc = screenHeight;
		}

		// sc is the shorter screen side over 1000, so a 720 by 1280 screen gives 0.72 and
		// particles scale from 0.72 to 1.08.
		sc = sc / 1000;

		eng = e;
		vertexBuffer = vbom;
		scn = s;
		if (screenWidth >= 750) {
			speedFactor = 4;
		} else {
			speedFactor = 2;
		}

		addParticleInitializer(new AlphaParticleInitializer<UncoloredSprite>(
				0f, MAX_ALPHA));
		// Each firefly lives 10 to 60 seconds. It starts at 10 units per second rightward and
		// accelerates 30 to 50 to the right and -7 to 7 vertically.
		addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(
				10f, 60f));
		addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(
				10, 0));
		addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(
				30, 50, -7, 7));
		addParticleInitializer(new ScaleParticleInitializer<UncoloredSprite>(
				1 * sc, 1.5f * sc));

		addParticleModifier(new IParticleModifier() {

			@Override
			public void onInitializeParticle(Particle pParticle) {
				// valueb1 marks whether this particle's alpha is rising, and valuef1 holds that
				// alpha, starting at 0.
				pParticle.valueb1 = true;
				pParticle.valuef1 = 0;

			}

			@Override
			public void onUpdateParticle(Particle pParticle) {
				UncoloredSprite particleSprite = (UncoloredSprite) pParticle
						.getEntity();
				float x;
				float y;
				x = particleSprite.getX();
				y = particleSprite.getY();

				// Alpha steps by INC each update, so it climbs from 0 to 1 in 50 updates and falls
				// back in 50. This replaces the initial alpha, so the pulse peaks at 1.
				if (pParticle.valueb1) {
					pParticle.valuef1 += INC;

					if (pParticle.valuef1 >= 1f) {
						pParticle.valuef1 = 1f;
						pParticle.valueb1 = false;
					}
				} else {
					pParticle.valuef1 -= INC;
					if (pParticle.valuef1 < 0f) {
						pParticle.valuef1 = 0f;
						pParticle.valueb1 = true;
					}
				}
				particleSprite.setAlpha(pParticle.valuef1);

				// Scatter speed is added straight to the position and shrinks by 0.04 toward zero
				// each update, snapping to 0 once within 0.04; a push of 3 fades out in about 75
				// updates.
				if (pParticle.scater_speed_x != 0) {
					x += pParticle.scater_speed_x;
					if (pParticle.scater_speed_x > 0f) {
						pParticle.scater_speed_x -= SCATER_SPEED_ATENUATION;
					}
					if (pParticle.scater_speed_x < 0f) {
						pParticle.scater_speed_x += SCATER_SPEED_ATENUATION;
					}
					if (pParticle.scater_speed_x < SCATER_SPEED_ATENUATION
							&& pParticle.scater_speed_x > -SCATER_SPEED_ATENUATION) {
						pParticle.scater_speed_x = 0;
					}
				}

				if (pParticle.scater_speed_y != 0) {
					y += pParticle.scater_speed_y;
					if (pParticle.scater_speed_y > 0f) {
						pParticle.scater_speed_y -= SCATER_SPEED_ATENUATION;
					}
					if (pParticle.scater_speed_y < 0f) {
						pParticle.scater_speed_y += SCATER_SPEED_ATENUATION;
					}
					if (pParticle.scater_speed_y < SCATER_SPEED_ATENUATION
							&& pParticle.scater_speed_y > -SCATER_SPEED_ATENUATION) {
						pParticle.scater_speed_y = 0;
					}
				}

				particleSprite.setPosition(x, y);

			}

		});
	}

	public void touch(float x, float y) {

		Particle<UncoloredSprite>[] pp = mParticles;

		// With no particles alive, nothing happens.
		int last = mParticlesAlive - 1;

		if (last >= 0) {

			// Offsets are fractions of the screen and the push is 1 / (2 × distance), so nearer
			// particles get stronger pushes. A particle 100 right of a touch on a 1000-wide screen
			// has d = 0.1 and speed 5. The x push keeps the sign of d_x; the y push takes the
			// opposite sign of d_y.
			float d_x = (pp[last].getEntity().getX() - x) / screenWidth;
			float d_y = (pp[last].getEntity().getY() - y) / screenHeight;

			float d = (float) Math.sqrt(d_x * d_x + d_y * d_y);

			float speed = 1 / (d * 2);

			if (d_x < 0) {
				pp[last].scater_speed_x = -1 * speed;
			} else {
				pp[last].scater_speed_x = speed;
			}
			if (d_y < 0) {
				pp[last].scater_speed_y = speed;
			} else {
				pp[last].scater_speed_y = -1 * speed;
			}

			// Both parts are clamped to -3..3. A touch exactly on the particle gives d = 0 and an
			// infinite speed, which the clamp turns into 3 on x and -3 on y.
			if (pp[last].scater_speed_x > MAX_SCATTER_SPEED) {
				pp[last].scater_speed_x = MAX_SCATTER_SPEED;
			}
			if (pp[last].scater_speed_y > MAX_SCATTER_SPEED) {
				pp[last].scater_speed_y = MAX_SCATTER_SPEED;
			}
			if (pp[last].scater_speed_x < MIN_SCATTER_SPEED) {
				pp[last].scater_speed_x = MIN_SCATTER_SPEED;
			}
			if (pp[last].scater_speed_y < MIN_SCATTER_SPEED) {
				pp[last].scater_speed_y = MIN_SCATTER_SPEED;
			}

			last -= 1;
		}
	}

	private final float POWER_KOEF = 0.1f;
	private final float SCATER_SPEED_ATENUATION = 0.04f;
	private final float MAX_SCATTER_SPEED = 3f;
	private final float MIN_SCATTER_SPEED = -3f;

}
