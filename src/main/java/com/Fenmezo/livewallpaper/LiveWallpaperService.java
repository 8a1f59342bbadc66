/*
 * Runs an AndEngine live wallpaper: a sky in a parallax background, a pulsing glow and animated
 * birds on the HUD, and star, firefly and touch-effect layers in the scene, scrolled sideways by
 * horizontal drags. The engine calls onCreateEngineOptions to measure the screen and build the
 * camera, onCreateResources to read settings and load textures through AtlasesLoad, then
 * onCreateScene to register a per-frame handler and build the entities through LoadResources.
 * Setting changes reach onSharedPreferenceChanged, which swaps textures, sky and stars at once
 * under the engine lock. For the touch effect and fireflies it only raises the mtouchHS and
 * m_fireflies_rebuild flags, and the per-frame handler rebuilds those layers on its next update.
 */
package com.Fenmezo.livewallpaper;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.opengl.GLES20;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.util.Random;

import org.andengine.engine.Engine.EngineLock;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.LinearGradientFillBitmapTextureAtlasSourceDecorator;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.shape.RectangleBitmapTextureAtlasSourceDecoratorShape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.IGameInterface;

/**
 * The wallpaper service and, through the listener interface, the receiver of every settings change
 * in the "BeachWaterfallLiveWallpaper" preferences file.
 */
public class LiveWallpaperService extends BaseLiveWallpaperService implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 720;

	/**
	 * Static, so the value lives beyond one service instance; despite the name it colours the
	 * ParticleStars layer, and it is read with itself as the default so a missing key leaves it
	 * unchanged.
	 */
	public static int pref_fireflies_color = 0x00FF00;
	public static int pref_touch_color = 0x00FF00;
	/**
	 * Set by onSharedPreferenceChanged and cleared by the per-frame handler only after it builds a
	 * new fireflies layer, so while fireflies are off it stays set and each frame finds nothing to
	 * detach.
	 */
	public static boolean m_fireflies_rebuild = false;

	public static boolean firefliesOnOff = true;

	/**
	 * Opened in onCreateResources and used in onDestroy to unregister the listener.
	 */
	private static SharedPreferences mPrefs = null;

	/**
	 * The camera's centre x is the scroll position: _onTouch reads it to map touches into scene
	 * space and the parallax background follows its changes.
	 */
	private SmoothCamera mCamera;
	private Scene mScene;

	/**
	 * Points into atlasSky for a photo background or into atlasSkyGradient for a gradient, chosen
	 * by mback.
	 */
	ITextureRegion regionSky;
	Sprite spriteSky;

	Sprite sprite_tree_glow;
	ITextureRegion region_tree_glow;

	ITextureRegion regionTouchFlow;
	ITextureRegion regionTouchShine;
	ITextureRegion regionStar;
	private TiledTextureRegion regBird;
	ITextureRegion regionfire;
	ITextureRegion regionSplash;
	ParticleStars _stars;
	/**
	 * Eight slots; every loop that fills or clears the birds runs over the array's length.
	 */
	private BirdSprite[] sprBird = new BirdSprite[8];

	/**
	 * Holds the glow and the birds; HUD children stay fixed on screen while the camera scrolls the
	 * scene.
	 */
	HUD mhud = new HUD();
	ParticleFireflies _fireflies;
	Touch _touch;

	ParallaxBackground _prlback;
	/**
	 * Kept so a background change can detach exactly this entity before attaching the new sky.
	 */
	ParallaxBackground.ParallaxEntity parallaxSky;

	private BitmapTextureAtlas atlas9;
	private BitmapTextureAtlas atlasSky;
	private BitmapTextureAtlas atlasSkyGradient;
	private BitmapTextureAtlas atlas6;
	private BitmapTextureAtlas atlasStar;
	private BitmapTextureAtlas atlasTouchShine;
	private BitmapTextureAtlas atlasTouchFlow;
	private BitmapTextureAtlas texBird;
	private BitmapTextureAtlas atlas11;
	private BitmapTextureAtlas atlasfire;
	private BitmapTextureAtlas atlas_tree_glow;

	// for touch
	float mTouchX = 0;
	/**
	 * Position of the previous touch event; only the x difference drives scrolling.
	 */
	float mTouchY = 0;

	/**
	 * Counter for the bird setup loop in LoadResources, which assigns this field rather than a
	 * local.
	 */
	int i = 1;

	// preferences
	public final String SHARED_PREFS_NAME = "BeachWaterfallLiveWallpaper";

	/**
	 * Set from display metrics at start and from the surface size in onSurfaceChanged; all layout
	 * below is derived from these two.
	 */
	int screenHeight;
	int screenWidth;
	/**
	 * The bird sheet is cut into 15 frames in one row; in the 1080-pixel-wide texBird atlas each
	 * frame is 1080 / 15 = 72 pixels wide.
	 */
	private static int SPR_COLUMN = 15;
	private static int SPR_ROWS = 1;

	/**
	 * Background index: 0 to 11 load back1.jpg to back12.jpg, anything above 11 draws a gradient.
	 */
	int mback = 0;
	/**
	 * Glow index: 0 to 4 load glow1.png to glow5.png, any other value loads glow.png.
	 */
	int mfore = 0;
	/**
	 * Touch effect: 1 builds TouchFlow, any other value TouchShine.
	 */
	int mtouch = 0;
	int fireflies_quantity = 100;
	/**
	 * Firefly image: 0 is f1.png, 1 is f2.png, anything else f3.png.
	 */
	int mLoveParticleType = 0;
	/**
	 * Raised on the settings thread, consumed by the per-frame handler, which rebuilds the touch
	 * layer and clears it.
	 */
	boolean mtouchHS = false;
	boolean res = false;
	Random rm = new Random();

	/**
	 * The two ends of the current gradient background; AtlasesLoad and onSharedPreferenceChanged
	 * copy a numbered pair below into them according to mback.
	 */
	int from = Color.rgb(50, 10, 50);
	int to = Color.rgb(255, 50, 255);
	int from_color1 = Color.rgb(0, 0, 0);
	int to_color1 = Color.rgb(0, 0, 0);
	int from_color2 = Color.rgb(50, 50, 10);
	int to_color2 = Color.rgb(255, 255, 60);
	int from_color3 = Color.rgb(337, 100, 0);
	int to_color3 = Color.rgb(0, 0, 0);
	int from_color4 = Color.rgb(337, 100, 0);
	int to_color4 = Color.rgb(38, 25, 105);
	int from_color5 = Color.rgb(83, 51, 227);
	int to_color5 = Color.rgb(0, 0, 0);
	int from_color6 = Color.rgb(255, 246, 255);
	int to_color6 = Color.rgb(105, 19, 105);
	int from_color7 = Color.rgb(225, 206, 27);
	int to_color7 = Color.rgb(255, 5, 130);
	int from_color8 = Color.rgb(0, 0, 255);
	int to_color8 = Color.rgb(255, 0, 255);
	int from_color9 = Color.rgb(127, 255, 212);
	int to_color9 = Color.rgb(0, 191, 255);
	int from_color10 = Color.rgb(27, 27, 27);
	int to_color10 = Color.rgb(0, 163, 155);
	int from_color11 = Color.rgb(255, 8, 53);
	int to_color11 = Color.rgb(0, 0, 0);
	int from_color12 = Color.rgb(102, 102, 255);
	int to_color12 = Color.rgb(102, 204, 0);
	int from_color13 = Color.rgb(245, 79, 190);
	int to_color13 = Color.rgb(177, 212, 112);
	int from_color14 = Color.rgb(186, 227, 187);
	int to_color14 = Color.rgb(27, 36, 162);
	int from_color15 = Color.rgb(218, 255, 115);
	int to_color15 = Color.rgb(0, 163, 239);

	int from_color16 = Color.rgb(105, 0, 0);
	int to_color16 = Color.rgb(0, 0, 0);

	int from_color17 = Color.rgb(248, 141, 6);
	int to_color17 = Color.rgb(247, 7, 64);

	@Override
	public EngineOptions onCreateEngineOptions() {
		getScreenWidthHeight();
		// The last three arguments are the maximum x speed, y speed and zoom change; on a
		// 1080-pixel-wide screen the camera glides sideways at about 0.2083 × 1080 ≈ 225 pixels
		// per second.
		mCamera = new SmoothCamera(0, 0, screenWidth, screenHeight,
				0.2083f * screenWidth, 120, 5f);
		// Jumps straight to the screen centre, skipping the smooth motion that setCenter would
		// start.
		mCamera.setCenterDirect((screenWidth) / 2, (screenHeight) / 2);
		mCamera.setResizeOnSurfaceSizeChanged(true);
		mCamera.setHUD(mhud);
		mhud.setPosition(0, 0);

		// Full screen, fixed portrait, and the view stretched to fill the surface.
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),
				mCamera);
		engineOptions.getRenderOptions().setDithering(true);

		return engineOptions;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		mPrefs = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
		mPrefs.registerOnSharedPreferenceChangeListener(this);

		mback = Integer.parseInt(mPrefs.getString("backPref", "5"));
		mfore = Integer.parseInt(mPrefs.getString("forePref", "4"));
		mtouch = Integer.parseInt(mPrefs.getString("touchPref", "0"));
		firefliesOnOff = mPrefs.getBoolean("firefliesOnOffPref", true);
		fireflies_quantity = mPrefs.getInt("firefliesQuantity", 100);
		pref_fireflies_color = mPrefs.getInt("fire_color",
				pref_fireflies_color);
		mLoveParticleType = Integer.parseInt(mPrefs.getString(
				"loveParticlePref", "0"));
		pref_touch_color = mPrefs
				.getInt("touch_color", pref_touch_color);
		// The fields were just read from the same settings with the same defaults, so every
		// comparison in the listener finds them equal and no branch runs.
		onSharedPreferenceChanged(mPrefs, "");

		// Done last so the loaded textures match the settings just read.
		AtlasesLoad(false);

		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void _onTouch(MotionEvent e) {
		if (e != null) {
			float shift = mCamera.getCenterX() - (screenWidth / 2);

			// The touch layer gets every action, while fireflies only see the first press.
			if (_touch != null)
				_touch.touch(e.getX() + shift, e.getY());
			if (e.getAction() == MotionEvent.ACTION_DOWN) {

				mTouchX = e.getX();
				mTouchY = e.getY();

				if (_fireflies != null)
					_fireflies.touch(e.getX() + shift, e.getY());
			}
			if (e.getAction() == MotionEvent.ACTION_MOVE) {

				float x = e.getX();
				float y = e.getY();

				// The difference is taken against the previous event and mTouchX is updated every
				// time, so each move event is judged alone and slow drags made of many small steps
				// never add up to a scroll.
				float dx = x - mTouchX;
				mTouchX = x;
				mTouchY = y;

				// Dragging left (negative dx) moves the camera right, so the scene follows the
				// finger; the value is the drag as a share of the screen width times 5.
				if (dx < 0) {
					smoothMoveSprites(true, -1f * (dx / screenWidth) * 5);
				} else {
					smoothMoveSprites(false, (dx / screenWidth) * 5);
				}
			}
			super._onTouch(e);
		}
	}

	/**
	 * value only gates the move: under 0.1, that is a drag under 2% of the width (about 21 pixels
	 * on a 1080-pixel screen), nothing happens. Otherwise the target moves a fixed quarter screen,
	 * 270 pixels at 1080, and the smooth camera glides there, clamped by the bounds set in
	 * LoadResources.
	 */
	void smoothMoveSprites(boolean toRight, float value) {

		if (value < 0.1f)
			return;

		float x = mCamera.getCenterX();
		float y = mCamera.getCenterY();

		if (toRight) {
			x = x + screenWidth / 4;
		} else
			x = x - screenWidth / 4;

		mCamera.setCenter(x, y);

	}

	/**
	 * Uses the default display's metrics, so the size is the display's pixel size rather than the
	 * surface's; onSurfaceChanged later corrects it when they differ.
	 */
	void getScreenWidthHeight() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay()
				.getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
	}

	/**
	 * With true, detaches every scene object and unloads and clears each atlas, leaving the fields
	 * null; with false, creates each atlas, places its image at 0,0, then loads it. The "gfx/"
	 * base path applies to every asset name below.
	 */
	void AtlasesLoad(boolean release) {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		if (release) {
			if (spriteSky != null) {
				spriteSky.detachSelf();
				spriteSky = null;
			}
			if (_stars != null) {
				_stars.detachSelf();
				_stars = null;
			}
			if (_touch != null) {
				_touch.detachSelf();
				_touch = null;
			}
			if (_fireflies != null) {
				_fireflies.detachSelf();
				_fireflies = null;
			}

			for (int i = 0; i < sprBird.length; i++)
				if (sprBird[i] != null) {
					sprBird[i].detachSelf();
					sprBird[i] = null;
				}
			if (sprite_tree_glow != null) {
				sprite_tree_glow.detachSelf();
				sprite_tree_glow = null;
			}

			// unload frees the GPU texture and clearing the sources drops the images; nulling the
			// field makes a second release skip it.
			if (atlasSky != null) {
				atlasSky.unload();
				atlasSky.clearTextureAtlasSources();
				atlasSky = null;
			}
			if (atlasSkyGradient != null) {
				atlasSkyGradient.unload();
				atlasSkyGradient.clearTextureAtlasSources();
				atlasSkyGradient = null;
			}

			if (atlas9 != null) {
				atlas9.unload();
				atlas9.clearTextureAtlasSources();
				atlas9 = null;
			}
			if (atlas6 != null) {
				atlas6.unload();
				atlas6.clearTextureAtlasSources();
				atlas6 = null;
			}
			if (atlasStar != null) {
				atlasStar.unload();
				atlasStar.clearTextureAtlasSources();
				atlasStar = null;
			}
			if (atlas11 != null) {
				atlas11.unload();
				atlas11.clearTextureAtlasSources();
				atlas11 = null;
			}
			if (atlasTouchFlow != null) {
				atlasTouchFlow.unload();
				atlasTouchFlow.clearTextureAtlasSources();
				atlasTouchFlow = null;
			}
			if (atlasTouchShine != null) {
				atlasTouchShine.unload();
				atlasTouchShine.clearTextureAtlasSources();
				atlasTouchShine = null;
			}
			if (atlasfire != null) {
				atlasfire.unload();
				atlasfire.clearTextureAtlasSources();
				atlasfire = null;
			}
			if (texBird != null) {
				texBird.unload();
				texBird.clearTextureAtlasSources();
				texBird = null;
			}
			if (atlas_tree_glow != null) {
				atlas_tree_glow.unload();
				atlas_tree_glow.clearTextureAtlasSources();
				atlas_tree_glow = null;
			}
		} else {

			// An image must be placed in an atlas before load, so each region is created between
			// the atlas constructor and its load call.
			atlas9 = new BitmapTextureAtlas(this.getTextureManager(), 800,
					1200, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			atlas_tree_glow = new BitmapTextureAtlas(this.getTextureManager(),
					800, 1200, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			if (mfore == 0)
				region_tree_glow = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(atlas_tree_glow, this, "glow1.png", 0,
								0);
			else if (mfore == 1)
				region_tree_glow = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(atlas_tree_glow, this, "glow2.png", 0,
								0);
			else if (mfore == 2)
				region_tree_glow = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(atlas_tree_glow, this, "glow3.png", 0,
								0);
			else if (mfore == 3)
				region_tree_glow = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(atlas_tree_glow, this, "glow4.png", 0,
								0);
			else if (mfore == 4)
				region_tree_glow = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(atlas_tree_glow, this, "glow5.png", 0,
								0);
			else
				region_tree_glow = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(atlas_tree_glow, this, "glow.png", 0,
								0);
			atlas9.load();
			atlas_tree_glow.load();

			atlasSky = new BitmapTextureAtlas(this.getTextureManager(), 2048,
					1200, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			// A 2 × 512 strip with nearest filtering; the sky sprite stretches it over the whole
			// screen, so only its vertical colour change is visible.
			atlasSkyGradient = new BitmapTextureAtlas(this.getTextureManager(), 2, 512,
					TextureOptions.NEAREST);

			// mback 12 takes pair 1, 13 takes pair 14, 14 takes pair 15, 15 takes pair 16, and any
			// higher value takes pair 17.
			if (mback > 11) {
				if (mback == 12) {
					from = from_color1;
					to = to_color1;
				} else if (mback == 13) {
					from = from_color14;
					to = to_color14;
				} else if (mback == 14) {
					from = from_color15;
					to = to_color15;
				} else if (mback == 15) {
					from = from_color16;
					to = to_color16;
				} else {
					from = from_color17;
					to = to_color17;
				}

				// An empty 2 × 512 bitmap that the decorator fills with a linear gradient from
				// from to to in the BOTTOM_TO_TOP direction.
				EmptyBitmapTextureAtlasSource btas = new EmptyBitmapTextureAtlasSource(
						2, 512);
				LinearGradientFillBitmapTextureAtlasSourceDecorator decorator = new LinearGradientFillBitmapTextureAtlasSourceDecorator(
						btas, new RectangleBitmapTextureAtlasSourceDecoratorShape(),
						from, to,
						LinearGradientFillBitmapTextureAtlasSourceDecorator.LinearGradientDirection.BOTTOM_TO_TOP);
				regionSky = TextureRegionFactory.createFromSource(atlasSkyGradient,
						decorator, 0, 0);

			} else if (mback == 0)
				regionSky = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(atlasSky, this, "back1.jpg", 0, 0);
			else if (mback == 1)
				regionSky = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(atlasSky, this, "back2.jpg", 0, 0);
			else if (mback == 2)
				regionSky = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(atlasSky, this, "back3.jpg", 0, 0);
			else if (mback == 3)
				regionSky = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(atlasSky, this, "back4.jpg", 0, 0);
			else if (mback == 4)
				regionSky = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(atlasSky, this, "back5.jpg", 0, 0);
			else if (mback == 5)
				regionSky = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(atlasSky, this, "back6.jpg", 0, 0);
			else if (mback == 6)
				regionSky = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(atlasSky, this, "back7.jpg", 0, 0);
			else if (mback == 7)
				regionSky = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(atlasSky, this, "back8.jpg", 0, 0);
			else if (mback == 8)
				regionSky = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(atlasSky, this, "back9.jpg", 0, 0);
			else if (mback == 9)
				regionSky = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(atlasSky, this, "back10.jpg", 0, 0);
			else if (mback == 10)
				regionSky = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(atlasSky, this, "back11.jpg", 0, 0);
			else if (mback == 11)
				regionSky = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(atlasSky, this, "back12.jpg", 0, 0);

			// Both sky atlases are loaded whichever of them received an image.
			atlasSky.load();
			atlasSkyGradient.load();

			atlasStar = new BitmapTextureAtlas(this.getTextureManager(), 32, 32,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			regionStar = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(atlasStar, this, "star.png", 0, 0);
			atlasStar.load();

			atlasTouchFlow = new BitmapTextureAtlas(this.getTextureManager(), 64, 64,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			regionTouchFlow = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(atlasTouchFlow, this, "particle4u.png", 0, 0);
			atlasTouchFlow.load();

			atlasTouchShine = new BitmapTextureAtlas(this.getTextureManager(), 32, 32,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			regionTouchShine = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(atlasTouchShine, this, "particle.png", 0, 0);
			atlasTouchShine.load();

			texBird = new BitmapTextureAtlas(this.getTextureManager(), 1080,
					71, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// Tiled region cut into SPR_COLUMN × SPR_ROWS frames for the birds' animation.
			regBird = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(texBird, this.getAssets(),
							"birds.png", 0, 0, SPR_COLUMN, SPR_ROWS);
			texBird.load();

			atlasfire = new BitmapTextureAtlas(this.getTextureManager(), 128,
					128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// The firefly image is chosen here; ParticleFireflies receives it as regionfire.
			if (mLoveParticleType == 0)
				regionfire = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(atlasfire, this, "f1.png", 0, 0);
			else if (mLoveParticleType == 1)
				regionfire = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(atlasfire, this, "f2.png", 0, 0);
			else
				regionfire = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(atlasfire, this, "f3.png", 0, 0);

			atlasfire.load();
		}
	}

	/**
	 * With true, only detaches the scene objects (and takes the birds off the HUD's touch areas).
	 * With false, builds them from the regions that AtlasesLoad prepared. mScene must already
	 * exist.
	 */
	void LoadResources(boolean release) {

		if (release) {

			if (spriteSky != null) {
				spriteSky.detachSelf();
				spriteSky = null;
			}
			if (_stars != null) {
				_stars.detachSelf();
				_stars = null;
			}
			if (_touch != null) {
				_touch.detachSelf();
				_touch = null;
			}
			if (_fireflies != null) {
				_fireflies.detachSelf();
				_fireflies = null;
			}
			for (int i = 0; i < sprBird.length; i++)
				if (sprBird[i] != null) {
					mhud.unregisterTouchArea(sprBird[i]);
					sprBird[i].detachSelf();
					sprBird[i] = null;
				}
			if (sprite_tree_glow != null) {
				sprite_tree_glow.detachSelf();
				sprite_tree_glow = null;
			}
		} else
		// else of release
		{
			// In portrait the sky is made 1.6 times the screen height wide so there is room to
			// scroll: a 1080 × 1920 screen gets a 3072-pixel-wide sky, while in landscape the sky
			// is exactly the screen width.
			float skyWidth = screenWidth;
			if (screenWidth < screenHeight)
				skyWidth = screenHeight * 1.6f;
			spriteSky = new Sprite(screenWidth * 0.5f, 0, skyWidth, screenHeight,
					regionSky, this.getVertexBufferObjectManager());
			spriteSky.setZIndex(0);

			float width = 0, height = 0, glowWidth = screenHeight * 0.666666f;

			// Both branches leave height equal to screenHeight, which is what the glow uses as its
			// height.
			if (screenWidth < screenHeight) {
				glowWidth = screenHeight * 0.666666f;
				width = spriteSky.getWidth() * 0.7f;
				height = spriteSky.getHeight() * 0.7f;
				height = (float) (height * 0.666666);
				width = glowWidth;
				height = screenHeight;
				width = screenWidth * 0.75f;

			} else {
				width = screenWidth;
				height = screenHeight;
				width = screenWidth * 0.75f;
			}

			// The glow is sized from glowWidth (two thirds of the screen height), not from width.
			sprite_tree_glow = new Sprite((screenWidth / 2) - glowWidth / 2,
					-screenHeight / 4, glowWidth, height, region_tree_glow,
					this.getVertexBufferObjectManager()) {
				// Direction of the pulse: true while brightening, false while dimming.
				boolean isalpha = true;
				float alpha = 0;

				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {

					if (isalpha) {
						alpha += 0.005f;
						if (alpha >= 1.0f) {
							alpha = 1.0f;
							isalpha = false;
						}
					} else {
						alpha -= 0.005f;
						if (alpha <= 0.4f) {
							alpha = 0.4f;
							isalpha = true;
						}
					}
					setAlpha(alpha);
					super.onManagedUpdate(pSecondsElapsed);
				}
			};
			sprite_tree_glow.setZIndex(49);
			// Additive blending: the glow only brightens what lies under it and never darkens it.
			sprite_tree_glow.setBlendFunction(GLES20.GL_SRC_ALPHA,
					GLES20.GL_ONE);

			mhud.attachChild(sprite_tree_glow);

			// The three floats are the clear colour (red 0.3, green 0.3, blue 0.9) shown where the
			// sky does not cover.
			_prlback = new ParallaxBackground(0.3f, 0.3f, 0.9f) {

				float cameraPreviousX = 0;
				float parallaxValueOffset = 0;

				@Override
				public void onUpdate(float pSecondsElapsed) {
					float cameraCurrentX = mCamera.getCenterX();
					if (cameraPreviousX != cameraCurrentX) {
						parallaxValueOffset += cameraCurrentX
								- cameraPreviousX;
						this.setParallaxValue(parallaxValueOffset);
						cameraPreviousX = cameraCurrentX;
					}
					super.onUpdate(pSecondsElapsed);

				}
			};
			// Factor 1 moves the sky at the full parallax value.
			parallaxSky = new ParallaxBackground.ParallaxEntity(1, spriteSky);
			_prlback.attachParallaxEntity(parallaxSky);

			mScene.setBackground(_prlback);
			mScene.setBackgroundEnabled(true);

			// init birds
			for (i = 0; i < sprBird.length; i++) {
				sprBird[i] = new BirdSprite(150, 150, regBird,
						this.getVertexBufferObjectManager(),
						(int) spriteSky.getWidth(),
						(int) spriteSky.getHeight(), screenWidth);

				mhud.attachChild(sprBird[i]);
				mhud.registerTouchArea(sprBird[i]);
				sprBird[i].animate(100);
			}

			mCamera.setBoundsEnabled(true);
			// Minimum and maximum y are both screenHeight / 2, which pins the camera vertically,
			// while x stays within the sky: with a 3072-pixel sky and a 1080-pixel view the centre
			// ranges from 540 to 2532.
			mCamera.setBounds(0, screenHeight / 2, spriteSky.getWidth(),
					screenHeight / 2);

			// The stars span the whole sky and are drawn at z 51, above the sky and below the
			// touch layer at 55.
			_stars = new ParticleStars(pref_fireflies_color, 0, 0,
					spriteSky.getWidth(), spriteSky.getHeight(), regionStar,
					this.getVertexBufferObjectManager());
			_stars.setZIndex(51);
			mScene.attachChild(_stars);

			// fireflies
			if (firefliesOnOff) {
				_fireflies = new ParticleFireflies(fireflies_quantity, 0,
						screenWidth, screenHeight, regionfire,
						this.getVertexBufferObjectManager(), mScene, mEngine,
						spriteSky.getWidth());
				mScene.attachChild(_fireflies);
			}

			// Same choice as the per-frame handler makes after a settings change: 1 builds
			// TouchFlow spanning the sky width, anything else TouchShine sized by the screen
			// width.
			if (mtouch == 1) {
				_touch = new TouchFlow(regionTouchFlow,
						this.getVertexBufferObjectManager(),
						spriteSky.getWidth(), pref_touch_color);
				_touch.setZIndex(55);
				mScene.attachChild(_touch);
				Log.e("touch flow:::::::::::::", "touch flow:::::::::::::");
			} else {
				_touch = new TouchShine(screenWidth, regionTouchShine,
						this.getVertexBufferObjectManager(), pref_touch_color);
				_touch.setZIndex(55);
				mScene.attachChild(_touch);
				Log.e("touch shine:::::::::::::", "touch shine:::::::::::::");
			}

			// Attaching does not order children, so the z-indexes set above only take effect after
			// this sort.
			mScene.sortChildren();
		}

	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {

		// onUpdate is replaced without calling super, so this handler serves only as a per-frame
		// hook on the update thread that applies the flags raised by onSharedPreferenceChanged.
		mEngine.registerUpdateHandler(new FPSLogger() {
			@Override
			public void onUpdate(float pSecondsElapsed) {

				// The old touch layer is detached before the new one is built, so only one is ever
				// attached; the flag is cleared only after the rebuild.
				if (mtouchHS) {
					if (_touch != null) {
						_touch.detachSelf();
						_touch = null;
					}
					if (mtouch == 1) {
						_touch = new TouchFlow(regionTouchFlow,
								getVertexBufferObjectManager(),
								spriteSky.getWidth(), pref_touch_color);
						_touch.setZIndex(55);
						mScene.attachChild(_touch);
						Log.e("touch flow:::::::::::::",
								"touch flow:::::::::::::");
					} else {
						_touch = new TouchShine(screenWidth, regionTouchShine,
								getVertexBufferObjectManager(),
								pref_touch_color);
						_touch.setZIndex(55);
						mScene.attachChild(_touch);
						Log.e("touch shine:::::::::::::",
								"touch shine:::::::::::::");
					}
					mtouchHS = false;
				}

				// When fireflies are turned off this only detaches the old layer, and the flag is
				// left set.
				if (m_fireflies_rebuild) {
					if (_fireflies != null) {
						_fireflies.detachSelf();
						_fireflies = null;
					}
					if (firefliesOnOff) {
						_fireflies = new ParticleFireflies(fireflies_quantity,
								0, screenWidth, screenHeight, regionfire,
								getVertexBufferObjectManager(), mScene,
								mEngine, spriteSky.getWidth());
						mScene.attachChild(_fireflies);
						m_fireflies_rebuild = false;
					}

				}
			}

			@Override
			public void reset() {
			}
		});

		// The scene must exist before LoadResources, which sets its background and attaches
		// children to it.
		mScene = new Scene();
		LoadResources(false);
		pOnCreateSceneCallback.onCreateSceneFinished(mScene);
	}

	@Override
	public void onSurfaceChanged(GLState pGLState, int pWidth, int pHeight) {
		if ((screenWidth != pWidth) || (screenHeight != pHeight)) {
			screenWidth = pWidth;
			screenHeight = pHeight;
			LoadResources(true);
			LoadResources(false);
		}

		mCamera.setSurfaceSize(0, 0, pWidth, pHeight);
		mCamera.setCenter((screenWidth) / 2, (screenHeight) / 2);
		mhud.setPosition(0, 0);

		super.onSurfaceChanged(pGLState, pWidth, pHeight);
	}

	@Override
	public void onDestroy() {
		// The listener registered in onCreateResources goes with the service, so a destroyed
		// wallpaper no longer changes its scene when a setting changes.
		if (mPrefs != null)
			mPrefs.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

		int _mback = Integer.parseInt(sharedPreferences.getString("backPref",
				"5"));
		int _mfore = Integer.parseInt(sharedPreferences.getString("forePref",
				"4"));
		int _mtouch = Integer.parseInt(sharedPreferences.getString("touchPref",
				"0"));

		boolean _firefliesOnOff = sharedPreferences.getBoolean(
				"firefliesOnOffPref", true);

		int _fireflies_quantity = sharedPreferences.getInt("firefliesQuantity",
				100);

		int _mLoveParticleType = Integer.parseInt(sharedPreferences.getString(
				"loveParticlePref", "0"));

		int _pref_fireflies_color = sharedPreferences.getInt("fire_color",
				pref_fireflies_color);

		int _pref_touch_color = sharedPreferences.getInt("touch_color",
				pref_touch_color);

		// A change arrives on the main thread, while the engine updates and draws on threads of its
		// own. Holding the engine lock keeps them off the scene, the sky and the fields they read
		// until every change below is done.
		final EngineLock engineLock = mEngine.getEngineLock();
		engineLock.lock();
		try {
			// The old sky sprite and atlas images are dropped first, then the new image or
			// gradient goes into the same atlas at 0,0 and is loaded again.
			if (mback != _mback)// back wl change
			{
				mback = _mback;
				if (spriteSky != null) {
					spriteSky.detachSelf();
					spriteSky = null;
				}

				if (atlasSky != null) {
					atlasSky.clearTextureAtlasSources();
				}

				if (atlasSkyGradient != null) {
					atlasSkyGradient.clearTextureAtlasSources();

				}

				// Same gradient choice as in AtlasesLoad: 12 takes pair 1, 13 pair 14, 14 pair 15,
				// 15 pair 16, higher values pair 17.
				if (mback > 11) {
					if (mback == 12) {
						from = from_color1;
						to = to_color1;
					} else if (mback == 13) {
						from = from_color14;
						to = to_color14;
					} else if (mback == 14) {
						from = from_color15;
						to = to_color15;
					} else if (mback == 15) {
						from = from_color16;
						to = to_color16;
					} else {
						from = from_color17;
						to = to_color17;
					}

					EmptyBitmapTextureAtlasSource btas = new EmptyBitmapTextureAtlasSource(
							2, 512);
					LinearGradientFillBitmapTextureAtlasSourceDecorator decorator = new LinearGradientFillBitmapTextureAtlasSourceDecorator(
							btas, new RectangleBitmapTextureAtlasSourceDecoratorShape(),
							from, to,
							LinearGradientFillBitmapTextureAtlasSourceDecorator.LinearGradientDirection.BOTTOM_TO_TOP);
					regionSky = TextureRegionFactory.createFromSource(atlasSkyGradient,
							decorator, 0, 0);
					atlasSkyGradient.load();
				} else {
					if (mback == 0)
						regionSky = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(atlasSky, this, "back1.jpg", 0, 0);
					else if (mback == 1)
						regionSky = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(atlasSky, this, "back2.jpg", 0, 0);
					else if (mback == 2)
						regionSky = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(atlasSky, this, "back3.jpg", 0, 0);
					else if (mback == 3)
						regionSky = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(atlasSky, this, "back4.jpg", 0, 0);
					else if (mback == 4)
						regionSky = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(atlasSky, this, "back5.jpg", 0, 0);
					else if (mback == 5)
						regionSky = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(atlasSky, this, "back6.jpg", 0, 0);
					else if (mback == 6)
						regionSky = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(atlasSky, this, "back7.jpg", 0, 0);
					else if (mback == 7)
						regionSky = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(atlasSky, this, "back8.jpg", 0, 0);
					else if (mback == 8)
						regionSky = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(atlasSky, this, "back9.jpg", 0, 0);
					else if (mback == 9)
						regionSky = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(atlasSky, this, "back10.jpg", 0, 0);
					else if (mback == 10)
						regionSky = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(atlasSky, this, "back11.jpg", 0, 0);
					else if (mback == 11)
						regionSky = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(atlasSky, this, "back12.jpg", 0, 0);
					atlasSky.load();
				}

				// Sized as in LoadResources, so the sky keeps matching the camera bounds, the birds
				// and the stars. The old sky's layer is taken out before the new one goes in.
				float skyWidth = screenWidth;
				if (screenWidth < screenHeight)
					skyWidth = screenHeight * 1.6f;
				spriteSky = new Sprite(screenWidth * 0.5f, 0, skyWidth,
						screenHeight, regionSky, this.getVertexBufferObjectManager());
				spriteSky.setZIndex(0);
				_prlback.detachParallaxEntity(parallaxSky);
				parallaxSky = new ParallaxBackground.ParallaxEntity(1, spriteSky);
				_prlback.attachParallaxEntity(parallaxSky);

				mScene.sortChildren();
			}

			// The glow sprite is not rebuilt: the new image is written at 0,0 of atlas_tree_glow,
			// the same atlas and spot its region already points to.
			if (mfore != _mfore)// fore wl change
			{
				mfore = _mfore;

				if (atlas9 != null) {
					atlas9.clearTextureAtlasSources();

				}

				if (atlas_tree_glow != null) {
					atlas_tree_glow.clearTextureAtlasSources();

				}

				if (mfore == 0)
					region_tree_glow = BitmapTextureAtlasTextureRegionFactory
							.createFromAsset(atlas_tree_glow, this, "glow1.png", 0,
									0);
				else if (mfore == 1)
					region_tree_glow = BitmapTextureAtlasTextureRegionFactory
							.createFromAsset(atlas_tree_glow, this, "glow2.png", 0,
									0);
				else if (mfore == 2)
					region_tree_glow = BitmapTextureAtlasTextureRegionFactory
							.createFromAsset(atlas_tree_glow, this, "glow3.png", 0,
									0);
				else if (mfore == 3)
					region_tree_glow = BitmapTextureAtlasTextureRegionFactory
							.createFromAsset(atlas_tree_glow, this, "glow4.png", 0,
									0);
				else if (mfore == 4)
					region_tree_glow = BitmapTextureAtlasTextureRegionFactory
							.createFromAsset(atlas_tree_glow, this, "glow5.png", 0,
									0);
				else
					region_tree_glow = BitmapTextureAtlasTextureRegionFactory
							.createFromAsset(atlas_tree_glow, this, "glow.png", 0,
									0);

				atlas9.load();
				atlas_tree_glow.load();

			}

			// Either a new effect type or a new colour needs a new touch layer, which is left to
			// the per-frame handler through mtouchHS.
			if ((mtouch != _mtouch) || (pref_touch_color != _pref_touch_color)) {
				mtouch = _mtouch;
				pref_touch_color = _pref_touch_color;

				mtouchHS = true;
				Log.e("touch shine:::::::::::::", mtouch + "");
			}

			// Switching fireflies on or off and changing their count are both applied by the
			// per-frame handler, which rebuilds the layer from the current fields.
			if (firefliesOnOff != _firefliesOnOff) {
				firefliesOnOff = _firefliesOnOff;
				m_fireflies_rebuild = true;

			}

			if (fireflies_quantity != _fireflies_quantity) {
				fireflies_quantity = _fireflies_quantity;
				m_fireflies_rebuild = true;

			}

			// Stars are rebuilt here rather than deferred, sized to spriteSky, which the
			// background branch above may just have replaced.
			if (pref_fireflies_color != _pref_fireflies_color) {
				pref_fireflies_color = _pref_fireflies_color;
				if (_stars != null) {
					_stars.detachSelf();
					_stars = null;
				}

				_stars = new ParticleStars(pref_fireflies_color, 0, 0,
						spriteSky.getWidth(), spriteSky.getHeight(), regionStar,
						this.getVertexBufferObjectManager());
				_stars.setZIndex(51);
				mScene.attachChild(_stars);
				mScene.sortChildren();

			}

			// The new image goes at 0,0 in atlasfire, and the rebuild flag makes the per-frame
			// handler build fireflies that use the new regionfire.
			if (mLoveParticleType != _mLoveParticleType) {
				mLoveParticleType = _mLoveParticleType;

				if (atlasfire != null)
					atlasfire.clearTextureAtlasSources();
				if (mLoveParticleType == 0)
					regionfire = BitmapTextureAtlasTextureRegionFactory
							.createFromAsset(atlasfire, this, "f1.png", 0, 0);
				else if (mLoveParticleType == 1)
					regionfire = BitmapTextureAtlasTextureRegionFactory
							.createFromAsset(atlasfire, this, "f2.png", 0, 0);
				else
					regionfire = BitmapTextureAtlasTextureRegionFactory
							.createFromAsset(atlasfire, this, "f3.png", 0, 0);

				atlasfire.load();
				m_fireflies_rebuild = true;

			}
		} finally {
			engineLock.unlock();
		}

	}

}
