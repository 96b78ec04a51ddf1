package com.t20000.lvji.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.base.BaseActivity;

import butterknife.ButterKnife;

/**
 * A piece of a screen: inflates onLayoutId(), binds it with ButterKnife, and adds its root to the
 * parent it is given (with onGetLayoutParams() when that gives any). It hears its root's attach and
 * detach, and the activity's resume.
 */
public abstract class BaseHolder implements View.OnAttachStateChangeListener {
    protected BaseActivity _activity;
    protected AppContext ac;
    protected View root;

    public BaseHolder(Context context) {
        this(context, null);
    }

    /**
     * Views are bound before onLayoutAfter, and the root joins parent only after it, so subclass
     * set-up runs on a detached view. Subclass field initialisers run only after this constructor
     * returns.
     */
    public BaseHolder(Context context, ViewGroup parent) {
        _activity = (BaseActivity) context;
        ac = AppContext.getInstance();
        onLayoutBefore();
        root = LayoutInflater.from(context).inflate(onLayoutId(), parent, false);
        ButterKnife.bind(this, root);
        // Added before the root joins parent, so an attach during addView already reaches
        // onViewAttachedToWindow.
        root.addOnAttachStateChangeListener(this);
        onLayoutAfter();
        // With no parent the root stays unattached, and the caller adds it, for example as a list
        // header.
        if (parent != null) {
            ViewGroup.LayoutParams params = onGetLayoutParams();
            if (params != null) {
                parent.addView(root, params);
            } else {
                parent.addView(root);
            }
        }
        _activity.addHolder(this);
    }

    public abstract int onLayoutId();

    public void onLayoutBefore() {
    }

    public void onLayoutAfter() {
    }

    /** The params the root is added with; null keeps those of its layout. */
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return null;
    }

    public View getRoot() {
        return root;
    }

    public final void dispatchActivityResume() {
        onActivityResume();
    }

    protected void onActivityResume() {
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
