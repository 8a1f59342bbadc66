/* Stand-in for AndEngine (no engine is served here): makes regions from image assets, reading only their size. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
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
		AssetBitmapTextureAtlasSource source = addAsset(pAtlas, pContext.getAssets(), pAssetPath, pX, pY);
		return new TextureRegion(pAtlas, pX, pY, source.getWidth(), source.getHeight());
	}

	/** As createFromAsset, cut into pColumns x pRows equal tiles. */
	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, AssetManager pAssetManager,
			String pAssetPath, int pX, int pY, int pColumns, int pRows) {
		AssetBitmapTextureAtlasSource source = addAsset(pAtlas, pAssetManager, pAssetPath, pX, pY);
		return new TiledTextureRegion(pAtlas, pX, pY, source.getWidth(), source.getHeight(), pColumns, pRows);
	}

	private static AssetBitmapTextureAtlasSource addAsset(BitmapTextureAtlas pAtlas, AssetManager pAssetManager,
			String pAssetPath, int pX, int pY) {
		AssetBitmapTextureAtlasSource source = new AssetBitmapTextureAtlasSource(pAssetManager,
				sAssetBasePath + pAssetPath);
		pAtlas.addTextureAtlasSource(source, pX, pY);
		return source;
	}
}
