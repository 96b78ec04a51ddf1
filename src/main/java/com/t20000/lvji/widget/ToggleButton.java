package com.t20000.lvji.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A switch: a rounded track, green when on and grey when off, with a white knob at the on or the
 * off end. A tap toggles it and tells its OnToggleChanged; setting the state from code does not.
 */
public class ToggleButton extends View {
    private static final int ON_COLOR = Color.parseColor("#4EBA68");
    private static final int OFF_COLOR = Color.parseColor("#DADADA");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean toggleOn;
    private OnToggleChanged listener;

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view's own click listener drives the toggle, so a later setOnClickListener from
        // outside replaces it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    /**
     * The only path that tells the listener; the setters below change the state silently.
     */
    public void toggle() {
        toggleOn = !toggleOn;
        invalidate();
        if (listener != null) {
            listener.onToggle(toggleOn);
        }
    }

    public void setToggleOn() {
        setToggleOn(true);
    }

    /** Switches on; the animation flag is kept for callers, the knob moves at once. */
    public void setToggleOn(boolean animate) {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        setToggleOff(true);
    }

    public void setToggleOff(boolean animate) {
        toggleOn = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        track.set(0, 0, w, h);
        paint.setColor(toggleOn ? ON_COLOR : OFF_COLOR);
        // A corner radius of half the height gives round ends at any width.
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob is centred half a height in from the lit end, 2 px smaller than the track so a
        // rim shows. In a 100 x 40 view it sits at x 80 when on, x 20 when off, radius 18.
        canvas.drawCircle(toggleOn ? w - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
    }
}
