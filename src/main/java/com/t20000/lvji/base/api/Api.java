package com.t20000.lvji.base.api;

import com.t20000.lvji.bean.Result;

/**
 * The app's calls to its server: a POST of form fields whose JSON reply is parsed into the given
 * class, either blocking (off the main thread) or reported to a callback on the main thread.
 */
public interface Api {
    <T> T getSync(String url, ApiParams params, Class<T> cls) throws Exception;

    <T extends Result> void post(String url, ApiParams params, Class<T> cls, ApiCallback callback);
}
