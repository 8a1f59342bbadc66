/* Stand-in for AndEngine (no engine is served here): gives each particle a rotation picked between min and max degrees. */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.Particle;

public class RotationParticleInitializer<T extends Entity> extends BaseSingleValueParticleInitializer<T> {
	public RotationParticleInitializer(float pMinRotation, float pMaxRotation) {
		super(pMinRotation, pMaxRotation);
	}

	@Override
	protected void onInitializeParticle(Particle<T> pParticle, float pRotation) {
		pParticle.getEntity().setRotation(pRotation);
	}
}
