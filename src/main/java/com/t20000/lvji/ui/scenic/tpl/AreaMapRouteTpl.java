package com.t20000.lvji.ui.scenic.tpl;

import com.t20000.lvji.bean.AreaMapDetail;
import com.t20000.lvji.event.area.ToggleAreaMapRouteListEvent;

/**
 * A route of the area map's route list (the wrapper holds the route and its index); choosing it
 * ticks it and closes the list.
 */
public class AreaMapRouteTpl extends MapChoiceTpl {
    @Override
    protected String name() {
        // object2 is the zero-based route index, shown one-based: index 0 with name "X" gives "1.
        // X". A null index fails the unboxing.
        return ((Integer) bean.getObject2() + 1) + ". " + ((AreaMapDetail.AreaRoute) bean.getObject()).name;
    }

    @Override
    protected void onItemClick() {
        // The tick is set before the list is hidden.
        listViewAdapter.setCheckedItemPosition(position);
        ToggleAreaMapRouteListEvent.send(false);
    }
}
