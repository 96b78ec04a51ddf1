package com.t20000.lvji.util;

import java.io.File;

/**
 * The app's own cache of what the user browsed, kept as files in one directory.
 */
public class AppCacheUtils {
    private final File dir;

    public AppCacheUtils(File dir) {
        this.dir = dir;
    }

    public void clear() {
        // This empties the directory but keeps the directory itself, and it blocks until done.
        CacheUtil.deleteContents(dir);
    }
}
