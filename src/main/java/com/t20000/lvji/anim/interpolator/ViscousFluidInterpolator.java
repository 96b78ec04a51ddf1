/*
 * Maps input through a curve that is exponential below 1/8 and flattens toward 1 above it, scaled
 * so input 1 gives about 1.
 */
package com.t20000.lvji.anim.interpolator;

import android.view.animation.Interpolator;

/**
 * Starts fast and slows down as through a thick fluid, as Android's Scroller does.
 */
public class ViscousFluidInterpolator implements Interpolator {
    private static final float SCALE = 8f;
    /**
     * `NORMALIZE` scales the curve so `viscousFluid(1)` maps to 1; `OFFSET` is then 1 minus that
     * product, zero up to float rounding.
     */
    private static final float NORMALIZE = 1f / viscousFluid(1f);
    private static final float OFFSET = 1f - NORMALIZE * viscousFluid(1f);

    private static float viscousFluid(float x) {
        x *= SCALE;
        if (x < 1f) {
            x -= (1f - (float) Math.exp(-x));
        } else {
            float start = 0.36787944117f; // 1/e == exp(-1)
            x = 1f - (float) Math.exp(1f - x);
            x = start + x * (1f - start);
        }
        return x;
    }

    @Override
    public float getInterpolation(float input) {
        // An input of 0 gives 0 and is returned without the offset.
        float interpolated = NORMALIZE * viscousFluid(input);
        return interpolated > 0 ? interpolated + OFFSET : interpolated;
    }
}
