/*
 * Holds the comment input bar of the circle detail screen. It inflates its layout through the base
 * holder and exposes the emoji toggle, text input and send button, and onClick receives taps on
 * send and the toggle, matched by view id.
 */
package com.t20000.lvji.ui.circle.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.R;
import com.t20000.lvji.holder.BaseHolder;

public class CircleDetailAddCommentBar extends BaseHolder {
    @BindView(R.id.toggleEmoji)
    CheckBox toggleEmoji;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.send)
    TextView send;

    public CircleDetailAddCommentBar(Context ctx) {
        super(ctx);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_circle_detail_add_comment_bar;
    }

    @OnClick({R.id.send, R.id.toggleEmoji})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.send:

                break;
            case R.id.toggleEmoji:

                break;
        }
    }
}
