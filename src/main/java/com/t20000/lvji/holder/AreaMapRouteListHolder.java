/*
 * Shows a dimmed, centred card listing the area map's routes, driven by event-bus messages. The
 * holder registers for sticky events when its root joins the window, and unregisters and cancels
 * its animations when the root leaves. A toggle event fades the dim layer and card in or out. A
 * render event rebuilds the list from the sticky area map config, wrapping each route with its
 * index. Taps on the dim layer or close button post the toggle event with false instead of calling
 * hide directly, so the list is only hidden through that handler.
 */
package com.t20000.lvji.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.R;
import com.t20000.lvji.anim.interpolator.ViscousFluidInterpolator;
import com.t20000.lvji.base.BaseListAdapter;
import com.t20000.lvji.bean.AreaMapDetail;
import com.t20000.lvji.bean.ObjectWrapper;
import com.t20000.lvji.event.area.AreaMapRouteListRenderListEvent;
import com.t20000.lvji.event.area.ToggleAreaMapRouteListEvent;
import com.t20000.lvji.event.scenic.AreaMapConfigEvent;
import com.t20000.lvji.ui.scenic.tpl.AreaMapRouteTpl;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.TDevice;

import java.util.ArrayList;

public class AreaMapRouteListHolder extends BaseHolder{
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.dim)
    ImageView dim;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.contentLayout)
    CardView contentLayout;

    /**
     * Created once in onLayoutAfter; the render handler clears and refills its data list in place
     * instead of replacing the adapter, so it relies on onLayoutAfter having run first.
     */
    private BaseListAdapter listAdapter;
    public AreaMapRouteListHolder(Context activity) {
        super(activity);
    }

    public AreaMapRouteListHolder(Context activity, ViewGroup parentView) {
        super(activity, parentView);
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // The root fills its FrameLayout parent in both directions.
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_area_map_route_list;
    }

    @Override
    public void onViewAttachedToWindow(View root) {
        super.onViewAttachedToWindow(root);
        // Registration is tied to attach and detach, so toggle and render events reach the holder
        // only while its views are in the window.
        EventBusUtil.registerSticky(this);
    }

    @Override
    public void onViewDetachedFromWindow(View root) {
        super.onViewDetachedFromWindow(root);
        EventBusUtil.unregister(this);
        // Cancels any running animation (the root's, the dim's and the card's) so no end callback
        // runs after the view has left the window.
        getRoot().animate().cancel();
        dim.animate().cancel();
        contentLayout.animate().cancel();
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The card is sized as a fraction of the screen, 298/414 of its width and 360/736 of its
        // height; on a 1080x1920 screen that gives 1080*298/414 ≈ 777 px by 1920*360/736 ≈ 939 px,
        // truncated by the int cast.
        contentLayout.getLayoutParams().width = (int) (TDevice.getScreenWidth()*298f/414);
        contentLayout.getLayoutParams().height = (int) (TDevice.getScreenHeight()*360f/736);
        contentLayout.requestLayout();
        // The holder starts hidden; show() makes the root visible only once the dim fade begins.
        getRoot().setVisibility(View.GONE);
        // The adapter starts with an empty list and renders each item through AreaMapRouteTpl.
        listAdapter = new BaseListAdapter<>(list,_activity, new ArrayList(), AreaMapRouteTpl.class,null);
        list.setAdapter(listAdapter);
    }

    @OnClick({R.id.dim, R.id.close,R.id.contentLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap inside the card is consumed by the card's own listener and does nothing, so
            // only the dim layer and the close button close the list.
            case R.id.contentLayout:
                break;
            case R.id.dim:
            case R.id.close:
                ToggleAreaMapRouteListEvent.send(false);
                break;
            default:
                break;
        }
    }

    private void show() {
        // Fades the dim layer and the card to full opacity over 400 ms. The card is also scaled
        // from 0.8 back to 1, so it grows into place.
        dim.animate().setInterpolator(new ViscousFluidInterpolator())
                .setDuration(400)
                .alpha(1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Visibility and the 0.8 starting scale are applied when the dim animation
                        // starts, not earlier. This resets the scale on every show, even though
                        // hide() leaves the scale untouched.
                        getRoot().setVisibility(View.VISIBLE);
                        contentLayout.setScaleX(0.8f);
                        contentLayout.setScaleY(0.8f);
                    }
                })
                .start();

        contentLayout.animate()
                .setInterpolator(new ViscousFluidInterpolator())
                .setDuration(400)
                .alpha(1f)
                .scaleX(1)
                .scaleY(1)
                .start();
    }

    private void hide() {
        // This listener replaces the one set in show() on the dim view's animator, so the start
        // callback that resets scale does not fire during a hide.
        dim.animate()
                .setDuration(300)
                .alpha(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The root goes GONE only after the 300 ms dim fade ends. During the fade
                        // it stays visible and still receives taps.
                        getRoot().setVisibility(View.GONE);
                    }
                })
                .start();
        contentLayout.animate()
                .setDuration(300)
                .alpha(0f)
                .start();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ToggleAreaMapRouteListEvent event) {
        if (event.isShow()) {
            show();
        } else {
            hide();
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(AreaMapRouteListRenderListEvent event) {
        // The routes come from the sticky AreaMapConfigEvent, not from the render event itself;
        // with no config posted yet, the current list is left as it is.
        AreaMapConfigEvent areaMapConfigEvent = EventBusUtil.getStickyEvent(AreaMapConfigEvent.class);
        if (areaMapConfigEvent != null) {
            listAdapter.getListViewData().clear();
            // Setting -1 clears any selected row, so a stale selection cannot point into the new
            // data.
            listAdapter.setCheckedItemPosition(-1);
            ArrayList wrappers = new ArrayList();
            ArrayList<AreaMapDetail.AreaRoute> routeList = areaMapConfigEvent.getAreaMapDetail().getContent().getAreaRoutes();
            if (routeList != null && routeList.size()>0) {
                for (int i = 0; i < routeList.size(); i++) {
                    // Each route is paired with its position in the config list; for example, the
                    // third route is wrapped with index 2.
                    wrappers.add(new ObjectWrapper(routeList.get(i),i));
                }
            }
            // If the route list is null or empty, nothing is added and the list is shown empty
            // after the clear above.
            listAdapter.getListViewData().addAll(wrappers);
            listAdapter.notifyDataSetChanged();
        }
    }

}
