/* Stand-in for AndEngine (no engine is served here): the random pick the particle initializers share. */
package org.andengine.util.math;

import java.util.Random;

public final class MathUtils {
	private static final Random RANDOM = new Random();

	private MathUtils() {
	}

	/** A value picked uniformly between pMin and pMax. */
	public static float random(float pMin, float pMax) {
		return pMin + RANDOM.nextFloat() * (pMax - pMin);
	}
}
