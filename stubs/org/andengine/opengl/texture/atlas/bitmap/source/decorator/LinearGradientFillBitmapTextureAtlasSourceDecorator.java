/* Stand-in for AndEngine (no engine is served here): a source filled with a linear gradient; only its colours and direction are kept. */
package org.andengine.opengl.texture.atlas.bitmap.source.decorator;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.shape.RectangleBitmapTextureAtlasSourceDecoratorShape;

public class LinearGradientFillBitmapTextureAtlasSourceDecorator implements IBitmapTextureAtlasSource {
	private final IBitmapTextureAtlasSource mSource;
	private final int mFromColor;
	private final int mToColor;
	private final LinearGradientDirection mLinearGradientDirection;

	public LinearGradientFillBitmapTextureAtlasSourceDecorator(IBitmapTextureAtlasSource pSource,
			RectangleBitmapTextureAtlasSourceDecoratorShape pShape, int pFromColor, int pToColor,
			LinearGradientDirection pLinearGradientDirection) {
		this.mSource = pSource;
		this.mFromColor = pFromColor;
		this.mToColor = pToColor;
		this.mLinearGradientDirection = pLinearGradientDirection;
	}

	public int getFromColor() {
		return this.mFromColor;
	}

	public int getToColor() {
		return this.mToColor;
	}

	public LinearGradientDirection getLinearGradientDirection() {
		return this.mLinearGradientDirection;
	}

	@Override
	public int getWidth() {
		return this.mSource.getWidth();
	}

	@Override
	public int getHeight() {
		return this.mSource.getHeight();
	}

	public enum LinearGradientDirection {
		BOTTOM_TO_TOP,
		TOP_TO_BOTTOM,
		LEFT_TO_RIGHT,
		RIGHT_TO_LEFT
	}
}
