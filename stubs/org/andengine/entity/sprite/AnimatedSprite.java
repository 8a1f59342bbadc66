/* Stand-in for AndEngine (no engine is served here): a sprite that loops through the tiles of a tiled region. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final ITiledTextureRegion mTiledTextureRegion;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private float mFrameDuration;
	private float mAnimationTime;

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	/** Loops through all tiles from the first, showing each for pFrameDurationEach milliseconds. */
	public void animate(long pFrameDurationEach) {
		this.mFrameDuration = pFrameDurationEach / 1000f;
		this.mAnimationTime = 0;
		this.mCurrentTileIndex = 0;
		this.mAnimationRunning = pFrameDurationEach > 0;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (this.mAnimationRunning) {
			this.mAnimationTime += pSecondsElapsed;
			int frame = (int) (this.mAnimationTime / this.mFrameDuration);
			this.mCurrentTileIndex = frame % this.mTiledTextureRegion.getTileCount();
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
