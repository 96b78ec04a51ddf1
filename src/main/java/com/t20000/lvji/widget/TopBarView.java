/*
 * Inflates a title-bar layout into itself and holds its six child views. Each setter changes a
 * child and returns this, so calls can be chained. The two-argument setTitle wires both the back
 * icon and the back text to finish the hosting activity, and the three-argument form also sets the
 * back text and shows or hides it. The left text and the right image button become visible only
 * when their setters give them a listener. The spinner is shown and hidden on demand, and four of
 * the children can be fetched for direct changes.
 */
package com.t20000.lvji.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.t20000.lvji.R;

/**
 * A screen's title bar: the title, an optional back button (with its text) that closes the
 * screen, an optional left text and right image button, and a progress spinner.
 */
public class TopBarView extends RelativeLayout {
    private final ImageButton left_ib;
    private final TextView back_tv;
    private final TextView left_tv;
    private final TextView title_tv;
    private final ImageView right_ib;
    private final ProgressBar progressBar;

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated layout under this view, so the findViewById calls
        // below find its children.
        LayoutInflater.from(context).inflate(R.layout.view_top_bar, this, true);
        left_ib = (ImageButton) findViewById(R.id.topBarLeftIb);
        back_tv = (TextView) findViewById(R.id.topBarBackTv);
        left_tv = (TextView) findViewById(R.id.topBarLeftTv);
        title_tv = (TextView) findViewById(R.id.topBarTitleTv);
        right_ib = (ImageView) findViewById(R.id.topBarRightIb);
        progressBar = (ProgressBar) findViewById(R.id.topBarProgressBar);
    }

    public TopBarView setTitle(String title) {
        title_tv.setText(title);
        return this;
    }

    /** The title, with a back button that closes the screen when showBack. */
    public TopBarView setTitle(String title, boolean showBack) {
        setTitle(title);
        // Only the icon's visibility changes here; the back text keeps its visibility unless the
        // three-argument form sets it.
        left_ib.setVisibility(showBack ? VISIBLE : GONE);
        OnClickListener back = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen closes only if the view was inflated with an Activity context. With
                // any other context, such as a wrapper, the tap does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        };
        // The listeners are set even when showBack is false, so hidden back controls still carry
        // them.
        left_ib.setOnClickListener(back);
        back_tv.setOnClickListener(back);
        return this;
    }

    public TopBarView setTitle(String title, boolean showBack, String backText) {
        setTitle(title, showBack);
        back_tv.setText(backText);
        // The back text follows the same showBack rule as the back icon.
        back_tv.setVisibility(showBack ? VISIBLE : GONE);
        return this;
    }

    public TopBarView setBgColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    public TopBarView setBgResource(int resId) {
        setBackgroundResource(resId);
        return this;
    }

    public TopBarView setLeftText(String text, OnClickListener listener) {
        left_tv.setText(text);
        left_tv.setVisibility(VISIBLE);
        left_tv.setOnClickListener(listener);
        return this;
    }

    public TopBarView setRightImageButton(int resId, OnClickListener listener) {
        right_ib.setImageResource(resId);
        right_ib.setVisibility(VISIBLE);
        right_ib.setOnClickListener(listener);
        return this;
    }

    public void showProgressBar() {
        progressBar.setVisibility(VISIBLE);
    }

    public void hideProgressBar() {
        progressBar.setVisibility(GONE);
    }

    public ImageButton getLeft_ib() {
        return left_ib;
    }

    public TextView getBack_tv() {
        return back_tv;
    }

    public TextView getLeft_tv() {
        return left_tv;
    }

    public TextView getTitle_tv() {
        return title_tv;
    }
}
