/* Stand-in for AndEngine (no engine is served here): a wallpaper service that builds the game once and runs its frames on the main looper. */
package org.andengine.extension.ui.livewallpaper;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.andengine.engine.LimitedFPSEngine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface {
	/** Frames per second; each frame is 1000 / FRAMES_PER_SECOND = 40 ms, i.e. 0.04 s. */
	private static final int FRAMES_PER_SECOND = 25;

	protected LimitedFPSEngine mEngine;

	private final GLState mGLState = new GLState();
	private boolean mGameCreated;

	@Override
	public void onCreate() {
		super.onCreate();
		this.mEngine = new LimitedFPSEngine(this.onCreateEngineOptions(), FRAMES_PER_SECOND);
	}

	public LimitedFPSEngine getEngine() {
		return this.mEngine;
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mEngine.getVertexBufferObjectManager();
	}

	/** Hands the touch to the engine. */
	public void _onTouch(MotionEvent pMotionEvent) {
		this.mEngine.onTouch(pMotionEvent);
	}

	/** Called with the surface's new size; does nothing here. */
	public void onSurfaceChanged(GLState pGLState, int pWidth, int pHeight) {
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new LiveWallpaperEngine();
	}

	/** Runs resources, scene and population once per service; the created scene becomes the engine's. */
	private void createGameOnce() {
		if (this.mGameCreated) {
			return;
		}
		this.mGameCreated = true;
		try {
			this.onCreateResources(this::onResourcesCreated);
		} catch (Exception e) {
			throw asRuntimeException(e);
		}
	}

	private void onResourcesCreated() {
		try {
			this.onCreateScene(this::onSceneCreated);
		} catch (Exception e) {
			throw asRuntimeException(e);
		}
	}

	private void onSceneCreated(Scene pScene) {
		this.mEngine.setScene(pScene);
		try {
			this.onPopulateScene(pScene, () -> {
			});
		} catch (Exception e) {
			throw asRuntimeException(e);
		}
	}

	private static RuntimeException asRuntimeException(Exception pException) {
		if (pException instanceof RuntimeException) {
			return (RuntimeException) pException;
		}
		return new RuntimeException(pException);
	}

	/** The wallpaper engine: forwards surface and touch events and posts a frame every 40 ms while visible. */
	protected class LiveWallpaperEngine extends WallpaperService.Engine {
		private final Handler mHandler = new Handler(Looper.getMainLooper());
		private final Runnable mFrame = this::onFrame;
		private final long mFrameMillis = 1000 / mEngine.getFramesPerSecond();
		private boolean mSurfaceReady;
		private boolean mVisible = true;
		private boolean mRunning;

		@Override
		public void onCreate(SurfaceHolder pSurfaceHolder) {
			super.onCreate(pSurfaceHolder);
			this.setTouchEventsEnabled(true);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder pSurfaceHolder) {
			super.onSurfaceCreated(pSurfaceHolder);
			createGameOnce();
			this.mSurfaceReady = true;
			this.updateRunning();
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder pSurfaceHolder, int pFormat, int pWidth, int pHeight) {
			super.onSurfaceChanged(pSurfaceHolder, pFormat, pWidth, pHeight);
			BaseLiveWallpaperService.this.onSurfaceChanged(mGLState, pWidth, pHeight);
		}

		@Override
		public void onVisibilityChanged(boolean pVisible) {
			super.onVisibilityChanged(pVisible);
			this.mVisible = pVisible;
			this.updateRunning();
		}

		@Override
		public void onTouchEvent(MotionEvent pMotionEvent) {
			super.onTouchEvent(pMotionEvent);
			_onTouch(pMotionEvent);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder pSurfaceHolder) {
			this.mSurfaceReady = false;
			this.updateRunning();
			super.onSurfaceDestroyed(pSurfaceHolder);
		}

		@Override
		public void onDestroy() {
			this.mSurfaceReady = false;
			this.updateRunning();
			super.onDestroy();
		}

		/** Frames run while the surface exists and the wallpaper is visible. */
		private void updateRunning() {
			boolean run = this.mSurfaceReady && this.mVisible;
			if (run && !this.mRunning) {
				this.mHandler.postDelayed(this.mFrame, this.mFrameMillis);
			} else if (!run && this.mRunning) {
				this.mHandler.removeCallbacks(this.mFrame);
			}
			this.mRunning = run;
		}

		private void onFrame() {
			mEngine.onUpdate(this.mFrameMillis / 1000f);
			if (this.mRunning) {
				this.mHandler.postDelayed(this.mFrame, this.mFrameMillis);
			}
		}
	}
}
