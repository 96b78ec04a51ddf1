/*
 * Keeps one SQLiteOpenHelper for the app, reached through getInstance, over a single conversation
 * table that onCreate builds. getConversation reads the first row that matches both a chat and a
 * user, and builds a Conversation from columns read by position. addConversation inserts one row
 * from a Conversation's fields and lets the database assign the id. Both methods are synchronized
 * on the one instance, so a read and an insert never run at the same time through it.
 */
package com.t20000.lvji.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.t20000.lvji.AppContext;

/**
 * The chat database on the device (SQLite): each user's conversations, one row per chat.
 */
public class DaoOperate extends SQLiteOpenHelper {
    public static final String DB_NAME = "lvji_chat.db";
    private static final String TABLE = "conversation";
    /**
     * Order matters: getConversation reads the cursor by index, 0 for id through 19 for
     * no_disturb, so this array must follow the Conversation constructor's parameter order.
     */
    private static final String[] COLUMNS = {"id", "create_time", "nick_name", "avatar", "serial", "type",
            "chat_id", "last_time", "is_read", "time_stamp", "unread_msg", "content", "send_statu", "draft",
            "user_id", "remark", "show_nick_name", "bar_closed", "is_top", "no_disturb"};

    private DaoOperate() {
        // AppContext's instance is the Context, and schema version 1 is passed; onUpgrade runs
        // only if that number is raised.
        super(AppContext.getInstance(), DB_NAME, null, 1);
    }

    /**
     * Holder class: the instance is created the first time getInstance touches Singleton, and
     * class initialization makes that happen once.
     */
    private static class Singleton {
        private static final DaoOperate instance = new DaoOperate();
    }

    public static DaoOperate getInstance() {
        return Singleton.instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE conversation (id INTEGER PRIMARY KEY AUTOINCREMENT, create_time INTEGER,"
                + " nick_name TEXT, avatar TEXT, serial TEXT, type INTEGER, chat_id TEXT, last_time INTEGER,"
                + " is_read INTEGER, time_stamp INTEGER, unread_msg INTEGER, content TEXT, send_statu INTEGER,"
                + " draft TEXT, user_id TEXT, remark TEXT, show_nick_name TEXT, bar_closed INTEGER, is_top INTEGER,"
                + " no_disturb INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The user's conversation with this chat, or null. */
    public synchronized Conversation getConversation(String chatId, String userId) {
        // The limit "1" returns at most one row, and with no ORDER BY, SQLite chooses which
        // matching row that is. Try-with-resources closes the cursor on every path, including the
        // null return.
        try (Cursor c = getReadableDatabase().query(TABLE, COLUMNS, "chat_id = ? AND user_id = ?",
                new String[]{chatId, userId}, null, null, null, "1")) {
            if (!c.moveToFirst()) {
                return null;
            }
            // Booleans come back as integers, so 1 reads as true and any other value reads as
            // false. For example, is_top stored as 1 gives isTop true.
            return new Conversation(c.getLong(0), c.getLong(1), c.getString(2), c.getString(3), c.getString(4),
                    c.getInt(5), c.getString(6), c.getLong(7), c.getInt(8) == 1, c.getLong(9), c.getInt(10),
                    c.getString(11), c.getInt(12), c.getString(13), c.getString(14), c.getString(15),
                    c.getString(16), c.getInt(17) == 1, c.getInt(18) == 1, c.getInt(19) == 1);
        }
    }

    public synchronized void addConversation(Conversation conversation) {
        // id is not put, so the AUTOINCREMENT key gives the new row its id and conversation.id is
        // not stored.
        ContentValues values = new ContentValues();
        values.put("create_time", conversation.createTime);
        values.put("nick_name", conversation.nickName);
        values.put("avatar", conversation.avatar);
        values.put("serial", conversation.serial);
        values.put("type", conversation.type);
        values.put("chat_id", conversation.chatId);
        values.put("last_time", conversation.lastTime);
        // ContentValues takes the Boolean and SQLite stores it as 1 or 0, which getConversation
        // reads back with == 1.
        values.put("is_read", conversation.isRead);
        values.put("time_stamp", conversation.timeStamp);
        values.put("unread_msg", conversation.unreadMsg);
        values.put("content", conversation.content);
        values.put("send_statu", conversation.sendStatu);
        values.put("draft", conversation.draft);
        values.put("user_id", conversation.userId);
        values.put("remark", conversation.remark);
        values.put("show_nick_name", conversation.showNickName);
        values.put("bar_closed", conversation.barClosed);
        values.put("is_top", conversation.isTop);
        values.put("no_disturb", conversation.noDisturb);
        // No lookup is made for an existing row with the same chat and user first, so adding the
        // same conversation twice stores two rows.
        getWritableDatabase().insert(TABLE, null, values);
    }
}
