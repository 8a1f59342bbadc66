/* Stand-in for AndEngine (no engine is served here): gives each particle an alpha picked between min and max. */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.Particle;
import org.andengine.util.math.MathUtils;

public class AlphaParticleInitializer<T extends Entity> implements IParticleInitializer<T> {
	private final float mMinAlpha;
	private final float mMaxAlpha;

	public AlphaParticleInitializer(float pMinAlpha, float pMaxAlpha) {
		this.mMinAlpha = pMinAlpha;
		this.mMaxAlpha = pMaxAlpha;
	}

	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
		pParticle.getEntity().setAlpha(MathUtils.random(this.mMinAlpha, this.mMaxAlpha));
	}
}
