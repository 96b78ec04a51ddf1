package com.t20000.lvji.adapter;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.base.api.ApiCallback;
import com.t20000.lvji.bean.Result;

/**
 * An ApiCallback whose steps do nothing unless overridden; a failure goes to onApiError, which
 * tells the user the network failed.
 */
public class ApiCallbackAdapter implements ApiCallback {
    @Override
    public void onApiStart(String tag) {
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
    }

    /**
     * Final, so subclasses handle failure only in onApiError; the exception itself is not passed
     * on.
     */
    @Override
    public final void onApiFailure(Exception e, String tag) {
        onApiError(tag);
    }

    /**
     * Override to replace the network-error toast.
     */
    protected void onApiError(String tag) {
        AppContext.showToast(R.string.tip_network_error);
    }
}
