/*
 * Runs the libGDX wallpaper game inside Android's live-wallpaper service. onCreateApplication
 * hands a Wallpaper to initialize, and Wallpaper.create puts Main on screen. Each home-screen
 * swipe stores the new offset in xOffset, and Main's lambda reads it back whenever it asks.
 */
package com.quanotra.newyear2016.diwali;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.zalraria.newyear.Main;

/**
 * The live wallpaper: a libGDX Game showing Main, which reads the home screen's horizontal
 * offset (0..1) through its Resolver.
 */
public class LWP_Android extends AndroidLiveWallpaperService {

	@Override
	public void onCreateApplication() {
		super.onCreateApplication();
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// Main registers itself as the InputProcessor, so touches must reach the wallpaper.
		config.getTouchEventsForLiveWallpaper = true;
		initialize(new Wallpaper(), config);
	}

	static class Wallpaper extends Game implements AndroidWallpaperListener {

		/**
		 * Last horizontal offset from the launcher. It is 0 until the first offsetChange arrives.
		 */
		float xOffset;

		@Override
		public void create() {
			setScreen(new Main(this, () -> xOffset));
		}

		@Override
		public void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			this.xOffset = xOffset;
		}

		@Override
		public void previewStateChange(boolean isPreview) {
		}

		@Override
		public void iconDropped(int x, int y) {
		}
	}
}
