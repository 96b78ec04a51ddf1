/*
 * Confirms activation of a VIP card whose code and details arrive as intent extras, and sends the
 * activation request when the button is tapped. The activity itself receives the API callbacks,
 * and a wait dialog shows from onApiStart until success or error. On an OK result, the user is
 * marked VIP with the returned days and end date and the success screen opens; 500 ms later the
 * auth screen and this one are finished. Any other status goes to the shared error handler.
 */
package com.t20000.lvji.ui.common;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.AppManager;
import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.bean.ActivateVipCard;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.VipAuthCodeInfo;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.TopBarView;

public class VipConfirmActivity extends BaseActivity {

	public static final String BUNDLE_KEY_AUTH_CODE = "authCode";
	public static final String BUNDLE_KEY_AUTH_CODE_INFO = "authCodeInfo";

	@BindView(R.id.topBar)
	TopBarView topBar;
	@BindView(R.id.avatar)
	ImageView avatar;
	@BindView(R.id.comboName)
	TextView comboName;
	@BindView(R.id.timeTip)
	TextView timeTip;
	@BindView(R.id.tip)
	TextView tip;
	@BindView(R.id.activateNow)
	TextView activateNow;

	private String authCode;
	private VipAuthCodeInfo info;

	@Override
	public void onLayoutBefore() {
		super.onLayoutBefore();
		authCode = intentStr(BUNDLE_KEY_AUTH_CODE);
		// info must be present in the intent, because onLayoutAfter reads its content with no null
		// check.
		info = (VipAuthCodeInfo) _intent.getSerializableExtra(BUNDLE_KEY_AUTH_CODE_INFO);
	}

	@Override
	public int onLayoutId() {
		return R.layout.activity_vip_confirm;
	}

	@Override
	public void onLayoutAfter() {
		super.onLayoutAfter();
		topBar.setTitle("VIP会员", true);
		ImageDisplayUtil.displayCircleAvatar(_activity, ApiClient.getFileUrl(
				AppContext.getProperty("User.picName", "")), avatar);
		comboName.setText(info.getContent().getName());
		timeTip.setText(Html.fromHtml("请在<font color='#E56032'>" + info.getContent().getEndDate() + "</font>前激活"));
	}

	@OnClick(R.id.activateNow)
	public void onClick(View view) {
		ApiClient.getApi().activateVipCard(this, authCode,
				AuthHelper.getInstance().getUserId());
	}

	@Override
	public void onApiStart(String tag) {
		super.onApiStart(tag);
		showWaitDialog();
	}

	@Override
	public void onApiSuccess(Result t, String tag) {
		super.onApiSuccess(t, tag);
		hideWaitDialog();
		if (t.isOK()) {
			// The cast assumes the activateVipCard request yields an ActivateVipCard result.
			ActivateVipCard bean = (ActivateVipCard) t;
			ac.getManagerFactory().getUserInfoManager().becomeVip(
					bean.getContent().getTotalVipDays(), bean.getContent().getTotalVipEndDay());
			UIHelper.showVipActivateSuccess(_activity, bean.getContent().getTotalVipEndDay());
			// The success screen is launched first, while this screen and AuthActivateActivity
			// stay open for another 500 ms. The success screen's back button also finishes both of
			// them if they are still open.
			ac.postDelayed(new Runnable() {
				@Override
				public void run() {
					Activity activity = AppManager.getActivity(AuthActivateActivity.class);
					if (activity != null) {
						activity.finish();
					}
					finish();
				}
			}, 500);
		} else {
			ac.handleErrorCode(_activity, t.status, t.msg);
		}
	}

	@Override
	protected void onApiError(String tag) {
		super.onApiError(tag);
		hideWaitDialog();
	}
}
