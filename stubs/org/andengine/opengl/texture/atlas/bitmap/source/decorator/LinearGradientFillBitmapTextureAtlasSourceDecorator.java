/* Stand-in for AndEngine (no engine is served here): a source filled with a linear gradient; only its size is kept, since the fill only matters for drawing. */
package org.andengine.opengl.texture.atlas.bitmap.source.decorator;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.shape.RectangleBitmapTextureAtlasSourceDecoratorShape;

public class LinearGradientFillBitmapTextureAtlasSourceDecorator implements IBitmapTextureAtlasSource {
	private final IBitmapTextureAtlasSource mSource;

	public LinearGradientFillBitmapTextureAtlasSourceDecorator(IBitmapTextureAtlasSource pSource,
			RectangleBitmapTextureAtlasSourceDecoratorShape pShape, int pFromColor, int pToColor,
			LinearGradientDirection pLinearGradientDirection) {
		this.mSource = pSource;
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
		BOTTOM_TO_TOP
	}
}
