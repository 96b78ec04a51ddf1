package com.t20000.lvji.base.api;

import com.t20000.lvji.bean.Result;

/**
 * What an asynchronous call reports, on the main thread: its start, the parsed reply, or the
 * failure (network or parse). The tag is the call's function key, such as "getUserInfo".
 */
public interface ApiCallback {
    void onApiStart(String tag);

    void onApiSuccess(Result result, String tag);

    /**
     * e is null when the reply parsed to nothing.
     */
    void onApiFailure(Exception e, String tag);
}
