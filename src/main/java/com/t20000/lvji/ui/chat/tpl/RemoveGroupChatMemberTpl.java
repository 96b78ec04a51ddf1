/*
 * Draws one member row and toggles that member's choice on tap. The chosen list is the adapter's
 * extra, which the activity shares, and the checkbox always mirrors membership in that list. Each
 * tap also posts SelectRemoveGroupChatMemberEvent with the new state and the member.
 */
package com.t20000.lvji.ui.chat.tpl;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseTpl;
import com.t20000.lvji.bean.SearchUserList;
import com.t20000.lvji.event.SelectRemoveGroupChatMemberEvent;
import com.t20000.lvji.util.ImageDisplayUtil;

import java.util.List;

/**
 * A group member row on the remove-members screen; a tap chooses or unchooses the member.
 */
public class RemoveGroupChatMemberTpl extends BaseTpl<SearchUserList.SearchUser> {
    private ImageView avatar;
    private TextView name;
    private CheckBox check;

    @Override
    public int onLayoutId() {
        return R.layout.item_remove_group_chat_member;
    }

    @Override
    public void onLayoutAfter() {
        avatar = (ImageView) getRoot().findViewById(R.id.avatar);
        name = (TextView) getRoot().findViewById(R.id.name);
        check = (CheckBox) getRoot().findViewById(R.id.check);
    }

    @SuppressWarnings("unchecked")
    private List<SearchUserList.SearchUser> chosen() {
        // The extra must be the List the activity passed to the adapter, so the unchecked cast
        // holds only for that.
        return (List<SearchUserList.SearchUser>) listViewAdapter.getExtra();
    }

    @Override
    public void render() {
        ImageDisplayUtil.displayCircleAvatar(_activity, ApiClient.getFileUrl(bean.getPicThumbName()), avatar);
        name.setText(bean.getName());
        // The check state comes from the list, not from the view, so a reused row shows its new
        // member correctly. contains depends on how SearchUser defines equals.
        check.setChecked(chosen().contains(bean));
    }

    @Override
    protected void onItemClick() {
        // add is true when the member was not yet chosen. That value drives the list change, the
        // checkbox and the event alike.
        boolean add = !chosen().contains(bean);
        if (add) {
            chosen().add(bean);
        } else {
            chosen().remove(bean);
        }
        check.setChecked(add);
        SelectRemoveGroupChatMemberEvent.send(add, bean);
    }
}
