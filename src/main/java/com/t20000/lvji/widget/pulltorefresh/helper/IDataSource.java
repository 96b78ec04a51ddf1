package com.t20000.lvji.widget.pulltorefresh.helper;

import java.util.ArrayList;

/**
 * Where a list's rows come from, page by page; called off the main thread.
 */
public interface IDataSource {
    ArrayList refresh() throws Exception;

    ArrayList loadMore() throws Exception;

    /**
     * Tells whether a call to loadMore can bring a further page.
     */
    boolean hasMore();
}
