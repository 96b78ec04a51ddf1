package com.t20000.lvji.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A cover that takes every touch, so the views under it can't be touched while it shows.
 */
public class InterceptTouchView extends FrameLayout {
    public InterceptTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch that reaches this view, so views beneath it get none of them.
        return true;
    }
}
