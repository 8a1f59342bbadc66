package org.andengine.entity.particle;

import org.andengine.entity.sprite.UncoloredSprite;

/** Lets the tests read a particle system's newest live particle. */
public final class Particles {
	public static Particle<UncoloredSprite> newest(BatchedSpriteParticleSystem system) {
		return system.mParticles[system.mParticlesAlive - 1];
	}
}
