/* Stand-in for AndEngine (no engine is served here): moves a particle's rotation from one value to another over part of its life. */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.Particle;

public class RotationParticleModifier<T extends Entity> extends BaseSingleValueSpanParticleModifier<T> {
	public RotationParticleModifier(float pFromTime, float pToTime, float pFromRotation, float pToRotation) {
		super(pFromTime, pToTime, pFromRotation, pToRotation);
	}

	@Override
	protected void onSetValue(Particle<T> pParticle, float pRotation) {
		pParticle.getEntity().setRotation(pRotation);
	}
}
