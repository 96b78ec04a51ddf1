/*
 * Runs the header of a scenic group screen: a search input, shortcut entries for toilets, wifi,
 * weather and travel notes, a picture, and a horizontal strip of recommended items. onLayoutBefore
 * reads groupId from the activity's intent, and the search entry uses it. bindData stores cityId,
 * reveals the recommendation title and strip, loads a local picture by name, and rebuilds the
 * strip from the infos list. Location events received while the view is attached update the stored
 * location.
 */
package com.t20000.lvji.holder.group;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.base.util.LogUtil;
import com.t20000.lvji.bean.GroupScenicRecommend;
import com.t20000.lvji.bean.ScenicRecommendInfo;
import com.t20000.lvji.event.common.LocationInfoEvent;
import com.t20000.lvji.holder.BaseListViewHeaderHolder;
import com.t20000.lvji.holder.GroupScenicHotRecommendItemHolder;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.ResourceUtil;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.util.UIHelper;

public class GroupScenicHeaderHolder extends BaseListViewHeaderHolder {
    //上下文相关
    private String groupId;

    // view树
    @BindView(R.id.input)
    TextView input;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.toilet)
    TextView toilet;
    @BindView(R.id.wifi)
    TextView wifi;
    @BindView(R.id.weather)
    TextView weather;
    @BindView(R.id.hotTravelNote)
    TextView hotTravelNote;
    @BindView(R.id.recommendTitle)
    TextView recommendTitle;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.content)
    LinearLayout content;

    //逻辑相关
    private AMapLocation location;
    /**
     * Null until bindData runs; the travel note entry passes "" in that case.
     */
    private String cityId;
    private LinearLayout.LayoutParams params;

    public GroupScenicHeaderHolder(Context context) {
        super(context);
    }

    public GroupScenicHeaderHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);

        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        super.onViewDetachedFromWindow(view);

        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();

        // 获取上下文参数
        Intent intent = _activity.getIntent();
        // Read before the layout is built, so it is set before any click; null when the intent has
        // no "groupId" extra.
        groupId = intent.getStringExtra("groupId");
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

    }

    @OnClick({R.id.input
            , R.id.toilet
            , R.id.wifi
            , R.id.weather
            , R.id.hotTravelNote})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.input:
                // Passes groupId as read from the intent, possibly null.
                UIHelper.showHomeSearch(_activity, groupId);
                break;

            case R.id.toilet:
                UIHelper.showNearToilet(_activity);
                break;

            case R.id.wifi:
                UIHelper.showNearWifi(_activity);
                break;

            case R.id.weather:
                UIHelper.showGroupScenicWeather(_activity, 116.407417, 39.904172);
                break;

            case R.id.hotTravelNote:
                // Example: tapped before bindData, cityId is null and "" is passed.
                UIHelper.showTravelNote(_activity, null, cityId == null ? "" : cityId);
                break;
        }
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_group_scenic_header;
    }

    /**
     * Root position within its parent in pixels; like getHeight below, it reads 0 before the view
     * has been laid out.
     */
    public int getTop() {
        return root.getTop();
    }

    public int getInputHeight() {
        return input.getHeight();
    }

    public ImageView getImage() {
        return image;
    }

    /**
     * Expects a non-null argument with a non-null infos list.
     */
    public void bindData(GroupScenicRecommend groupScenicRecommend) {
        this.cityId = groupScenicRecommend.getCityId();
        this.recommendTitle.setVisibility(View.VISIBLE);
        this.horizontalScrollView.setVisibility(View.VISIBLE);

        // Looks the picture up as a local mipmap by name; the branch treats 0 as not found.
        int res = ResourceUtil.getMipmapId(AppContext.getInstance(), groupScenicRecommend.getGroupPicName());
        if (res != 0) {
            // The corner radius is 5dp converted to pixels and truncated by the cast; at density
            // 3.0 it is 15.
            ImageDisplayUtil.displayCorner(_activity, res, this.image, (int) TDevice.dpToPixel(5));
        } else {
            // When no resource is found the image view is left as it was and only the name is
            // logged.
            LogUtil.v("GetResource " + groupScenicRecommend.getGroupPicName());
        }

        // Clearing first means repeated bindData calls replace the strip: binding three infos
        // twice leaves three items, not six.
        content.removeAllViews();
        for (int i = 0; i < groupScenicRecommend.getInfos().size(); i++) {
            ScenicRecommendInfo info = groupScenicRecommend.getInfos().get(i);

            // A new item holder is made for each info on every call, and only its root view is
            // kept in the strip.
            GroupScenicHotRecommendItemHolder itemHolder = new GroupScenicHotRecommendItemHolder(_activity);
            itemHolder.bindData(info);

            content.addView(itemHolder.getRoot());
        }
    }

    /**
     * By EventBus's naming convention this handler runs on the main thread; it only stores the
     * location.
     */
    public void onEventMainThread(LocationInfoEvent event) {
        this.location = event.getLocation();
    }
}
