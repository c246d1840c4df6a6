package com.zalraria.newyear;

import com.badlogic.gdx.Gdx;

/**
 * Holds static scroll offsets, so every instance shares them.
 */
public class CameraScroller {

    public static float scrollX, scrollY;

    public TouchState touch;

    private static boolean useFrameDelta = true;

    public CameraScroller() {
        touch = TouchState.getInstance();
    }

    /**
     * Eases scrollX toward -frameDelta * (frameHeight - width), closing 3 * deltaTime of the gap
     * each frame. The 0.1 dead zone stops the easing from oscillating.
     */
    private void scrollTowards(float frameDelta, float frameHeight) {
        float tmp = -frameDelta * (frameHeight - Gdx.graphics.getWidth());
        if (scrollX > tmp+0.1 ){
            scrollX -=  ( (scrollX - tmp )   * Gdx.graphics.getDeltaTime() * 3);
        }
        if (scrollX < tmp-0.1 ){
            scrollX +=  ( (tmp  - scrollX)   * Gdx.graphics.getDeltaTime() * 3);
        }
    }

    public void update(float delta) {

        if (!touch.touched) {
            if (!useFrameDelta) {
                scrollTowards(0.5f, Gdx.graphics.getHeight());
            } else {
                scrollTowards(delta, Gdx.graphics.getHeight());
            }
        } else {
            scrollY = 0f;
            if (touch.touched) {
                scrollX = 0;
                scrollY = -100;
            }
        }
    }
}
