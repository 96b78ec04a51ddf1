/*
 * Android calls `performFiltering` off the main thread to build a fresh list from `all`, then
 * calls `publishResults` on the main thread to hand it to the adapter. `all` is never changed
 * here, so each filter starts from the full list.
 */
package com.t20000.lvji.adapter;

import android.widget.Filter;

import com.t20000.lvji.base.BaseListAdapter;
import com.t20000.lvji.bean.SearchUserList;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters a list of people to those whose name holds the typed text; empty text shows them all.
 */
public class NameFilter extends Filter {
    private final BaseListAdapter<SearchUserList.SearchUser> adapter;
    private final List<SearchUserList.SearchUser> all;

    public NameFilter(BaseListAdapter<SearchUserList.SearchUser> adapter, List<SearchUserList.SearchUser> all) {
        this.adapter = adapter;
        this.all = all;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList<SearchUserList.SearchUser> found = new ArrayList<>();
        // The match is a case-sensitive substring test on the trimmed text. The empty string is
        // contained in every name, so empty text keeps every user whose name is not null.
        String text = constraint == null ? "" : constraint.toString().trim();
        for (SearchUserList.SearchUser user : all) {
            if (user.getName() != null && user.getName().contains(text)) {
                found.add(user);
            }
        }
        FilterResults results = new FilterResults();
        results.values = found;
        results.count = found.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Replaces the adapter's whole data set with the found list.
        adapter.setListViewData((ArrayList<SearchUserList.SearchUser>) results.values);
    }
}
