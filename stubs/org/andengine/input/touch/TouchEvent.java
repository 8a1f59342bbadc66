/* Stand-in for AndEngine (no engine is served here): a touch in scene or camera coordinates, y growing upward. */
package org.andengine.input.touch;

public class TouchEvent {
	private final int mAction;
	private final float mX;
	private final float mY;

	public TouchEvent(int pAction, float pX, float pY) {
		this.mAction = pAction;
		this.mX = pX;
		this.mY = pY;
	}

	/** The MotionEvent action, e.g. MotionEvent.ACTION_DOWN. */
	public int getAction() {
		return this.mAction;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}
}
