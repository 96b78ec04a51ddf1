package com.t20000.lvji.widget.pulltorefresh.helper;

import android.content.Context;
import android.widget.TextView;

/**
 * Makes the view at a list's foot that tells how loading went (loading, failed, more, empty).
 */
public interface ILoadViewFactory {
    /**
     * A TextView, so each loading state shows only as its text.
     */
    TextView madeLoadView(Context context);

    /** What the load view says when the list has no rows. */
    String emptyText();
}
