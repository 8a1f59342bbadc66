/* Stand-in for AndEngine (no engine is served here): gives each particle a scale picked between min and max. */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.Particle;

public class ScaleParticleInitializer<T extends Entity> extends BaseSingleValueParticleInitializer<T> {
	public ScaleParticleInitializer(float pScale) {
		this(pScale, pScale);
	}

	public ScaleParticleInitializer(float pMinScale, float pMaxScale) {
		super(pMinScale, pMaxScale);
	}

	@Override
	protected void onInitializeParticle(Particle<T> pParticle, float pScale) {
		pParticle.getEntity().setScale(pScale);
	}
}
