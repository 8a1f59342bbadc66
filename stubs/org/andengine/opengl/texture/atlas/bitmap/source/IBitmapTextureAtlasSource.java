/* Stand-in for AndEngine (no engine is served here): an image placed in an atlas; only its size is known. */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	int getWidth();

	int getHeight();
}
