/*
 * Searches users and groups by a keyword and lists them below a header row. The search button
 * sends the trimmed keyword to the API. onApiStart shows a wait dialog, which onApiSuccess and
 * onApiError both hide. rows() builds the list with the header marker first, both at start and
 * after every reply.
 */
package com.t20000.lvji.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.base.BaseListAdapter;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.SearchUserList;
import com.t20000.lvji.bean.TplBase;
import com.t20000.lvji.ui.user.tpl.AddNewFriendHeaderTpl;
import com.t20000.lvji.ui.user.tpl.SearchUserReulstTpl;
import com.t20000.lvji.widget.TopBarView;

import java.util.ArrayList;

/**
 * 添加好友: the user's own account and QR code on top, then the users and groups found by a search.
 */
public class SearchFriendActivity extends BaseActivity {
    private EditText keyword;
    private BaseListAdapter<Object> adapter;

    @Override
    public int onLayoutId() {
        return R.layout.activity_search_friend;
    }

    @Override
    public void onLayoutAfter() {
        ((TopBarView) findViewById(R.id.topBar)).setTitle("添加好友", true);
        keyword = (EditText) findViewById(R.id.keyword);
        ListView listView = (ListView) findViewById(R.id.listView);
        ArrayList<Class> tpls = new ArrayList<>();
        tpls.add(SearchUserReulstTpl.class);
        tpls.add(AddNewFriendHeaderTpl.class);
        // The list starts with just the header marker, so the header shows before any search.
        adapter = new BaseListAdapter<>(listView, this, rows(new ArrayList<SearchUserList.SearchUser>()), tpls, null);
        listView.setAdapter(adapter);
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = keyword.getText().toString().trim();
                // Blank or all-space input only shows a hint; no request is sent.
                if (TextUtils.isEmpty(text)) {
                    AppContext.showToast("请输入账号、昵称或群名称");
                } else {
                    ApiClient.getApi().searchUser(SearchFriendActivity.this, text);
                }
            }
        });
    }

    /**
     * Puts a TplBase(1) marker ahead of the found users, so the header stays the first row: two
     * users give three items.
     */
    private static ArrayList<Object> rows(ArrayList<SearchUserList.SearchUser> found) {
        ArrayList<Object> rows = new ArrayList<>();
        rows.add(new TplBase(1));
        rows.addAll(found);
        return rows;
    }

    @Override
    public void onApiStart(String tag) {
        showWaitDialog("搜索中...");
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        hideWaitDialog();
        // Even an empty result replaces the list, leaving only the header, and a toast then says
        // nothing was found.
        if (result.isOK()) {
            ArrayList<SearchUserList.SearchUser> found = ((SearchUserList) result).getContent();
            adapter.setListViewData(rows(found));
            if (found.isEmpty()) {
                AppContext.showToast("没有找到相关的用户或群组");
            }
        } else {
            ac.handleErrorCode(this, result.status, result.msg);
        }
    }

    @Override
    protected void onApiError(String tag) {
        // The dialog is hidden on failure too, or it would stay up after a failed search.
        hideWaitDialog();
        super.onApiError(tag);
    }
}
