package com.t20000.lvji.adapter.picker;

import android.content.Context;

import com.t20000.lvji.bean.ImageInfo;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.picker.NineGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a NineGridView; a tap on one opens the big pictures at that one.
 */
public class ClickNineGridViewAdapter {
    private final List<ImageInfo> imageInfo;

    /**
     * The context is not kept.
     */
    public ClickNineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    public void onImageItemClick(Context context, NineGridView view, int index, List<ImageInfo> imageInfo) {
        // Opens at index in the list passed in, not the stored one; the copy gives
        // showImagePreview an ArrayList.
        UIHelper.showImagePreview(context, new ArrayList<>(imageInfo), index);
    }
}
