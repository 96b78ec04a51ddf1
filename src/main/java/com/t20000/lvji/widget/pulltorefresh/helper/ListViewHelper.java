/*
 * Lets several scroll listeners share one list view. The constructor sets a single scroll listener
 * on the list, and it forwards each event to every listener added later, in the order they were
 * added. getAdapter returns the adapter the caller set, even after header or footer views made the
 * list wrap it.
 */
package com.t20000.lvji.widget.pulltorefresh.helper;

import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.t20000.lvji.adapter.SimpleScrollAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list view's helper: gives its own adapter (not the header wrapper) and lets several parts
 * hear its scrolling.
 */
public class ListViewHelper {
    private final ListView listView;
    private final List<AbsListView.OnScrollListener> scrollListeners = new ArrayList<>();

    public ListViewHelper(ListView listView) {
        this.listView = listView;
        // This replaces any scroll listener already on the list, and any listener set on the list
        // later replaces this one and stops the forwarding.
        listView.setOnScrollListener(new SimpleScrollAdapter() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                for (AbsListView.OnScrollListener listener : scrollListeners) {
                    listener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                for (AbsListView.OnScrollListener listener : scrollListeners) {
                    listener.onScroll(view, first, visible, total);
                }
            }
        });
    }

    public ListAdapter getAdapter() {
        ListAdapter adapter = listView.getAdapter();
        // Headers or footers make ListView wrap the caller's adapter in a HeaderViewListAdapter;
        // unwrapping it returns the caller's own adapter.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    public void addOnScrollListener(AbsListView.OnScrollListener listener) {
        // There is no duplicate check, so a listener added twice hears each event twice.
        scrollListeners.add(listener);
    }
}
