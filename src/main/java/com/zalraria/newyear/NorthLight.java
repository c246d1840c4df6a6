/*
 * Animates two banks of additively blended light sprites: the left bank drifts left and the right
 * bank right, each ray wrapping at the span edge while its brightness and scale swing between
 * bounds at randomly re-picked speeds. initRays must run first to set the span and create the
 * rays, then layoutRays to place them, then update each frame and draw inside a begun batch. The
 * ray arrays are static, so every instance shares them. Each method uses 10 rays per bank when
 * Main.sW < 1000, else 15, and re-checks that condition itself, so Main.sW must stay on the same
 * side of 1000 from initRays onward or slots 10 to 14 are read before they are filled.
 */
package com.zalraria.newyear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

public class NorthLight {

    /**
     * Both arrays have 15 slots; on small screens only slots 0 to 9 are filled and read.
     */
    public static LightRay[] leftRays = new LightRay[15];
    public static LightRay[] rightRays = new LightRay[15];
    private Random random;

    /**
     * Span that rays are laid out over and wrap at; 820 holds until initRays recomputes it.
     */
    private float width = 820.0f;

    /**
     * x and y mirror the sprite position so moveRay can step a float position; brightness is the
     * alpha passed to draw, and both directions are always +1 or -1.
     */
    public class LightRay {
        Sprite sprite;
        float x, y;
        float brightness;
        float scale;
        int brightnessDirection;
        int scaleDirection;
        float moveSpeed;
        float delay;
        float scaleSpeed;
    }


    public NorthLight() {
         random = new Random();
    }

    /**
     * nextFloat is in [0, 1), so the result is in [min, max); for 0.05 to 0.2 a draw of 0.5 gives
     * 0.125.
     */
    private float randomRange(float min, float max) {
        return min + (max - min) * random.nextFloat();
    }

    /**
     * Bounces brightness between 0.05 and 0.2 without clamping, so it can overshoot by one step
     * before turning. moveSpeed is also the drift speed in moveRay, so each turn changes how fast
     * the ray travels.
     */
    private void updateBrightness(LightRay ray, float delta) {
        ray.brightness += ray.brightnessDirection * delta * ray.moveSpeed;
        if (ray.brightness > 0.2f) {
            ray.brightnessDirection = -1;
            ray.moveSpeed = randomRange(0.05f, 0.2f);
        }
        if (ray.brightness < 0.05f) {
            ray.brightnessDirection = 1;
            ray.moveSpeed = randomRange(0.05f, 0.2f);
            ray.delay = randomRange(1f, 3f);
        }
    }

    private void moveRay(LightRay ray, float delta, int direction) {
        // Drift is 80 * moveSpeed pixels per second, 4 to 16; at delta 1/60 and moveSpeed 0.1 a
        // step is about 0.13 pixels.
        ray.x += 80f * (direction * delta * ray.moveSpeed);

        // wrap the ray around once it has left the visible area
        if (direction == -1 && ray.x < -ray.sprite.getWidth() * ray.sprite.getScaleX()) {
            // The scaled width is used so the whole ray has left before it reappears at the
            // opposite edge.
            ray.x = width;
        }
        if (direction == 1 &&  ray.x > width) {
            ray.x = -ray.sprite.getWidth() * ray.sprite.getScaleX();
        }
        ray.sprite.setPosition(ray.x, ray.y);
    }

    private void updateScale(LightRay ray, float delta) {
        // Scale changes at 2 * scaleSpeed per second, 0.1 to 0.4, turning above 2.5 or below 1.
        ray.scale += (delta * ray.scaleDirection * ray.scaleSpeed * 2);
        if (ray.scale > 2.5f) {
            ray.scaleDirection = -1;
            ray.scaleSpeed = randomRange(0.05f, 0.2f);
        }
        if (ray.scale < 1f) {
            ray.scaleDirection = 1;
            ray.scaleSpeed = randomRange(0.05f, 0.2f);
        }
        // Height scale is 3 or 6 times the width scale, matching the stretch that layoutRays
        // applies.
        ray.sprite.setScale(ray.scale, (Main.sW < 1000 ? 3f : 6f) * ray.scale);
    }

    /**
     * Creates every ray and gives it ±1 directions, a move speed and a scale speed. Position,
     * scale and brightness come later from layoutRays, which must run before update or draw.
     */
    public void initRays() {

       // The span is also the edge that moveRay wraps at: 1.2958 times the screen height when
       // Main.sW < Main.sH, else the screen width.
       if (Main.sW < Main.sH) {
            // For a 1080x1920 portrait screen the span is 1920 * 1.2958, about 2488.
            width = Gdx.graphics.getHeight() * 1.2958f;
        }  else {
            width = Gdx.graphics.getWidth();
        }


        // Ray count is 10 per bank on small screens and 15 otherwise; update, draw and layoutRays
        // repeat this test.
        if (Main.sW < 1000) {

            for (int i = 0; i < 10; i++) {
                leftRays[i] = new LightRay();
                leftRays[i].sprite = new Sprite(Main.light);
                // nextInt(2) gives 0 or 1, and mapping 0 to -1 gives an even chance of either
                // direction.
                leftRays[i].brightnessDirection = random.nextInt(2);
                if (leftRays[i].brightnessDirection == 0) {
                    leftRays[i].brightnessDirection = -1;
                }
                leftRays[i].scaleDirection = random.nextInt(2);
                if (leftRays[i].scaleDirection == 0) {
                    leftRays[i].scaleDirection = -1;
                }
                leftRays[i].moveSpeed = randomRange(0.05f, 0.2f);
                leftRays[i].scaleSpeed = randomRange(0.05f, 0.2f);
            }

            for (int i = 0; i < 10; i++) {
                rightRays[i] = new LightRay();
                rightRays[i].sprite = new Sprite(Main.light);
                rightRays[i].brightnessDirection = random.nextInt(2);
                if (rightRays[i].brightnessDirection == 0) {
                    rightRays[i].brightnessDirection = -1;
                }
                rightRays[i].scaleDirection = random.nextInt(2);
                if (rightRays[i].scaleDirection == 0) {
                    rightRays[i].scaleDirection = -1;
                }
                rightRays[i].moveSpeed = randomRange(0.05f, 0.2f);
                rightRays[i].scaleSpeed = randomRange(0.05f, 0.2f);
            }

        } else {

            // Same setup as the small-screen branch, filling all 15 slots of each bank.
            for (int i = 0; i < 15; i++) {
                leftRays[i] = new LightRay();

                leftRays[i].sprite = new Sprite(Main.light);
                leftRays[i].brightnessDirection = random.nextInt(2);
                if (leftRays[i].brightnessDirection == 0) {
                    leftRays[i].brightnessDirection = -1;
                }
                leftRays[i].scaleDirection = random.nextInt(2);
                if (leftRays[i].scaleDirection == 0) {
                    leftRays[i].scaleDirection = -1;
                }
                leftRays[i].moveSpeed = randomRange(0.05f, 0.2f);
                leftRays[i].scaleSpeed = randomRange(0.05f, 0.2f);
            }
            for (int i = 0; i < 15; i++) {
                rightRays[i] = new LightRay();
                rightRays[i].sprite = new Sprite(Main.light);
                rightRays[i].brightnessDirection = random.nextInt(2);
                if (rightRays[i].brightnessDirection == 0) {
                    rightRays[i].brightnessDirection = -1;
                }
                rightRays[i].scaleDirection = random.nextInt(2);
                if (rightRays[i].scaleDirection == 0) {
                    rightRays[i].scaleDirection = -1;
                }
                rightRays[i].moveSpeed = randomRange(0.05f, 0.2f);
                rightRays[i].scaleSpeed = randomRange(0.05f, 0.2f);
            }
        }

    }

    /**
     * Each ray updates brightness first, since a turn there re-picks the moveSpeed that moveRay
     * then uses, then moves, then rescales.
     */
    public void update(float delta) {

        if (Main.sW < 1000) {

            for (int i = 0; i < 10; i++) {
                updateBrightness(leftRays[i], delta);
                // The left bank moves with direction -1 and the right bank with +1.
                moveRay(leftRays[i], delta, -1);
                updateScale(leftRays[i], delta);
            }
            for (int i = 0; i < 10; i++) {
                updateBrightness(rightRays[i], delta);
                moveRay(rightRays[i], delta, 1);
                updateScale(rightRays[i], delta);
            }

        } else {

            for (int i = 0; i < 15; i++) {
                updateBrightness(leftRays[i], delta);
                moveRay(leftRays[i], delta, -1);
                updateScale(leftRays[i], delta);
            }
            for (int i = 0; i < 15; i++) {
                updateBrightness(rightRays[i], delta);
                moveRay(rightRays[i], delta, 1);
                updateScale(rightRays[i], delta);
            }

        }

    }

    public void draw(SpriteBatch batch) {

        if (Main.sW < 1000) {

            // GL_ONE as destination factor adds each ray onto what is below, so overlapping rays
            // brighten, with brightness as alpha weighting each one.
            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
            for (int i = 0; i < 10; i++) {

                leftRays[i].sprite.draw(batch, leftRays[i].brightness);
            }
            for (int i = 0; i < 10; i++) {
                rightRays[i].sprite.draw(batch, rightRays[i].brightness);
            }

        } else {

            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
            for (int i = 0; i < 15; i++) {

                leftRays[i].sprite.draw(batch, leftRays[i].brightness);
            }
            for (int i = 0; i < 15; i++) {
                rightRays[i].sprite.draw(batch, rightRays[i].brightness);
            }
        }

        // Restores standard alpha blending so later draws in the same batch are not additive.
        batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

    }


    /**
     * Spacing is width / 15 even with 10 rays, so on small screens rays cover only two thirds of
     * the span; for width 1080, left rays sit at 0, 72 up to 648 and right rays 40 pixels further.
     * Must follow initRays, since it reads the sprites and width.
     */
    public void layoutRays() {

        if (Main.sW < 1000) {

            for (int i = 0; i < 10; i++) {
                rightRays[i].sprite.setPosition( 40f+(i * width) / 15f, (Base.sH / 2f));// rays will be centered at middle of the screen
                rightRays[i].x = rightRays[i].sprite.getX();
                rightRays[i].y = rightRays[i].sprite.getY();
                // Seeds scale and brightness inside the same ranges that updateScale and
                // updateBrightness bounce between.
                rightRays[i].scale = randomRange(1f, 2.5f);
                rightRays[i].brightness = randomRange(0.05f, 0.2f);
                rightRays[i].sprite.setScale(rightRays[i].scale, 3f * rightRays[i].scale);
                rightRays[i].delay = randomRange(1f, 3f);
            }

            for (int i = 0; i < 10; i++) {
                leftRays[i].sprite.setPosition((i * width) / 15f, Base.sH / 2f);// rays will be centered at middle of the screen
                leftRays[i].x = leftRays[i].sprite.getX();
                leftRays[i].y = leftRays[i].sprite.getY();
                leftRays[i].scale = randomRange(1f, 2.5f);
                leftRays[i].brightness = randomRange(0.05f, 0.2f);
                leftRays[i].sprite.setScale(leftRays[i].scale, 3f * leftRays[i].scale);
                leftRays[i].delay = randomRange(1f, 3f);
            }

        } else {

            for (int i = 0; i < 15; i++) {
                rightRays[i].sprite.setPosition( 40f+(i * width) / 15f, (Base.sH / 2f));// rays will be centered at middle of the screen
                rightRays[i].x = rightRays[i].sprite.getX();
                rightRays[i].y = rightRays[i].sprite.getY();
                rightRays[i].scale = randomRange(1f, 2.5f);
                rightRays[i].brightness = randomRange(0.05f, 0.2f);
                // Large screens stretch rays 6 times vertically instead of 3.
                rightRays[i].sprite.setScale(rightRays[i].scale,  6f* rightRays[i].scale);
                rightRays[i].delay = randomRange(1f, 3f);
            }

            for (int i = 0; i < 15; i++) {
                leftRays[i].sprite.setPosition((i * width) / 15f, Base.sH / 2f);// rays will be centered at middle of the screen
                leftRays[i].x = leftRays[i].sprite.getX();
                leftRays[i].y = leftRays[i].sprite.getY();
                leftRays[i].scale = randomRange(1f, 2.5f);
                leftRays[i].brightness = randomRange(0.05f, 0.2f);
                leftRays[i].sprite.setScale(leftRays[i].scale, 6f* leftRays[i].scale);
                leftRays[i].delay = randomRange(1f, 3f);
            }
        }

    }
}
