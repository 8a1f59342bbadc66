/* Stand-in for AndEngine (no engine is served here): the root entity with a background and touch areas. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;

public class Scene extends Entity {
	private Background mBackground;
	private boolean mBackgroundEnabled = true;
	private final List<ITouchArea> mTouchAreas = new ArrayList<>();

	public void setBackground(Background pBackground) {
		this.mBackground = pBackground;
	}

	public void setBackgroundEnabled(boolean pEnabled) {
		this.mBackgroundEnabled = pEnabled;
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(ITouchArea pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	/** The registered touch areas, in registration order (read-only). */
	public List<ITouchArea> getTouchAreas() {
		return Collections.unmodifiableList(this.mTouchAreas);
	}

	/** Updates the background (when enabled) and then the children. */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (this.mBackgroundEnabled && this.mBackground != null) {
			this.mBackground.onUpdate(pSecondsElapsed);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
