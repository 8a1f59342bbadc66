/* Stand-in for AndEngine (no engine is served here): a background of layers that would be shifted by a parallax value. */
package org.andengine.entity.scene.background;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.entity.Entity;

public class ParallaxBackground extends Background {
	protected float mParallaxValue;
	private final List<ParallaxEntity> mParallaxEntities = new ArrayList<>();

	public ParallaxBackground(float pRed, float pGreen, float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public float getParallaxValue() {
		return this.mParallaxValue;
	}

	public void setParallaxValue(float pParallaxValue) {
		this.mParallaxValue = pParallaxValue;
	}

	public void attachParallaxEntity(ParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	public boolean detachParallaxEntity(ParallaxEntity pParallaxEntity) {
		return this.mParallaxEntities.remove(pParallaxEntity);
	}

	/** The attached layers, in attachment order (read-only). */
	public List<ParallaxEntity> getParallaxEntities() {
		return Collections.unmodifiableList(this.mParallaxEntities);
	}

	/** A layer: an entity that moves by factor times the parallax value. */
	public static class ParallaxEntity {
		private final Entity mEntity;

		/** The factor only matters for drawing, so it is not kept. */
		public ParallaxEntity(float pParallaxFactor, Entity pEntity) {
			this.mEntity = pEntity;
		}

		public Entity getEntity() {
			return this.mEntity;
		}
	}
}
