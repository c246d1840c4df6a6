package com.zalraria.newyear;

/**
 * It has a single method, so a lambda can implement it.
 */
public interface Resolver {
    float getxPixelOffset();
}
