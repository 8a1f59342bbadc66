/* Stand-in for AndEngine (no engine is served here): an empty buffer manager, since nothing is drawn. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
