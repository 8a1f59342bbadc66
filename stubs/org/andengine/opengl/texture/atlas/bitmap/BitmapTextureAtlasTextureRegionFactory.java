/* Stand-in for AndEngine (no engine is served here): makes regions from image assets, reading only their size. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	/** Prefix of every asset name, e.g. "gfx/". */
	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/** Adds the asset to the atlas at pX, pY and gives a region of the image's size. */
	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath,
			int pX, int pY) {
		return TextureRegionFactory.createFromSource(pAtlas,
				new AssetBitmapTextureAtlasSource(pContext.getAssets(), sAssetBasePath + pAssetPath), pX, pY);
	}

	/** As createFromAsset, cut into pColumns x pRows equal tiles. */
	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, AssetManager pAssetManager,
			String pAssetPath, int pX, int pY, int pColumns, int pRows) {
		TextureRegion region = TextureRegionFactory.createFromSource(pAtlas,
				new AssetBitmapTextureAtlasSource(pAssetManager, sAssetBasePath + pAssetPath), pX, pY);
		return new TiledTextureRegion(pAtlas, pX, pY, region.getWidth(), region.getHeight(), pColumns, pRows);
	}
}
