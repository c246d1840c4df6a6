/*
 * Keeps one lazily created touch record; unprojectTouch maps screenX and screenY through the
 * camera into world units and stores them back truncated to int, replacing the screen values.
 */
package com.zalraria.newyear;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;

public class Sungetset {

    String text = "";
    boolean enabled;
    float scale = 0.5f;
    int screenX;
    int screenY;
    float originX = 0f;
    float originY = 0;
    boolean touched;
    float offset = 0;
    boolean locked = false;

    private static Sungetset instance = null;

    public static Sungetset getInstance() {
        if (instance == null) {
            instance = new Sungetset();
        }
        return instance;
    }


    public void unprojectTouch(OrthographicCamera cam) {
        Vector3 touchPos = new Vector3();
        touchPos.set(screenX, screenY, 0);
        cam.unproject(touchPos);
        screenX = (int) touchPos.x;
        screenY = (int) touchPos.y;
    }

}
