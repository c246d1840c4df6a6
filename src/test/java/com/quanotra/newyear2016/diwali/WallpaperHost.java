/*
 * Drives LWP_Android's engine and libGDX's AndroidGraphics on the test thread. The constructor
 * must run first. It creates the service and one engine, passes the surface through the created
 * and changed calls, clears the GLSurfaceView state, and marks the engine visible. After that,
 * frames, resize, drag and processTouches all work on the same Gdx globals that main reads.
 */
package com.quanotra.newyear2016.diwali;

import android.graphics.PixelFormat;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidInput;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService.AndroidWallpaperEngine;
import com.zalraria.newyear.Main;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowGLSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays Android's part for the live wallpaper: starts LWP_Android and one engine as the system
 * does, stops GLSurfaceView's own thread and, as the GL thread would, calls the renderer.
 */
public class WallpaperHost {

    /** Test stand-in for the GL10 that the GL thread hands over: it names an OpenGL ES 2.0 version. */
    static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

    private final AndroidWallpaperEngine engine;
    /**
     * Read from Gdx.graphics after the engine starts, so it belongs to the app that this host
     * created.
     */
    final AndroidGraphics graphics;

    public WallpaperHost(int width, int height) {
        LWP_Android service = Robolectric.setupService(LWP_Android.class);
        engine = (AndroidWallpaperEngine) service.onCreateEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        ShadowGLSurfaceView.reset();
        graphics = (AndroidGraphics) Gdx.graphics;
        graphics.onSurfaceCreated(GL, null);
        resize(width, height);
        // The engine's private mReportedVisible is set by reflection before onVisibilityChanged,
        // so both that field and the call tell the engine it is visible.
        ReflectionHelpers.setField(engine, "mReportedVisible", true);
        engine.onVisibilityChanged(true);
    }

    public AndroidWallpaperEngine engine() {
        return engine;
    }

    public void resize(int width, int height) {
        // The engine hears of the size first, then the renderer; both get the same width and
        // height.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, width, height);
        graphics.onSurfaceChanged(GL, width, height);
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Each call renders one frame synchronously on this thread and advances the frame id
            // by one.
            graphics.onDrawFrame(GL);
        }
    }

    /** A finger going down and up, as the engine receives it; the events reach Main when the next frame starts. */
    public void drag(float fromX, float toX) {
        // Down at fromX and up at toX, ten milliseconds apart at y 100, with no move events
        // between.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        engine.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    /** Hands the queued touch events to Main, as a frame does before it renders. */
    public void processTouches() {
        ((AndroidInput) Gdx.input).processEvents();
    }

    public Main main() {
        // Assumes that the listener is a Game whose screen is a Main, as Wallpaper.create sets it;
        // otherwise this throws ClassCastException.
        return (Main) ((Game) Gdx.app.getApplicationListener()).getScreen();
    }
}
