/*
 * Draws a ring as a faint full circle with a white arc over it. The arc starts at the top, and its
 * sweep is the progress share of 360 degrees. setProgress clamps the value to 0..100 and redraws.
 */
package com.t20000.lvji.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress, from 0 to 100.
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    public void setProgress(float progress) {
        // For example, 130 becomes 100 and -5 becomes 0, so the sweep stays within 0..360.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so this inset keeps the 6-pixel stroke inside
        // the view's bounds.
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(Color.parseColor("#66FFFFFF"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        // -90 starts the arc at 12 o'clock; progress 25 gives a 90-degree sweep, ending at 3
        // o'clock.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, paint);
    }
}
