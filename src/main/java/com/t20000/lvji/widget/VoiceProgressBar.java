/*
 * Paints a grey track across the whole view, then an orange bar from the left edge whose width is
 * the progress share of the view's width. setProgress clamps the value to 0..100 and redraws.
 */
package com.t20000.lvji.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin bar filled from the left to its progress (0 to 100).
 */
public class VoiceProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public VoiceProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // For example, 150 fills the whole bar and -3 fills none of it.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.parseColor("#DADADA"));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.parseColor("#E56032"));
        // Dividing by a float keeps the fraction: at width 301 and progress 50, the fill ends at
        // 150.5, not 150.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
