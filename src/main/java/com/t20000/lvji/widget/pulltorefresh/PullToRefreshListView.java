package com.t20000.lvji.widget.pulltorefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Holds a list that a pull from its top refreshes.
 */
public class PullToRefreshListView extends SwipeRefreshLayout {
    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        // Disabling the layout turns off the pull gesture only; the list inside still scrolls.
        setEnabled(enabled);
    }
}
