/*
 * Shows one authorization record. Its id, type and thumbnail name come from the launching intent,
 * the details are fetched from the API, and the result fills the screen. The activity is itself
 * the API callback, so onApiStart, onApiSuccess and onApiError drive the loading state. They use a
 * null detail to tell the first load, shown through the full-screen load helper with tap-to-retry,
 * from later reloads, shown in the top bar. A long press on the code row copies the code, and the
 * problem row opens a help page in the browser.
 */
package com.t20000.lvji.ui.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.bean.ActiveDetail;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.config.user.MyActiveConfig;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.SimpleLoadViewHelper;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.TopBarView;

public class ActiveMessageActivity extends BaseActivity {

	/**
	 * Keys of the intent extras read in onLayoutBefore; launchers must put the id, type and
	 * thumbnail name under these names.
	 */
	public final static String BUNDLE_KEY_AUTHID = "authId";
	public final static String BUNDLE_KEY_AUTHTYPE = "authType";
	public final static String BUNDLE_KEY_PICTHUMBNAME = "picThumbName";

	@BindView(R.id.topBar)
	TopBarView topBar;
	@BindView(R.id.avatar)
	ImageView avatar;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.createTime)
	TextView createTime;
	@BindView(R.id.state)
	TextView state;
	@BindView(R.id.activeStateExpired)
	TextView activeStateExpired;
	@BindView(R.id.authCodeStr)
	TextView authCodeStr;
	@BindView(R.id.authCode)
	TextView authCode;
	@BindView(R.id.validDateText)
	TextView validDateText;
	@BindView(R.id.actTime)
	TextView actTime;
	@BindView(R.id.name)
	TextView name;
	@BindView(R.id.phone)
	TextView phone;
	@BindView(R.id.price)
	TextView price;
	@BindView(R.id.activeProblem)
	LinearLayout activeProblem;
	@BindView(R.id.servicePhone)
	TextView servicePhone;
	@BindView(R.id.contentLayout)
	LinearLayout contentLayout;
	@BindView(R.id.validDate)
	TextView validDate;
	@BindView(R.id.authCodeLayout)
	LinearLayout authCodeLayout;
	private String authId;
	/**
	 * Null until the first OK response; whether it is null picks between first-load and reload
	 * handling in the API callbacks.
	 */
	private ActiveDetail detail;
	private SimpleLoadViewHelper loadViewHelper;
    private String picThumbName;
    private String authType;

	@Override
	public void onLayoutBefore() {
		super.onLayoutBefore();
		// Read before layout, so the fields are ready when onLayoutAfter starts the first request.
		authId = intentStr(BUNDLE_KEY_AUTHID);
		authType = intentStr(BUNDLE_KEY_AUTHTYPE);
        picThumbName = intentStr(BUNDLE_KEY_PICTHUMBNAME);
	}

	@Override
	public void onLayoutAfter() {
		super.onLayoutAfter();
		topBar.setTitle("授权信息" , true);
		loadViewHelper = new SimpleLoadViewHelper();
		// The helper wraps the content layout; tapping its fail view repeats the same request.
		loadViewHelper.init(findViewById(R.id.contentLayout) , new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				getActiveMessage();
			}
		});
		getActiveMessage();
	}

	private void getActiveMessage(){
		ApiClient.getApi().getActiveDetail(this, authId, authType);
	}

	@OnClick(R.id.activeProblem)
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.activeProblem:
				UIHelper.showBrowser(_activity, "授权激活遇到问题", "https://app.tourguide.example/sysConf/auth_problem", null,false,false);
				break;
		}
	}

	@OnLongClick(R.id.authCodeLayout)
	public boolean onLongClick(View view){
		// detail is set only after a successful response; before that there is no code to copy.
		if (detail == null) {
			return false;
		}
		ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		// The clip label is null; only the code text goes onto the clipboard.
		ClipData clip = ClipData.newPlainText(null, detail.getContent().getCode());
		clipboard.setPrimaryClip(clip);
		AppContext.showToastWithIcon(R.string.tip_copy_success);
		return true;
	}

	private void render(){
		setOrderStatus();
		// The corner radius of 4 dp is converted to pixels for the current screen density.
		ImageDisplayUtil.displayCorner(_activity, ApiClient.getFileUrl(picThumbName), avatar,(int)TDevice.dpToPixel(4));
		title.setText(detail.getContent().getTitle());
		createTime.setText(detail.getContent().getCreateTime());
		actTime.setText(detail.getContent().getActTime());
		name.setText(detail.getContent().getUserName());
		phone.setText(detail.getContent().getPhone());
		price.setText("¥ "+detail.getContent().getPrice());
		// With neither date set, the range shows a fixed permanent label. Otherwise the two dates
		// are joined as begin, dash, end, so begin A and end B read "A - B".
		if(TextUtils.isEmpty(detail.getContent().getBeginUseDate()) && TextUtils.isEmpty(detail.getContent().getEndUseDate()))
			validDate.setText("永久");
		else
			validDate.setText(detail.getContent().getBeginUseDate() + " - " + detail.getContent().getEndUseDate());
		// Statuses 1 and 3 give the code one label and status 2 another; any other status leaves
		// the label as the layout set it.
		if("1".equals(detail.getContent().getStatus())){
			authCodeStr.setText("授权码");
		}else if("2".equals(detail.getContent().getStatus())){
			authCodeStr.setText("激活码");
		}else if("3".equals(detail.getContent().getStatus())){
			authCodeStr.setText("授权码");
		}
		// With no code, the field shows the payment method for payType 1 or 2 and stays unchanged
		// for any other value.
		if(!TextUtils.isEmpty(detail.getContent().getCode())){
			authCode.setText(detail.getContent().getCode());
		}else{
			if("1".equals(detail.getContent().getPayType())){
				authCode.setText("支付宝支付");
			}else if("2".equals(detail.getContent().getPayType())){
				authCode.setText("微信支付");
			}
		}

	}

	private void setOrderStatus() {
		String status = detail.getContent().getStatus();
		// An empty status leaves both status views as they were.
		if (TextUtils.isEmpty(status)) {
			return;
		}

		String msg = "";
		if (MyActiveConfig.create().isAuthedStatus(status)) {
			msg = "正常使用";
			state.setVisibility(View.VISIBLE);
			activeStateExpired.setVisibility(View.GONE);
		} else if(MyActiveConfig.create().isActivedStatus(status)){
			msg = "正常使用";
			state.setVisibility(View.VISIBLE);
			activeStateExpired.setVisibility(View.GONE);
		} else if(MyActiveConfig.create().isExpiredStatus(status)){
			// For an expired record the normal status view is hidden and the expired view shown;
			// the hidden view's text is set to empty.
			msg = "";
			state.setVisibility(View.GONE);
			activeStateExpired.setVisibility(View.VISIBLE);
		} else {
			// The -1 marker means the status matched none of the three checks; it ends the method
			// without changing any text or visibility.
			msg = "-1";
		}

		if (msg.equals("-1"))
			return;

		state.setText(msg);
	}

	@Override
	public void onApiStart(String tag) {
		super.onApiStart(tag);
		if(detail == null)
			loadViewHelper.showLoading();
		else
			topBar.showProgressBar();
	}

	@Override
	public void onApiSuccess(Result result, String tag) {
		super.onApiSuccess(result, tag);
		// The loading indicator is cleared before the result is checked, so a non-OK status still
		// ends the loading state.
		if(detail == null)
			loadViewHelper.restore();
		else
			topBar.hideProgressBar();
		if(result.isOK()){
			// Only an OK result replaces detail, so after a non-OK first response the next request
			// again gets first-load handling.
			detail = (ActiveDetail) result;
			render();
		}
		else
			ac.handleErrorCode(_activity,result.status,result.msg);
	}

	@Override
	protected void onApiError(String tag) {
		super.onApiError(tag);
		// A network failure on first load shows the helper's fail view, whose tap retries; on a
		// reload only the top-bar progress stops.
		if(detail == null)
			loadViewHelper.showFail();
		else
			topBar.hideProgressBar();
	}

	@Override
	public int onLayoutId() {
		return R.layout.activity_active_message;
	}
}
