/* Stand-in for AndEngine (no engine is served here): an entity showing a texture region, touchable inside its unscaled, unrotated box. */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity implements ITouchArea {
	private final ITextureRegion mTextureRegion;

	public Sprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
		this.mTextureRegion = pTextureRegion;
	}

	public ITextureRegion getTextureRegion() {
		return this.mTextureRegion;
	}

	/** True within centre ± half the size; scale and rotation are ignored. */
	@Override
	public boolean contains(float pX, float pY) {
		return Math.abs(pX - this.mX) <= this.mWidth / 2
				&& Math.abs(pY - this.mY) <= this.mHeight / 2;
	}

	/** Relative to the bottom-left corner. */
	@Override
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		return new float[] { pX - (this.mX - this.mWidth / 2), pY - (this.mY - this.mHeight / 2) };
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
