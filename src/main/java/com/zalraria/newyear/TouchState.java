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
    int touchX;
    int touchY;
    float originX = 0f;
    float originY = 0;
    boolean touched;
    float offset = 0;
    boolean locked = false;
    boolean active;
    boolean landscape;
    // true while a finger is down
    boolean touching;
    float progress;
    String action;
    int downX;
    int upX;
    float dragDelta;

    public static TouchState instance = null;

    public static TouchState getInstance() {
        if (instance == null) {
            instance = new TouchState();
        }
        return instance;
    }


    /**
     * Overwrites touchX and touchY in place with world coordinates cut to int. A second call
     * would convert values that are already converted.
     */
    public void handleTouch(OrthographicCamera cam) {
        Vector3 touchPos = new Vector3();
        touchPos.set(touchX, touchY, 0);
        cam.unproject(touchPos);
        touchX = (int) touchPos.x;
        touchY = (int) touchPos.y;
    }
}
