/*
 * Shows the comment, like and share actions under a circle post. onClick receives clicks on the
 * three action rows, matched by id. renderLike sets the like icon and label from the circle given
 * to setCircle.
 */
package com.t20000.lvji.ui.circle.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.R;
import com.t20000.lvji.bean.Circle;
import com.t20000.lvji.holder.BaseHolder;

public class CircleDetailBottomBar extends BaseHolder {
    @BindView(R.id.addComment)
    LinearLayout addComment;
    @BindView(R.id.addLikeIcon)
    ImageView addLikeIcon;
    @BindView(R.id.addLikeText)
    TextView addLikeText;
    @BindView(R.id.addLike)
    LinearLayout addLike;
    @BindView(R.id.addShare)
    LinearLayout addShare;

    private Circle circle;

    public CircleDetailBottomBar(Context ctx) {
        super(ctx);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_circle_detail_bottombar;
    }

    @OnClick({R.id.addComment, R.id.addLike, R.id.addShare})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.addComment:
                break;
            case R.id.addLike:
                break;
            case R.id.addShare:
                break;
        }
    }

    /**
     * setCircle must be called first, because circle is read here without a null check. Only the
     * exact string "1" counts as liked; any other value, including null, shows the unliked icon
     * and label.
     */
    public void renderLike() {
        if ("1".equals(circle.getIsLike())) {
            addLikeIcon.setImageResource(R.mipmap.ic_circle_like);
            addLikeText.setText("已赞");
        } else {
            addLikeIcon.setImageResource(R.mipmap.ic_circle_unlike);
            addLikeText.setText("点赞");
        }
    }

    public void setCircle(Circle circle) {
        this.circle = circle;
    }
}
