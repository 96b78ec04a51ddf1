/*
 * Wraps Glide so callers show an image in a view, or get a sized bitmap, with one call. `init`
 * should run first: it installs the disk cache once, sets the memory category and stores the
 * static fade flag. Every `display*` method reads that flag through `fade`. The `display*`
 * variants differ only in placeholder handling and in which bitmap transforms run. `load` skips
 * views and hands the decoded bitmap to a `Callback`.
 */
package com.t20000.imageloader.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * The app's image loader, on Glide 3.7: a disk cache of the given size in MB, the given memory
 * category, and whether images fade in. Images can be cut to a circle or given round corners.
 */
public class ImageLoader {
    /**
     * Read by `fade` on each request; it stays false until `init` runs, so earlier requests do not
     * animate.
     */
    private static boolean crossFade;

    public interface Callback {
        void onLoad(Bitmap bitmap);

        void onFailed(Exception e);
    }

    /**
     * `diskCacheSizeMb` must stay below 2048 for the int product to fit; for example, 250 gives
     * 262,144,000 bytes.
     */
    public static void init(Context context, int diskCacheSizeMb, MemoryCategory memoryCategory, boolean fade) {
        // The check keeps `setup` from running a second time, so a later `init` keeps the first
        // disk cache but still changes the memory category and the fade flag.
        if (!Glide.isSetup()) {
            Glide.setup(new GlideBuilder(context)
                    .setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSizeMb * 1024 * 1024)));
        }
        Glide.get(context).setMemoryCategory(memoryCategory);
        crossFade = fade;
    }

    /**
     * Either cross-fades from the placeholder or turns animation off entirely.
     */
    private static <T> DrawableRequestBuilder<T> fade(DrawableRequestBuilder<T> request) {
        return crossFade ? request.crossFade() : request.dontAnimate();
    }

    /** Loads a URL, file path, Uri or resource id into the view; placeholder 0 shows none. */
    public static void display(Context context, Object model, ImageView view, int placeholder) {
        DrawableRequestBuilder<Object> request = fade(Glide.with(context).load(model));
        // With 0, neither a placeholder nor an error drawable is set; the other `display` methods
        // pass `placeholder` through without this check.
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        request.into(view);
    }

    /**
     * A radius of -1 makes `Rounded` take the centred square of the source and draw it as a
     * circle; no `CenterCrop` runs first.
     */
    public static void displayCircle(Context context, Object model, ImageView view, int placeholder) {
        fade(Glide.with(context).load(model)).placeholder(placeholder).error(placeholder)
                .bitmapTransform(new Rounded(context, -1)).into(view);
    }

    /**
     * `CenterCrop` runs first, so the corners are rounded on the crop that fills the view rather
     * than on the whole source.
     */
    public static void displayCorner(Context context, Object model, ImageView view, int placeholder, int radius) {
        fade(Glide.with(context).load(model)).placeholder(placeholder).error(placeholder)
                .bitmapTransform(new CenterCrop(context), new Rounded(context, radius)).into(view);
    }

    public static void displayCenterCrop(Context context, Object model, ImageView view, int placeholder) {
        fade(Glide.with(context).load(model)).placeholder(placeholder).error(placeholder).centerCrop().into(view);
    }

    /** Loads the image as a Bitmap of the given size and hands it to the callback. */
    public static void load(Context context, Object model, int width, int height, final Callback callback) {
        // The `SimpleTarget` size sets the size Glide decodes to; no view is attached, so nothing
        // cancels this request with a view.
        Glide.with(context).load(model).asBitmap().into(new SimpleTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                callback.onLoad(resource);
            }

            @Override
            public void onLoadFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
                callback.onFailed(e);
            }
        });
    }

    /** Cuts a bitmap to a circle (radius -1) or rounds its corners by the radius in pixels. */
    private static class Rounded extends BitmapTransformation {
        private final int radius;

        Rounded(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        /**
         * Example: a 300x200 source with radius -1 gives size 200, left 50 and top 0. The 200x200
         * result's shader is shifted 50 pixels left, so the middle square is drawn. r = 100, half
         * the side, turns the round rect into a circle. With a radius of 0 or more, the whole
         * source is kept and r is the radius.
         */
        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            int width = source.getWidth();
            int height = source.getHeight();
            int left = 0;
            int top = 0;
            if (radius < 0) {
                int size = Math.min(width, height);
                left = (width - size) / 2;
                top = (height - size) / 2;
                width = size;
                height = size;
            }
            // A new bitmap is made, not taken from the pool; ARGB_8888 keeps alpha, so the
            // cut-away corners stay transparent.
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.setTranslate(-left, -top);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            float r = radius < 0 ? width / 2f : radius;
            new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
            return result;
        }

        /**
         * Glide puts this id in its cache keys, so each radius caches apart, and a circle gets
         * "Rounded-1".
         */
        @Override
        public String getId() {
            return "Rounded" + radius;
        }
    }
}
