package com.t20000.imageloader.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

/**
 * The app's image loader, on Glide 3.7: a disk cache of the given size in MB, the given memory
 * category, and whether images fade in.
 */
public class ImageLoader {
    private static boolean crossFade;

    public static void init(Context context, int diskCacheSizeMb, MemoryCategory memoryCategory, boolean fade) {
        if (!Glide.isSetup()) {
            Glide.setup(new GlideBuilder(context)
                    .setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSizeMb * 1024 * 1024)));
        }
        Glide.get(context).setMemoryCategory(memoryCategory);
        crossFade = fade;
    }

    public static void display(ImageView view, String url, int placeholder) {
        if (crossFade) {
            Glide.with(view.getContext()).load(url).placeholder(placeholder).crossFade().into(view);
        } else {
            Glide.with(view.getContext()).load(url).placeholder(placeholder).dontAnimate().into(view);
        }
    }
}
