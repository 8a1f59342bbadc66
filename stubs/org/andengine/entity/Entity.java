/* Stand-in for AndEngine (no engine is served here): a tree node with a centre position, size, colour, scale, rotation and z-index. */
package org.andengine.entity;


import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Entity {
	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;

	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mRotation;
	private int mZIndex;

	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<>();

	public Entity() {
		this(0, 0);
	}

	public Entity(float pX, float pY) {
		this(pX, pY, 0, 0);
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	// Position (the centre) and size

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(float pX, float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	// Colour and alpha

	public float getRed() {
		return this.mRed;
	}

	public float getGreen() {
		return this.mGreen;
	}

	public float getBlue() {
		return this.mBlue;
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public float getAlpha() {
		return this.mAlpha;
	}

	public void setAlpha(float pAlpha) {
		this.mAlpha = pAlpha;
	}

	// Scale and rotation

	public float getScaleX() {
		return this.mScaleX;
	}

	public float getScaleY() {
		return this.mScaleY;
	}

	public void setScale(float pScale) {
		this.setScale(pScale, pScale);
	}

	public void setScale(float pScaleX, float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	public float getRotation() {
		return this.mRotation;
	}

	public void setRotation(float pRotation) {
		this.mRotation = pRotation;
	}

	/** Only matters for drawing, so nothing is kept. */
	public void setBlendFunction(int pBlendFunctionSource, int pBlendFunctionDestination) {
	}

	// Z-index

	public int getZIndex() {
		return this.mZIndex;
	}

	public void setZIndex(int pZIndex) {
		this.mZIndex = pZIndex;
	}

	// Parent and children

	public Entity getParent() {
		return this.mParent;
	}

	public void attachChild(Entity pEntity) {
		if (pEntity.mParent != null) {
			throw new IllegalStateException("The entity already has a parent.");
		}
		pEntity.mParent = this;
		this.mChildren.add(pEntity);
	}

	/** Removes this entity from its parent. Returns false when it had none. */
	public boolean detachSelf() {
		Entity parent = this.mParent;
		if (parent == null) {
			return false;
		}
		parent.mChildren.remove(this);
		this.mParent = null;
		return true;
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return this.mChildren.get(pIndex);
	}

	/** Stable sort of the children by z-index, lowest first. */
	public void sortChildren() {
		this.mChildren.sort(Comparator.comparingInt(Entity::getZIndex));
	}

	// Update

	public void onUpdate(float pSecondsElapsed) {
		this.onManagedUpdate(pSecondsElapsed);
	}

	/** Updates the children; a child detached meanwhile is still updated in this frame. */
	protected void onManagedUpdate(float pSecondsElapsed) {
		for (Entity child : this.mChildren.toArray(new Entity[0])) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
