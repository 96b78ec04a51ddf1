package com.t20000.lvji.ui.group;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.base.util.IntentUtil;
import com.t20000.lvji.event.CheckUpdateEvent;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.CheckUpdateUtil;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.util.TimeUtil;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.TopBarView;

/**
 * @description 关于
 */
public class GroupAboutActivity extends BaseActivity {
    @BindView(R.id.topBar)
    TopBarView topBar;
    @BindView(R.id.versionName)
    TextView versionName;
    @BindView(R.id.gradeApp)
    TextView gradeApp;
    @BindView(R.id.welcomePage)
    TextView welcomePage;
    @BindView(R.id.showAppIntro)
    TextView showAppIntro;
    @BindView(R.id.reportAdvice)
    TextView reportAdvice;
    @BindView(R.id.copyright)
    TextView copyright;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.protocol)
    TextView protocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the sticky variant of registration; onDestroy unregisters, after which
        // onEventMainThread receives nothing.
        EventBusUtil.registerSticky(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        topBar.setTitle("关于", true, "返回");
        //软件版本号
        String appVersion = TDevice.getVersionName().replace("g", "");
        versionName.setText("版本号 " + appVersion);
        // The str_about_copyright format receives the current year as a four-digit "yyyy" string,
        // so the year shown follows the device clock.
        copyright.setText(String.format(getString(R.string.str_about_copyright), TimeUtil.getInstance().millis2String(System.currentTimeMillis(), "yyyy")));
    }

    @OnClick({R.id.checkUpdate, R.id.downloadLvjiApp, R.id.gradeApp, R.id.welcomePage, R.id.showAppIntro, R.id.reportAdvice, R.id.protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkUpdate:
                // The outcome is handled in onEventMainThread when a CheckUpdateEvent arrives.
                CheckUpdateUtil.getInstance().startCheckUpdate(_activity);
                break;
            case R.id.downloadLvjiApp:
                IntentUtil.openBrowserForUrl(_activity, "http://a.app.qq.com/o/simple.jsp?pkgname=com.t20000.lvji");
                break;
            case R.id.gradeApp:
                TDevice.gotoMarket(_activity, getPackageName());
                break;
            case R.id.welcomePage:
                UIHelper.showWelcome(_activity);
                break;
            case R.id.showAppIntro:
                UIHelper.showBrowser(_activity, "功能介绍", "https://app.tourguide.example/sysConf/fun_intro", null, true, false);
                break;
            case R.id.reportAdvice:
                // Feedback opens only when checkIsLogin returns true; otherwise this tap does
                // nothing more here.
                if (AuthHelper.getInstance().checkIsLogin(_activity)) {
                    UIHelper.showFeedback(_activity);
                }
                break;
            case R.id.protocol:
                UIHelper.showBrowser(_activity, getString(R.string.str_app_service_agreement), "https://app.tourguide.example/sysConf/service_term", null, true, false);
                break;
        }
    }

    public void onEventMainThread(CheckUpdateEvent event) {
        // The download prompt appears only when the event reports a new version and names this
        // activity's class. Every other case shows the latest-version toast, including a new
        // version whose event names another activity.
        if (event.isHasNew() && event.getActivityName().equals(_activity.getClass().getName())) {
            // isForceUpdate is passed through so the prompt can treat a forced update differently.
            CheckUpdateUtil.getInstance().showDownloadTip(_activity, event.isForceUpdate());
        } else {
            AppContext.showToast(R.string.tip_app_latest_version);
        }
    }

    @Override
    public int onLayoutId() {
        // Supplies the layout whose ids GroupAboutActivity_ViewBinding looks up.
        return R.layout.activity_group_about;
    }
}
