/* Stand-in for AndEngine (no engine is served here): something a scene hands touches to. */
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
	boolean contains(float pX, float pY);

	/** Turns a point in the scene's coordinates into this area's local coordinates {x, y}. */
	float[] convertSceneToLocalCoordinates(float pX, float pY);

	/** Answers true when the touch is used up, so no further area gets it. */
	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
