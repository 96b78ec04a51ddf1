/*
 * Shows a chat's messages as inflated rows in a LinearLayout and sends text through ChatClient.
 * onLayoutAfter reads the chat id and title from the intent and draws the messages ChatClient
 * already holds for that id. Each message sent afterwards is appended from what ChatClient
 * returns. click switches between text and voice input and between the emoji and more-action
 * panels, which share one flipper, and select handles the more-action entries.
 */
package com.t20000.lvji.ui.chat;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.t20000.lvji.R;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.chat.ChatClient;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.TopBarView;

/**
 * A chat with a user or a group: its messages, the text input with voice, emoji and more-action
 * panels. Messages go through the chat service (ChatClient).
 */
public class ChatActivity extends BaseActivity {
    /**
     * These are the intent extra keys; this class reads only chatId and nickName.
     */
    public static final String BUNDLE_CHAT_ID = "chatId";
    public static final String BUNDLE_NICK_NAME = "nickName";
    public static final String BUNDLE_AVATAR = "avatar";
    public static final String BUNDLE_TYPE = "type";

    TopBarView topBar;
    View contentLayout;
    EditText input;
    TextView recordVoice;
    ViewFlipper bottomFlipper;
    CheckBox toggleRecordVoice;
    CheckBox toggleEmoji;
    CheckBox toggleMoreAction;
    TextView send;
    ImageView voiceIndicatorOne;
    ImageView voiceIndicatorTwo;
    ImageView voiceIndicatorThree;
    ImageView voiceIndicatorFour;
    ImageView voiceIndicatorFive;
    ImageView voiceIndicatorSix;
    ViewFlipper voiceRecordTipFlipper;

    private String chatId;
    private LinearLayout messageList;

    @Override
    public int onLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void onLayoutAfter() {
        // chatId must be read before the loop below, which asks ChatClient for this chat's
        // messages.
        chatId = intentStr(BUNDLE_CHAT_ID);
        topBar.setTitle(intentStr(BUNDLE_NICK_NAME), true);
        messageList = (LinearLayout) findViewById(R.id.messageList);
        for (ChatClient.Message message : ChatClient.getInstance().messages(chatId)) {
            showMessage(message);
        }
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.toggleRecordVoice:
                // With voice checked, the record button takes the place of the text input and the
                // send button.
                boolean voice = toggleRecordVoice.isChecked();
                recordVoice.setVisibility(voice ? View.VISIBLE : View.GONE);
                input.setVisibility(voice ? View.GONE : View.VISIBLE);
                send.setVisibility(voice ? View.GONE : View.VISIBLE);
                break;
            case R.id.toggleEmoji:
                showBottom(toggleEmoji, toggleMoreAction, 0);
                break;
            case R.id.toggleMoreAction:
                showBottom(toggleMoreAction, toggleEmoji, 1);
                break;
        }
    }

    /** Shows the panel of the checked toggle (unchecking the other), or hides the panels. */
    private void showBottom(CheckBox toggle, CheckBox other, int child) {
        // The two panels share one flipper, so only one toggle may stay checked. Checking
        // more-action while emoji is open unchecks emoji and shows child 1.
        other.setChecked(false);
        bottomFlipper.setVisibility(toggle.isChecked() ? View.VISIBLE : View.GONE);
        // The child is chosen even when the flipper is hidden, so it already shows the right panel
        // when it next appears.
        bottomFlipper.setDisplayedChild(child);
    }

    public void sendText() {
        // The text is trimmed, so whitespace-only text is not sent and the input keeps it.
        String text = input.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            send(text);
            input.setText("");
        }
    }

    public void select(View view) {
        switch (view.getId()) {
            case R.id.selectPic:
                startActivity(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                break;
            case R.id.takePhoto:
                startActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
                break;
            case R.id.selectLoc:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0")));
                break;
            case R.id.sayHi:
                // The fixed greeting goes out through the same path as typed text.
                send("你好");
                break;
            case R.id.selectContact:
                UIHelper.showSelectContact(this);
                break;
        }
    }

    private void send(String text) {
        // The row is drawn from the message ChatClient returns, sent under the current user's id.
        showMessage(ChatClient.getInstance().sendText(chatId, AuthHelper.getInstance().getUserId(), text));
    }

    private void showMessage(ChatClient.Message message) {
        // The row is inflated with messageList for its layout params but not attached (false),
        // then added explicitly below.
        TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_chat_message, messageList, false);
        item.setText(message.text);
        messageList.addView(item);
    }
}
