/* Stand-in for AndEngine (no engine is served here): emits every particle at one point. */
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter implements IParticleEmitter {
	private final float mX;
	private final float mY;

	public PointParticleEmitter(float pX, float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float[] getPosition() {
		return new float[] { this.mX, this.mY };
	}
}
