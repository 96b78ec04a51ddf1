/*
 * Looks up each of RecordVideoActivity's views by id inside a source view, stores it in the
 * activity's fields, and sends clicks on ok and delete to the activity's click method. The ok and
 * delete views are also kept here, so that unbind can take their listeners off after it has
 * cleared every activity field. Each binding serves one bind and at most one unbind.
 */
package com.t20000.lvji.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;
import com.t20000.lvji.widget.TopBarView;

import sz.itguy.wxlikevideo.views.CameraPreviewView;

/**
 * Binds RecordVideoActivity. ok and delete route clicks to click; the record button gets its
 * touch listener from the activity once the recorder is ready.
 */
public class RecordVideoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which checks it first so that a second unbind fails at once.
     */
    private RecordVideoActivity target;

    /**
     * Held only so that unbind can remove the click listener set below, after the activity's own
     * field has been cleared.
     */
    private View okView;
    private View deleteView;

    @UiThread
    public RecordVideoActivity_ViewBinding(RecordVideoActivity target) {
        // Searches the window's whole view tree, so every bound id must be somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordVideoActivity_ViewBinding(final RecordVideoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, naming
        // the quoted field, so a layout change fails here rather than later as a null field.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
        target.preview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'preview'", CameraPreviewView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ImageView.class);
        target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", ImageView.class);
        target.cancelTip = Utils.findRequiredViewAsType(source, R.id.cancelTip, "field 'cancelTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'click'");
        target.ok = Utils.castView(view, R.id.ok, "field 'ok'", ImageView.class);
        okView = view;
        // ButterKnife's debouncing listener drops a click that comes right after another, so a
        // quick double tap calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'click'");
        target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.minDurationSpot = Utils.findRequiredViewAsType(source, R.id.minDurationSpot, "field 'minDurationSpot'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordVideoActivity target = this.target;
        // Nulling target before anything else means a failure partway through still leaves the
        // binding marked as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.preview = null;
        target.progressView = null;
        target.record = null;
        target.cancelTip = null;
        target.ok = null;
        target.delete = null;
        target.minDurationSpot = null;

        // Removing the listeners lets the views stop holding the activity through the anonymous
        // classes, which capture target.
        okView.setOnClickListener(null);
        okView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
