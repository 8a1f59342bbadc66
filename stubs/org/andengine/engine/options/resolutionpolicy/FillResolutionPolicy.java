/* Stand-in for AndEngine (no engine is served here): the policy that stretches the camera over the whole surface. */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
