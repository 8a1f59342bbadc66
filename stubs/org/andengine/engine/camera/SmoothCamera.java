/* Stand-in for AndEngine (no engine is served here): a camera that glides toward its target centre at a limited speed. */
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {
	private final float mMaxVelocityX;
	private final float mMaxVelocityY;
	private float mTargetCenterX;
	private float mTargetCenterY;

	/** Zoom is not modelled, so pMaxZoomFactorChange is unused. */
	public SmoothCamera(float pX, float pY, float pWidth, float pHeight, float pMaxVelocityX, float pMaxVelocityY,
			float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
		this.mMaxVelocityX = pMaxVelocityX;
		this.mMaxVelocityY = pMaxVelocityY;
		this.mTargetCenterX = this.getCenterX();
		this.mTargetCenterY = this.getCenterY();
	}

	/** Sets the target; onUpdate moves the centre toward it. */
	@Override
	public void setCenter(float pCenterX, float pCenterY) {
		this.mTargetCenterX = pCenterX;
		this.mTargetCenterY = pCenterY;
	}

	/** Sets centre and target at once. */
	public void setCenterDirect(float pCenterX, float pCenterY) {
		super.setCenter(pCenterX, pCenterY);
		this.mTargetCenterX = pCenterX;
		this.mTargetCenterY = pCenterY;
	}

	/** Moves at most maxVelocity * seconds per axis toward the target, then updates the HUD. */
	@Override
	public void onUpdate(float pSecondsElapsed) {
		float x = approach(this.getCenterX(), this.mTargetCenterX, this.mMaxVelocityX * pSecondsElapsed);
		float y = approach(this.getCenterY(), this.mTargetCenterY, this.mMaxVelocityY * pSecondsElapsed);
		super.setCenter(x, y);
		super.onUpdate(pSecondsElapsed);
	}

	private static float approach(float pFrom, float pTo, float pMaxStep) {
		if (Math.abs(pTo - pFrom) <= pMaxStep) {
			return pTo;
		}
		return pTo > pFrom ? pFrom + pMaxStep : pFrom - pMaxStep;
	}
}
