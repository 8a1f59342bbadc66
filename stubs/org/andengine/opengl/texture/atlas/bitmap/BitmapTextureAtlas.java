/* Stand-in for AndEngine (no engine is served here): a texture of fixed size that checks each source fits; nothing is kept or uploaded. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas {
	private final int mWidth;
	private final int mHeight;

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
			TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	/** A source placed at pX, pY must lie inside the atlas, else IllegalArgumentException. */
	public void addTextureAtlasSource(IBitmapTextureAtlasSource pSource, int pX, int pY) {
		if (pX < 0 || pY < 0 || pX + pSource.getWidth() > this.mWidth || pY + pSource.getHeight() > this.mHeight) {
			throw new IllegalArgumentException("Supplied source (" + pSource.getWidth() + "x" + pSource.getHeight()
					+ " at " + pX + "," + pY + ") does not fit into the atlas (" + this.mWidth + "x" + this.mHeight
					+ ").");
		}
	}

	/** Sources are not kept, so there is nothing to clear. */
	public void clearTextureAtlasSources() {
	}

	/** Nothing is drawn, so there is nothing to upload. */
	public void load() {
	}

	public void unload() {
	}
}
