/*
 * Base for fragments: onCreateView inflates onLayoutId() against the container without attaching
 * it, binds the root with ButterKnife, and only then calls onLayoutAfter, so that hook sees bound
 * views. onCreate caches the hosting activity and the app context.
 */
package com.t20000.lvji.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.t20000.lvji.AppContext;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A tab's base: inflates onLayoutId(), binds it with ButterKnife and calls onLayoutAfter.
 */
public abstract class BaseFragment extends Fragment {
    protected BaseActivity _activity;
    protected AppContext ac;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        _activity = (BaseActivity) getActivity();
        ac = AppContext.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(onLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        onLayoutAfter();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings of the view being destroyed; the next onCreateView binds a new
        // view afresh.
        unbinder.unbind();
    }

    /** The tab's title. */
    protected abstract String getTitle();

    public abstract int onLayoutId();

    public void onLayoutAfter() {
    }
}
