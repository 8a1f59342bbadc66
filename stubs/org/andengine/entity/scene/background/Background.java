/* Stand-in for AndEngine (no engine is served here): a plain clear colour behind the scene. */
package org.andengine.entity.scene.background;

public class Background {
	protected final float mRed;
	protected final float mGreen;
	protected final float mBlue;

	public Background(float pRed, float pGreen, float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void onUpdate(float pSecondsElapsed) {
	}
}
