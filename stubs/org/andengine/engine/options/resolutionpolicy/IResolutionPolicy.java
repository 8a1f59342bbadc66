/* Stand-in for AndEngine (no engine is served here): how the camera is fitted to the surface (unused, nothing is drawn). */
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
