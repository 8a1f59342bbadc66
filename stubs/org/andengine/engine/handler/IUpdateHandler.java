/* Stand-in for AndEngine (no engine is served here): something the engine updates every frame. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
