/* Stand-in for AndEngine (no engine is served here): where a new particle appears. */
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
	/** The position {x, y} for the next particle. */
	float[] getPosition();
}
