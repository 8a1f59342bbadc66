/* Stand-in for AndEngine (no engine is served here): emits particles at random points of a centred rectangle. */
package org.andengine.entity.particle.emitter;

import org.andengine.util.math.MathUtils;

public class RectangleParticleEmitter implements IParticleEmitter {
	private final float mCenterX;
	private final float mCenterY;
	private final float mWidth;
	private final float mHeight;

	public RectangleParticleEmitter(float pCenterX, float pCenterY, float pWidth, float pHeight) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float[] getPosition() {
		return new float[] {
				MathUtils.random(this.mCenterX - this.mWidth / 2, this.mCenterX + this.mWidth / 2),
				MathUtils.random(this.mCenterY - this.mHeight / 2, this.mCenterY + this.mHeight / 2) };
	}
}
