/* Stand-in for AndEngine (no engine is served here): the rectangle a decorator would fill. */
package org.andengine.opengl.texture.atlas.bitmap.source.decorator.shape;

public class RectangleBitmapTextureAtlasSourceDecoratorShape {
}
