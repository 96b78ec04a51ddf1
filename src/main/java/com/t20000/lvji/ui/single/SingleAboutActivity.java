package com.t20000.lvji.ui.single;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.event.CheckUpdateEvent;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.CheckUpdateUtil;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.util.TimeUtil;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.TopBarView;

import de.greenrobot.event.EventBus;

public class SingleAboutActivity extends BaseActivity {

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
  public int onLayoutId() {
    return R.layout.activity_single_about;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // registerSticky also hands over the latest sticky CheckUpdateEvent at once if one was posted
    // earlier, so a result can reach onEventMainThread right after creation.
    EventBus.getDefault().registerSticky(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onLayoutAfter() {
    super.onLayoutAfter();
    topBar.setTitle(getString(R.string.str_about_app), true, "返回");
    versionName.setText("版本号 " + TDevice.getVersionName());
    copyright.setText(String.format(getString(R.string.str_about_copyright),
        TimeUtil.getInstance().millis2String(System.currentTimeMillis(), "yyyy")));
  }

  /**
   * checkUpdate has no field on this activity; it is listed only so its clicks reach this handler.
   */
  @OnClick({
      R.id.welcomePage, R.id.showAppIntro, R.id.reportAdvice, R.id.gradeApp, R.id.protocol,
      R.id.checkUpdate
  })
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.gradeApp:
        // getPackageName returns this app's own package, so the store page opened is the one for
        // this app.
        TDevice.gotoMarket(_activity, getPackageName());
        break;
      case R.id.welcomePage:
        UIHelper.showWelcome(_activity);
        break;
      case R.id.showAppIntro:
        UIHelper.showBrowser(_activity, "功能介绍", "https://app.tourguide.example/sysConf/fun_intro", null, true, false);
        break;
      case R.id.reportAdvice:
        // Feedback opens only when checkIsLogin returns true; otherwise the tap does nothing more
        // here.
        if (AuthHelper.getInstance().checkIsLogin(_activity)) {
          UIHelper.showFeedback(_activity);
        }
        break;
      case R.id.protocol:
        UIHelper.showBrowser(_activity, getString(R.string.str_app_service_agreement),
            "https://app.tourguide.example/sysConf/service_term", null, true, false);
        break;
      case R.id.checkUpdate:
        CheckUpdateUtil.getInstance().startCheckUpdate(_activity);
        break;
    }
  }

  public void onEventMainThread(CheckUpdateEvent event) {
    // A download tip appears only when the event reports a new version and names this activity's
    // class; every other event, including one about another screen, ends in the latest-version
    // toast.
    if (event.isHasNew() && event.getActivityName().equals(_activity.getClass().getName())) {
      CheckUpdateUtil.getInstance().showDownloadTip(_activity, event.isForceUpdate());
    } else {
      AppContext.showToast(R.string.tip_app_latest_version);
    }
  }
}
