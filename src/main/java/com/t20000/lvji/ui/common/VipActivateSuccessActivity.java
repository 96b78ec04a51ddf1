/*
 * Shows the result screen after a VIP card is activated, built from the end date passed in the
 * intent extra totalVipEndDay. onLayoutBefore reads that extra before the layout exists, and
 * onLayoutAfter positions the avatar, highlights the validity text and fills in a reminder line.
 * The back button finishes whichever activation-flow screens AppManager still has open and then
 * this one. The other button sends a tab-change event and shows the main screen with its task
 * cleared; every finish uses the close animation.
 */
package com.t20000.lvji.ui.common;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.AppManager;
import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.event.ChangeMainTabEvent;
import com.t20000.lvji.ui.pay.PrePayInfoActivity;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.util.UIHelper;

public class VipActivateSuccessActivity extends BaseActivity {

	@BindView(R.id.avatar)
	ImageView avatar;
	@BindView(R.id.tip)
	TextView tip;
	@BindView(R.id.goToMeCenter)
	TextView goToMeCenter;
	@BindView(R.id.back)
	TextView back;
	@BindView(R.id.remind)
	TextView remind;
	@BindView(R.id.avatarLayout)
	RelativeLayout avatarLayout;
	
	private String totalVipEndDay;
	
	@Override
	public void onLayoutBefore() {
		super.onLayoutBefore();
		totalVipEndDay = intentStr("totalVipEndDay");
	}

	@Override
	public int onLayoutId() {
		return R.layout.activity_vip_activate_success;
	}

	@Override
	public void onLayoutAfter() {
		super.onLayoutAfter();
		// Lollipop and later use a 122 dp top margin; older versions subtract the status bar
		// height reported by TDevice from it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) avatarLayout.getLayoutParams();
			params.setMargins(0, (int)(TDevice.dpToPixel(122)), 0 , 0);
		} else {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) avatarLayout.getLayoutParams();
			int marginTop = (int)(TDevice.dpToPixel(122)) - TDevice.getStatusBarHeight();
			params.setMargins(0, marginTop, 0,0);
		}
		
		String tipStr = String.format(getString(R.string.str_vip_activate_success_tip), totalVipEndDay);
		SpannableString span = new SpannableString(tipStr);
		// The highlight starts at the marker text and covers its four characters plus the date's
		// length, so the formatted tip must put the date right after the marker. For example, a
		// 10-character date highlights 14 characters. totalVipEndDay must be non-null here.
		int s = tipStr.indexOf("有效期至");
		int e = s + "有效期至".length() + totalVipEndDay.length();
		span.setSpan(new ForegroundColorSpan(Color.parseColor("#E7693D")), s, e ,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tip.setText(span);
		ImageDisplayUtil.displayCircleAvatar(_activity, 
				ApiClient.getFileUrl(AppContext.getProperty("User.picName", "")), avatar);
		
		// The inserted argument is HTML, and Html.fromHtml renders its colored part.
		String remStr = String.format(getString(R.string.str_vip_activate_success_remind),
				"<font color='#E56032'>如权限未开通</font>，请完全退出APP后再进入或联系");
		remind.setText(Html.fromHtml(remStr));
	}

	@OnClick({R.id.back, R.id.goToMeCenter})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				// Each lookup finishes that flow screen only when AppManager still holds it and it
				// is not already finishing; absent screens are skipped.
				Activity activity = AppManager.getActivity(ActivateVipCardActivity.class);
				if (activity != null && !activity.isFinishing()) {
					activity.finish();
				}
				activity = AppManager.getActivity(CashierDeskActivity.class);
				if (activity != null && !activity.isFinishing()) {
					activity.finish();
				}
				activity = AppManager.getActivity(VipConfirmActivity.class);
				if (activity != null && !activity.isFinishing()) {
					activity.finish();
				}
				activity = AppManager.getActivity(AuthActivateActivity.class);
				if (activity != null && !activity.isFinishing()) {
					activity.finish();
				}
				activity = AppManager.getActivity(PrePayInfoActivity.class);
				if (activity != null && !activity.isFinishing()) {
					activity.finish();
				}
				finish();
				break;
			case R.id.goToMeCenter:
				// Tab value 5 is sent before this screen finishes, and the main screen then opens
				// with its task cleared.
				ChangeMainTabEvent.send(5);
				finish();
				UIHelper.showMainWithClearTask(_activity);
				break;
		}
	}
	
	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish, so the close animation replaces the default exit transition on
		// every path that finishes this screen.
		overridePendingTransition(0, R.anim.activity_close);
	}
}
