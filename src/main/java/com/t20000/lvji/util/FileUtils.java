/*
 * Gives the app's media folders, creating them on demand and using internal storage when external
 * storage is unavailable, and reads whole asset files as UTF-8 text.
 */
package com.t20000.lvji.util;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's folders on external storage (images, videos, video previews) and its asset texts.
 */
public class FileUtils {
    public static boolean checkSDExists() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * getExternalFilesDir returns null when that storage is unavailable, so the internal files
     * folder is used instead; mkdirs runs on every call and its result is ignored.
     */
    private static String dir(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        File dir = new File(base == null ? context.getFilesDir() : base, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getImageDir(Context context) {
        return dir(context, "image");
    }

    public static String getVideoDir(Context context) {
        return dir(context, "video");
    }

    public static String getVideoPreviewDir(Context context) {
        return dir(context, "video_preview");
    }

    /** An asset's text (UTF-8), or null when it can't be read. */
    public static String readAssetsText(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // All bytes are gathered before decoding, so a multi-byte UTF-8 character split across
            // two reads still decodes as one character.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
