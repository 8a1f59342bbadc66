/* Stand-in for AndEngine (no engine is served here): an engine run at a fixed number of frames per second. */
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
	private final int mFramesPerSecond;

	public LimitedFPSEngine(EngineOptions pEngineOptions, int pFramesPerSecond) {
		super(pEngineOptions);
		this.mFramesPerSecond = pFramesPerSecond;
	}

	public int getFramesPerSecond() {
		return this.mFramesPerSecond;
	}
}
