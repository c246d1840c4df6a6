package com.zalraria.newyear;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;

/**
 * getInstance hands out one shared instance, though the constructor remains public.
 */
public class TouchState {

    String text = "";
    public boolean enabled = true;
    float scale = 0.5f;
    int screenX;
    int screenY;
    float originX = 0f;
    float originY = 0;
    boolean touched;
    float offset = 0;
    boolean locked = false;

    public static TouchState instance = null;

    public static TouchState getInstance() {
        if (instance == null) {
            instance = new TouchState();
        }
        return instance;
    }


    /**
     * Overwrites screenX and screenY in place with world coordinates cut to int. A second call
     * would convert values that are already converted.
     */
    public void unprojectTouch(OrthographicCamera cam) {
        Vector3 touchPos = new Vector3();
        touchPos.set(screenX, screenY, 0);
        cam.unproject(touchPos);
        screenX = (int) touchPos.x;
        screenY = (int) touchPos.y;
    }
}
