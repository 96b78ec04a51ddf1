package com.t20000.lvji.ui.scenic.tpl;

import com.t20000.lvji.bean.AreaMapDetail;
import com.t20000.lvji.bean.ScenicRoute;
import com.t20000.lvji.event.area.ToggleAreaMapInnerBottomListEvent;

/**
 * A route of the inner route list (an area's or a scenic's); choosing it ticks it and closes the
 * list.
 */
public class AreaMapInnerRouteTpl extends MapChoiceTpl {
    @Override
    protected String name() {
        Object route = bean.getObject();
        // The wrapped object must be a ScenicRoute or an AreaRoute. Anything else fails the cast.
        return route instanceof ScenicRoute ? ((ScenicRoute) route).getName() : ((AreaMapDetail.AreaRoute) route).name;
    }

    @Override
    protected void onItemClick() {
        listViewAdapter.setCheckedItemPosition(position);
        // The tick is set before the list is hidden.
        ToggleAreaMapInnerBottomListEvent.send(0, false);
    }
}
