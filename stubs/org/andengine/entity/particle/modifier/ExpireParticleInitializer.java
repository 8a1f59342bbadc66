/* Stand-in for AndEngine (no engine is served here): gives each particle an expire time picked between min and max seconds. */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.initializer.BaseSingleValueParticleInitializer;

public class ExpireParticleInitializer<T extends Entity> extends BaseSingleValueParticleInitializer<T> {
	public ExpireParticleInitializer(float pLifeTime) {
		this(pLifeTime, pLifeTime);
	}

	public ExpireParticleInitializer(float pMinLifeTime, float pMaxLifeTime) {
		super(pMinLifeTime, pMaxLifeTime);
	}

	@Override
	protected void onInitializeParticle(Particle<T> pParticle, float pLifeTime) {
		pParticle.setExpireTime(pLifeTime);
	}
}
