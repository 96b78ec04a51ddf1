/*
 * Shows images through the app's ImageLoader with fixed placeholders: circular crops use the
 * avatar placeholder, while corner and center-crop views use the image placeholder, and a path can
 * also be shown with no placeholder. loadImage forwards ImageLoader's result to the app's own
 * LoadCallback.
 */
package com.t20000.lvji.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.t20000.imageloader.loader.ImageLoader;
import com.t20000.lvji.R;

/**
 * How the app shows its images: round avatars, round-cornered pictures and covers, with the app's
 * placeholders.
 */
public class ImageDisplayUtil {

    /**
     * Exactly one of the two methods is called per load: onLoad with the bitmap, or onLoadFailed
     * with the exception ImageLoader reported.
     */
    public interface LoadCallback {
        void onLoad(Bitmap bitmap);

        void onLoadFailed(Exception e);
    }

    public static void displayCircleAvatar(Context context, String url, ImageView view) {
        ImageLoader.displayCircle(context, url, view, R.drawable.bg_avatar_placeholder);
    }

    /** A local image when there is one, else the URL. */
    public static void displayCircleAvatar(Context context, android.net.Uri localUri, ImageView view, String url) {
        // The Uri and the url string go through the same ImageLoader call, which takes either kind
        // of source.
        ImageLoader.displayCircle(context, localUri != null ? localUri : url, view, R.drawable.bg_avatar_placeholder);
    }

    public static void displayCorner(Context context, String url, ImageView view, int radius) {
        ImageLoader.displayCorner(context, url, view, R.drawable.bg_image_placeholder, radius);
    }

    public static void displayCorner(Context context, int resId, ImageView view, int radius) {
        ImageLoader.displayCorner(context, resId, view, R.drawable.bg_image_placeholder, radius);
    }

    public static void displayCenterCrop(Context context, String url, ImageView view) {
        ImageLoader.displayCenterCrop(context, url, view, R.drawable.bg_image_placeholder);
    }

    public static void displayWithOutPlaceHolder(Context context, String path, ImageView view) {
        // 0 stands in the slot where the other methods pass a placeholder drawable id.
        ImageLoader.display(context, path, view, 0);
    }

    public static void displayResource(int resId, ImageView view) {
        // Sets the resource on the view directly, without going through ImageLoader.
        view.setImageResource(resId);
    }

    public static void loadImage(Context context, String url, int width, int height, final LoadCallback callback) {
        // width and height are handed to ImageLoader.load unchanged.
        ImageLoader.load(context, url, width, height, new ImageLoader.Callback() {
            @Override
            public void onLoad(Bitmap bitmap) {
                callback.onLoad(bitmap);
            }

            @Override
            public void onFailed(Exception e) {
                callback.onLoadFailed(e);
            }
        });
    }
}
