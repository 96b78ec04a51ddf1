package com.t20000.lvji.util;

/**
 * 授权帮助类: the logged-in user's state.
 */
public class AuthHelper {
    private AuthHelper() {
    }

    private static class Singleton {
        private static final AuthHelper instance = new AuthHelper();
    }

    public static AuthHelper getInstance() {
        return Singleton.instance;
    }

    public void init() {
    }
}
