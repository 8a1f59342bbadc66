/* Stand-in for AndEngine (no engine is served here): runs update handlers, the scene and the camera, and routes touches. */
package org.andengine.engine;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final EngineLock mEngineLock = new EngineLock();
	private Scene mScene;

	public Engine(EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(Scene pScene) {
		this.mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	/** Held by every frame; code on another thread takes it to change the scene between frames. */
	public EngineLock getEngineLock() {
		return this.mEngineLock;
	}

	/** One frame, under the engine lock: the update handlers, then the scene, then the camera (and its HUD). */
	public void onUpdate(float pSecondsElapsed) {
		this.mEngineLock.lock();
		try {
			for (IUpdateHandler handler : this.mUpdateHandlers.toArray(new IUpdateHandler[0])) {
				handler.onUpdate(pSecondsElapsed);
			}
			if (this.mScene != null) {
				this.mScene.onUpdate(pSecondsElapsed);
			}
			this.mCamera.onUpdate(pSecondsElapsed);
		} finally {
			this.mEngineLock.unlock();
		}
	}

	/**
	 * Hands a screen touch to the HUD's touch areas in camera coordinates, then to the scene's in
	 * scene coordinates (y grows upward in both). Returns true once an area answers true.
	 */
	public boolean onTouch(MotionEvent pMotionEvent) {
		Camera camera = this.mCamera;
		float cameraX = pMotionEvent.getX() * camera.getWidth() / camera.getSurfaceWidth();
		float cameraY = (camera.getSurfaceHeight() - pMotionEvent.getY()) * camera.getHeight()
				/ camera.getSurfaceHeight();
		int action = pMotionEvent.getAction();

		HUD hud = camera.getHUD();
		if (hud != null && dispatch(hud, new TouchEvent(action, cameraX, cameraY))) {
			return true;
		}
		if (this.mScene != null) {
			TouchEvent sceneEvent = new TouchEvent(action, cameraX + camera.getXMin(), cameraY + camera.getYMin());
			return dispatch(this.mScene, sceneEvent);
		}
		return false;
	}

	/** Offers the touch to the scene's areas containing it, in registration order. */
	private static boolean dispatch(Scene pScene, TouchEvent pTouchEvent) {
		float x = pTouchEvent.getX();
		float y = pTouchEvent.getY();
		for (ITouchArea area : pScene.getTouchAreas().toArray(new ITouchArea[0])) {
			if (area.contains(x, y)) {
				float[] local = area.convertSceneToLocalCoordinates(x, y);
				if (area.onAreaTouched(pTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}
		return false;
	}

	public static class EngineLock extends ReentrantLock {
	}
}
