/*
 * Sends every request as a form POST through one shared OkHttpClient with a 10 s connect timeout
 * and a 20 s read timeout. request builds the body from ApiParams in order and passes the URL
 * through resolve. parse checks the HTTP status, reads the body as JSON into the class, and closes
 * the response in every case. getSync runs the call on the calling thread. post queues it and
 * moves every outcome to the main thread through mainHandler, so callbacks may touch views.
 */
package com.t20000.lvji.base.api;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.t20000.lvji.AppException;
import com.t20000.lvji.bean.Result;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Api on OkHttp. The server's address is a setting: the system property "lvji.server" (for
 * example http://127.0.0.1:8080), when set, takes the place of the scheme, host and port of every
 * URL the app builds.
 */
public class ApiByOkHttp implements Api {
    public static final String SERVER_SETTING = "lvji.server";

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Only the scheme, host and port change; the path and query stay as they are. An unset or
     * unparsable setting, or an unparsable url, returns url unchanged.
     */
    public static String resolve(String url) {
        String server = System.getProperty(SERVER_SETTING);
        HttpUrl parsed = HttpUrl.parse(url);
        HttpUrl base = server == null ? null : HttpUrl.parse(server);
        if (parsed == null || base == null) {
            return url;
        }
        return parsed.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    private static Request request(String url, ApiParams params) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(resolve(url)).post(body.build()).build();
    }

    private static <T> T parse(Response response, Class<T> cls) throws IOException, AppException {
        try {
            if (!response.isSuccessful()) {
                // A non-2xx status becomes an IOException, so callers treat it like a network
                // failure.
                throw new IOException("HTTP " + response.code());
            }
            return JSON.parseObject(response.body().string(), cls);
        } catch (com.alibaba.fastjson.JSONException e) {
            // Malformed JSON reaches callers as the AppException built from the parse error.
            throw AppException.json(e);
        } finally {
            // Closing in finally releases the connection on success and on every failure path.
            response.close();
        }
    }

    @Override
    public <T> T getSync(String url, ApiParams params, Class<T> cls) throws Exception {
        return parse(client.newCall(request(url, params)).execute(), cls);
    }

    @Override
    public <T extends Result> void post(String url, ApiParams params, final Class<T> cls, final ApiCallback callback) {
        // The tag is the call's function key, the last part of its path (e.g. "getUserInfo").
        final String tag = url.substring(url.lastIndexOf('/') + 1);
        // Unlike the other callbacks, onApiStart runs on the caller's thread, before the request
        // is queued.
        callback.onApiStart(tag);
        client.newCall(request(url, params)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onApiFailure(e, tag);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result = null;
                Exception error = null;
                try {
                    result = parse(response, cls);
                } catch (Exception e) {
                    error = e;
                }
                final T fResult = result;
                final Exception fError = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A reply that parses to null is reported as a failure with a null
                        // exception, so onApiFailure must accept e == null.
                        if (fError != null || fResult == null) {
                            callback.onApiFailure(fError, tag);
                        } else {
                            callback.onApiSuccess(fResult, tag);
                        }
                    }
                });
            }
        });
    }
}
