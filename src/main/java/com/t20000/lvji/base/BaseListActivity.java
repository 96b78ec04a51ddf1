/*
 * Drives a paged list. onLayoutAfter finds the list views and asks the subclass, in order, for its
 * setup, data source, load view factory and row template classes. It installs the footer load view
 * and the adapter, and wires the footer tap, the scroll to the end and pull-to-refresh to load,
 * then starts the first load. load runs the data source on the ThreadManager pool and posts the
 * result through the app context to onLoaded on the main thread. The loading flag lets one load
 * run at a time; onLoaded clears it and sets the footer text.
 */
package com.t20000.lvji.base;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.t20000.lvji.R;
import com.t20000.lvji.base.util.ThreadManager;
import com.t20000.lvji.widget.pulltorefresh.PullToRefreshListView;
import com.t20000.lvji.widget.pulltorefresh.helper.IDataAdapter;
import com.t20000.lvji.widget.pulltorefresh.helper.IDataSource;
import com.t20000.lvji.widget.pulltorefresh.helper.ILoadViewFactory;

import java.util.ArrayList;

/**
 * A screen around a paged list: its layout holds R.id.pullToRefreshListView with R.id.listView.
 * The subclass gives the data source, the row templates and the load view; the first page loads
 * at once (off the main thread), the next when the list is scrolled to its foot or the foot is
 * tapped, and a pull from the top loads the first page again.
 */
public abstract class BaseListActivity extends BaseActivity {
    protected PullToRefreshListView pulltoRefreshListView;
    protected ListView listView;
    private IDataSource dataSource;
    private ListAdapter adapter;
    private ILoadViewFactory loadViewFactory;
    private TextView loadView;
    /**
     * True from the start of a load until its result is handled on the main thread; any load asked
     * for during that time is dropped.
     */
    private boolean loading;

    private class ListAdapter extends BaseListAdapter<Object> implements IDataAdapter {
        ListAdapter(ArrayList<Class> tplClasses) {
            super(listView, BaseListActivity.this, new ArrayList<>(), tplClasses, null);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void notifyDataChanged(ArrayList data, boolean isRefresh) {
            // A refresh starts from a new empty list, so the first page replaces the old rows;
            // otherwise the page is added after the current rows.
            ArrayList<Object> rows = isRefresh ? new ArrayList<>() : getListViewData();
            rows.addAll(data);
            setListViewData(rows);
        }
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        pulltoRefreshListView = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);
        listView = (ListView) findViewById(R.id.listView);
        onListViewReady();
        dataSource = onListViewDataSourceReady();
        loadViewFactory = onLoadViewFactoryReady();
        loadView = loadViewFactory.madeLoadView(this);
        // The load view sits below the last row, so its text reports the state of the whole list.
        listView.addFooterView(loadView);
        adapter = new ListAdapter(onListViewTypeClassesReady());
        listView.setAdapter(adapter);
        loadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows, a tap reloads the first page, which is the retry after a failed
                // first load; with rows, it fetches the next page only while the source has more.
                if (adapter.getCount() == 0 || dataSource.hasMore()) {
                    load(adapter.getCount() == 0);
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // The total counts the footer. For example, first 10, visible 5 and total 15 means
                // the footer is in view. The check for rows leaves the first page to the initial
                // load and the retry tap.
                if (adapter.getCount() > 0 && dataSource.hasMore() && first + visible >= total) {
                    load(false);
                }
            }
        });
        pulltoRefreshListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load(true);
            }
        });
        // Starts loading the first page as soon as the list is wired.
        load(true);
    }

    private void load(final boolean refresh) {
        if (loading) {
            return;
        }
        loading = true;
        loadView.setText("加载中...");
        ThreadManager.getInstance().executeShortTask(new Runnable() {
            @Override
            public void run() {
                // If the data source throws, list stays null, and onLoaded reports that as a
                // failure.
                ArrayList list = null;
                try {
                    list = refresh ? dataSource.refresh() : dataSource.loadMore();
                } catch (Exception e) {
                    // a failed load leaves list null: the load view offers a retry
                }
                final ArrayList result = list;
                // Hands the result back to the main thread, because onLoaded touches views.
                ac.post(new Runnable() {
                    @Override
                    public void run() {
                        onLoaded(refresh, result);
                    }
                });
            }
        });
    }

    private void onLoaded(boolean refresh, ArrayList list) {
        loading = false;
        // The flag is cleared first. If the screen was destroyed while the background load ran,
        // its views are left alone.
        if (isDestroyed()) {
            return;
        }
        pulltoRefreshListView.setRefreshing(false);
        if (list == null) {
            loadView.setText("加载失败，点击重试");
            return;
        }
        adapter.notifyDataChanged(list, refresh);
        if (refresh) {
            onEndRefresh(adapter, list);
        }
        // Counted after the new page is in, so an empty first page shows the factory's empty text
        // instead of the paging text.
        if (adapter.getCount() == 0) {
            loadView.setText(loadViewFactory.emptyText());
        } else {
            loadView.setText(dataSource.hasMore() ? "加载更多" : "没有更多了");
        }
    }

    public void onListViewReady() {
    }

    public abstract IDataSource onListViewDataSourceReady();

    public abstract ArrayList<Class> onListViewTypeClassesReady();

    public abstract ILoadViewFactory onLoadViewFactoryReady();

    /** After a refresh has put its page in the list. */
    public void onEndRefresh(IDataAdapter adapter, ArrayList list) {
    }
}
