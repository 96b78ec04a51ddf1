package com.t20000.lvji.adapter;

import android.widget.AbsListView;

/**
 * A list scroll listener whose steps do nothing unless overridden.
 */
public class SimpleScrollAdapter implements AbsListView.OnScrollListener {
    /**
     * Empty, so subclasses override only the callback they need.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
