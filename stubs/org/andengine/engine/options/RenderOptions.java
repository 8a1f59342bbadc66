/* Stand-in for AndEngine (no engine is served here): rendering wishes, only remembered. */
package org.andengine.engine.options;

public class RenderOptions {
	private boolean mDithering;

	public boolean isDithering() {
		return this.mDithering;
	}

	public void setDithering(boolean pDithering) {
		this.mDithering = pDithering;
	}
}
