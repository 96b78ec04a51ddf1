/*
 * Shows a text that folds when it is too long, with a switch row underneath it. The fold is
 * decided in onMeasure: the text is first measured unlimited to count its lines, then measured
 * again folded if needed. Clicking the switch flips the state and re-lays out the view. With the
 * list overload of setText, the state is read from and written to the caller's array under the
 * row's position, so a recycled row shows the state its current item had.
 */
package com.t20000.lvji.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text that folds to six lines when longer, with a "全文"/"收起" switch under it. In a list the
 * folded state of each row is kept in the SparseBooleanArray it is given.
 */
public class ExpandableTextView extends LinearLayout {
    private static final int MAX_COLLAPSED_LINES = 6;
    private final TextView text;
    private final TextView toggle;
    /**
     * A new text starts folded.
     */
    private boolean collapsed = true;
    private SparseBooleanArray collapsedStatus;
    /**
     * Only meaningful while collapsedStatus is set; it is the key for this row's entry.
     */
    private int position;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        text = new TextView(context);
        text.setTextColor(Color.parseColor("#333333"));
        text.setTextSize(15);
        toggle = new TextView(context);
        toggle.setTextColor(Color.parseColor("#4A6C9B"));
        toggle.setPadding(0, 8, 0, 8);
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapsed = !collapsed;
                if (collapsedStatus != null) {
                    // Writing the state back lets a row that scrolls away and returns keep its
                    // expanded or folded state.
                    collapsedStatus.put(position, collapsed);
                }
                requestLayout();
            }
        });
        addView(text);
        addView(toggle);
    }

    public void setText(CharSequence value) {
        // Drops any list tie, so later toggles no longer write into a previous row's array.
        collapsedStatus = null;
        collapsed = true;
        show(value);
    }

    public void setText(CharSequence value, SparseBooleanArray collapsedStatus, int position) {
        this.collapsedStatus = collapsedStatus;
        this.position = position;
        // A position with no entry counts as folded.
        collapsed = collapsedStatus.get(position, true);
        show(value);
    }

    public CharSequence getText() {
        return text.getText();
    }

    private void show(CharSequence value) {
        text.setText(value);
        // Null or empty text hides the whole view, switch included.
        setVisibility(TextUtils.isEmpty(value) ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass runs with no limit so getLineCount reports the full length; with the
        // limit left on, a folded text would count at most six lines and the switch would vanish.
        text.setMaxLines(Integer.MAX_VALUE);
        toggle.setVisibility(GONE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (text.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        toggle.setVisibility(VISIBLE);
        toggle.setText(collapsed ? "全文" : "收起");
        // Example: a 9-line text while folded shows "全文" and is clipped to 6 lines; expanded it
        // shows "收起" and all 9 lines.
        if (collapsed) {
            text.setMaxLines(MAX_COLLAPSED_LINES);
        }
        // A second pass is needed because the switch's visibility and the line limit changed after
        // the first one.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
