/*
 * Lists users near the current one, below a header for the user's own account and above a footer
 * row that adds every listed non-friend. onLayoutAfter registers for events and loads the list.
 * The footer's AddAllNearUserEvent is turned into one addFriends call by onEventMainThread, and a
 * successful addFriends reloads the list. nearUsers keeps the loaded users for that event, apart
 * from the adapter's rows, which may also hold a footer marker.
 */
package com.t20000.lvji.ui.user;

import android.text.TextUtils;
import android.widget.ListView;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.base.BaseListAdapter;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.SearchUserList;
import com.t20000.lvji.bean.TplBase;
import com.t20000.lvji.event.user.AddAllNearUserEvent;
import com.t20000.lvji.holder.user.NearUserHeaderHolder;
import com.t20000.lvji.ui.user.tpl.AddNewFriendFooterTpl;
import com.t20000.lvji.ui.user.tpl.SearchUserReulstTpl;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.widget.TopBarView;

import java.util.ArrayList;

/**
 * 附近的人: the user's own account on top, the nearby users, and a footer that adds them all as
 * friends.
 */
public class NearUserActivity extends BaseActivity {
    private BaseListAdapter<Object> adapter;
    private final ArrayList<SearchUserList.SearchUser> nearUsers = new ArrayList<>();

    @Override
    public int onLayoutId() {
        return R.layout.activity_near_user;
    }

    @Override
    public void onLayoutAfter() {
        // Registered here and unregistered in onDestroy, so the footer's event reaches
        // onEventMainThread only while this screen is alive.
        EventBusUtil.register(this);
        ((TopBarView) findViewById(R.id.topBar)).setTitle("附近的人", true);
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.addHeaderView(new NearUserHeaderHolder(this).getRoot());
        ArrayList<Class> tpls = new ArrayList<>();
        tpls.add(SearchUserReulstTpl.class);
        tpls.add(AddNewFriendFooterTpl.class);
        // The adapter starts with no rows; onApiSuccess hands it the rows once the nearby users
        // arrive.
        adapter = new BaseListAdapter<>(listView, this, new ArrayList<>(), tpls, null);
        listView.setAdapter(adapter);
        ApiClient.getApi().getNearUsers(this);
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(AddAllNearUserEvent event) {
        StringBuilder ids = new StringBuilder();
        for (SearchUserList.SearchUser user : nearUsers) {
            // Only users whose isFriend is "2" are collected, joined by commas with none in front:
            // users 7 and 9 give "7,9".
            if ("2".equals(user.getIsFriend())) {
                ids.append(ids.length() == 0 ? "" : ",").append(user.getId());
            }
        }
        // When no such user is listed, only a toast shows and no request is sent.
        if (TextUtils.isEmpty(ids)) {
            AppContext.showToast("附近的人都已是你的好友");
        } else {
            ApiClient.getApi().addFriends(this, ids.toString());
        }
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        if (result.isNotOK()) {
            ac.handleErrorCode(this, result.status, result.msg);
        } else if ("addFriends".equals(tag)) {
            AppContext.showToast("已全部添加为好友");
            ApiClient.getApi().getNearUsers(this);
        } else {
            nearUsers.clear();
            nearUsers.addAll(((SearchUserList) result).getContent());
            // The rows are a copy of nearUsers, so the TplBase(1) marker never enters nearUsers,
            // and it is added only when at least one user is listed.
            ArrayList<Object> rows = new ArrayList<Object>(nearUsers);
            if (!nearUsers.isEmpty()) {
                rows.add(new TplBase(1));
            }
            adapter.setListViewData(rows);
        }
    }
}
