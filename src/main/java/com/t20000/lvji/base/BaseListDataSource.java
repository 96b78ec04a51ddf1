package com.t20000.lvji.base;

import android.content.Context;

import com.t20000.lvji.widget.pulltorefresh.helper.IDataSource;

import java.util.ArrayList;

/**
 * A paged data source: load(page) fetches one page (from 1) and sets page and hasMore.
 */
public abstract class BaseListDataSource implements IDataSource {
    /**
     * page is the last page loaded and must be set by load. After page 3, loadMore asks for 4;
     * refresh always asks for 1.
     */
    protected int page;
    protected boolean hasMore;

    /** For the list of the screen given. */
    public BaseListDataSource(Context context) {
    }

    protected abstract ArrayList load(int page) throws Exception;

    @Override
    public ArrayList refresh() throws Exception {
        return load(1);
    }

    @Override
    public ArrayList loadMore() throws Exception {
        return load(page + 1);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }
}
