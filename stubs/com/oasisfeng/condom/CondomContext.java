/*
 * Stand-in for Condom's CondomContext (not served by any registry here): a Context wrapper, named
 * by its tag, handed to an SDK in place of the Application.
 */
package com.oasisfeng.condom;

import android.content.Context;
import android.content.ContextWrapper;

public class CondomContext extends ContextWrapper {
    private final String tag;

    private CondomContext(Context base, String tag) {
        super(base);
        this.tag = tag;
    }

    public static CondomContext wrap(Context base, String tag) {
        return new CondomContext(base, tag);
    }
}
