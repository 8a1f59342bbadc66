/* Stand-in for AndEngine (no engine is served here): spawns, updates and retires sprite particles at a random rate. */
package org.andengine.entity.particle;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class BatchedSpriteParticleSystem extends Entity {
	private final IParticleEmitter mParticleEmitter;
	private final float mRateMinimum;
	private final float mRateMaximum;
	private final ITextureRegion mTextureRegion;
	private final VertexBufferObjectManager mVertexBufferObjectManager;
	private final List<IParticleInitializer<UncoloredSprite>> mParticleInitializers = new ArrayList<>();
	private final List<IParticleModifier<UncoloredSprite>> mParticleModifiers = new ArrayList<>();
	private float mParticlesDueToSpawn;

	/** The live particles, packed at the front in spawn order (newest last); the rest is null. */
	protected final Particle<UncoloredSprite>[] mParticles;
	protected int mParticlesAlive;

	public BatchedSpriteParticleSystem(IParticleEmitter pParticleEmitter, float pRateMinimum, float pRateMaximum,
			int pParticlesMaximum, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(0, 0, pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum, pTextureRegion,
				pVertexBufferObjectManager);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public BatchedSpriteParticleSystem(float pX, float pY, IParticleEmitter pParticleEmitter, float pRateMinimum,
			float pRateMaximum, int pParticlesMaximum, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mParticleEmitter = pParticleEmitter;
		this.mRateMinimum = pRateMinimum;
		this.mRateMaximum = pRateMaximum;
		this.mTextureRegion = pTextureRegion;
		this.mVertexBufferObjectManager = pVertexBufferObjectManager;
		this.mParticles = (Particle<UncoloredSprite>[]) new Particle[pParticlesMaximum];
	}

	public void addParticleInitializer(IParticleInitializer<UncoloredSprite> pParticleInitializer) {
		this.mParticleInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(IParticleModifier<UncoloredSprite> pParticleModifier) {
		this.mParticleModifiers.add(pParticleModifier);
	}

	public int getParticlesAlive() {
		return this.mParticlesAlive;
	}

	/** Spawns the particles due this frame, updates every live one, then drops the dead. */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		this.spawnParticles(pSecondsElapsed);

		for (int i = 0; i < this.mParticlesAlive; i++) {
			Particle<UncoloredSprite> particle = this.mParticles[i];
			for (IParticleModifier<UncoloredSprite> modifier : this.mParticleModifiers) {
				modifier.onUpdateParticle(particle);
			}
			particle.onUpdate(pSecondsElapsed);
		}
		this.removeDeadParticles();

		super.onManagedUpdate(pSecondsElapsed);
	}

	/** Fractions of a particle carry over to later frames; what finds no free slot is dropped. */
	private void spawnParticles(float pSecondsElapsed) {
		float rate = MathUtils.random(this.mRateMinimum, this.mRateMaximum);
		this.mParticlesDueToSpawn += rate * pSecondsElapsed;
		int due = (int) this.mParticlesDueToSpawn;
		this.mParticlesDueToSpawn -= due;

		int count = Math.min(due, this.mParticles.length - this.mParticlesAlive);
		for (int i = 0; i < count; i++) {
			this.mParticles[this.mParticlesAlive++] = this.spawnParticle();
		}
	}

	/**
	 * Unlike AndEngine, which reuses the particle objects left in dead slots, this stub builds a
	 * new sprite and particle at every spawn. Nothing is drawn here, so the texture region only
	 * sizes the sprite, whereas AndEngine draws all particles in one sprite batch.
	 */
	private Particle<UncoloredSprite> spawnParticle() {
		float[] position = this.mParticleEmitter.getPosition();
		UncoloredSprite sprite = new UncoloredSprite(position[0], position[1], this.mTextureRegion.getWidth(),
				this.mTextureRegion.getHeight(), this.mTextureRegion, this.mVertexBufferObjectManager);
		Particle<UncoloredSprite> particle = new Particle<>(sprite);
		for (IParticleInitializer<UncoloredSprite> initializer : this.mParticleInitializers) {
			initializer.onInitializeParticle(particle);
		}
		for (IParticleModifier<UncoloredSprite> modifier : this.mParticleModifiers) {
			modifier.onInitializeParticle(particle);
		}
		return particle;
	}

	/** Shifts the live particles forward over the dead ones, keeping their order. */
	private void removeDeadParticles() {
		// AndEngine instead swaps each dead particle with the last live one, so there the order of
		// the live particles changes.
		int alive = 0;
		for (int i = 0; i < this.mParticlesAlive; i++) {
			Particle<UncoloredSprite> particle = this.mParticles[i];
			if (!particle.isDead()) {
				this.mParticles[alive++] = particle;
			}
		}
		for (int i = alive; i < this.mParticlesAlive; i++) {
			this.mParticles[i] = null;
		}
		this.mParticlesAlive = alive;
	}
}
