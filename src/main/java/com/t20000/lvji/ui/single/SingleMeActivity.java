/*
 * Renders the personal-center screen according to login state. onResume shows either the
 * logged-out look or a logged-in look built from locally stored user properties, then fetches user
 * info from the server and renders again. Profile completeness is counted over seven stored
 * properties, and the VIP tip switches among three looks depending on login, the VIP flag and the
 * remaining days. Most click targets are gated on login. The activity is registered on the default
 * EventBus for its lifetime, so a LogoutEvent resets the view at once.
 */
package com.t20000.lvji.ui.single;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.adapter.SimpleApiCallback;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.UserInfo;
import com.t20000.lvji.config.user.VipConfig;
import com.t20000.lvji.event.LogoutEvent;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.ConfirmDialog;
import com.t20000.lvji.widget.TopBarView;

import de.greenrobot.event.EventBus;

public class SingleMeActivity extends BaseActivity {

  @BindView(R.id.topBar)
  TopBarView topBar;

  @BindView(R.id.showUserInfo)
  LinearLayout mShowUserInfo;

  @BindView(R.id.avatarSwitcher)
  ViewSwitcher avatarSwitcher;

  @BindView(R.id.avatar)
  ImageView avatar;

  @BindView(R.id.userName)
  TextView userName;

  @BindView(R.id.finishUserInfoTipLayout)
  LinearLayout finishUserInfoTipLayout;

  @BindView(R.id.finishUserInfoTip)
  TextView finishUserInfoTip;

  @BindView(R.id.showExpCompleteApp)
  LinearLayout mShowExpComplete;

  @BindView(R.id.showVipPlan)
  LinearLayout showVipPlan;

  @BindView(R.id.vipRedSymbol)
  ImageView vipRedSymbol;

  @BindView(R.id.vipDarkSymbol)
  ImageView vipDarkSymbol;

  @BindView(R.id.vipTip)
  TextView vipTip;

  @BindView(R.id.showMyActive)
  LinearLayout mShowMyAuth;

  @BindView(R.id.needActiveRedDot)
  TextView needActiveRedDot;

  @BindView(R.id.customerService)
  TextView mCustomerService;

  @BindView(R.id.showAppIntro)
  TextView mShowAppIntro;

  @BindView(R.id.showOrder)
  LinearLayout mShowOrder;

  @BindView(R.id.orderNeedPay)
  RelativeLayout mOrderNeedPay;

  @BindView(R.id.orderNeedAuth)
  RelativeLayout mOrderNeedAuth;

  @BindView(R.id.orderAuthed)
  RelativeLayout mOrderAuthed;

  @BindView(R.id.orderRefunded)
  RelativeLayout mOrderRefunded;

  @BindView(R.id.needPayRedDot)
  TextView needPayRedDot;

  @BindView(R.id.finishOrderRedDot)
  TextView mFinishOrderRedDot;

  @BindView(R.id.refundedOrderRedDot)
  TextView mRefundedOrderRedDot;

  /**
   * Set only by a successful refreshUserInfo response, and read by renderVipState, which runs
   * right after that assignment.
   */
  private UserInfo userInfo;

  @Override
  public int onLayoutId() {
    return R.layout.activity_single_me;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Plain registration, not sticky: only LogoutEvents posted while this activity exists reach
    // onEventMainThread.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Skips rendering when the activity is finishing, so no view updates or network request start
    // for a screen that is closing.
    if (_activity == null || _activity.isFinishing()) {
      return;
    }
    if (!AuthHelper.getInstance().isLogin()) {
      renderLogout();
    } else {
      // Stored properties are shown first so the screen fills at once; refreshUserInfo then
      // repaints with server data, so a logged-in resume renders twice.
      renderLogin();
      refreshUserInfo();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onLayoutAfter() {
    super.onLayoutAfter();
    // setTitle returns the bar, so the settings button and the transparent background are applied
    // to the same instance.
    topBar.setTitle("个人中心", true).setRightImageButton(R.mipmap.ic_titlebar_setting, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        UIHelper.showSingleSetting(_activity);
      }
    }).setBgResource(android.R.color.transparent);
  }

  @OnClick({
      R.id.finishUserInfoTipLayout, R.id.showUserInfo, R.id.showVipPlan, R.id.showMyActive,
      R.id.showOrder, R.id.customerService, R.id.showAppIntro, R.id.showExpCompleteApp
  })
  public void onClick(View v) {
    switch (v.getId()) {
      // The completeness tip and the user header share one case: a logged-in user opens the
      // profile, and anyone else gets ac.handleLogin.
      case R.id.finishUserInfoTipLayout:
      case R.id.showUserInfo:
        if (AuthHelper.getInstance().isLogin()) {
          UIHelper.showUserInfo(_activity);
        } else {
          ac.handleLogin(_activity);
        }
        break;
      case R.id.showMyActive:
        if (AuthHelper.getInstance().checkIsLogin(_activity)) {
          UIHelper.showMyActive(_activity);
        }
        break;
      case R.id.showVipPlan:
        // The VIP plan opens without a login check, unlike orders and showMyActive.
        UIHelper.showVipPlan(_activity, false);
        break;
      case R.id.showOrder:
        if (AuthHelper.getInstance().checkIsLogin(_activity)) {
          UIHelper.showMyOrder(_activity);
        }
        break;
      case R.id.customerService:
        // The dialog only shows the number; the call starts when its confirm button is tapped, and
        // ACTION_CALL dials directly instead of opening the dialer, which needs the phone-call
        // permission.
        new ConfirmDialog(_activity).render("400-000-0000", "呼叫", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:400-000-0000"));
            _activity.startActivity(intent);
          }
        }).show();
        break;
      case R.id.showExpCompleteApp:
        UIHelper.showExpCompleteApp(_activity, "com.t20000.lvji");
        break;
      case R.id.showAppIntro:
        UIHelper.showBrowser(_activity, "功能介绍", "https://app.tourguide.example/sysConf/fun_intro", null, true, false);
        break;
    }
  }

  @OnClick({
      R.id.orderNeedPay, R.id.orderNeedAuth, R.id.orderAuthed, R.id.orderRefunded
  })
  public void clickOrderOption(View v) {
    // One login check guards all four order entries; the number passed selects the list, e.g.
    // orderNeedAuth opens showMyOrder with 2.
    if (!AuthHelper.getInstance().checkIsLogin(_activity)) {
      return;
    }
    switch (v.getId()) {
      case R.id.orderNeedPay:
        UIHelper.showMyOrder(_activity, 1);
        break;
      case R.id.orderNeedAuth:
        UIHelper.showMyOrder(_activity, 2);
        break;
      case R.id.orderAuthed:
        UIHelper.showMyOrder(_activity, 3);
        break;
      case R.id.orderRefunded:
        UIHelper.showMyOrder(_activity, 4);
        break;
    }
  }

  private void renderLogin() {
    // Every value falls back to an empty string, so missing properties lead to the no-avatar
    // branch and the phone-number name below.
    String avatarLocalUrl = AppContext.getProperty("User.picName", "");
    String nickname = AppContext.getProperty("User.nickname", "");
    String phone = AppContext.getProperty("User.phone", "");
    // Switcher child 0 is shown when no picture name is stored; child 1 is shown when one exists,
    // and the picture is then loaded as a circle from the file URL built from that name.
    if (TextUtils.isEmpty(avatarLocalUrl)) {
      if (avatarSwitcher != null) {
        avatarSwitcher.setDisplayedChild(0);
      }
    } else {
      if (avatarSwitcher != null) {
        avatarSwitcher.setDisplayedChild(1);
      }
      ImageDisplayUtil.displayCircleAvatar(_activity, ApiClient.getFileUrl(avatarLocalUrl), avatar);
    }
    // The stored phone is shown when there is no nickname; if both are empty, the name is blank.
    if (TextUtils.isEmpty(nickname)) {
      userName.setText(phone);
    } else {
      userName.setText(nickname);
    }
    // The right-hand arrow is added here and removed by renderLogout, so it appears only in the
    // logged-in look.
    userName.setCompoundDrawablesWithIntrinsicBounds(null, null,
        getResources().getDrawable(R.mipmap.ic_arrow_brown), null);

    // number of filled profile fields, out of 7
    int completeCount = 0;

    // Each non-empty property adds one, e.g. picture, nickname and account set with the other four
    // empty gives 3, shown as 3/7.
    if (!TextUtils.isEmpty(AppContext.getProperty("User.picName", ""))) {
      completeCount++;
    }

    if (!TextUtils.isEmpty(AppContext.getProperty("User.nickname", ""))) {
      completeCount++;
    }

    if (!TextUtils.isEmpty(AppContext.getProperty("User.account", ""))) {
      completeCount++;
    }

    if (!TextUtils.isEmpty(AppContext.getProperty("User.sex", ""))) {
      completeCount++;
    }

    if (!TextUtils.isEmpty(AppContext.getProperty("User.age", ""))) {
      completeCount++;
    }

    if (!TextUtils.isEmpty(AppContext.getProperty("User.cityId", ""))) {
      completeCount++;
    }

    if (!TextUtils.isEmpty(AppContext.getProperty("User.sign", ""))) {
      completeCount++;
    }
    finishUserInfoTip.setText("完善个人资料(" + completeCount + "/7)");

    // The tip hides only at 7 of 7; any empty property keeps it visible.
    if (completeCount == 7) {
      finishUserInfoTipLayout.setVisibility(View.GONE);
    } else {
      finishUserInfoTipLayout.setVisibility(View.VISIBLE);
    }

    // This first render uses whatever VipConfig holds; renderVipState later hands the server's
    // values to VipConfig.updateVipState.
    toggleVipTip(VipConfig.create().isVip(), VipConfig.create().getVipDays());
  }

  /**
   * Resets every login-only element: the name becomes the login prompt without the arrow, the
   * switcher goes to child 0, the red dots and the completeness tip are hidden, and the VIP tip
   * takes its logged-out look.
   */
  private void renderLogout() {
    userName.setText("登录/注册");
    userName.setCompoundDrawables(null, null, null, null);
    if (avatarSwitcher != null) {
      avatarSwitcher.setDisplayedChild(0);
    }
    needPayRedDot.setVisibility(View.GONE);
    needActiveRedDot.setVisibility(View.GONE);
    finishUserInfoTipLayout.setVisibility(View.GONE);
    toggleVipTip(false, null);
  }

  /**
   * Called only from onResume when logged in. On success the result is saved through AuthHelper
   * before renderLogin runs, because renderLogin reads stored properties rather than this
   * response.
   */
  private void refreshUserInfo() {
    ApiClient.getApi().getUserInfo(new SimpleApiCallback() {
      @Override
      public void onApiSuccess(Result result, String tag) {
        if (result.isOK()) {
          userInfo = (UserInfo) result;
          AuthHelper.getInstance().saveUserInfo(userInfo);
          renderLogin();
          renderVipState();
        } else {
          // A failed status is passed with its message to ac.handleErrorCode, and the earlier
          // render stays on screen.
          ac.handleErrorCode(_activity, result.status, result.msg);
        }
      }
    }, AuthHelper.getInstance().getUserId());
  }

  /**
   * Sets the tip from the server's VIP flag and days, then gives the flag, days and end date to
   * VipConfig so later renders from local state can use them.
   */
  private void renderVipState() {
    if (userInfo.isVip()) {
      toggleVipTip(true, userInfo.getContent().getVipDays());
    } else {
      toggleVipTip(false, null);
    }
    VipConfig.create().updateVipState(userInfo.isVip(), userInfo.getVipDays(), userInfo.getVipEndDate());
  }

  /**
   * Login is checked again here, so isVip true while logged out still gives the logged-out look
   * with both symbols hidden. When logged in, VIP with a non-empty day count shows the red symbol
   * and puts the days inside a red font tag (e.g. vipDays "5" is shown in red); any other case
   * shows the dark symbol and a fixed text.
   */
  private void toggleVipTip(boolean isVip, String vipDays) {
    if (AuthHelper.getInstance().isLogin()) {
      if (isVip && !TextUtils.isEmpty(vipDays)) {
        vipRedSymbol.setVisibility(View.VISIBLE);
        vipDarkSymbol.setVisibility(View.GONE);
        vipTip.setText(Html.fromHtml("会员还有<font color='#EE7373'>" + vipDays + "</font>天到期"));
      } else {
        vipRedSymbol.setVisibility(View.GONE);
        vipDarkSymbol.setVisibility(View.VISIBLE);
        vipTip.setText("就是这么任性！");
      }
    } else {
      vipRedSymbol.setVisibility(View.GONE);
      vipDarkSymbol.setVisibility(View.GONE);
      vipTip.setText("就是这么任性！");
    }
  }

  /**
   * EventBus delivers this on the main thread, so the views can be changed directly.
   */
  public void onEventMainThread(LogoutEvent event) {
    renderLogout();
  }

  private View.OnClickListener okListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {

    }
  };
  private View.OnClickListener cancelListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {

    }
  };
}
