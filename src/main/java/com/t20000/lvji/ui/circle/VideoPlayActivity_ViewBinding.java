/*
 * Connects VideoPlayActivity's annotated fields and click handler to the views in its window. Each
 * view is looked up by id, cast to the field's type and assigned, and the two clickable views get
 * listeners that forward to the activity's onClick. Those two views are kept so unbind can detach
 * their listeners, and unbind may be called only once.
 */
package com.t20000.lvji.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;
import com.t20000.lvji.widget.RoundProgressBar;
import com.yqritc.scalablevideoview.ScalableVideoView;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    private VideoPlayActivity target;

    private View videoViewView;
    private View playView;

    @UiThread
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id; the description string names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.videoView, "field 'videoView' and method 'onClick'");
        target.videoView = Utils.castView(view, R.id.videoView, "field 'videoView'", ScalableVideoView.class);
        videoViewView = view;
        // The debouncing listener drops taps repeated in quick succession before it forwards to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onClick'");
        target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
        playView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RoundProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayActivity target = this.target;
        // Clearing target first makes a second unbind fail at once instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.play = null;
        target.thumb = null;
        target.progressBar = null;

        // Removing the listeners drops the anonymous listeners that capture the activity, so these
        // views no longer reference it.
        videoViewView.setOnClickListener(null);
        videoViewView = null;
        playView.setOnClickListener(null);
        playView = null;
    }
}
