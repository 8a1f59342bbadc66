/* Stand-in for AndEngine (no engine is served here): the backdrop behind the scene, updated with it each frame. */
package org.andengine.entity.scene.background;

public class Background {
	/** The colour only matters for drawing, so it is not kept. */
	public Background(float pRed, float pGreen, float pBlue) {
	}

	public void onUpdate(float pSecondsElapsed) {
	}
}
