/* Stand-in for AndEngine (no engine is served here): the visible rectangle of the scene, kept inside optional bounds. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {
	private float mCenterX;
	private float mCenterY;
	private float mWidth;
	private float mHeight;

	private boolean mBoundsEnabled;
	private float mBoundsXMin;
	private float mBoundsYMin;
	private float mBoundsXMax;
	private float mBoundsYMax;

	private HUD mHUD;

	private boolean mResizeOnSurfaceSizeChanged;
	private int mSurfaceWidth;
	private int mSurfaceHeight;

	/** pX, pY is the bottom-left corner of the view. */
	public Camera(float pX, float pY, float pWidth, float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mCenterX = pX + pWidth / 2;
		this.mCenterY = pY + pHeight / 2;
	}

	// Centre and size

	public float getCenterX() {
		return this.mCenterX;
	}

	public float getCenterY() {
		return this.mCenterY;
	}

	/** Moves the centre at once, then keeps the view inside the bounds. */
	public void setCenter(float pCenterX, float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
		this.applyBounds();
	}

	public float getXMin() {
		return this.mCenterX - this.mWidth / 2;
	}

	public float getYMin() {
		return this.mCenterY - this.mHeight / 2;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	// Bounds

	public void setBounds(float pBoundsXMin, float pBoundsYMin, float pBoundsXMax, float pBoundsYMax) {
		this.mBoundsXMin = pBoundsXMin;
		this.mBoundsYMin = pBoundsYMin;
		this.mBoundsXMax = pBoundsXMax;
		this.mBoundsYMax = pBoundsYMax;
		this.applyBounds();
	}

	public void setBoundsEnabled(boolean pBoundsEnabled) {
		this.mBoundsEnabled = pBoundsEnabled;
		this.applyBounds();
	}

	/**
	 * While bounds are enabled, moves the centre so the view lies inside them. On an axis where
	 * the bounds are narrower than the view, the centre is the bounds' middle.
	 */
	protected void applyBounds() {
		if (!this.mBoundsEnabled) {
			return;
		}
		this.mCenterX = boundCenter(this.mCenterX, this.mWidth, this.mBoundsXMin, this.mBoundsXMax);
		this.mCenterY = boundCenter(this.mCenterY, this.mHeight, this.mBoundsYMin, this.mBoundsYMax);
	}

	private static float boundCenter(float pCenter, float pSize, float pMin, float pMax) {
		if (pMax - pMin < pSize) {
			return (pMin + pMax) / 2;
		}
		return Math.max(pMin + pSize / 2, Math.min(pMax - pSize / 2, pCenter));
	}

	// HUD

	public HUD getHUD() {
		return this.mHUD;
	}

	public void setHUD(HUD pHUD) {
		this.mHUD = pHUD;
	}

	// Surface

	public void setResizeOnSurfaceSizeChanged(boolean pResizeOnSurfaceSizeChanged) {
		this.mResizeOnSurfaceSizeChanged = pResizeOnSurfaceSizeChanged;
	}

	/**
	 * Remembers the surface size. When resizing is on and an earlier surface size differs, the
	 * camera takes the new size, keeping its centre.
	 */
	public void setSurfaceSize(int pSurfaceX, int pSurfaceY, int pSurfaceWidth, int pSurfaceHeight) {
		boolean known = this.mSurfaceWidth > 0 && this.mSurfaceHeight > 0;
		boolean changed = pSurfaceWidth != this.mSurfaceWidth || pSurfaceHeight != this.mSurfaceHeight;
		this.mSurfaceWidth = pSurfaceWidth;
		this.mSurfaceHeight = pSurfaceHeight;
		if (this.mResizeOnSurfaceSizeChanged && known && changed) {
			this.mWidth = pSurfaceWidth;
			this.mHeight = pSurfaceHeight;
			this.applyBounds();
		}
	}

	/** The surface width, or the camera width while no surface size is known. */
	public float getSurfaceWidth() {
		return this.mSurfaceWidth > 0 ? this.mSurfaceWidth : this.mWidth;
	}

	/** The surface height, or the camera height while no surface size is known. */
	public float getSurfaceHeight() {
		return this.mSurfaceHeight > 0 ? this.mSurfaceHeight : this.mHeight;
	}

	// Update

	public void onUpdate(float pSecondsElapsed) {
		if (this.mHUD != null) {
			this.mHUD.onUpdate(pSecondsElapsed);
		}
	}
}
