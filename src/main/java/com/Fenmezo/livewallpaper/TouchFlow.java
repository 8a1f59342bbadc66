/*
 * Touch trail effect: a point emitter spawns up to 500 particles that spin, take the chosen
 * colour, grow and fade to nothing over two seconds. touch records the last touch point, its time
 * and a fixed-speed direction. A custom initializer reads these so each new particle starts at
 * that point and drifts the same way, or is parked off screen once no touch has come for 500 ms.
 */
package com.Fenmezo.livewallpaper;

import android.graphics.Color;
import android.view.MotionEvent;

import java.util.Random;

import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TouchFlow extends Touch {

	final long MAXNOTTOUCHTIME = 500;
	final float SPEED = 50;
	final float TIME = 3;
	/**
	 * Starts at -1, so until the first touch the elapsed time is the whole clock value and every
	 * particle is parked.
	 */
	long touchWas = -1;
	float x = 0;
	float y = 0;
	float g, r, b;
	private Random rand = new Random();
	int curIndex = 0;
	long lasIndexChange = -1;
	float prev_x = 0;
	float prev_y = 0;

	float speed_x = 0;
	float speed_y = 0;

	public TouchFlow(ITextureRegion pTextureRegion, VertexBufferObjectManager vertexBufferObjectManager, float size, int pref_touch_color) {
		super(new PointParticleEmitter(0, 0), 75, 75, 500, pTextureRegion, vertexBufferObjectManager);

		this.addParticleInitializer(new ScaleParticleInitializer<UncoloredSprite>(0.1f));
		// Colour channels of 0–255 are divided by 256, so 255 gives about 0.996.
		this.addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(
				Color.red(pref_touch_color) / 256f,
				Color.green(pref_touch_color) / 256f,
				Color.blue(pref_touch_color) / 256f));
		this.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(2)); // (time of touch show)
		this.addParticleInitializer(new RotationParticleInitializer<UncoloredSprite>(0, 360));

		this.addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(0, 2, 1, 0));
		// Over the first two seconds the scale goes from 0.1 to 0.002104166 times size; size 1000
		// ends near 2.1.
		this.addParticleModifier(new ScaleParticleModifier<UncoloredSprite>(0, 2, 0.1f, 0.002104166f * size));

		addParticleInitializer(new IParticleInitializer<UncoloredSprite>() {
			@Override
			public void onInitializeParticle(final Particle<UncoloredSprite> pParticle) {
				if (System.currentTimeMillis() - touchWas > MAXNOTTOUCHTIME) {
					// no recent touch: park the particle off screen
					pParticle.getEntity().setPosition(0, -200);
				}
				else {
					pParticle.getPhysicsHandler().setVelocity(speed_x, speed_y);
					pParticle.getEntity().setPosition(x, y);
				}
			}
		});
	}

	@Override
	public void touch(float x1, float y1) {
		touchWas = System.currentTimeMillis();
		x = x1;
		y = y1;
		
		// Each axis speed becomes +50 or -50 by the sign of the move since the last call. For
		// example, prev_x 10 and x1 30 give speed_x 50, while an unchanged axis keeps its old
		// speed.
		if (x1 > prev_x) speed_x = SPEED;
		if (x1 < prev_x) speed_x = -SPEED;
		
		if (y1 > prev_y) speed_y = SPEED;
		if (y1 < prev_y) speed_y = -SPEED;
		
		if (x1 != prev_x) prev_x = x1;
		if (y1 != prev_y) prev_y = y1;
	}

	@Override
	public void touch(MotionEvent mi) {
		
	}

}
