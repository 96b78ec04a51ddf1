/*
 * Shows a bottom panel listing the indoor spots of the current map area, with the spots grouped
 * under headers, and slides it in or out with a spring animation. An
 * IndoorSubScenicRenderListEvent makes it read the sticky IndoorMapConfigEvent and flatten the
 * area's groups, their spots and the ungrouped spots into res. It then runs the adapter's filter,
 * which publishes only the rows that should be visible. ToggleIndoorBottomListEvent drives show
 * and hide, which share the open flag and cancel each other's animator. Events are received only
 * between window attach and detach, and every handler uses the adapter built in onLayoutAfter.
 */
package com.t20000.lvji.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.R;
import com.t20000.lvji.anim.interpolator.SpringInterpolator;
import com.t20000.lvji.base.BaseListAdapter;
import com.t20000.lvji.bean.IndoorScenic;
import com.t20000.lvji.bean.IndoorScenicGroup;
import com.t20000.lvji.bean.ObjectWrapper;
import com.t20000.lvji.event.MusicEvent;
import com.t20000.lvji.event.indoor.IndoorMapConfigEvent;
import com.t20000.lvji.event.indoor.IndoorSubScenicRenderListEvent;
import com.t20000.lvji.event.indoor.ToggleIndoorBottomListEvent;
import com.t20000.lvji.tpl.IndoorSubScenicGroupItemTpl;
import com.t20000.lvji.tpl.IndoorSubScenicTpl;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.wrapper.IndoorSubScenicWrapper;

import java.util.ArrayList;

//景点列表
public class IndoorScenicListHolder extends BaseHolder {


    /**
     * These values are the view types set on each row, and they line up with the order in which
     * the two template classes are added to tpls in onLayoutAfter.
     */
    private static final int TPL_INDOOR_SCENIC = 0;//景点
    private static final int TPL_SUB_SCENIC_GROUP_ITEM = 1;//游览点item

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.root)
    LinearLayout root;

    private BaseListAdapter listAdapter;

    /**
     * Holds the full flattened list, including the spot rows of closed groups; the adapter holds
     * only the filtered subset taken from it.
     */
    private ArrayList<ObjectWrapper> res;

    /**
     * Changes as soon as show or hide is called, even when no animation starts, so it tells which
     * state was last asked for.
     */
    private boolean isSubScenicListOpen;

    /**
     * Each animator is built on first use and reused after that; any running one is cancelled on
     * detach.
     */
    private ObjectAnimator showSubScenicAnim;
    private ObjectAnimator hideSubScenicAnim;

    public IndoorScenicListHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    public IndoorScenicListHolder(Context context) {
        super(context);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_indoor_list;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        EventBusUtil.registerSticky(this);
        // Moves the inner panel down by the holder root's layout height plus the same 65dp used as
        // the bottom margin in onLayoutAfter.
        root.setTranslationY(getRoot().getLayoutParams().height + TDevice.dpToPixel(65));
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
        // Cancelling here stops the update listeners from changing the alpha of a root that is no
        // longer attached.
        if (showSubScenicAnim != null && showSubScenicAnim.isRunning()) {
            showSubScenicAnim.cancel();
        }
        if(hideSubScenicAnim != null && hideSubScenicAnim.isRunning()){
            hideSubScenicAnim.cancel();
        }
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        name.setText("景点列表");
        // The panel is 65% of the screen height, so a 2000 px screen gives a panel 1300 px tall.
        float height = TDevice.getScreenHeight() * 0.65f;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) height);
        lp.gravity = Gravity.BOTTOM;
        lp.leftMargin = (int) TDevice.dpToPixel(23);
        lp.rightMargin = (int) TDevice.dpToPixel(23);
        lp.bottomMargin = (int) TDevice.dpToPixel(65);
        root.setLayoutParams(lp);
        ArrayList tpls = new ArrayList<>();
        tpls.add(IndoorSubScenicTpl.class);
        tpls.add(IndoorSubScenicGroupItemTpl.class);
        // The adapter starts empty, and rows arrive only through the render event.
        listAdapter = new BaseListAdapter(listView, _activity, new ArrayList(), tpls, null);
        listView.setAdapter(listAdapter);
        // The filter ignores its query text and only hides the spot rows of groups that are not
        // open.
        listAdapter.setFilter(new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                // Until a render event has run, res is null and the results carry no values.
                if (res != null) {
                    ArrayList<ObjectWrapper> result = new ArrayList<>();
                    for (ObjectWrapper obj : res) {
                        IndoorSubScenicWrapper wrapper = (IndoorSubScenicWrapper) obj.getObject();
                        // A spot row's object is its group's header wrapper, so for spot rows
                        // these checks read the group's open flag. Header rows have no object2 and
                        // are always kept, and spot rows are kept only while their group is open.
                        if (wrapper.isSubScenicGroup()) {
                            if (wrapper.isOpen() && obj.getObject2() != null) {
                                result.add(obj);
                            }
                            if (obj.getObject2() == null) {
                                result.add(obj);
                            }
                        } else {
                            // Ungrouped spots are not groups, so they are always listed.
                            result.add(obj);
                        }
                    }
                    results.values = result;
                    results.count = result.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Only the adapter's data is replaced; res keeps the full list, so a later filter
                // run can bring hidden rows back.
                listAdapter.setListViewData((ArrayList<ObjectWrapper>) filterResults.values);
                listAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.closeList)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeList:
                hide();
                break;
        }
    }

    private void show() {
        // Cancelling also calls onAnimationEnd, so the hide listener sets the root to GONE first,
        // and the start listener below makes it visible again.
        if(hideSubScenicAnim != null && hideSubScenicAnim.isRunning()){
            hideSubScenicAnim.cancel();
        }
        if (!isSubScenicListOpen) {
            if (showSubScenicAnim == null) {
                // Moves the root up from 50dp below its place to 0 over 700 ms while the update
                // listener raises its alpha with the animated fraction.
                showSubScenicAnim = ObjectAnimator.ofFloat(getRoot(), View.TRANSLATION_Y, TDevice.dpToPixel(50), 0);
                showSubScenicAnim.setDuration(700);
                showSubScenicAnim.setInterpolator(new SpringInterpolator(0.65));
                showSubScenicAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float fraction = animation.getAnimatedFraction();
                        getRoot().setAlpha(fraction);
                    }
                });
                showSubScenicAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The root may be GONE after an earlier hide, so it is made visible when
                        // the animation starts.
                        getRoot().setVisibility(View.VISIBLE);
                    }
                });
            }
            if (!showSubScenicAnim.isRunning()) {
                showSubScenicAnim.start();
            }
        }

        isSubScenicListOpen = true;
    }

    private void hide() {
        if (showSubScenicAnim != null && showSubScenicAnim.isRunning()) {
            showSubScenicAnim.cancel();
        }
        if (isSubScenicListOpen) {
            if (hideSubScenicAnim == null) {
                // This mirrors the show animation: the root drops 50dp while its alpha falls to 1
                // minus the fraction, and it becomes GONE at the end.
                hideSubScenicAnim = ObjectAnimator.ofFloat(getRoot(), View.TRANSLATION_Y, 0, TDevice.dpToPixel(50));
                hideSubScenicAnim.setDuration(700);
                hideSubScenicAnim.setInterpolator(new SpringInterpolator(0.65));
                hideSubScenicAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float fraction = animation.getAnimatedFraction();
                        getRoot().setAlpha(1 - fraction);
                    }
                });
                hideSubScenicAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        getRoot().setVisibility(View.GONE);
                    }
                });
            }
            // A hide that is already running is left to finish rather than restarted.
            if (!hideSubScenicAnim.isRunning()) {
                hideSubScenicAnim.start();
            }
        }

        isSubScenicListOpen = false;
    }

    public boolean isSubScenicListOpen() {
        return isSubScenicListOpen;
    }


    public void onEventMainThread(IndoorSubScenicRenderListEvent event) {
        // Without the sticky map config the event does nothing, and the current rows stay as they
        // are.
        IndoorMapConfigEvent configEvent = EventBusUtil.getStickyEvent(IndoorMapConfigEvent.class);
        if (configEvent != null) {
            listAdapter.getListViewData().clear();
            res = new ArrayList<>();
            //景区
            ArrayList<IndoorScenicGroup> subScenicGroups = configEvent.getDetail().getContent().getAreas().get(configEvent.getAreaIndex()).getIndoorScenicGroup();
            if(subScenicGroups != null) {
                for (int i = 0; i < subScenicGroups.size(); i++) {
                    IndoorScenicGroup group = subScenicGroups.get(i);
                    if (group != null) {
                        ObjectWrapper wrapper = new ObjectWrapper();
                        wrapper.setViewType(TPL_INDOOR_SCENIC);
                        // Every group header starts closed, so the first filter run hides all
                        // grouped spots.
                        IndoorSubScenicWrapper tpl = IndoorSubScenicWrapper.create()
                                .setSubScenicGroup(true)
                                .setOpen(false)
                                .setName(group.getName())
                                .setDetail(group);
                        wrapper.setObject(tpl);
                        res.add(wrapper);
                        //景点
                        ArrayList<IndoorScenic> subScenics = group.getIndoorScenics();
                        // A group without a spot list gives its header row alone.
                        for (IndoorScenic detail : subScenics != null ? subScenics : new ArrayList<IndoorScenic>()) {
                            ObjectWrapper item = new ObjectWrapper();
                            item.setViewType(TPL_SUB_SCENIC_GROUP_ITEM);
                            IndoorSubScenicWrapper subScenicWrapper = IndoorSubScenicWrapper.create()
                                    .setName(detail.getName())
                                    .setDetail(detail);
                            // The spot row shares its header's wrapper as its object, which is
                            // what the filter checks; object2 carries the spot itself.
                            item.setObject(tpl);
                            item.setObject2(subScenicWrapper);
                            res.add(item);
                        }
                    }
                }
            }

            //未分组的景点
            ArrayList<IndoorScenic> scenics = configEvent.getDetail().getContent().getAreas().get(configEvent.getAreaIndex()).getIndoorScenics();

            // Ungrouped spots come after all the groups as top-level rows with no object2.
            if (scenics != null) {
                for (int i = 0; i < scenics.size(); i++) {
                    IndoorScenic scenic = scenics.get(i);
                    ObjectWrapper wrapper = new ObjectWrapper();
                    wrapper.setViewType(TPL_INDOOR_SCENIC);
                    IndoorSubScenicWrapper tpl = IndoorSubScenicWrapper.create()
                            .setSubScenicGroup(false)
                            .setOpen(false)
                            .setName(scenic.getName())
                            .setDetail(scenic);
                    wrapper.setObject(tpl);
                    res.add(wrapper);
                }
            }
            // The adapter first gets every row, then filter("") works on res off the main thread
            // and replaces the data with the visible rows when it publishes.
            listAdapter.getListViewData().addAll(res);
            listAdapter.getFilter().filter("");
            // Calls the MusicEvent handler directly, which only redraws the list.
            onEventMainThread(MusicEvent.getInstance());
        }

    }

    public void onEventMainThread(ToggleIndoorBottomListEvent event){
        // Only type 1 honours isShow; every other type hides the panel.
        if(event.getType() == 1){
            if(event.isShow()){
                show();
            }else {
                hide();
            }
        }else {
            hide();
        }
    }

    public void onEventMainThread(MusicEvent event) {
        // Redraws the rows without changing the list data.
        listAdapter.notifyDataSetChanged();
    }

}
