package com.t20000.lvji.util;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Clears what browsing leaves on the device: the image loader's disk cache and the app's cache
 * directories. Both block, so call them off the main thread.
 */
public class CacheUtil {
    public static void clearImageDiskCache() {
        Glide.get(Utils.getContext()).clearDiskCache();
    }

    public static void clearCacheDir() {
        deleteContents(Utils.getContext().getCacheDir());
        // The external cache directory may be null, in which case deleteContents returns at once.
        deleteContents(Utils.getContext().getExternalCacheDir());
    }

    /** Deletes everything inside the directory, keeping the directory itself. */
    public static void deleteContents(File dir) {
        // listFiles() gives null for a plain file or an unreadable directory, which ends the
        // recursion there.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Contents go first because a directory is deleted only when it is empty.
            deleteContents(file);
            file.delete();
        }
    }
}
