package com.t20000.lvji.event;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Posted once the user has signed in today, with the golden peas a day's sign-in brings.
 */
public class SignInEvent {
    private final String signInBeanCount;

    private SignInEvent(String signInBeanCount) {
        this.signInBeanCount = signInBeanCount;
    }

    public static void send(String signInBeanCount) {
        // The count is passed on as an unparsed string, so a subscriber that needs a number parses
        // it.
        EventBusUtil.post(new SignInEvent(signInBeanCount));
    }

    public String getSignInBeanCount() {
        return signInBeanCount;
    }
}
