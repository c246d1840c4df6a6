package com.zalraria.newyear;

/**
 * Hands Main the home screen's horizontal offset, from 0 to 1. It has a single method, so a
 * lambda can implement it.
 */
public interface Resolver {
    float getXOffset();
}
