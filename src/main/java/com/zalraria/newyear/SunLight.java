/*
 * Draws two half-transparent sun sprites that spin in opposite directions about their centers, and
 * advances two oscillating values, wave and pulse, each frame. init must run before update or
 * draw, since it builds the sprites from Main's texture regions. Both values pass through
 * nextWave, which keeps one shared direction, speed and timer, so a bound hit by either value
 * reverses both.
 */
package com.zalraria.newyear;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Random;

public class SunLight {
    static float wave = 0.5f;
    static float waveOffset = 0;
    float spinAngle  = 0f;
    float spinAngleBack  = 90f;

    private Sprite sunBack;
    private Sprite sunFront;

    private Sungetset tracker = new Sungetset();

    private Random random ;
    private int direction = 1;

    private float pulse = 1;

    private long lastChange = System.currentTimeMillis();

    private int speed = 2;

    private float nextWave(float lastWave, float frameDelta) {


        float upperLimit = 0.9f;
        float lowerLimit = 0.3f;

        // pick a new random speed every five seconds
        if (System.currentTimeMillis() - lastChange >= 5000) {
            lastChange = System.currentTimeMillis();
            speed = random.nextInt(10);
        }


        // With speed 4 and delta 1/60 the step is 0.05 * 4 / 60, about 0.0033.
        float newWave = lastWave + 0.05f * (direction * frameDelta * speed);

        if (newWave > upperLimit) {
            direction = -1;
            newWave = upperLimit;
        } else if (newWave < lowerLimit) {
            direction = 1;
            newWave = lowerLimit;
        }

        return newWave;
    }

    private Sprite createSprite(TextureRegion texture, int x, int y, float scale) {
        Sprite s = new Sprite(texture);
        s.setPosition(x, y);
        s.setSize(s.getWidth() * scale, s.getHeight() * scale);

        return s;
    }

    public SunLight() {
          random = new Random();
    }

    public void init() {

        tracker = Sungetset.getInstance();
        sunBack = createSprite(Main.sunl2, (int)Base.sW/2, (int)Base.sH/3,  Main.w/200);
        // Origin at the center makes the sprite rotate in place rather than around its lower-left
        // corner.
        sunBack.setOrigin(sunBack.getWidth() * 0.5f, sunBack.getHeight() * 0.5f);
        sunFront = createSprite(Main.sunl1, (int)Base.sW/2, (int)Base.sH/3, Main.w/200);
        sunFront.setOrigin(sunFront.getWidth() * 0.5f, sunFront.getHeight() * 0.5f);

    }


    public void update(float frameDelta) {

        wave = nextWave(wave, frameDelta);
        pulse = nextWave(pulse, frameDelta);

       // The back sprite turns +7 degrees per second and the front sprite -1 degree per second.
       spinAngle += 7f * frameDelta;
       spinAngleBack -= (1f * frameDelta);
        sunBack.setRotation(spinAngle);
        sunFront.setRotation(spinAngleBack);
    }

    public void draw(SpriteBatch spriteBatch) {

        sunBack.draw(spriteBatch,0.5f);
        sunFront.draw(spriteBatch, 0.5f);
    }

    public void resize() {

    }

    public void dispose() {

    }
}
