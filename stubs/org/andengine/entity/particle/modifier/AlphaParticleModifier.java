/* Stand-in for AndEngine (no engine is served here): moves a particle's alpha from one value to another over part of its life. */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.Particle;

public class AlphaParticleModifier<T extends Entity> extends BaseSingleValueSpanParticleModifier<T> {
	public AlphaParticleModifier(float pFromTime, float pToTime, float pFromAlpha, float pToAlpha) {
		super(pFromTime, pToTime, pFromAlpha, pToAlpha);
	}

	@Override
	protected void onSetValue(Particle<T> pParticle, float pAlpha) {
		pParticle.getEntity().setAlpha(pAlpha);
	}
}
