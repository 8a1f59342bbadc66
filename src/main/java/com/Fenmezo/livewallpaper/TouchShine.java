/*
 * Sparkle effect at the touch point: particles get the chosen colour, a random velocity of up to
 * 50 per axis, a random size and a two-second life. The emitter sits at (-1000, -1000), so
 * particles only appear near the finger when the custom initializer sees a touch within the last
 * 300 ms and moves them to the stored point.
 */
package com.Fenmezo.livewallpaper;

import android.graphics.Color;
import android.view.MotionEvent;

import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TouchShine extends Touch {
	final long MAXNOTTOUCH = 300;
	final float SPEED = 50;
	/**
	 * Starts at 0, so before any touch the elapsed time is the whole clock value and no particle
	 * is moved on screen.
	 */
	long wasTouch;
	float x, y;

	public TouchShine(float size, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, int pref_touch_color) {
		super(new PointParticleEmitter(-1000, -1000), 60, 100, 800, pTextureRegion, pVertexBufferObjectManager);
		// Sizes are relative to 800: size 1600 gives scale 2 and so a particle scale between 1 and
		// 10.
		float scale = size/800;
		this.addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(
				Color.red(pref_touch_color) / 256f,
				Color.green(pref_touch_color) / 256f,
				Color.blue(pref_touch_color) / 256f));
		this.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(2));
		this.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(-50 ,50, -50, 50));
		this.addParticleInitializer(new ScaleParticleInitializer<UncoloredSprite>(0.5f*scale, 5f*scale));
		addParticleInitializer(new IParticleInitializer<UncoloredSprite>() {
			@Override
			public void onInitializeParticle(final Particle<UncoloredSprite> pParticle) {
				if (System.currentTimeMillis() - wasTouch < MAXNOTTOUCH) {
						pParticle.getEntity().setPosition(x, y);
				}
						
			}
		});	
	}

	@Override
	public void touch(float x1, float y1) {
		wasTouch = System.currentTimeMillis();
		x = x1;
		y = y1;
	}

	@Override
	public void touch(MotionEvent mi) {
		
	}

}
