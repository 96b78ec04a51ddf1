/*
 * Shows a settings screen whose rows reflect cached user properties and whose clicks lead to
 * account, phone, password, language, cache, about and logout flows. render() fills every row from
 * AppContext properties and the login state. onResume() renders from that cache first and, when
 * logged in, requests account info; a successful response overwrites the same properties and
 * renders again. The API callbacks show a progress indicator and a disable view on start and hide
 * both on success or error.
 */
package com.t20000.lvji.ui.single;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.bean.AccountInfo;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.util.AsyncExecutor;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.CacheUtil;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.ConfirmDialog;
import com.t20000.lvji.widget.TopBarView;
import com.t20000.lvji.widget.VerifyPwdDialog;

public class SingleSettingActivity extends BaseActivity {

	@BindView(R.id.topBar)
	protected TopBarView topBar;

	@BindView(R.id.account)
	TextView account;

	@BindView(R.id.isSetPwd)
	TextView isSetPwd;

	@BindView(R.id.phone)
	TextView phone;

	@BindView(R.id.language)
	TextView language;

	TextView lang;

	@BindView(R.id.accountArrow)
	ImageView accountArrow;

	@BindView(R.id.account_ll)
	View account_ll;

	@BindView(R.id.about)
	TextView mAbout;

	@BindView(R.id.logout)
	TextView logout;

	@BindView(R.id.changeLanguage)
	LinearLayout changeLanguage;

	@Override
	public int onLayoutId() {
		return R.layout.activity_single_setting;
	}

	@Override
	public void onLayoutAfter() {
		super.onLayoutAfter();
		this.topBar.setTitle("设置", true);
	}

	/**
	 * Each row is chosen from login state plus a property. For example, when logged in with an
	 * empty User.account the row shows the unset label, the arrow and the clickable selector
	 * background; with an account stored, the arrow is hidden and the plain background used. This
	 * matches onClick, which opens the account editor only while the account is empty.
	 */
	protected void render() {
		String acc = AppContext.getProperty("User.account", "");
		if (AuthHelper.getInstance().isLogin()) {
			if (TextUtils.isEmpty(acc)) {
				account.setText("未设置");
				accountArrow.setVisibility(View.VISIBLE);
				account_ll.setBackgroundResource(R.drawable.bg_white_top_line_selector);
			} else {
				account.setText(acc);
				accountArrow.setVisibility(View.GONE);
				account_ll.setBackgroundResource(R.drawable.bg_white_top_line);
			}
		} else {
			account.setText("");
			accountArrow.setVisibility(View.VISIBLE);
			account_ll.setBackgroundResource(R.drawable.bg_white_top_line_selector);
		}

		if (AuthHelper.getInstance().isLogin()) {
			// User.isSetPwd defaults to "2" when absent, so only a stored "1" yields the modify
			// label and any other value shows the unset label.
			if ("1".equals(AppContext.getProperty("User.isSetPwd", "2"))) {
				isSetPwd.setText("修改");
			} else {
				isSetPwd.setText("未设置");
			}
		} else {
			isSetPwd.setText("");
		}

		if (AuthHelper.getInstance().isLogin()) {
			String phoneString = AppContext.getProperty("User.phone", "");
			if (TextUtils.isEmpty(phoneString)) {
				phone.setText("未绑定");
				phone.setTextColor(Color.parseColor("#FF9802"));
			} else {
				// Keeps characters 0 to 2 and 7 to 10 and masks the rest, so 01234567890 is shown
				// as 012****7890.
				phone.setText(phoneString.substring(0, 3) + "****" + phoneString.substring(7, 11));
				phone.setTextColor(Color.parseColor("#909090"));
            }
		} else {
			phone.setText("");
		}

		// Unlike the other rows, the language row ignores login state and is simply hidden when no
		// language is stored.
		String langItem =  AppContext.getProperty("User.language", "");
		if (TextUtils.isEmpty(langItem)) {
			language.setVisibility(View.GONE);
        } else {
			language.setVisibility(View.VISIBLE);
			language.setText(langItem);
			language.setTextColor(Color.parseColor("#909090"));
        }

		if (AuthHelper.getInstance().isLogin()) {
			logout.setVisibility(View.VISIBLE);
		} else {
			logout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rendering from cached properties before the request fills the screen immediately;
		// onApiSuccess re-renders once fresh values arrive.
		render();
		if(AuthHelper.getInstance().isLogin()){
			getAccountInfo();
		}
	}

	private void getAccountInfo() {
		ApiClient.getApi().getAccountInfo(this,AuthHelper.getInstance().getUserId());
	}

	/**
	 * Every id listed here is routed to this method by the binding class; the branches that check
	 * login act only when checkIsLogin returns true.
	 */
	@OnClick({R.id.about, R.id.account_ll, R.id.changePhone, R.id.changePwd, R.id.clearCache, R.id.changeLanguage,
			R.id.logout})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.account_ll:// 修改用户名
				if (AuthHelper.getInstance().checkIsLogin(SingleSettingActivity.this)) {
					if (TextUtils.isEmpty(AppContext.getProperty("User.account", ""))) {
						UIHelper.showModifyAccount(_activity);
					}
				}
				break;

			case R.id.about:// 关于
				UIHelper.showSingleAbout(_activity);
				break;

			case R.id.changePhone:// 修改手机号
				if (AuthHelper.getInstance().checkIsLogin(SingleSettingActivity.this)) {
					if (TextUtils.isEmpty(AppContext.getProperty("User.phone", ""))) {
						UIHelper.showBindPhone(_activity);
					} else {
						UIHelper.showChangePhone(_activity);
					}
				}
				break;

			case R.id.changePwd:// 修改密码
				// Without a stored phone, a dialog offers to bind one first. With a phone and
				// User.isSetPwd equal to "1", the current password is verified in a dialog;
				// otherwise the auth-code flow starts with the stored phone number.
				if (AuthHelper.getInstance().checkIsLogin(SingleSettingActivity.this)) {
					String phoneNum = AppContext.getProperty("User.phone", "");
					if (TextUtils.isEmpty(phoneNum)) {
						new ConfirmDialog(_activity).render("账号未绑定手机", "去绑定手机", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								UIHelper.showBindPhone(_activity);
							}
						}).setSecondMessage("需要先绑定手机才能设置密码").show();
					} else {
						if (AppContext.getProperty("User.isSetPwd", "2").equals("1")) {
							new VerifyPwdDialog(_activity).show();
						} else {
							UIHelper.showFindPwdAuthCode(_activity,phoneNum);
						}
					}
				}
				break;

			case R.id.clearCache:// 清除缓存
				// Clearing happens only after confirmation. runBefore shows the in-progress toast,
				// running() clears the image disk cache, the cache directory and the app cache
				// utilities in that order and then shows the success toast, and runAfter does
				// nothing.
				new ConfirmDialog(_activity).render("只清除浏览生成的缓存，不会删除离线包", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AsyncExecutor.getInstance().execute(new AsyncExecutor.AsyncCallback<Void>() {
							@Override
							protected void runBefore() {
								super.runBefore();
								AppContext.showToast(R.string.tip_cache_clearing);
							}
							
							@Override
							protected Void running() {
								CacheUtil.clearImageDiskCache();
								CacheUtil.clearCacheDir();
								AppContext.getInstance().getManagerFactory().getCacheManager().getAppCacheUtils().clear();
								AppContext.showToastWithIcon(R.string.tip_clear_cache_success);
								
								return null;
							}
							
							@Override
							protected void runAfter(Void result) {
								
							};
						});
					}
				}).show();
                break;

			case R.id.changeLanguage:
				UIHelper.showChangeLang(_activity);

				break;

			case R.id.logout:// 退出登录
				// Logout waits for confirmation, then calls afterLogout() on the shared context
				// before finish() closes this screen.
				new ConfirmDialog(_activity).render("您是否确定要退出当前账号？", "退出", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ac.afterLogout();
						finish();
					}
				}).show();
				break;
		}
	}

	@Override
	public void onApiStart(String tag) {
		super.onApiStart(tag);
		this.topBar.showProgressBar();
		showDisableView();
	}

	@Override
	public void onApiSuccess(Result rt, String tag) {
		super.onApiSuccess(rt, tag);
		this.topBar.hideProgressBar();
		hideDisableView();
		if (rt.isOK()) {
			AccountInfo info = (AccountInfo) rt;
			AppContext.setProperty("User.account", info.getContent().getTravelSn());
			AppContext.setProperty("User.isSetPwd", info.getContent().getIsSetPwd());
			AppContext.setProperty("User.phone", info.getContent().getPhone());
			render();
		} else {
			ac.handleErrorCode(_activity, rt.status, rt.msg);
		}
	}

	@Override
	protected void onApiError(String tag) {
		super.onApiError(tag);
		this.topBar.hideProgressBar();
		hideDisableView();
	}
}
