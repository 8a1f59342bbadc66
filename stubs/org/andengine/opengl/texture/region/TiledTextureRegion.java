/* Stand-in for AndEngine (no engine is served here): a region of the whole image, cut into columns x rows tiles. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mColumns;
	private final int mRows;

	public TiledTextureRegion(BitmapTextureAtlas pTexture, float pTextureX, float pTextureY, float pWidth,
			float pHeight, int pColumns, int pRows) {
		super(pTexture, pTextureX, pTextureY, pWidth, pHeight);
		this.mColumns = pColumns;
		this.mRows = pRows;
	}

	@Override
	public int getTileCount() {
		return this.mColumns * this.mRows;
	}

}
