/* Stand-in for AndEngine (no engine is served here): moves one value linearly over a span of a particle's age. */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.Particle;

public abstract class BaseSingleValueSpanParticleModifier<T extends Entity> implements IParticleModifier<T> {
	private final float mFromTime;
	private final float mToTime;
	private final float mFromValue;
	private final float mToValue;

	public BaseSingleValueSpanParticleModifier(float pFromTime, float pToTime, float pFromValue, float pToValue) {
		this.mFromTime = pFromTime;
		this.mToTime = pToTime;
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
	}

	protected abstract void onSetValue(Particle<T> pParticle, float pValue);

	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
		this.onSetValue(pParticle, this.mFromValue);
	}

	/** fromValue up to fromTime, toValue from toTime on, linear in between. */
	@Override
	public void onUpdateParticle(Particle<T> pParticle) {
		float age = pParticle.getLifeTime();
		float value;
		if (age <= this.mFromTime) {
			value = this.mFromValue;
		} else if (age >= this.mToTime) {
			value = this.mToValue;
		} else {
			float progress = (age - this.mFromTime) / (this.mToTime - this.mFromTime);
			value = this.mFromValue + progress * (this.mToValue - this.mFromValue);
		}
		this.onSetValue(pParticle, value);
	}
}
