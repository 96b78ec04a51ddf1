/*
 * List footer template for the add-new-friend screen. Its only behaviour is a button that, after
 * the login check passes, broadcasts an event asking to add all nearby users; render is empty
 * because the row shows no bean data.
 */
package com.t20000.lvji.ui.user.tpl;

import butterknife.OnClick;

import com.t20000.lvji.R;
import com.t20000.lvji.base.BaseTpl;
import com.t20000.lvji.bean.TplBase;
import com.t20000.lvji.event.user.AddAllNearUserEvent;
import com.t20000.lvji.util.AuthHelper;

/**
 * 添加新朋友的底部条目
 */

public class AddNewFriendFooterTpl extends BaseTpl<TplBase> {
    @Override
    public void render() {

    }

    @Override
    public int onLayoutId() {
        return R.layout.item_add_new_friend_footer;
    }

    @OnClick(R.id.addAll)
    public void onClick() {
        // checkIsLogin is given the host activity, and the event is sent only when it returns
        // true.
        if (AuthHelper.getInstance().checkIsLogin(_activity)) {
            AddAllNearUserEvent.send();
        }
    }
}
