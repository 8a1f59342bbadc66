/* Stand-in for AndEngine (no engine is served here): moves a particle's scale from one value to another over part of its life. */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.Particle;

public class ScaleParticleModifier<T extends Entity> extends BaseSingleValueSpanParticleModifier<T> {
	public ScaleParticleModifier(float pFromTime, float pToTime, float pFromScale, float pToScale) {
		super(pFromTime, pToTime, pFromScale, pToScale);
	}

	@Override
	protected void onSetValue(Particle<T> pParticle, float pScale) {
		pParticle.getEntity().setScale(pScale);
	}
}
