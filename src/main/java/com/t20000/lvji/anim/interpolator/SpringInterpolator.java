package com.t20000.lvji.anim.interpolator;

import android.view.animation.Interpolator;

/**
 * Overshoots and settles like a spring; the factor sets the length of a swing (smaller: more
 * swings).
 */
public class SpringInterpolator implements Interpolator {
    private final double factor;

    public SpringInterpolator(double factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        // Input 0 gives sin(-π/2) + 1 = 0. Input 1 gives about 1, as 2^-10 leaves the swing near
        // 0.001.
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
    }
}
