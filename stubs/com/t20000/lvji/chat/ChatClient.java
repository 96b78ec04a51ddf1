/*
 * Stand-in for the chat (instant messaging) service the app sends its chat messages through, which
 * is outside this code: it keeps each chat's messages in memory, in the order they were sent.
 */
package com.t20000.lvji.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatClient {
    /** A text message of a chat. */
    public static class Message {
        public final String chatId;
        public final String fromUserId;
        public final String text;

        Message(String chatId, String fromUserId, String text) {
            this.chatId = chatId;
            this.fromUserId = fromUserId;
            this.text = text;
        }
    }

    private final Map<String, List<Message>> chats = new HashMap<>();

    private static class Singleton {
        private static final ChatClient instance = new ChatClient();
    }

    public static ChatClient getInstance() {
        return Singleton.instance;
    }

    /** Sends a text to the chat (a user's or a group's) and gives the sent message. */
    public synchronized Message sendText(String chatId, String fromUserId, String text) {
        Message message = new Message(chatId, fromUserId, text);
        messages(chatId).add(message);
        return message;
    }

    /** The chat's messages so far, oldest first. */
    public synchronized List<Message> messages(String chatId) {
        List<Message> messages = chats.get(chatId);
        if (messages == null) {
            messages = new ArrayList<>();
            chats.put(chatId, messages);
        }
        return messages;
    }
}
