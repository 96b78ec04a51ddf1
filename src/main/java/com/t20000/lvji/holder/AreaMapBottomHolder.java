/*
 * Bottom bar of the area map with four buttons. Each button posts its own toggle event with show
 * set to true, so the panel it names is asked to open. While its view is attached to a window, the
 * holder listens for events and reacts to AreaMapConfigEvent. If the configured area has a
 * merchant group with entries, the sub-scenic button moves into the voice-type button's slot, the
 * voice-type button is hidden and the area-service button is shown.
 */
package com.t20000.lvji.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.R;
import com.t20000.lvji.bean.AreaMapDetail;
import com.t20000.lvji.event.area.ToggleAreaMapAreaServiceEvent;
import com.t20000.lvji.event.area.ToggleAreaMapRouteListEvent;
import com.t20000.lvji.event.area.ToggleAreaMapSubScenicListEvent;
import com.t20000.lvji.event.area.ToggleAreaMapVoiceTypeListEvent;
import com.t20000.lvji.event.scenic.AreaMapConfigEvent;
import com.t20000.lvji.util.EventBusUtil;

public class AreaMapBottomHolder extends BaseHolder {

    @BindView(R.id.showRouteList) TextView showRouteList;
    @BindView(R.id.showVoiceTypeList) TextView showVoiceTypeList;
    @BindView(R.id.showSubScenicList) TextView showSubScenicList;
    @BindView(R.id.showAreaService) TextView showAreaService;

    public AreaMapBottomHolder(Context context) {
        super(context);
    }

    public AreaMapBottomHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * Paired with the unregister in onViewDetachedFromWindow, so this holder receives events only
     * while its view is attached.
     */
    @Override public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);
        EventBusUtil.registerSticky(this);
    }

    @Override public void onViewDetachedFromWindow(View view) {
        super.onViewDetachedFromWindow(view);
        EventBusUtil.unregister(this);
    }

    @Override public int onLayoutId() {
        return R.layout.view_area_map_bottom;
    }

    /**
     * Spans the parent's full width, wraps its content height and sits on the bottom edge of a
     * RelativeLayout parent.
     */
    @Override protected ViewGroup.LayoutParams onGetLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return params;
    }

    /**
     * One handler serves all four buttons and picks the event by view id. Each branch only ever
     * asks to show a panel, never to hide it.
     */
    @OnClick({R.id.showRouteList, R.id.showSubScenicList, R.id.showVoiceTypeList, R.id.showAreaService}) public void onClick(View v) {
        switch (v.getId()) {
            case R.id.showRouteList:
                ToggleAreaMapRouteListEvent.send(true);
                break;
            case R.id.showVoiceTypeList:
                ToggleAreaMapVoiceTypeListEvent.send(true);
                break;
            case R.id.showSubScenicList:
                ToggleAreaMapSubScenicListEvent.send(true);
                break;
            case R.id.showAreaService:
                ToggleAreaMapAreaServiceEvent.send(true);
                break;
        }
    }

    /**
     * Switches the bar to its merchant layout the first time a merchant group with entries is
     * found. With no detail, no content, or only empty or null merchant lists, the bar keeps its
     * default layout.
     */
    public void onEventMainThread(AreaMapConfigEvent event) {
        AreaMapDetail areaMapDetail = event.getAreaMapDetail();
        if (areaMapDetail != null && areaMapDetail.getContent() != null) {
            // Example: with merchant lists [empty, [a]], the first is skipped and the second
            // triggers the change. The return stops the loop, so the change is applied once per
            // event.
            for (AreaMapDetail.ElbeMerchant merchant : areaMapDetail.getContent().getElbeMerchantList()) {
                if (merchant.getList() != null && merchant.getList().size() > 0) {
                    // The params are copied before the voice-type button is hidden, so the
                    // sub-scenic button takes over that slot. This code never restores the earlier
                    // layout.
                    showSubScenicList.setLayoutParams(showVoiceTypeList.getLayoutParams());
                    showSubScenicList.setBackgroundResource(R.mipmap.bg_area_map_sub_scenic_list);
                    showVoiceTypeList.setVisibility(View.GONE);
                    showAreaService.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
    }
}
