/*
 * Fetches the posts of the circle topic named by the "topic" extra and lists them with
 * CircleImageTpl. The adapter wraps the circles list itself, so each reply refills that list and
 * notifies the adapter.
 */
package com.t20000.lvji.ui.circle;

import android.widget.ListView;

import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.base.BaseListAdapter;
import com.t20000.lvji.bean.Circle;
import com.t20000.lvji.bean.CircleList;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.tpl.CircleImageTpl;
import com.t20000.lvji.widget.TopBarView;

import java.util.ArrayList;

/**
 * The circle's posts of a topic (extra "topic"), one CircleImageTpl row each, from the server.
 */
public class CircleListActivity extends BaseActivity {
    private final ArrayList<Circle> circles = new ArrayList<>();
    private BaseListAdapter<Circle> adapter;

    @Override
    public int onLayoutId() {
        return R.layout.activity_circle_list;
    }

    @Override
    public void onLayoutAfter() {
        ((TopBarView) findViewById(R.id.topBar)).setTitle("驴友圈", true);
        ListView listView = (ListView) findViewById(R.id.listView);
        // The empty view shows whenever the list has no posts, including before the reply arrives.
        listView.setEmptyView(findViewById(R.id.empty));
        // The adapter is given circles itself rather than a copy, which is why onApiSuccess can
        // refill circles and just notify.
        adapter = new BaseListAdapter<>(listView, this, circles, CircleImageTpl.class, null);
        listView.setAdapter(adapter);
        ApiClient.getApi().getCircleList(this, intentStr("topic"));
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        if (result.isNotOK()) {
            ac.handleErrorCode(this, result.status, result.msg);
            return;
        }
        // Each reply replaces the posts instead of appending to them.
        circles.clear();
        circles.addAll(((CircleList) result).getContent());
        adapter.notifyDataSetChanged();
    }
}
