/* Stand-in for AndEngine (no engine is served here): an empty texture manager, since nothing is drawn. */
package org.andengine.opengl.texture;

public class TextureManager {
}
