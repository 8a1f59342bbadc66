/* Stand-in for AndEngine (no engine is served here): an empty GL state, since nothing is drawn. */
package org.andengine.opengl.util;

public class GLState {
}
