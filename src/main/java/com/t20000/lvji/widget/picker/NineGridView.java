/*
 * Shows up to nine images from an adapter's list in a grid. setAdapter rebuilds the children,
 * loads each thumbnail center-cropped and sends each tap with its index to the adapter. onMeasure
 * chooses the columns and cell size from the child count and stores them in fields, which onLayout
 * then reads, so layout depends on the measure before it. One child uses the single-image size and
 * ratio when a size has been set, four children form a two-by-two grid, and any other count fills
 * rows of three.
 */
package com.t20000.lvji.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.t20000.lvji.adapter.picker.ClickNineGridViewAdapter;
import com.t20000.lvji.bean.ImageInfo;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.TDevice;

import java.util.List;

/**
 * Up to nine thumbnails in rows of three (four in two rows of two). A single picture is shown at
 * the single-image size with its own aspect ratio. A tap goes to the adapter.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX_COUNT = 9;
    /**
     * Gap in pixels between cells, both across and down.
     */
    private final int spacing = (int) TDevice.dpToPixel(3);
    private float singleImageRatio = 1f;
    private int singleImageSize;
    private int columns = 3;
    private int cellWidth;
    private int cellHeight;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSingleImageRatio(float ratio) {
        singleImageRatio = ratio;
    }

    public void setSingleImageSize(int size) {
        singleImageSize = size;
    }

    public void setAdapter(final ClickNineGridViewAdapter adapter) {
        removeAllViews();
        final List<ImageInfo> infos = adapter.getImageInfo();
        // Images past the ninth are not shown, but the tap callback still receives the full list.
        int count = Math.min(infos.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageDisplayUtil.displayCenterCrop(getContext(), infos.get(i).getThumbnailUrl(), image);
            // A final copy of the index, which the anonymous listener needs.
            final int index = i;
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.onImageItemClick(getContext(), NineGridView.this, index, infos);
                }
            });
            addView(image);
        }
        // With no images the grid is hidden and takes no space.
        setVisibility(count == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        // The cell width is capped by both the single size and the available width, and the height
        // comes from the ratio. For example, size 600, width 500 and ratio 2 give a 500 by 250
        // cell. With no size set, a single image falls through to the grid branch.
        if (count == 1 && singleImageSize > 0) {
            columns = 1;
            cellWidth = Math.min(singleImageSize, width);
            cellHeight = (int) (cellWidth / singleImageRatio);
            height = cellHeight;
        } else if (count > 0) {
            columns = count == 4 ? 2 : 3;
            // Cells are a third of the width after two gaps, even with two columns, so four images
            // keep the same cell size and leave the right third empty. For example, width 306
            // gives 100-pixel cells.
            cellWidth = (width - spacing * 2) / 3;
            cellHeight = cellWidth;
            // The row count rounds up: 5 images in 3 columns make 2 rows, so the height is 2*100+3
            // = 203.
            int rows = (count + columns - 1) / columns;
            height = rows * cellHeight + (rows - 1) * spacing;
        }
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // The column is i % columns and the row is i / columns; for example, i=4 with three
            // columns sits at column 1, row 1.
            int left = getPaddingLeft() + (i % columns) * (cellWidth + spacing);
            int top = getPaddingTop() + (i / columns) * (cellHeight + spacing);
            getChildAt(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}
