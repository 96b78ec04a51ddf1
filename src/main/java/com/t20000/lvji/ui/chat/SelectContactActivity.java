/*
 * Shows the user's friends from the server under a search bar that filters them by name. The
 * friends list is the filter's source, and the adapter receives a copy of it once the reply
 * arrives.
 */
package com.t20000.lvji.ui.chat;

import android.widget.ListView;

import com.t20000.lvji.R;
import com.t20000.lvji.adapter.NameFilter;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.base.BaseListAdapter;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.SearchUserList;
import com.t20000.lvji.holder.SearchContactListHolder;
import com.t20000.lvji.ui.user.tpl.SearchUserReulstTpl;
import com.t20000.lvji.widget.TopBarView;
import com.t20000.lvji.widget.pulltorefresh.helper.ListViewHelper;

import java.util.ArrayList;

/**
 * 选择联系人: the user's friends under a search bar that filters them by name.
 */
public class SelectContactActivity extends BaseActivity {
    private BaseListAdapter<SearchUserList.SearchUser> adapter;
    /**
     * Holds every friend from the reply and is what NameFilter searches.
     */
    private final ArrayList<SearchUserList.SearchUser> friends = new ArrayList<>();

    @Override
    public int onLayoutId() {
        return R.layout.activity_select_contact;
    }

    @Override
    public void onLayoutAfter() {
        ((TopBarView) findViewById(R.id.topBar)).setTitle("选择联系人", true);
        ListView listView = (ListView) findViewById(R.id.listView);
        SearchContactListHolder searchBar = new SearchContactListHolder(this);
        listView.addHeaderView(searchBar.getRoot());
        // The adapter starts empty with no extra; rows appear after onApiSuccess.
        adapter = new BaseListAdapter<>(listView, this, new ArrayList<SearchUserList.SearchUser>(), SearchUserReulstTpl.class, null);
        adapter.setFilter(new NameFilter(adapter, friends));
        listView.setAdapter(adapter);
        searchBar.bind(new ListViewHelper(listView));
        ApiClient.getApi().getFriends(this);
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        if (result.isOK()) {
            friends.addAll(((SearchUserList) result).getContent());
            // The adapter gets a copy, so filtering its data leaves friends whole.
            adapter.setListViewData(new ArrayList<>(friends));
        } else {
            ac.handleErrorCode(this, result.status, result.msg);
        }
    }
}
