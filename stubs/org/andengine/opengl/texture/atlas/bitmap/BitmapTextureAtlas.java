/* Stand-in for AndEngine (no engine is served here): a texture of fixed size holding sources, with a loaded flag instead of GPU memory. */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas {
	private final int mWidth;
	private final int mHeight;
	private final List<IBitmapTextureAtlasSource> mSources = new ArrayList<>();
	private boolean mLoadedToHardware;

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

	/** Places a source at pX, pY; it must lie inside the atlas, else IllegalArgumentException. */
	public void addTextureAtlasSource(IBitmapTextureAtlasSource pSource, int pX, int pY) {
		if (pX < 0 || pY < 0 || pX + pSource.getWidth() > this.mWidth || pY + pSource.getHeight() > this.mHeight) {
			throw new IllegalArgumentException("Supplied source (" + pSource.getWidth() + "x" + pSource.getHeight()
					+ " at " + pX + "," + pY + ") does not fit into the atlas (" + this.mWidth + "x" + this.mHeight
					+ ").");
		}
		this.mSources.add(pSource);
	}

	public void clearTextureAtlasSources() {
		this.mSources.clear();
	}

	public void load() {
		this.mLoadedToHardware = true;
	}

	public void unload() {
		this.mLoadedToHardware = false;
	}

	public boolean isLoadedToHardware() {
		return this.mLoadedToHardware;
	}
}
