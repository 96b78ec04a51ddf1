/*
 * Gives list header holders empty start and success callbacks and routes every failure through
 * onApiError. By default onApiError shows the network error toast, and subclasses can override it
 * to add their own handling.
 */
package com.t20000.lvji.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.base.api.ApiCallback;
import com.t20000.lvji.bean.Result;

/**
 * A holder shown as a list's header (ListView.addHeaderView(getRoot())); it is the ApiCallback of
 * the calls it makes.
 */
public abstract class BaseListViewHeaderHolder extends BaseHolder implements ApiCallback {

    /**
     * With no parent the root is not added anywhere; the caller must put it into the list.
     */
    public BaseListViewHeaderHolder(Context context) {
        super(context);
    }

    public BaseListViewHeaderHolder(Context context, ViewGroup parent) {
        super(context, parent);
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
