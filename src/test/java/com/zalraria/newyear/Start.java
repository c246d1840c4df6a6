/*
 * Each status line reads Main's fields directly and its private camera by reflection, so renaming
 * those fields breaks this run. The spark counts cover only each effect's first emitter.
 */
package com.zalraria.newyear;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.quanotra.newyear2016.diwali.AndroidLauncher;
import com.quanotra.newyear2016.diwali.R;
import com.quanotra.newyear2016.diwali.WallpaperHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app in Robolectric, its host: opens the home screen, then runs the wallpaper as
 * Android does for three seconds of frames at 30 per second, with the home screen swiped half-way
 * after the first, printing what the frames show. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws InterruptedException {
        AndroidLauncher home = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        System.out.println("Home screen open: " + home.getString(R.string.app_name) + ", banner "
                + home.findViewById(R.id.adView).getClass().getSimpleName());
        WallpaperHost wallpaper = new WallpaperHost(720, 1280);
        for (int frame = 1; frame <= 90; frame++) {
            // Sleeping about 33 ms before each frame lets time-based effects advance at roughly 30
            // frames per second.
            Thread.sleep(33);
            wallpaper.frames(1);
            if (frame == 30) {
                // Sent after frame 30 has rendered, so the offset of 0.5 first shows in frame 31.
                // Frame 30's line still prints the camera x from before the swipe.
                wallpaper.engine().onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
            }
            // Prints at frames 30, 60 and 90: three status lines.
            if (frame % 30 == 0) {
                Main main = wallpaper.main();
                OrthographicCamera camera = ReflectionHelpers.getField(main, "camera");
                System.out.println("Wallpaper frame " + frame + ": background " + Config.backgroundlist
                        + ", fireworks " + sparks(main.fireworkOne, main.fireworkTwo, main.fireworkThree, main.fireworkFour)
                        + " sparks, aurora " + (Main.light != null ? "on" : "off") + ", foreground " + Config.foregroundlist
                        + ", snow " + sparks(main.snowEffect) + " flakes, camera x " + camera.position.x);
            }
        }
    }

    /**
     * Sums the active particles of each effect's first emitter and skips null effects, so an
     * unloaded layer counts 0. first() throws if an effect has no emitters.
     */
    private static int sparks(ParticleEffect... effects) {
        int count = 0;
        for (ParticleEffect effect : effects) {
            if (effect != null) {
                count += effect.getEmitters().first().getActiveCount();
            }
        }
        return count;
    }
}
