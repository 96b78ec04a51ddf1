/*
 * Base for one row of a BaseListAdapter list. create runs once per new row view: it stores the
 * screen, the adapter and the adapter's current data list, inflates and binds onLayoutId(), sends
 * a tap anywhere on the row to onItemClick, listens for attach and detach, then calls
 * onLayoutAfter. setBean runs for each item the row shows, whether the view is new or recycled,
 * and calls render. A failed call ends in a network-error toast through onApiError unless a
 * subclass overrides it.
 */
package com.t20000.lvji.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.base.api.ApiCallback;
import com.t20000.lvji.bean.Result;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * One list row, created per row by BaseListAdapter: inflates onLayoutId() and binds it, then
 * render() draws each bean the row is given. A tap on the row calls onItemClick. It is the
 * ApiCallback of the calls it makes.
 */
public abstract class BaseTpl<T> implements ApiCallback, View.OnAttachStateChangeListener {
    protected BaseActivity _activity;
    protected AppContext ac;
    protected BaseListAdapter listViewAdapter;
    protected ArrayList<T> listViewData;
    protected T bean;
    protected int position;
    private View root;

    View create(BaseActivity activity, BaseListAdapter adapter, ViewGroup parent) {
        _activity = activity;
        ac = AppContext.getInstance();
        listViewAdapter = adapter;
        // This is the list the adapter held at creation; if setListViewData later puts in a new
        // list, this field still refers to the old one.
        listViewData = adapter.getListViewData();
        root = LayoutInflater.from(activity).inflate(onLayoutId(), parent, false);
        ButterKnife.bind(this, root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        // Makes this template hear of attach and detach events; the handlers here are empty, for
        // subclasses to override.
        root.addOnAttachStateChangeListener(this);
        onLayoutAfter();
        return root;
    }

    @SuppressWarnings("unchecked")
    void setBean(Object bean, int position) {
        // The cast is unchecked, so the adapter's items must really be of type T, or a
        // ClassCastException comes when the subclass reads bean.
        this.bean = (T) bean;
        this.position = position;
        render();
    }

    public View getRoot() {
        return root;
    }

    public abstract int onLayoutId();

    public abstract void render();

    public void onLayoutAfter() {
    }

    protected void onItemClick() {
    }

    public String intentStr(String key) {
        return _activity.intentStr(key);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }

    @Override
    public void onApiStart(String tag) {
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
    }

    @Override
    public void onApiFailure(Exception e, String tag) {
        onApiError(tag);
    }

    protected void onApiError(String tag) {
        AppContext.showToast(R.string.tip_network_error);
    }
}
