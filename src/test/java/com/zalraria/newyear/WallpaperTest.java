/*
 * Runs the real Main under WallpaperHost and checks the layers, settings reloads, camera panning,
 * drag progress and rotation. It reads Main's fields, Config and the TouchState singleton, which
 * are static or shared and outlive each test.
 */
package com.zalraria.newyear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.quanotra.newyear2016.diwali.WallpaperHost;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @Test
    public void drawsEveryLayerEachFrame() {
        WallpaperHost host = new WallpaperHost(720, 1280);
        // Compared relatively, so the check holds whatever frames the host's setup already ran.
        long frames = Gdx.graphics.getFrameId();
        host.frames(3);
        Main main = host.main();
        assertEquals(frames + 3, Gdx.graphics.getFrameId());
        assertNotNull(main.backgroundTexture);
        assertNotNull(main.foregroundTexture);
        assertNotNull(main.fireworkOne);
        assertNotNull(main.fireworkFour);
        assertNotNull(main.snowEffect);
        assertNotNull(Main.light);
        assertNotNull(NorthLight.leftRays[9]);
    }

    @Test
    public void aSettingsChangeReloadsItsLayerOnTheNextFrame() {
        WallpaperHost host = new WallpaperHost(720, 1280);
        // The flag asks Main to reload snow on the next frame. That frame loads the type 1 effect
        // and clears the flag.
        Config.snowtypelist = "1";
        Config.snow_load = true;
        host.frames(1);
        assertEquals("snow1", host.main().snowEffect.getEmitters().first().getName());
        assertFalse(Config.snow_load);
    }

    @Test
    public void theHomeScreenOffsetPansTheCamera() {
        WallpaperHost host = new WallpaperHost(720, 1280);
        host.frames(1);
        // An offset of 0.5 with a step of 0.25. After five frames, progress equals the offset and
        // the camera has moved right of 360, half the 720 width.
        host.engine().onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
        host.frames(5);
        OrthographicCamera camera = ReflectionHelpers.getField(host.main(), "camera");
        assertEquals(0.5f, TouchState.getInstance().progress, 0f);
        assertTrue(camera.position.x > 360);
    }

    @Test
    public void aDragMovesTheProgressWithinZeroToOne() {
        WallpaperHost host = new WallpaperHost(720, 1280);
        host.frames(1);
        host.drag(600, 240);
        host.processTouches();
        // The drag from 600 to 240 moves 360 px left, giving 360 / 720 / 3, about 0.1667: three
        // screen widths of drag make a progress of 1. The next drag goes 700 px right, which would
        // pass below zero, so progress is held at 0.
        assertEquals(360f / 720 / 3, TouchState.getInstance().progress, 1e-6f);
        host.drag(0, 700);
        host.processTouches();
        assertEquals(0f, TouchState.getInstance().progress, 0f);
        assertFalse(TouchState.getInstance().touching);
    }

    @Test
    public void rotatingToLandscapeKeepsThePortraitSizeAndDrawing() {
        // Clears the static ray arrays, which an earlier test may have filled, so the asserts
        // below prove that this run drew them.
        Arrays.fill(NorthLight.leftRays, null);
        Arrays.fill(NorthLight.rightRays, null);
        WallpaperHost host = new WallpaperHost(720, 1280);
        host.frames(1);
        host.resize(1280, 720);
        host.frames(2);
        // Main.w and Main.h stay portrait, 720 by 1280, even though the surface is now 1280 by
        // 720.
        assertEquals(720, Main.w);
        assertEquals(1280, Main.h);
        assertTrue(TouchState.getInstance().landscape);
        assertNotNull(NorthLight.leftRays[14]);
        // the rays span the whole landscape width, past 1.2958 times its height
        assertTrue(NorthLight.rightRays[14].x > 1.2958f * 720);
    }
}
