/*
 * A bird sprite crosses the background sideways while bobbing up and down, and wraps round to the
 * far side once it leaves. The constructor picks a random start point, speed tier and bob size.
 * onManagedUpdate then moves the bird once per frame and sets its position. onAreaTouched flips
 * the bird and its heading on alternate taps, and can queue a one-frame nudge that the next update
 * applies in place of normal flight. The static fields are shared by every bird, so each new
 * bird's constructor overwrites the sizes and speed factor for all of them.
 */
package com.Fenmezo.livewallpaper;

import java.util.Random;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BirdSprite extends AnimatedSprite {
	private static int bgrWidth, bgrHeight;
	private static float speedfactor;
	private static int screenWidth;
	/**
	 * nextX and nextY are per-frame scratch values, reloaded from bTransX and bTransY before each
	 * use.
	 */
	private static float nextX, nextY;

	private static Random rn = new Random();
	private int toggleState;
	private int randomTouchTrans;
	boolean touch = false;
	boolean touchTrans = false;

	private float transspeed = 0;

	private float firstXRangeStart;
	private float firstYRangeStart;

	/**
	 * bTransX and bTransY hold the bird's position between frames; onManagedUpdate moves these and
	 * then passes them to setPosition.
	 */
	private float bTransX, bTransY;
	private int tspeed;
	private float pathCenterY;
	private int direction;
	private int randomPath;
	private boolean movingUp;

	public BirdSprite(float pX, float pY,

	ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int bgrW,
			int bgrH, int resW) {
		// Size scales with the background: a 1000 by 800 background gives a 35.1 by 47.28 bird.
		super(pX, pY, bgrW * 0.0351f, bgrH * 0.0591f, pTiledTextureRegion,
				pVertexBufferObjectManager);

		bgrWidth = bgrW;
		screenWidth = resW;
		nextX = 0;
		nextY = 0;
		if (screenWidth >= 750)
			speedfactor = 2.0f;
		else
			speedfactor = 1.0f;
		bgrHeight = bgrH;
		// nextInt needs a positive bound, so bgrW must be at least 2 here, and bgrH at least 32
		// for randomPath below; otherwise Random throws IllegalArgumentException.
		firstXRangeStart = rn.nextInt(bgrW / 2);
		firstYRangeStart = rn.nextInt(bgrH / 3);
		bTransX = firstXRangeStart;
		bTransY = firstYRangeStart;
		tspeed = rn.nextInt(5);
		pathCenterY = firstYRangeStart;
		direction = 0;
		// Bob size is bgrHeight/32 plus a random part below that, so an 800-high background gives
		// 25 to 49.
		randomPath = bgrHeight / 32 + rn.nextInt(bgrHeight / 32);
		movingUp = true;

	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		transspeed = 1;

		// A queued touch nudge replaces normal flight for one frame: the bird jumps half its
		// width, half its height or both, in one of six ways picked by randomTouchTrans, and then
		// touchTrans is cleared.
		if (touchTrans) {
			switch (randomTouchTrans) {
			case 0:
				touch = true;
				bTransX = bTransX - this.getWidth() / 2;
				bTransY = bTransY - this.getHeight() / 2;
				break;

			case 1:
				bTransX = bTransX + this.getWidth() / 2;
				bTransY = bTransY + this.getHeight() / 2;
				break;

			case 2:
				bTransX = bTransX - this.getWidth() / 2;
				break;

			case 3:
				bTransX = bTransX + this.getWidth() / 2;
				break;

			case 4:
				bTransX = bTransX - this.getWidth() / 2;
				bTransY = bTransY + this.getHeight() / 2;
				break;

			case 5:
				bTransX = bTransX + this.getWidth() / 2;
				bTransY = bTransY - this.getHeight() / 2;
				break;
			}

			touchTrans = false;

		} else {
			// Speed is per frame, not scaled by pSecondsElapsed: tier 0 moves 5 and tier 4 moves
			// 1, times speedfactor, so tier 1 on a wide screen moves 8 per frame.
			switch (tspeed) {
			case 0:
				transspeed = 5 * speedfactor;
				break;
			case 1:
				transspeed = 4 * speedfactor;
				break;
			case 2:
				transspeed = 3 * speedfactor;
				break;
			case 3:
				transspeed = 2 * speedfactor;
				break;
			case 4:
				transspeed = 1 * speedfactor;
				break;
			}

			// Case 0 flies right and case 1 flies left. Both bob between pathCenterY - randomPath and
			// pathCenterY + randomPath at bgrHeight/500 per frame, so a 1000-high background gives 2
			// per frame.
			switch (direction) {
			case 0:
				nextX = bTransX;
				nextY = bTransY;
				nextX = nextX + transspeed;
				bTransX = nextX;
				// Past the right edge the bird restarts off the left at -(screenWidth + 2 ×
				// width), e.g. -790 for a 720 screen and a 35-wide bird, with a new height in the
				// top quarter and a new speed tier.
				if (bTransX > bgrWidth) {
					firstXRangeStart = screenWidth + this.getWidth();
					firstYRangeStart = rn.nextInt(bgrHeight / 4);
					bTransX = -firstXRangeStart - this.getWidth();
					bTransY = firstYRangeStart;
					tspeed = rn.nextInt(5);
				}
				// pathCenterY keeps its constructor value, so the bobbing band stays centred there
				// even after a wrap picks a new height. A bird already past the end of the band that
				// it heads for turns round, so it drifts back into the band.
				if (movingUp) {
					if (bTransY < pathCenterY + (randomPath)) {
						nextY = nextY + (bgrHeight) / 500.0f;
						bTransY = nextY;
						if (bTransY > pathCenterY + (randomPath)) {
							randomPath = bgrHeight / 32
									+ rn.nextInt(bgrHeight / 32);
							movingUp = false;
						}
					} else
						movingUp = false;

				} else {
					if (bTransY > pathCenterY - (randomPath)) {
						nextY = nextY - (bgrHeight) / 500.0f;
						bTransY = nextY;
						if (bTransY < pathCenterY - (randomPath)) {
							randomPath = bgrHeight / 32
									+ rn.nextInt(bgrHeight / 32);
							movingUp = true;
						}
					} else
						movingUp = true;
				}
				break;

			case 1:
				nextX = bTransX;
				nextY = bTransY;
				nextX = nextX - transspeed;
				bTransX = nextX;
				// Once fully off the left edge, the bird restarts at bgrWidth + 2 × width.
				if (bTransX < 0 - this.getWidth()) {
					firstXRangeStart = bgrWidth + this.getWidth();
					firstYRangeStart = rn.nextInt(bgrHeight / 4);
					bTransX = firstXRangeStart + this.getWidth();
					bTransY = firstYRangeStart;
					tspeed = rn.nextInt(5);
				}
				if (movingUp) {
					if (bTransY < pathCenterY + (randomPath)) {
						nextY = nextY + (bgrHeight) / 500.0f;
						bTransY = nextY;
						if (bTransY > pathCenterY + (randomPath)) {
							randomPath = bgrHeight / 32
									+ rn.nextInt(bgrHeight / 32);
							movingUp = false;
						}
					} else
						movingUp = false;

				} else {
					if (bTransY > pathCenterY - (randomPath)) {
						nextY = nextY - (bgrHeight) / 500.0f;
						bTransY = nextY;
						if (bTransY < pathCenterY - (randomPath)) {
							randomPath = bgrHeight / 32
									+ rn.nextInt(bgrHeight / 32);
							movingUp = true;
						}
					} else
						movingUp = true;
				}
				break;
			}
		}

		// The touch branch also reaches this point, so a nudge takes effect in the same frame.
		firstXRangeStart = bTransX;
		firstYRangeStart = bTransY;

		this.setPosition(firstXRangeStart, firstYRangeStart);

		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		touch = true;

		// Taps alternate, each counted once as the finger goes down. The first mirrors the bird,
		// sends it left and queues one nudge; the second restores it and sends it right with no
		// nudge.
		if (pSceneTouchEvent.isActionDown()) {
			// toggleState is only ever 0 or 1; setScale(-1, 1) mirrors the sprite horizontally.
			if (toggleState == 0) {
				this.setScale(-1, 1);
				touchTrans = true;
				touch = true;
				randomTouchTrans = rn.nextInt(6);
				direction = 1;
				toggleState++;
			} else {
				this.setScale(1, 1);
				touch = false;
				randomTouchTrans = rn.nextInt(6);
				direction = 0;
				toggleState = 0;
			}
		}
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);
	}
}
