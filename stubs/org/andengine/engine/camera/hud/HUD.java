/* Stand-in for AndEngine (no engine is served here): a scene fixed to the camera, touched in camera coordinates. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
