/*
 * Keeps the area map's top bar in step with two events: the sticky AreaMapConfigEvent sets the
 * title, and ToggleAreaMapSubScenicListEvent turns the drop-down triangle. click then reads the
 * triangle's rotation to decide whether to ask for the list to open or to close.
 */
package com.t20000.lvji.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.t20000.lvji.R;
import com.t20000.lvji.event.area.ToggleAreaMapSubScenicListEvent;
import com.t20000.lvji.event.scenic.AreaMapConfigEvent;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.widget.TopBarView;

/**
 * Top bar of the area map: the area's name (or the scenic entered) with a back button, and a
 * drop-down that opens and closes the list of the area's scenics.
 */
public class AreaMapTopBarHolder extends BaseHolder {
    @BindView(R.id.topBar) TopBarView topBar;
    @BindView(R.id.triangle) ImageView triangle;

    public AreaMapTopBarHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override public int onLayoutId() {
        return R.layout.view_area_map_top_bar;
    }

    @Override protected ViewGroup.LayoutParams onGetLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        return params;
    }

    @Override public void onLayoutAfter() {
        // The title stays blank until the sticky config arrives after attach.
        topBar.setTitle("", true);
    }

    @Override public void onViewAttachedToWindow(View view) {
        EventBusUtil.registerSticky(this);
    }

    @Override public void onViewDetachedFromWindow(View view) {
        EventBusUtil.unregister(this);
    }

    public void click(View view) {
        // A triangle at 0 degrees means the list is closed, so the click asks to show it; at 180
        // degrees it asks to hide it.
        ToggleAreaMapSubScenicListEvent.send(triangle.getRotation() == 0);
    }

    public void onEventMainThread(AreaMapConfigEvent event) {
        // The entered scenic's name takes priority over the area's name whenever innerScenicDetail
        // is set.
        topBar.setTitle(event.getInnerScenicDetail() != null ? event.getInnerScenicDetail().getContent().name
                : event.getAreaMapDetail().getContent().name, true);
    }

    public void onEventMainThread(ToggleAreaMapSubScenicListEvent event) {
        triangle.setRotation(event.isShow() ? 180 : 0);
    }
}
