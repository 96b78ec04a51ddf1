package com.t20000.lvji.adapter;

/**
 * The name most callers use for ApiCallbackAdapter.
 */
public class SimpleApiCallback extends ApiCallbackAdapter {
}
