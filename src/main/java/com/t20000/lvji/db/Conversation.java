package com.t20000.lvji.db;

/**
 * One chat in the user's conversation list, as stored on the device: who or which group it is
 * with, its last activity and unread state.
 */
public class Conversation {
    /**
     * Boxed types let any column be null. DaoOperate reads these package-private fields directly
     * when it inserts a row.
     */
    final Long id;
    final Long createTime;
    final String nickName;
    final String avatar;
    /** For a group chat, the kind of group the server gave (checkIsChatGroup). */
    final String serial;
    final Integer type;
    final String chatId;
    final Long lastTime;
    final Boolean isRead;
    final Long timeStamp;
    final Integer unreadMsg;
    final String content;
    final Integer sendStatu;
    final String draft;
    final String userId;
    final String remark;
    final String showNickName;
    final Boolean barClosed;
    final Boolean isTop;
    final Boolean noDisturb;

    /**
     * Arguments follow the order of DaoOperate.COLUMNS, because getConversation passes the columns
     * by position. The id is left out on insert, where the database assigns it.
     */
    public Conversation(Long id, Long createTime, String nickName, String avatar, String serial, Integer type,
                        String chatId, Long lastTime, Boolean isRead, Long timeStamp, Integer unreadMsg, String content,
                        Integer sendStatu, String draft, String userId, String remark, String showNickName,
                        Boolean barClosed, Boolean isTop, Boolean noDisturb) {
        this.id = id;
        this.createTime = createTime;
        this.nickName = nickName;
        this.avatar = avatar;
        this.serial = serial;
        this.type = type;
        this.chatId = chatId;
        this.lastTime = lastTime;
        this.isRead = isRead;
        this.timeStamp = timeStamp;
        this.unreadMsg = unreadMsg;
        this.content = content;
        this.sendStatu = sendStatu;
        this.draft = draft;
        this.userId = userId;
        this.remark = remark;
        this.showNickName = showNickName;
        this.barClosed = barClosed;
        this.isTop = isTop;
        this.noDisturb = noDisturb;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSerial() {
        return serial;
    }
}
