/*
 * Places its children in rows: onMeasure walks them to find the total height, and onLayout walks
 * them again with the same wrapping rule to position each one. The two loops must stay in step, or
 * the children are placed where the measured height did not account for them. GONE children take
 * no space in either pass.
 */
package com.t20000.lvji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new row where a child no longer fits.
 */
public class FlowLayout extends ViewGroup {
    /**
     * One spacing in pixels, used both between items in a row and between rows.
     */
    private static final int GAP = 16;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A child wraps only if it is not already first in its row. Without this, a child
            // wider than the whole row would push an empty row first. Example: width 300 with no
            // padding and three 120-wide children; after two, x is 272, and 272 + 120 > 300, so
            // the third starts row two.
            if (x + child.getMeasuredWidth() > width - getPaddingRight() && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight + GAP;
                rowHeight = 0;
            }
            // The gap is added after every child, including the last one in a row; it only matters
            // for the fit test of the next child.
            x += child.getMeasuredWidth() + GAP;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The height counts the last row, which the loop never closes. resolveSize keeps that
        // height within what the parent's spec allows.
        setMeasuredDimension(width, resolveSize(y + rowHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Uses r - l as the width, which matches the measured width when the parent grants it.
            if (x + child.getMeasuredWidth() > r - l - getPaddingRight() && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight + GAP;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + GAP;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
