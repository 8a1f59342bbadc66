/* Stand-in for AndEngine (no engine is served here): rendering wishes, which only matter for drawing. */
package org.andengine.engine.options;

public class RenderOptions {
	public void setDithering(boolean pDithering) {
	}
}
