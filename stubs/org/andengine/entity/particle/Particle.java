/* Stand-in for AndEngine (no engine is served here): one particle: its entity, physics, age and expiry. */
package org.andengine.entity.particle;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.Entity;

public class Particle<T extends Entity> {
	/** Free per-particle values for the app's own modifiers. */
	public boolean valueb1;
	public float valuef1;
	public float scater_speed_x;
	public float scater_speed_y;

	private final T mEntity;
	private final PhysicsHandler mPhysicsHandler;
	private float mLifeTime;
	private float mExpireTime = -1;
	private boolean mDead;

	public Particle(T pEntity) {
		this.mEntity = pEntity;
		this.mPhysicsHandler = new PhysicsHandler(pEntity);
	}

	public T getEntity() {
		return this.mEntity;
	}

	public PhysicsHandler getPhysicsHandler() {
		return this.mPhysicsHandler;
	}

	/** Seconds since the particle was spawned. */
	public float getLifeTime() {
		return this.mLifeTime;
	}

	/** The age in seconds at which the particle dies; never while unset. */
	public void setExpireTime(float pExpireTime) {
		this.mExpireTime = pExpireTime;
	}

	public boolean isDead() {
		return this.mDead;
	}

	/** Moves the entity, ages the particle and kills it once its expire time is reached. */
	protected void onUpdate(float pSecondsElapsed) {
		if (this.mDead) {
			return;
		}
		this.mPhysicsHandler.onUpdate(pSecondsElapsed);
		this.mEntity.onUpdate(pSecondsElapsed);
		this.mLifeTime += pSecondsElapsed;
		if (this.mExpireTime >= 0 && this.mLifeTime >= this.mExpireTime) {
			this.mDead = true;
		}
	}
}
