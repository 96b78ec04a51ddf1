/*
 * Shows a slide-down banner over the scenic map warning that GPS accuracy is poor. Each location
 * update grades accuracy against two thresholds read from app properties and announces the new
 * level. At the worst level, if the banner has not been suppressed, it posts a show request whose
 * state depends on authorisation and auto-play settings. A separate handler for that request
 * restyles the banner and animates it in or out. The static flags isEnable and isHandClosed and
 * the static signalLevel are shared with any code that reads them, and attach and detach reset
 * them.
 */
package com.t20000.lvji.holder;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.event.ToggleEnableScenicMapGPSStatusEvent;
import com.t20000.lvji.event.ToggleScenicMapGPSStatusEvent;
import com.t20000.lvji.event.UpdateScenicMapLocGPSEvent;
import com.t20000.lvji.event.common.LocationInfoEvent;
import com.t20000.lvji.event.scenic.ScenicMapConfigEvent;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.ConfigHelper;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.Func;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.GestureFrameLayout;

public class ScenicMapGPSStatusHolder extends BaseHolder {
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.close)
    ImageView close;

    /**
     * Accuracy thresholds read from the gps_signal_max and gps_signal_min properties; the location
     * handler grades each update against them.
     */
    private float signalMax;
    private float signalMin;

    /**
     * Stays true only if both thresholds are positive. When false, location updates still grade
     * the signal but never request the banner.
     */
    private boolean isSignalMaxMInSet = true;

    //信号级别：ONE最差，THREE最好
    public static final int SIGNAL_LEVEL_ONE = 0;
    public static final int SIGNAL_LEVEL_TWO = 1;
    public static final int SIGNAL_LEVEL_THREE = 2;
    /**
     * Last graded level, one of the three constants above; it is static, so it can be read without
     * a holder instance.
     */
    public static int signalLevel;
    /**
     * Set when the user dismisses the banner by the close button, the ignore tip or a fling. While
     * it is set, location updates stop requesting the banner until the next attach or a level-one
     * show clears it.
     */
    public static boolean isHandClosed = false;
    /**
     * Changed by ToggleEnableScenicMapGPSStatusEvent and by attach and detach; while false, no
     * show is requested.
     */
    public static boolean isEnable = true;

    private String scenicId;
    private String areaId;

    public ScenicMapGPSStatusHolder(Context context) {
        super(context);
    }

    public ScenicMapGPSStatusHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // The subscription lasts only while the view is attached, so the handlers below run only
        // then. Attaching also re-enables the banner and forgets any earlier manual close.
        EventBusUtil.registerSticky(this);
        isEnable = true;
        isHandClosed = false;
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
        isEnable = false;
        isHandClosed = false;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // On Lollipop and later the top margin equals the status bar height, which places the
        // banner just below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            lp.topMargin = TDevice.getStatusBarHeight();
        }
        return lp;
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_scenic_map_gps_status;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Thresholds are read once, before the layout is built; a missing property falls back to
        // an empty string before conversion.
        String max = AppContext.getProperty("gps_signal_max", "");
        String min = AppContext.getProperty("gps_signal_min", "");
        signalMax = Func.toFloat(max);
        signalMin = Func.toFloat(min);
        // If either bound is zero or negative, the banner is disabled for the life of this holder,
        // because nothing here sets the flag back to true.
        if (signalMax <= 0 || signalMin <= 0) {
            isSignalMaxMInSet = false;
        }
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Measuring with UNSPECIFIED specs gives the banner's natural height before layout, so it
        // can start hidden exactly one height above its position.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        getRoot().measure(widthMeasureSpec, heightMeasureSpec);
        getRoot().setTranslationY(-getRoot().getMeasuredHeight());
        ((GestureFrameLayout) getRoot()).setGestureListener(new GestureFrameLayout.OnGestureListener() {
            @Override
            public void onFling() {
                isHandClosed = true;
                ToggleScenicMapGPSStatusEvent.hide();
            }
        });
    }

    @OnClick({R.id.close, R.id.root, R.id.ignoreTip, R.id.showHelp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The root has a click listener, so it consumes taps on the banner body and those taps
            // do nothing.
            case R.id.root:
                break;
            case R.id.showHelp:
                UIHelper.showBrowser(_activity, "查看帮助", "https://help.example/gpsHelp", null, false, false);
                break;
            // Both mark a manual close before hiding, which stops location updates from showing
            // the banner again until the view is re-attached.
            case R.id.close:
            case R.id.ignoreTip:
                isHandClosed = true;
                ToggleScenicMapGPSStatusEvent.hide();
                break;
            default:
                break;
        }
    }

    public void onEventMainThread(ToggleScenicMapGPSStatusEvent event) {
        // Nothing is shown or hidden until the scenic config detail is present, and nothing is
        // shown or hidden for indoor maps.
        if (ScenicMapConfigEvent.getEvent().getDetail() == null) {
            return;
        }
        if (ScenicMapConfigEvent.getEvent().isIndoor()) {
            return;
        }
        // Each state sets its own hint text, background and close icon. A state outside the three
        // constants changes none of these but still animates in.
        if (event.isShow()) {
            switch (event.getState()) {
                case SIGNAL_LEVEL_ONE:
                    hint.setText("信号较差，定位可能不准，已为您关闭自动讲解！");
                    getRoot().setBackgroundResource(R.drawable.bg_scenic_map_gps_status_one);
                    close.setImageResource(R.mipmap.ic_close_scenic_map_gps_status_black);
                    isHandClosed = false;
                    break;
                case SIGNAL_LEVEL_TWO:
                    hint.setText("信号较差，定位可能不准，建议关闭自动讲解！");
                    getRoot().setBackgroundResource(R.drawable.bg_scenic_map_gps_status_two);
                    close.setImageResource(R.mipmap.ic_close_scenic_map_gps_status_black);
                    break;
                case SIGNAL_LEVEL_THREE:
                    getRoot().setBackgroundResource(R.drawable.bg_scenic_map_gps_status_three);
                    close.setImageResource(R.mipmap.ic_close_scenic_map_gps_status_gray);
                    hint.setText("当前信号较差，您的定位可能不准！");
                    break;
                default:
                    break;
            }
            // Slides in over 200 ms while fading in: to 10dp below the status-bar margin on
            // Lollipop and later, to its layout position otherwise.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getRoot().animate()
                        .setDuration(200L)
                        .translationY(TDevice.dpToPixel(10f))
                        .alpha(1f);
            } else {
                getRoot().animate()
                        .setDuration(200L)
                        .translationY(0f)
                        .alpha(1f);
            }
        } else {
            // Hiding slides the banner up by its current laid-out height and fades it to
            // transparent; the view stays in the hierarchy.
            getRoot().animate()
                    .setDuration(200L)
                    .translationY(-getRoot().getHeight())
                    .alpha(0f);
        }
    }

    public void onEventMainThread(ToggleEnableScenicMapGPSStatusEvent event) {
        isEnable = event.isEnable();
    }

    public void onEventMainThread(LocationInfoEvent event) {
        // Accuracy is a radius in metres, so a lower value is better. For example, with min 20 and
        // max 50, an accuracy of 10 grades THREE, 35 grades TWO and 80 grades ONE.
        float gpsAccuracy = event.getLocation().getAccuracy();
        if (gpsAccuracy < signalMin) {
            signalLevel = SIGNAL_LEVEL_THREE;
        } else if (gpsAccuracy >= signalMin && gpsAccuracy <= signalMax) {
            signalLevel = SIGNAL_LEVEL_TWO;
        } else {
            signalLevel = SIGNAL_LEVEL_ONE;
        }

        // The level is sent on every update, before any eligibility check.
        UpdateScenicMapLocGPSEvent.send();

        // All of these must hold: valid thresholds, enabled, not manually closed, a config event
        // present and the map in scenic mode.
        boolean needShow = isSignalMaxMInSet
                && isEnable
                && !isHandClosed
                && ScenicMapConfigEvent.getEvent() != null
                && ScenicMapConfigEvent.getEvent().isScenic();

        // Only the worst level asks for the banner, and the state sent picks the message shown,
        // not the measured level.
        if (needShow && signalLevel == SIGNAL_LEVEL_ONE) {
            // Scenic auth is checked before area auth. A logged-in, authorised user gets TWO when
            // auto-play is on and ONE when it is off, while any other user gets THREE, the plain
            // poor-signal hint. When neither id needs auth, only the auto-play setting decides.
            if (!TextUtils.isEmpty(scenicId) && AuthHelper.getInstance().isScenicNeedAuth(scenicId)) {
                if (AuthHelper.getInstance().isLogin() && AuthHelper.getInstance().isUserAuthScenic(scenicId)) {
                    if (ConfigHelper.getInstance().isAutoPlayOpen()) {
                        ToggleScenicMapGPSStatusEvent.show(SIGNAL_LEVEL_TWO);
                    } else {
                        ToggleScenicMapGPSStatusEvent.show(SIGNAL_LEVEL_ONE);
                    }
                } else {
                    ToggleScenicMapGPSStatusEvent.show(SIGNAL_LEVEL_THREE);
                }
            } else if (!TextUtils.isEmpty(areaId) && AuthHelper.getInstance().isAreaNeedAuth(areaId)) {
                if (AuthHelper.getInstance().isLogin() && AuthHelper.getInstance().isUserAuthArea(areaId)) {
                    if (ConfigHelper.getInstance().isAutoPlayOpen()) {
                        ToggleScenicMapGPSStatusEvent.show(SIGNAL_LEVEL_TWO);
                    } else {
                        ToggleScenicMapGPSStatusEvent.show(SIGNAL_LEVEL_ONE);
                    }
                } else {
                    ToggleScenicMapGPSStatusEvent.show(SIGNAL_LEVEL_THREE);
                }
            } else {
                if (ConfigHelper.getInstance().isAutoPlayOpen()) {
                    ToggleScenicMapGPSStatusEvent.show(SIGNAL_LEVEL_TWO);
                } else {
                    ToggleScenicMapGPSStatusEvent.show(SIGNAL_LEVEL_ONE);
                }
            }
        }
    }
}
