/*
 * Each send posts a new, unchangeable event pairing a member with a flag. The flag is true when
 * the member was chosen for removal from the group chat and false when that choice was taken back.
 */
package com.t20000.lvji.event;

import com.t20000.lvji.bean.SearchUserList;
import com.t20000.lvji.util.EventBusUtil;

/**
 * A group member was chosen (isAdd) or unchosen for removal from the group chat.
 */
public class SelectRemoveGroupChatMemberEvent {
    private final boolean add;
    /**
     * The member is kept as the same search-result entry passed to send.
     */
    private final SearchUserList.SearchUser bean;

    private SelectRemoveGroupChatMemberEvent(boolean add, SearchUserList.SearchUser bean) {
        this.add = add;
        this.bean = bean;
    }

    public static void send(boolean add, SearchUserList.SearchUser bean) {
        EventBusUtil.post(new SelectRemoveGroupChatMemberEvent(add, bean));
    }

    public boolean isAdd() {
        return add;
    }

    public SearchUserList.SearchUser getBean() {
        return bean;
    }
}
