/*
 * Builds a bottom sheet of the area's merchant services from the sticky AreaMapConfigEvent, which
 * it receives while its root is attached. The event handler filters the groups, rebuilds the tab
 * row and refreshes the pager, whose adapter reads the shared groups list. A tab click moves the
 * pager, and every page change, from a click or a swipe, runs select to restyle the tabs and move
 * the indicator. Only ToggleAreaMapAreaServiceEvent changes visibility, and close posts that event
 * with false rather than hiding the root itself.
 */
package com.t20000.lvji.holder;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.t20000.lvji.R;
import com.t20000.lvji.bean.AreaMapDetail;
import com.t20000.lvji.event.area.ToggleAreaMapAreaServiceEvent;
import com.t20000.lvji.event.scenic.AreaMapConfigEvent;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.TDevice;

import java.util.ArrayList;

/**
 * The area's services: a tab for each merchant group that has merchants, and a page listing the
 * group's merchants; a tab shows its page, and the indicator follows the page shown.
 */
public class AreaMapAreaServiceHolder extends BaseHolder {
    @BindView(R.id.indicator) ImageView indicator;
    @BindView(R.id.pager) ViewPager pager;
    @BindView(R.id.close) ImageView close;
    @BindView(R.id.tabsScrollView) HorizontalScrollView tabsScrollView;
    @BindView(R.id.tabs) LinearLayout tabs;

    /** The groups shown (set in onLayoutAfter, which BaseHolder's constructor runs before field initialisers). */
    private ArrayList<AreaMapDetail.ElbeMerchant> groups;

    public AreaMapAreaServiceHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override public int onLayoutId() {
        return R.layout.view_area_map_area_service;
    }

    @Override protected ViewGroup.LayoutParams onGetLayoutParams() {
        // The sheet is 60% of the screen tall, truncated to whole pixels, and pinned to the
        // parent's bottom; on a screen 1920 pixels high it is 1152 pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (TDevice.getScreenHeight() * 0.6f));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return params;
    }

    @Override public void onLayoutAfter() {
        // Starts hidden; only a ToggleAreaMapAreaServiceEvent shows it.
        getRoot().setVisibility(View.GONE);
        groups = new ArrayList<>();
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() {
                return groups.size();
            }

            @Override public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override public Object instantiateItem(ViewGroup container, int position) {
                // Each merchant becomes one line, with name and address separated by two spaces;
                // trim drops the newline after the last line.
                StringBuilder text = new StringBuilder();
                for (AreaMapDetail.Merchant merchant : groups.get(position).getList()) {
                    text.append(merchant.name).append("  ").append(merchant.address).append('\n');
                }
                TextView page = new TextView(_activity);
                page.setPadding(40, 20, 40, 20);
                page.setText(text.toString().trim());
                container.addView(page);
                return page;
            }

            @Override public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
            // so pages built for a previous config are not kept for the new groups.
            @Override public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    @Override public void onViewAttachedToWindow(View view) {
        // Sticky registration delivers the last AreaMapConfigEvent at once, so the sheet fills
        // even when the map was loaded before this view was attached.
        EventBusUtil.registerSticky(this);
    }

    @Override public void onViewDetachedFromWindow(View view) {
        EventBusUtil.unregister(this);
    }

    public void close() {
        ToggleAreaMapAreaServiceEvent.send(false);
    }

    /**
     * Selects the tab at position and colours the rest as unselected. The indicator moves to that
     * tab's left edge minus the tab row's scroll: a tab at 300 px with the row scrolled 120 px
     * puts it at 180 px.
     */
    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(_activity.getResources().getColor(i == position ? R.color.theme : R.color.text_dark));
            if (i == position) {
                indicator.setTranslationX(tab.getLeft() - tabsScrollView.getScrollX());
            }
        }
    }

    public void onEventMainThread(ToggleAreaMapAreaServiceEvent event) {
        getRoot().setVisibility(event.isShow() ? View.VISIBLE : View.GONE);
    }

    public void onEventMainThread(AreaMapConfigEvent event) {
        // Groups with a null or empty merchant list get no tab and no page. Of three groups where
        // one is empty, two tabs are built, and positions index this filtered list.
        groups.clear();
        for (AreaMapDetail.ElbeMerchant group : event.getAreaMapDetail().getContent().getElbeMerchantList()) {
            if (group.getList() != null && group.getList().size() > 0) {
                groups.add(group);
            }
        }
        tabs.removeAllViews();
        for (int i = 0; i < groups.size(); i++) {
            // Copied into a final local so that each click listener keeps its own index.
            final int position = i;
            TextView tab = new TextView(_activity);
            tab.setText(groups.get(i).name);
            tab.setGravity(android.view.Gravity.CENTER);
            tab.setPadding(30, 0, 30, 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The adapter is notified after groups has changed and before select reads the current
        // item, so the pager's count matches the new tabs.
        pager.getAdapter().notifyDataSetChanged();
        select(pager.getCurrentItem());
    }
}
