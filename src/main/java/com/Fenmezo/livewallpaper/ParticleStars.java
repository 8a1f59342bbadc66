/*
 * Particles spawn across a pw by ph rectangle, each with a fixed colour, a random size and a
 * random lifetime. They spin slowly and flicker between two alpha levels on every update.
 */
package com.Fenmezo.livewallpaper;

import android.graphics.Color;

import java.util.Random;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ParticleStars extends BatchedSpriteParticleSystem {

	public static Random rand = null;

	static final float RATE_MIN = 100f, RATE_MAX = 100f;
	static final int COUNT_MAX = 100;

	public ParticleStars(int color, float xpos, float ypos, float pw, float ph,
			ITextureRegion pTextureRegion, VertexBufferObjectManager vbom) {

		// The emitter is centred at (pw/2, ph/2) and spans pw by ph; 100 stars spawn per second,
		// up to 200 at once.
		super(
				new RectangleParticleEmitter(pw / 2, ph / 2, pw,
						ph),
				RATE_MIN,
				RATE_MAX, 200, pTextureRegion, vbom);

		addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(
				30f, 300f));
		// Size is random between 0.2 and 0.00048 × pw, so a 1000-wide area gives 0.2 to 0.48.
		addParticleInitializer(new ScaleParticleInitializer<UncoloredSprite>(
				0.2f, 0.00048f * pw));
		// Each channel is divided by 256, so a channel of 255 gives about 0.996.
		addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(
				Color.red(color) / 256.0f,
				Color.green(color) / 256.0f,
				Color.blue(color) / 256.0f));
		// Over its first 300 seconds a star turns from 0 to 7200 degrees, 20 full turns.
		addParticleModifier(new RotationParticleModifier<UncoloredSprite>(
				0f, 300f, 0, 360 * 20));
		setZIndex(100);

		addParticleModifier(new IParticleModifier() {
			@Override
			public void onInitializeParticle(Particle pParticle) {

			}

			@Override
			public void onUpdateParticle(Particle pParticle) {
				UncoloredSprite particleSprite = (UncoloredSprite) pParticle
						.getEntity();
				// Each update picks alpha 0.8 or 1 at random, which makes every star flicker.
				if (getRandomBoolean()) {
					particleSprite.setAlpha(0.8f);
				} else {
					particleSprite.setAlpha(1f);
				}
			}

		});

	}

	public static boolean getRandomBoolean() {
		// The shared Random is created on first use.
		if (rand == null) {
			rand = new Random();
		}

		return rand.nextBoolean();
	}
}
