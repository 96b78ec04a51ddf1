/*
 * Drives a side bar on the area map with a locate button, an offline-state label, an auto-explain
 * toggle and a voice-type list button. On layout it stores the current area id from the sticky
 * CurAreaIdEvent, then uses it for auth checks and to match offline events. Click handling does
 * nothing until both the sticky area id and the area map config exist. A config event sets the
 * toggle's starting state, installs its change listener and may reveal the voice-type button. An
 * offline event for this area updates the offline label.
 */
package com.t20000.lvji.holder;

import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.bean.AreaMapDetail;
import com.t20000.lvji.bean.OffLinePack;
import com.t20000.lvji.event.MusicEvent;
import com.t20000.lvji.event.ToggleScenicMapOfflineEvent;
import com.t20000.lvji.event.area.CurAreaIdEvent;
import com.t20000.lvji.event.area.ToggleAreaMapVoiceTypeListEvent;
import com.t20000.lvji.event.common.ApiOfflineEvent;
import com.t20000.lvji.event.scenic.AreaMapConfigEvent;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.ConfigHelper;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.widget.ToggleButton;
import com.t20000.lvji.widget.mapview.ScenicMapView;

import java.util.List;

public class AreaMapSiderBarHolder extends BaseHolder {
    @BindView(R.id.autoExplainToggle)
    ToggleButton autoExplainToggle;
    @BindView(R.id.offlineState)
    TextView offlineState;
    @BindView(R.id.autoExplainLayout)
    LinearLayout autoExplainLayout;
    @BindView(R.id.showVoiceTypeList)
    TextView showVoiceTypeList;
    @BindView(R.id.showVoiceTypeListDivider)
    ImageView showVoiceTypeListDivider;
    /**
     * A snapshot taken once in onLayoutAfter; it stays null if no CurAreaIdEvent was posted before
     * then.
     */
    private String areaId;

    public AreaMapSiderBarHolder(Context activity) {
        super(activity);
    }

    public AreaMapSiderBarHolder(Context activity, ViewGroup parentView) {
        super(activity, parentView);
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // The bar is aligned to the parent's right edge, with a top margin of 66 dp on Lollipop
        // and later and 50 dp on earlier versions.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            lp.topMargin = (int) TDevice.dpToPixel(66);
        } else {
            lp.topMargin = (int) TDevice.dpToPixel(50);
        }
        return lp;
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_area_map_siderbar;
    }

    @Override
    public void onViewAttachedToWindow(View root) {
        super.onViewAttachedToWindow(root);
        EventBusUtil.registerSticky(this);
    }

    @Override
    public void onViewDetachedFromWindow(View root) {
        super.onViewDetachedFromWindow(root);
        EventBusUtil.unregister(this);
        getRoot().animate().cancel();
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        CurAreaIdEvent areaIdEvent = EventBusUtil.getStickyEvent(CurAreaIdEvent.class);
        if (areaIdEvent != null) {
            areaId = areaIdEvent.getAreaId();
        }
    }

    @OnClick({R.id.requestLoc, R.id.offlineState, R.id.autoExplainLayout, R.id.autoExplainToggle, R.id.showVoiceTypeList})
    public void onClick(View v) {
        // Every click is ignored until a sticky area id that is not empty and a sticky map config
        // both exist; the sticky id is read fresh here instead of using the stored areaId.
        CurAreaIdEvent curAreaIdEvent = EventBusUtil.getStickyEvent(CurAreaIdEvent.class);
        AreaMapConfigEvent areaMapConfigEvent = EventBusUtil.getStickyEvent(AreaMapConfigEvent.class);
        if (curAreaIdEvent == null || TextUtils.isEmpty(curAreaIdEvent.getAreaId()) || areaMapConfigEvent == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.requestLoc:
                ScenicMapView scenicMapView = (ScenicMapView)_activity.getWindow().getDecorView().findViewById(R.id.mapView);
                // When the map is not ready or the location marker has no point, the tap does
                // nothing at all.
                if (scenicMapView.isReady()) {
                    PointF locSPoint = scenicMapView.getLocMarkerSPoint();
                    if (locSPoint != null) {
                        // The point must lie strictly inside the map's source size; for example,
                        // on a 2000x1500 map, (0, 700) or (2000, 700) counts as outside and shows
                        // the toast instead of centring.
                        if (locSPoint.x > 0 && locSPoint.y > 0
                                && locSPoint.x < scenicMapView.getSWidth()
                                && locSPoint.y < scenicMapView.getSHeight()) {
                            scenicMapView.animateCenter(locSPoint).withDuration(200).start();
                        } else {
                            AppContext.showToast(R.string.tip_user_not_in_scenic);//不再景区内
                        }
                    }
                }
                break;
            case R.id.offlineState:
                ToggleScenicMapOfflineEvent.getEvent().send(true,0);
                break;
            case R.id.autoExplainToggle:
            case R.id.autoExplainLayout:
                // The login check comes first, and the auth check runs only for areas that need
                // auth. If either fails, the method returns before toggle(), so the toggle keeps
                // its state.
                if (!AuthHelper.getInstance().checkIsLogin(_activity)) {
                    return;
                }
                if (AuthHelper.getInstance().isAreaNeedAuth(areaId) && !AuthHelper.getInstance().checkIsUserAuthArea(_activity, areaId)) {
                    return;
                }
                autoExplainToggle.toggle();
                break;
            case R.id.showVoiceTypeList:
                ToggleAreaMapVoiceTypeListEvent.send(true);
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(AreaMapConfigEvent event) {
        CurAreaIdEvent curAreaIdEvent = EventBusUtil.getStickyEvent(CurAreaIdEvent.class);
        if (curAreaIdEvent != null && !TextUtils.isEmpty(curAreaIdEvent.getAreaId())) {
            // The toggle starts off when auto-play is disabled, when the user is not logged in, or
            // when the area id needs scenic auth; it starts on only if auto-play is enabled, the
            // user is logged in, and no auth is needed.
            if (!ConfigHelper.getInstance().isAutoPlayOpen() || (!AuthHelper.getInstance().isLogin()) || (AuthHelper.getInstance().isLogin() && AuthHelper.getInstance().isScenicNeedAuth(curAreaIdEvent.getAreaId()))) {
                autoExplainToggle.setToggleOff(false);
            } else {
                autoExplainToggle.setToggleOn(false);
            }
        }

        // Each config event installs a new listener. A change saves the choice through
        // ConfigHelper, shows a matching toast and clears MusicEvent's last play id.
        autoExplainToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                ConfigHelper.getInstance().setAutoPlayOpen(on);

                if (on) {
                    AppContext.showToastWithIcon(R.string.tip_open_auto_explain_success);
                } else {
                    AppContext.showToastWithIcon(R.string.tip_close_auto_explain_success,R.mipmap.ic_toast_warn);
                }
                MusicEvent.getInstance().setLastPlayId("");
            }
        });
        AreaMapDetail detail = event.getAreaMapDetail();
        if (detail != null && detail.getContent() != null) {
            List<AreaMapDetail.ElbeMerchant> merchants = detail.getContent().getElbeMerchantList();
            // The first merchant with a non-empty list reveals the button and its divider. This
            // handler never hides them again, so they stay visible after later events.
            for (AreaMapDetail.ElbeMerchant elbeMerchant : merchants) {
                if (elbeMerchant.getList() != null && elbeMerchant.getList().size()>0) {
                    showVoiceTypeList.setVisibility(View.VISIBLE);
                    showVoiceTypeListDivider.setVisibility(View.VISIBLE);
                    break;
                }
            }

        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ApiOfflineEvent event) {
        // Only events with state 1 and type 1 whose id equals the stored areaId update the label.
        if (event.state == 1 && event.getType() == 1 && event.getId().equals(areaId)) {
            OffLinePack base = event.getBase();
            OffLinePack entire = event.getEntire();

            // With no pack at all, the offline text is shown.
            if (base == null && entire == null) {
                offlineState.setText("离线");
            } else  if (entire != null && base == null) {
                // When only one pack exists, the downloaded check comes before the downloading
                // check for that pack.
                if (entire.isDownloaded()) {
                    offlineState.setText("已下载");
                } else if (entire.isDownloading()) {
                    offlineState.setText("下载中");
                } else {
                    offlineState.setText("离线");
                }
            } else if (base !=null && entire == null) {
                if (base.isDownloaded()) {
                    offlineState.setText("已下载");
                } else if (base.isDownloading()) {
                    offlineState.setText("下载中");
                } else {
                    offlineState.setText("离线");
                }
            } else {
                // When both packs exist, downloading takes priority; for example, with base
                // downloaded and entire still downloading, the label shows the downloading text.
                if (base.isDownloading() || entire.isDownloading()) {
                    offlineState.setText("下载中");
                } else if (base.isDownloaded() || entire.isDownloaded()) {
                    offlineState.setText("已下载");
                } else {
                    offlineState.setText("离线");
                }
            }

        }
    }
}
