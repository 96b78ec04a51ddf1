/*
 * Shows the user's collected items in a list, loading them once when the layout is ready. The
 * adapter wraps the collects list itself, so onApiSuccess refreshes the screen by replacing that
 * list's contents and notifying the adapter.
 */
package com.t20000.lvji.ui.user;

import android.widget.ListView;

import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.base.BaseListAdapter;
import com.t20000.lvji.bean.Collect;
import com.t20000.lvji.bean.CollectList;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.ui.user.tpl.MyCollectCircleVideoTpl;
import com.t20000.lvji.widget.TopBarView;

import java.util.ArrayList;

/**
 * The user's collected circle videos, one MyCollectCircleVideoTpl row each, from the server.
 */
public class MyCollectActivity extends BaseActivity {
    private final ArrayList<Collect> collects = new ArrayList<>();
    private BaseListAdapter<Collect> adapter;

    @Override
    public int onLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void onLayoutAfter() {
        ((TopBarView) findViewById(R.id.topBar)).setTitle("我的收藏", true);
        ListView listView = (ListView) findViewById(R.id.listView);
        // Shown whenever the list is empty, including before the reply arrives.
        listView.setEmptyView(findViewById(R.id.empty));
        adapter = new BaseListAdapter<>(listView, this, collects, MyCollectCircleVideoTpl.class, null);
        listView.setAdapter(adapter);
        // Requested after the adapter is set, so the reply always has an adapter to notify.
        ApiClient.getApi().getMyCollectList(this);
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        // A failed reply keeps the current list.
        if (result.isNotOK()) {
            ac.handleErrorCode(this, result.status, result.msg);
            return;
        }
        collects.clear();
        collects.addAll(((CollectList) result).getContent());
        adapter.notifyDataSetChanged();
    }
}
