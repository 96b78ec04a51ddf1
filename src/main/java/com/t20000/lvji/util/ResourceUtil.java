package com.t20000.lvji.util;

import android.content.Context;

/**
 * Looks resources up by name.
 */
public class ResourceUtil {
    /** The id of the mipmap with this name, or 0. */
    public static int getMipmapId(Context context, String name) {
        // Searches only the mipmap type in this app's own package.
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }
}
