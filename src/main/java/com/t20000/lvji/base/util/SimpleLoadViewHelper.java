/*
 * Swaps views in place within the content's parent. init records the parent and layout params,
 * builds a centred spinner and a retry text, and marks the content as current. show replaces the
 * current view at the same child index, with the same params. init must run after the content has
 * a parent and before any show call.
 */
package com.t20000.lvji.base.util;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Puts a loading spinner or a "failed, tap to retry" text in the place of a content view, and the
 * content back with restore().
 */
public class SimpleLoadViewHelper {
    private View content;
    private ViewGroup parent;
    private ViewGroup.LayoutParams params;
    private View loadingView;
    private TextView failView;
    private View current;

    public void init(View content, View.OnClickListener onRetry) {
        this.content = content;
        // The parent is captured once, so the content must already be attached to one.
        this.parent = (ViewGroup) content.getParent();
        this.params = content.getLayoutParams();
        this.current = content;
        ProgressBar progressBar = new ProgressBar(content.getContext());
        FrameLayout loading = new FrameLayout(content.getContext());
        loading.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingView = loading;
        failView = new TextView(content.getContext());
        failView.setText("加载失败，点击重试");
        failView.setGravity(Gravity.CENTER);
        failView.setOnClickListener(onRetry);
    }

    private void show(View view) {
        if (current == view) {
            return;
        }
        // Reuses the current view's index, so the new view keeps its place among its siblings.
        int index = parent.indexOfChild(current);
        parent.removeViewAt(index);
        parent.addView(view, index, params);
        current = view;
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showFail() {
        show(failView);
    }

    public void restore() {
        show(content);
    }
}
