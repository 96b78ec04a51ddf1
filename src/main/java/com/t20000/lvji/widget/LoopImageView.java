/*
 * Shows the view and spins it one full turn per second, with no end, and hides it when stopped.
 * One animator is built on the first start and reused after that. A start while it is already
 * running does nothing.
 */
package com.t20000.lvji.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * An image that turns round and round while it is looping (a busy mark), and is hidden otherwise.
 */
public class LoopImageView extends ImageView {
    private ObjectAnimator loop;

    public LoopImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLoop() {
        setVisibility(View.VISIBLE);
        if (loop == null) {
            loop = ObjectAnimator.ofFloat(this, View.ROTATION, 0, 360);
            loop.setDuration(1000);
            loop.setInterpolator(new LinearInterpolator());
            loop.setRepeatCount(ValueAnimator.INFINITE);
        }
        // isStarted keeps a second startLoop from restarting the spin at 0 degrees, which would
        // make it jump.
        if (!loop.isStarted()) {
            loop.start();
        }
    }

    public void stopLoop() {
        if (loop != null) {
            // cancel leaves the view at its current angle, and the next start spins again from 0.
            loop.cancel();
        }
        setVisibility(View.GONE);
    }
}
