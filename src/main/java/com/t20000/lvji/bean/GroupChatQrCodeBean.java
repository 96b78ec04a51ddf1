package com.t20000.lvji.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.t20000.lvji.AppException;

/**
 * What a group chat's QR code holds: the group (room), who invites, and until when the invitation
 * holds. Its text form (toString) is the JSON the code encodes.
 */
public class GroupChatQrCodeBean {
    private LvJiGroupChat lvJiGroupChat;

    /** The bean of a QR text; null when the text is empty or holds no group. */
    public static GroupChatQrCodeBean parse(String json) throws AppException {
        // Malformed text becomes an AppException. Valid JSON without the group key returns null,
        // which sets apart any other QR code.
        try {
            GroupChatQrCodeBean bean = JSON.parseObject(json, GroupChatQrCodeBean.class);
            // Only the group object is checked; its roomId, inviterId and expirationTime may still
            // be null.
            return bean == null || bean.lvJiGroupChat == null ? null : bean;
        } catch (JSONException e) {
            throw AppException.json(e);
        }
    }

    public LvJiGroupChat getLvJiGroupChat() {
        return lvJiGroupChat;
    }

    public void setLvJiGroupChat(LvJiGroupChat lvJiGroupChat) {
        this.lvJiGroupChat = lvJiGroupChat;
    }

    @Override
    public String toString() {
        // The JSON keys come from these property names; renaming one stops parse from reading
        // codes made with the old name.
        return JSON.toJSONString(this);
    }

    public static class LvJiGroupChat {
        private String roomId;
        private String inviterId;
        /**
         * Text; this class fixes no format for it.
         */
        private String expirationTime;

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getInviterId() {
            return inviterId;
        }

        public void setInviterId(String inviterId) {
            this.inviterId = inviterId;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public void setExpirationTime(String expirationTime) {
            this.expirationTime = expirationTime;
        }
    }
}
