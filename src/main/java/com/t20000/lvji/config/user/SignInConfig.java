package com.t20000.lvji.config.user;

/**
 * The daily sign-in's values as the server sends them.
 */
public class SignInConfig {
    public static class Const {
        /** The server's flag for "signed in today". */
        public static final String SIGNED_IN = "1";

        public static boolean getTodayIsSignIn(String isSignInToday) {
            // A null flag, or any value other than "1", means not signed in today.
            return SIGNED_IN.equals(isSignInToday);
        }
    }
}
