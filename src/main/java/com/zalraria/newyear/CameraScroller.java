/*
 * Eases a shared horizontal scroll offset toward a point picked by progress while the screen is
 * not touched, and snaps both offsets to fixed values while it is. scrollX and scrollY are static,
 * so every instance and every reader share one offset, and update must run each frame for the
 * easing to advance.
 */
package com.zalraria.newyear;

import com.badlogic.gdx.Gdx;

public class CameraScroller {

    public static float scrollX, scrollY;

    public TouchState touch;

    private static boolean followProgress = true;

    public CameraScroller() {
        touch = TouchState.getInstance();
    }

    /**
     * Eases scrollX toward -progress * (frameHeight - width), closing 3 * deltaTime of the gap
     * each frame. The 0.1 dead zone stops the easing from oscillating.
     */
    private void scrollTowards(float progress, float frameHeight) {
        float target = -progress * (frameHeight - Gdx.graphics.getWidth());
        if (scrollX > target+0.1 ){
            scrollX -=  ( (scrollX - target )   * Gdx.graphics.getDeltaTime() * 3);
        }
        if (scrollX < target-0.1 ){
            scrollX +=  ( (target  - scrollX)   * Gdx.graphics.getDeltaTime() * 3);
        }
    }

    public void update(float progress) {

        if (!touch.touched) {
            if (!followProgress) {
                // With a 1080x1920 screen the fixed 0.5 gives a target of -0.5 * (1920 - 1080) =
                // -420.
                scrollTowards(0.5f, Gdx.graphics.getHeight());
            } else {
                scrollTowards(progress, Gdx.graphics.getHeight());
            }
        } else {
            scrollY = 0f;
            if (touch.touched) {
                // While touched the offset jumps straight to x 0, y -100 with no easing.
                scrollX = 0;
                scrollY = -100;
            }
        }
    }
}
