/*
 * Renders one search result, which is either a user (type "1") or a group (type "2"), and acts on
 * taps. render() decides whether the add button appears and what it says. The button sends users
 * to the add-friend reason screen and groups through onItemClick. onItemClick opens a user's
 * profile, or for a group enters the chat, joining first through the API when not yet a member.
 * addConversation makes sure a local conversation record exists on a worker thread, then opens the
 * chat and closes the wait dialog.
 */
package com.t20000.lvji.ui.user.tpl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.R;
import com.t20000.lvji.adapter.ApiCallbackAdapter;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseTpl;
import com.t20000.lvji.base.util.LogUtil;
import com.t20000.lvji.base.util.ThreadManager;
import com.t20000.lvji.bean.ChatGroupTypeInfo;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.SearchUserList;
import com.t20000.lvji.db.Conversation;
import com.t20000.lvji.db.DaoOperate;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.wrapper.RequestUserInfoWrapper;

public class SearchUserReulstTpl extends BaseTpl<SearchUserList.SearchUser> {

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.addAction)
    TextView addAction;

    @Override
    public int onLayoutId() {
        return R.layout.item_search_user_result;
    }

    @Override
    public void render() {
        ImageDisplayUtil.displayCircleAvatar(_activity, ApiClient.getFileUrl(bean.getPicThumbName()), avatar);
        name.setText(bean.getName());
        // 类型：1表示用户，2表示群组
        if ("1".equals(bean.getType())) {
            // The button is visible only for a user who is not the current user and has isFriend
            // "2", or for a group with isJoin "2". Every other combination, including unknown
            // codes, hides it with INVISIBLE, so it keeps its layout space.
            if (AuthHelper.getInstance().getUserId().equals(bean.getId())) {
                // 判断是否是自己
                addAction.setVisibility(View.INVISIBLE);
            } else if ("1".equals(bean.getIsFriend())) {
                addAction.setVisibility(View.INVISIBLE);
            } else if ("2".equals(bean.getIsFriend())) {
                addAction.setText("加为好友");
                addAction.setVisibility(View.VISIBLE);
            } else {
                addAction.setVisibility(View.INVISIBLE);
            }
        } else if ("2".equals(bean.getType())) {
            if ("1".equals(bean.getIsJoin())) {
                addAction.setVisibility(View.INVISIBLE);
            } else if ("2".equals(bean.getIsJoin())) {
                addAction.setText("加入群聊");
                addAction.setVisibility(View.VISIBLE);
            } else {
                addAction.setVisibility(View.INVISIBLE);
            }
        } else {
            addAction.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.addAction})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addAction:
                // 类型：1表示用户，2表示群组
                if ("1".equals(bean.getType())) {
                    UIHelper.showAddFriendReason(_activity, bean.getId());
                } else if ("2".equals(bean.getType()))
                    onItemClick();
                break;
        }
    }

    @Override
    protected void onItemClick() {
        if (bean.getType().equals("1")) {
            // The profile screen is given only the other user's id, wrapped by the builder.
            RequestUserInfoWrapper wrapper = RequestUserInfoWrapper.getBuilder()
                    .setOtherUserId(bean.getId())
                    .build();
            UIHelper.showUserDetail(_activity, wrapper);
        } else if ("2".equals(bean.getType())) {
            String isJoin = bean.getIsJoin();
            // A group whose isJoin is neither "1" nor "2" does nothing on tap.
            if ("1".equals(isJoin)) {
                // 已加入的群组直接进入群聊
                addConversation(bean.getId(), bean.getName(), bean.getPicThumbName(), 1);
            } else if ("2".equals(isJoin)) {
                // 未加入的群组先申请加入 返回成功后进入群聊
                ApiClient.getApi().joinGroup(new ApiCallbackAdapter() {
                    @Override
                    public void onApiStart(String tag) {
                        _activity.showWaitDialog("处理中");
                    }

                    @Override
                    public void onApiSuccess(Result result, String tag) {
                        _activity.hideWaitDialog();
                        if (result.isOK()) {
                            LogUtil.d("加入群组成功");
                            // Marking the bean as joined and refreshing the adapter makes render()
                            // hide the join button. For example, isJoin goes from "2" to "1", and
                            // render then takes the INVISIBLE branch.
                            bean.setIsJoin("1");
                            listViewAdapter.notifyDataSetChanged();
                            addConversation(bean.getId(), bean.getName(), bean.getPicThumbName(), 1);
                        } else {
                            ac.handleErrorCode(_activity, result.status, result.msg);
                        }
                    }

                    @Override
                    protected void onApiError(String tag) {
                        _activity.hideWaitDialog();
                    }
                }, bean.getId(), AuthHelper.getInstance().getUserId());
            }
        }
    }

    /**
     * The wait dialog shown here is closed only in the runnable posted at the end, after the
     * lookup and any insert have finished.
     */
    private void addConversation(final String mChatId, final String mNickName,final String mAvatar, final int mType) {
        _activity.showWaitDialog();
        ThreadManager.getInstance().executeShortTask(new Runnable() {
            @Override
            public void run() {
                DaoOperate daoOperate = DaoOperate.getInstance();
                // The lookup is keyed by chat id and the current user, so a conversation is
                // inserted only when none exists for that pair.
                Conversation conversation = daoOperate.getConversation(mChatId, AuthHelper.getInstance().getUserId());
                if (conversation == null) {
                    // A new record starts unread with zero unread messages and a zero timestamp.
                    // Its creation and last times are both set to the current milliseconds.
                    Long createTime = System.currentTimeMillis();
                    String nickName = mNickName;
                    String avatar = mAvatar;
                    Integer type = mType;
                    String chatId = mChatId;
                    Long lastTime = System.currentTimeMillis();
                    Boolean isRead = false;
                    Integer unreadMsg = 0;
                    Long timeStamp = 0L;
                    Integer sendStatu = 0;
                    String userId = AuthHelper.getInstance().getUserId();
                    Boolean barClosed = false;
                    String serial = "";
                    if (type.equals(1)) {
                        // This API call runs synchronously on the worker thread. Any exception is
                        // caught so the record is still inserted, with serial left as "".
                        try {
                            ChatGroupTypeInfo chatGroupTypeInfo = (ChatGroupTypeInfo) ApiClient.getApi()
                                    .checkIsChatGroup(chatId, AuthHelper.getInstance().getUserId());
                            serial = chatGroupTypeInfo.getContent().getIsChatGroup();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Conversation newConversation = new Conversation(null, createTime, nickName, avatar, serial, type,
                            chatId, lastTime, isRead, timeStamp, unreadMsg, "", sendStatu, "", userId, "", "1", barClosed, false, false);
                    daoOperate.addConversation(newConversation);
                }

                // The chat screen and the dialog dismissal are handed to ac.post instead of
                // running on the worker thread.
                ac.post(new Runnable() {
                    @Override
                    public void run() {
                        UIHelper.showChat(_activity, mChatId, mNickName, mAvatar, 1);
                        _activity.hideWaitDialog();
                    }
                });
            }
        });
    }
}
