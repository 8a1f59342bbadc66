/*
 * Scrolls a parallax background with a SmoothCamera. The constructor seeds the parallax value with
 * minus the camera's left edge, and each frame onUpdate adds how far that edge moved since the
 * last frame.
 */
package com.Fenmezo.livewallpaper;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.scene.background.ParallaxBackground;

public class ScrollableParallaxBackground extends ParallaxBackground {

	// ===========================================================
	// Fields
	// ===========================================================

	private float cameraOffsetX;
	private float cameraPreviousX;

	private SmoothCamera camera;

	// ===========================================================
	// Constructors
	// ===========================================================

	public ScrollableParallaxBackground(final float pR, final float pG,
			final float pB, SmoothCamera c) {
		super(pR, pG, pB);
		camera = c;
		this.cameraPreviousX = this.camera.getXMin();
		this.mParallaxValue = -camera.getXMin();
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (this.cameraPreviousX != this.camera.getXMin()) {

			// The offset is previous minus current, so the value keeps equal to minus the left
			// edge. For example, moving the edge from 0 to 100 gives an offset of -100, which
			// takes the value from 0 to -100.
			this.cameraOffsetX = this.cameraPreviousX - this.camera.getXMin();
			this.cameraPreviousX = this.camera.getXMin();

			this.mParallaxValue += this.cameraOffsetX;
		}
	}

}
