/*
 * Abstract particle system for touch effects, created at origin (0, 0) and fed by the given
 * emitter. Subclasses decide where particles appear by implementing touch from raw coordinates or
 * from a MotionEvent.
 */
package com.Fenmezo.livewallpaper;

import android.view.MotionEvent;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class Touch extends BatchedSpriteParticleSystem {
	public Touch(IParticleEmitter particleEmitter, float pRate, float pMinCapacity, int pMaxCapacity, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, particleEmitter, pRate, pMinCapacity, pMaxCapacity, pTextureRegion, pVertexBufferObjectManager);
	}
	public abstract  void touch(float x, float y);
	public abstract  void touch(MotionEvent mi);
}
