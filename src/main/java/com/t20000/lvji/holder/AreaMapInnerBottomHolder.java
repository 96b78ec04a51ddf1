/*
 * Fixed-height bar at the bottom of the inner area map. It toggles one of three lists: type 0 for
 * routes, 1 for sub-scenic spots and 2 for voice types. The current state comes from the last
 * sticky ToggleAreaMapInnerBottomListEvent.
 */
package com.t20000.lvji.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.t20000.lvji.R;
import com.t20000.lvji.event.area.ToggleAreaMapInnerBottomListEvent;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.TDevice;

public class AreaMapInnerBottomHolder extends BaseHolder {

    public AreaMapInnerBottomHolder(Context context) {
        super(context);
    }

    public AreaMapInnerBottomHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override public int onLayoutId() {
        return R.layout.view_area_map_inner_bottom;
    }

    /**
     * The height is fixed at 38.4dp, converted to pixels, and the bar is aligned to the parent's
     * bottom.
     */
    @Override protected ViewGroup.LayoutParams onGetLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TDevice.dpToPixel(38.4f));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return params;
    }

    /**
     * Sends show=true unless the tapped type is the one currently shown. Example: if the last
     * event was (1, shown), tapping routes sends (0, true), and tapping sub-scenic sends (1,
     * false). With no prior event, the tap always sends true.
     */
    @OnClick({R.id.rootLayout, R.id.showRouteList, R.id.showSubScenicList, R.id.showVoiceTypeList}) public void onClick(
        View v) {
        ToggleAreaMapInnerBottomListEvent event = EventBusUtil.getStickyEvent(ToggleAreaMapInnerBottomListEvent.class);
        switch (v.getId()) {
            case R.id.showRouteList:
                ToggleAreaMapInnerBottomListEvent.send(0,
                    event == null || !(event.getType() == 0 && event.isShow()));
                break;
            case R.id.showSubScenicList:
                ToggleAreaMapInnerBottomListEvent.send(1,
                    event == null || !(event.getType() == 1 && event.isShow()));
                break;
            case R.id.showVoiceTypeList:
                ToggleAreaMapInnerBottomListEvent.send(2,
                    event == null || !(event.getType() == 2 && event.isShow()));
                break;
            // A listener bound to rootLayout makes it clickable, so taps on the bar outside the
            // three buttons are consumed here and do nothing.
            case R.id.rootLayout:
                break;
        }
    }
}
