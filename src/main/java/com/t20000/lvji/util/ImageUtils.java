package com.t20000.lvji.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmaps of views, and saving bitmaps to files.
 */
public class ImageUtils {
    /** What the view shows now, drawn into a bitmap of its size. */
    public static Bitmap view2Bitmap(View view) {
        // A view not yet laid out has width or height 0, which createBitmap rejects; the minimum
        // of 1 pixel keeps it from throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes the bitmap to the file (its folder made if need be); true when written. */
    public static boolean saveImage(Bitmap bitmap, File file, Bitmap.CompressFormat format, boolean recycle) {
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 gives the best JPEG; PNG ignores the value.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            // Runs in finally, so with recycle true the bitmap is freed even when writing failed
            // and must not be used afterwards.
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
