/*
 * Lists a group's members, other than the current user, so some can be chosen and removed. The
 * header filters the list by name and shows the chosen members in its strip. The chosen list is
 * shared with the rows through the adapter's extra, and RemoveGroupChatMemberTpl adds or removes
 * members on tap. The remove button sends the chosen ids joined by commas. Replies are told apart
 * by tag: the removal reply shows a count and closes the screen, and any other successful reply is
 * the member list.
 */
package com.t20000.lvji.ui.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.adapter.NameFilter;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.base.BaseListAdapter;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.SearchUserList;
import com.t20000.lvji.holder.RemoveGroupChatMemberHeader;
import com.t20000.lvji.ui.chat.tpl.RemoveGroupChatMemberTpl;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.widget.TopBarView;
import com.t20000.lvji.widget.pulltorefresh.helper.ListViewHelper;

import java.util.ArrayList;

/**
 * 移出群成员: the group's other members to choose from (filtered by name in the header, the chosen
 * ones shown in its strip), and the button that removes the chosen ones.
 */
public class RemoveGroupChatMemberActivity extends BaseActivity {
    private String groupId;
    private BaseListAdapter<SearchUserList.SearchUser> adapter;
    /**
     * Holds every listed member and serves as the filter's source. The adapter only ever gets
     * copies of it.
     */
    private final ArrayList<SearchUserList.SearchUser> members = new ArrayList<>();
    /** The members chosen for removal; the rows read it as the adapter's extra. */
    private final ArrayList<SearchUserList.SearchUser> chosen = new ArrayList<>();

    @Override
    public int onLayoutId() {
        return R.layout.activity_remove_group_chat_member;
    }

    @Override
    public void onLayoutAfter() {
        groupId = intentStr("groupId");
        ((TopBarView) findViewById(R.id.topBar)).setTitle("移出群成员", true);
        ListView listView = (ListView) findViewById(R.id.listView);
        RemoveGroupChatMemberHeader header = new RemoveGroupChatMemberHeader(this);
        listView.addHeaderView(header.getRoot());
        // chosen goes in as the adapter's extra, and that is how each row reads and changes it.
        adapter = new BaseListAdapter<>(listView, this, new ArrayList<SearchUserList.SearchUser>(), RemoveGroupChatMemberTpl.class, chosen);
        adapter.setFilter(new NameFilter(adapter, members));
        listView.setAdapter(adapter);
        header.bind((LinearLayout) findViewById(R.id.letterLayout), new ListViewHelper(listView));
        findViewById(R.id.remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen, only a toast appears and no request is sent.
                if (chosen.isEmpty()) {
                    AppContext.showToast("请选择要移出的成员");
                    return;
                }
                StringBuilder ids = new StringBuilder();
                for (SearchUserList.SearchUser member : chosen) {
                    // The separator goes only before later entries, so chosen ids a, b and c give
                    // "a,b,c".
                    ids.append(ids.length() == 0 ? "" : ",").append(member.getId());
                }
                ApiClient.getApi().removeGroupMembers(RemoveGroupChatMemberActivity.this, groupId, ids.toString());
            }
        });
        ApiClient.getApi().getGroupMembers(this, groupId);
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        if (result.isNotOK()) {
            ac.handleErrorCode(this, result.status, result.msg);
        } else if ("removeGroupMembers".equals(tag)) {
            // The count shown is the number of members chosen when the reply arrives.
            AppContext.showToast("已移出" + chosen.size() + "位成员");
            finish();
        } else {
            for (SearchUserList.SearchUser member : ((SearchUserList) result).getContent()) {
                // The current user is left out, so they never appear as a choice.
                if (!member.getId().equals(AuthHelper.getInstance().getUserId())) {
                    members.add(member);
                }
            }
            // The adapter gets a copy, so filtering its data leaves members whole.
            adapter.setListViewData(new ArrayList<>(members));
        }
    }
}
