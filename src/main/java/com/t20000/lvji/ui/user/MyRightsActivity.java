/*
 * Shows the logged-in user's rights as a list. onLayoutAfter attaches an adapter to the rights
 * list and asks the API for the user's rights. onApiSuccess then refills that same list and
 * notifies the adapter, so the two methods share the list as the row data.
 */
package com.t20000.lvji.ui.user;

import android.widget.ListView;

import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.base.BaseListAdapter;
import com.t20000.lvji.bean.MyRightList;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.ui.user.tpl.MyRightsTpl;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.widget.TopBarView;

import java.util.ArrayList;

/**
 * My rights: the user's rights from the server, one MyRightsTpl row each.
 */
public class MyRightsActivity extends BaseActivity {
    /**
     * The adapter is built over this very list object, so replies refill it in place with clear
     * and addAll instead of assigning a new list.
     */
    private final ArrayList<MyRightList.MyRight> rights = new ArrayList<>();
    private BaseListAdapter<MyRightList.MyRight> adapter;

    @Override
    public int onLayoutId() {
        return R.layout.activity_my_rights;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        ((TopBarView) findViewById(R.id.topBar)).setTitle("我的权益", true);
        ListView listView = (ListView) findViewById(R.id.listView);
        adapter = new BaseListAdapter<>(listView, this, rights, MyRightsTpl.class, null);
        listView.setAdapter(adapter);
        // The reply comes back through onApiSuccess, because this activity is passed as the
        // callback.
        ApiClient.getApi().getMyRightList(this, AuthHelper.getInstance().getUserId());
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        // A failed reply goes to the shared error handler and leaves the rows shown before
        // untouched.
        if (result.isNotOK()) {
            ac.handleErrorCode(_activity, result.status, result.msg);
            return;
        }
        rights.clear();
        rights.addAll(((MyRightList) result).getContent());
        adapter.notifyDataSetChanged();
    }
}
