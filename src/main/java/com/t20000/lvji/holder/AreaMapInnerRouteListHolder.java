/*
 * Slide-up panel listing the routes of the inner area map. After layout it starts translated fully
 * below the parent's bottom. It slides in or out with a spring animation when
 * ToggleAreaMapInnerBottomListEvent targets type 0, and hides for any other type. On
 * AreaMapInnerRouteListRenderListEvent it rebuilds its list from the sticky AreaMapConfigEvent.
 * The adapter is created in onLayoutAfter and must exist before a render event arrives.
 */
package com.t20000.lvji.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.R;
import com.t20000.lvji.anim.interpolator.SpringInterpolator;
import com.t20000.lvji.base.BaseListAdapter;
import com.t20000.lvji.bean.AreaMapDetail;
import com.t20000.lvji.bean.ObjectWrapper;
import com.t20000.lvji.bean.ScenicDetail;
import com.t20000.lvji.bean.ScenicRoute;
import com.t20000.lvji.event.area.AreaMapInnerRouteListRenderListEvent;
import com.t20000.lvji.event.area.ToggleAreaMapInnerBottomListEvent;
import com.t20000.lvji.event.scenic.AreaMapConfigEvent;
import com.t20000.lvji.ui.scenic.tpl.AreaMapInnerRouteTpl;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.TDevice;

import java.util.ArrayList;

public class AreaMapInnerRouteListHolder extends BaseHolder {
    @BindView(R.id.headerDesc) TextView headerDesc;
    @BindView(R.id.list) ListView list;

    /**
     * Created in onLayoutAfter. The render handler clears and refills its data in place rather
     * than replacing the adapter.
     */
    private BaseListAdapter listAdapter;

    public AreaMapInnerRouteListHolder(Context context) {
        super(context);
    }

    public AreaMapInnerRouteListHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override public int onLayoutId() {
        return R.layout.view_area_map_inne_route_list;
    }

    /**
     * Events reach this panel only between attach and detach.
     */
    @Override public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);
        EventBusUtil.registerSticky(this);
    }

    @Override public void onViewDetachedFromWindow(View view) {
        super.onViewDetachedFromWindow(view);
        EventBusUtil.unregister(this);
        // Cancelling stops a running slide animation once the view has left the window.
        getRoot().animate().cancel();
    }

    /**
     * Height is 70% of the screen height plus 50dp. Example: on a 1920px screen at density 3, 1344
     * + 150 = 1494px.
     */
    @Override protected ViewGroup.LayoutParams onGetLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            (int) (TDevice.getScreenHeight() * 0.7f + TDevice.dpToPixel(50f)));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return params;
    }

    @Override public void onLayoutAfter() {
        super.onLayoutAfter();
        // Starting translated by its own full height puts the panel entirely below the parent's
        // bottom edge, so it is hidden until show() runs.
        getRoot().setTranslationY((int) (TDevice.getScreenHeight() * 0.7f + TDevice.dpToPixel(50f)));
        // Starts with an empty list, and each row is drawn by the AreaMapInnerRouteTpl template.
        listAdapter = new BaseListAdapter<>(list, _activity, new ArrayList(),
            AreaMapInnerRouteTpl.class, null);
        list.setAdapter(listAdapter);
    }

    /**
     * Closing posts the route type with show=false. Every listener, including this panel's own
     * handler, then treats the route list as closed.
     */
    @OnClick(R.id.close) public void onClick() {
        ToggleAreaMapInnerBottomListEvent.send(0, false);
    }

    /**
     * Slides to a 50dp offset, leaving 70% of the screen height visible above the parent's bottom
     * edge. The animation runs 700ms with spring factor 0.65.
     */
    private void show() {
        getRoot().animate().setInterpolator(new SpringInterpolator(0.65)).setDuration(700).translationY(
            TDevice.dpToPixel(50f)).start();
    }

    /**
     * Uses the measured height rather than the layout formula, which places the panel just below
     * the bottom edge.
     */
    private void hide() {
        getRoot().animate().setInterpolator(new SpringInterpolator(0.65)).setDuration(700).translationY(
            getRoot().getHeight()).start();
    }

    /**
     * Any event for another list type hides this panel, so the route list closes whenever another
     * inner list is toggled.
     */
    public void onEventMainThread(ToggleAreaMapInnerBottomListEvent event) {
        if (event.getType() == 0) {
            if (event.isShow()) {
                show();
            }
            else {
                hide();
            }
        }
        else {
            hide();
        }
    }

    /**
     * Does nothing without a sticky config event. Otherwise the old rows and checked position are
     * cleared first, so a stale selection cannot point into the new data.
     */
    public void onEventMainThread(AreaMapInnerRouteListRenderListEvent event) {
        AreaMapConfigEvent configEvent = EventBusUtil.getStickyEvent(AreaMapConfigEvent.class);
        if (configEvent != null) {
            listAdapter.getListViewData().clear();
            listAdapter.setCheckedItemPosition(-1);
            // This local list holds the wrapped routes and shadows the ListView field of the same
            // name.
            ArrayList<ObjectWrapper> list = new ArrayList<>();
            AreaMapDetail innerAreaDetail = configEvent.getInnerAreaDetail();
            ScenicDetail innerScenicDetail = configEvent.getInnerScenicDetail();
            // Inner area detail takes priority, and scenic routes are used only when no area
            // detail is present. If neither exists, the list ends up empty.
            if (innerAreaDetail != null) {
                ArrayList<AreaMapDetail.AreaRoute> routes = configEvent.getInnerAreaDetail().getContent().getAreaRoutes();
                if (routes != null && routes.size() > 0) {
                    for (int i = 0; i < routes.size(); i++) {
                        list.add(new ObjectWrapper(routes.get(i)));
                    }
                }
            }
            else if (innerScenicDetail != null) {
                ArrayList<ScenicRoute> routes = configEvent.getInnerScenicDetail().getContent().getScenicRoutes();
                if (routes != null && routes.size() > 0) {
                    for (int i = 0; i < routes.size(); i++) {
                        list.add(new ObjectWrapper(routes.get(i)));
                    }
                }
            }
            listAdapter.getListViewData().addAll(list);
            // The header shows the row count, for example "（3条）" for three routes, or "（0条）" when
            // none are found.
            headerDesc.setText("（" + listAdapter.getListViewData().size() + "条）");
            listAdapter.notifyDataSetChanged();
        }
    }
}
