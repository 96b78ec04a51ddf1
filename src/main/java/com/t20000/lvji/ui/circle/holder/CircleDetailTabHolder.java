/*
 * Drives the three-tab header of a circle detail page. Tapping the comment, like or repost tab
 * moves an attached ViewPager to page 0, 1 or 2. setCurrentItem restyles the tabs so the selected
 * one stands out, setIndicatorX slides the indicator image, and the render methods write each tab
 * label with its count from the circle. setCircle must come before any render call, and attach
 * before tab taps have any effect.
 */
package com.t20000.lvji.ui.circle.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.R;
import com.t20000.lvji.bean.Circle;
import com.t20000.lvji.holder.BaseHolder;

public class CircleDetailTabHolder extends BaseHolder {
    @BindView(R.id.like)
    TextView like;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.repost)
    TextView repost;
    @BindView(R.id.indicator)
    ImageView indicator;

    /**
     * Stays null until attach is called; tab clicks check it and do nothing while it is null.
     */
    private ViewPager pager;
    private Circle circle;

    public CircleDetailTabHolder(Context ctx) {
        super(ctx);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_circle_detail_tab;
    }

    @OnClick({R.id.comment, R.id.like, R.id.repost})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.comment:
                if (pager != null) {
                    pager.setCurrentItem(0);
                }
                break;
            case R.id.like:
                if (pager != null) {
                    pager.setCurrentItem(1);
                }
                break;
            case R.id.repost:
                if (pager != null) {
                    pager.setCurrentItem(2);
                }
                break;
        }
    }

    public void renderLike() {
        // An empty or null count shows as 0, giving "点赞(0)" rather than "点赞()"; a count of "12"
        // gives "点赞(12)". renderComment and renderRepost follow the same rule.
        if (TextUtils.isEmpty(circle.getLikeCount())) {
            like.setText("点赞(0)");
        } else {
            like.setText("点赞(" + circle.getLikeCount() + ")");
        }
    }

    public void renderComment() {
        if (TextUtils.isEmpty(circle.getCommentCount())) {
            comment.setText("评论(0)");
        } else {
            comment.setText("评论(" + circle.getCommentCount() + ")");
        }
    }

    public void renderRepost() {
        if (TextUtils.isEmpty(circle.getForwardCount())) {
            repost.setText("转发(0)");
        } else {
            repost.setText("转发(" + circle.getForwardCount() + ")");
        }
    }

    /**
     * Only restyles the labels and never moves the pager, so tab styling matches the page only if
     * callers call this when the page changes. Positions 0, 1 and 2 map to comment, like and
     * repost, as in onClick. The selected tab gets dark #202020 text at 13sp and the others grey
     * #909090 at 12sp; any other position leaves the styles unchanged.
     */
    public void setCurrentItem(int position) {
        switch (position) {
            case 0:
                comment.setTextColor(Color.parseColor("#202020"));
                like.setTextColor(Color.parseColor("#909090"));
                repost.setTextColor(Color.parseColor("#909090"));

                comment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                like.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                repost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                break;
            case 1:
                comment.setTextColor(Color.parseColor("#909090"));
                like.setTextColor(Color.parseColor("#202020"));
                repost.setTextColor(Color.parseColor("#909090"));

                comment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                like.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                repost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                break;
            case 2:
                comment.setTextColor(Color.parseColor("#909090"));
                like.setTextColor(Color.parseColor("#909090"));
                repost.setTextColor(Color.parseColor("#202020"));

                comment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                like.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                repost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                break;
        }
    }

    public void attach(ViewPager pager) {
        this.pager = pager;
    }

    public void setCircle(Circle circle) {
        this.circle = circle;
    }

    /**
     * The offset is a translation in pixels from the indicator's laid-out position and replaces
     * any earlier offset rather than adding to it.
     */
    public void setIndicatorX(float offset) {
        indicator.setTranslationX(offset);
    }
}
