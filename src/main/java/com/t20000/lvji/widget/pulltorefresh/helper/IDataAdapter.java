package com.t20000.lvji.widget.pulltorefresh.helper;

import java.util.ArrayList;

/**
 * A list's adapter as its loader sees it: takes a loaded page.
 */
public interface IDataAdapter {
    /** Replaces the rows with the page on a refresh, adds it after them otherwise. */
    void notifyDataChanged(ArrayList data, boolean isRefresh);
}
