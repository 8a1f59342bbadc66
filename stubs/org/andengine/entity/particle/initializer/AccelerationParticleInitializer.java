/* Stand-in for AndEngine (no engine is served here): gives each particle an acceleration picked per axis between min and max. */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.Particle;
import org.andengine.util.math.MathUtils;

public class AccelerationParticleInitializer<T extends Entity> implements IParticleInitializer<T> {
	private final float mMinAccelerationX;
	private final float mMaxAccelerationX;
	private final float mMinAccelerationY;
	private final float mMaxAccelerationY;

	public AccelerationParticleInitializer(float pMinAccelerationX, float pMaxAccelerationX,
			float pMinAccelerationY, float pMaxAccelerationY) {
		this.mMinAccelerationX = pMinAccelerationX;
		this.mMaxAccelerationX = pMaxAccelerationX;
		this.mMinAccelerationY = pMinAccelerationY;
		this.mMaxAccelerationY = pMaxAccelerationY;
	}

	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
		// Replaces the acceleration in this stub; AndEngine adds to it, so two such initializers
		// don't sum here.
		pParticle.getPhysicsHandler().setAcceleration(
				MathUtils.random(this.mMinAccelerationX, this.mMaxAccelerationX),
				MathUtils.random(this.mMinAccelerationY, this.mMaxAccelerationY));
	}
}
