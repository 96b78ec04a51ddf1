/*
 * Password login screen. The phone and password fields update their clear buttons and the enabled
 * state of the submit button as the user types. Submitting sends the phone number with spaces
 * removed, together with the MD5 of the trimmed password, to ApiClient.login, with this activity
 * as the callback. onApiStart, onApiSuccess and onApiError then drive the wait dialog. On a
 * successful login that is not blocked, a second request fetches the user's push settings, which
 * are stored as app properties before afterLogin runs and the screen closes. The layout is shared
 * with the third-party subclass, which is why its third-party row is hidden here.
 */
package com.t20000.lvji.ui.user;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.adapter.ApiCallbackAdapter;
import com.t20000.lvji.adapter.TextWatcherAdapter;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.bean.LoginInfo;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.UserPushStatus;
import com.t20000.lvji.event.ThirdLoginPlatformEvent;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.BeanUtils;
import com.t20000.lvji.util.Md5Utils;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.ConfirmDialog;
import com.t20000.lvji.widget.TopBarView;

public class LoginByPwdActivity extends BaseActivity {
    @BindView(R.id.topBar)
    TopBarView topBar;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.clearPhone)
    ImageView clearPhone;
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.togglePwd)
    ImageView togglePwd;
    @BindView(R.id.clearPwd)
    ImageView clearPwd;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.thirdLoginLayout)
    ViewGroup thirdLoginLayout;

    /**
     * Starts true because onLayoutAfter installs HideReturnsTransformationMethod, so the password
     * is initially shown as plain text; the togglePwd case flips this flag.
     */
    private boolean isShowPwd = true;


    @Override
    public int onLayoutId() {
        // This is the same layout the third-party subclass uses; onLayoutAfter hides its
        // third-party row here.
        return R.layout.activity_login_by_pwd_with_third;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // INVISIBLE rather than GONE, so the hidden row still takes up its space and the rest of
        // the layout does not shift.
        thirdLoginLayout.setVisibility(View.INVISIBLE);
        topBar.setTitle("密码登录", true);
        // The watchers are attached before the stored phone is filled in, so that setText also
        // runs renderSubmit and sets the initial state of the submit button.
        phone.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the field has focus and is non-empty;
                // otherwise it is GONE.
                clearPhone.setVisibility(phone.isFocused() && s.length() > 0 ? View.VISIBLE : View.GONE);
                renderSubmit();
            }
        });
        // Focus changes re-evaluate the clear button from the current length, because typing alone
        // does not fire when focus moves between fields.
        phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                clearPhone.setVisibility(hasFocus && phone.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        pwd.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearPwd.setVisibility(pwd.isFocused() && s.length() > 0 ? View.VISIBLE : View.GONE);
                renderSubmit();
            }
        });
        pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                clearPwd.setVisibility(hasFocus && pwd.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Plain-text display to start with, matching isShowPwd = true.
        pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        // Prefills the last stored phone, with "" as the default, and puts the cursor at its end.
        phone.setText(AppContext.getProperty("User.phone", ""));
        phone.setSelection(phone.length());
    }

    @OnClick({R.id.clearPhone, R.id.clearPwd, R.id.togglePwd, R.id.findPwd, R.id.submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clearPhone:
                phone.setText("");
                break;
            case R.id.clearPwd:
                pwd.setText("");
                break;
            case R.id.findPwd:
                UIHelper.showFindPwd(_activity);
                break;
            case R.id.submit:
                submit();
                break;
            case R.id.togglePwd:
                // When the password is currently shown it switches to the masked form, and
                // otherwise back to plain text; the flag is flipped after the swap.
                if (isShowPwd) {
                    togglePwd.setImageResource(R.mipmap.ic_password_eye_invisible);
                    pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    togglePwd.setImageResource(R.mipmap.ic_password_eye_visible);
                    pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end after the transformation method changes.
                pwd.setSelection(pwd.length());
                isShowPwd = !isShowPwd;
                break;
        }
    }

    private void renderSubmit() {
        // Counts raw characters, so a field holding only spaces still enables the button, even
        // though submit trims it later.
        submit.setEnabled(pwd.length() > 0 && phone.length() > 0);
    }

    private void submit() {
        // The emptiness checks are repeated here and show a toast for whichever field is empty,
        // the phone taking priority.
        if (phone.length() == 0) {
            AppContext.showToast(R.string.tip_input_account);
        } else if (pwd.length() == 0) {
            AppContext.showToast(R.string.tip_input_pwd);
        } else {
            // Trims, then removes every space, for example " 138 0013 8000 " becomes
            // "13800138000". The password is only trimmed at its ends before hashing.
            String accountName=phone.getText().toString().trim().replace(" ","");
            String accountPwd=pwd.getText().toString().trim();
            // Passing this routes the request's lifecycle to onApiStart, onApiSuccess and
            // onApiError below.
            ApiClient.getApi().login(this,accountName,null,Md5Utils.md5(accountPwd));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the screen whenever it returns to the foreground while a login session already
        // exists.
        if (AuthHelper.getInstance().isLogin()) {
            finish();
        }
    }

    private void showPwdError() {
        // The first listener opens the find-password screen. The second clears the password field,
        // focuses it and shows the cursor so the user can retype.
        new ConfirmDialog(_activity)
                .render("操作", "找回密码", "重新输入", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showFindPwd(_activity);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pwd.setText("");
                        pwd.requestFocus();
                        pwd.setCursorVisible(true);
                    }
                })
                .setSecondMessage("密码有误，请重新输入")
                .show();

    }

    @Override
    public void onApiStart(String tag) {
        super.onApiStart(tag);
        // The wait dialog stays up until one of the exits of onApiSuccess or onApiError hides it,
        // including through the second push-status request.
        showWaitDialog("正在登录...");
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        super.onApiSuccess(result, tag);
        if (result.isOK()) {
            final LoginInfo loginInfo = (LoginInfo) result;
            // An empty or null able value, or "1", lets the login through; any other value, for
            // example "0", blocks it with a toast.
            if (!"1".equals(loginInfo.getContent().getAble()) && !TextUtils.isEmpty(loginInfo.getContent().getAble())) {
                //黑名单用户不给登录
                hideWaitDialog();
                AppContext.showToast(R.string.tip_black_user);
                return;
            }

            // The second request is made with the new id and token. The wait dialog is hidden only
            // in its callbacks, so it spans both requests.
            ApiClient.getApi().getUserPushStatus(new ApiCallbackAdapter() {
                                                     @Override
                                                     public void onApiSuccess(Result res, String tag) {
                                                         hideWaitDialog();
                                                         if (res.isOK()) {
                                                             // The double-brace initializer fills the map when it
                                                             // is constructed, and all of its entries are then
                                                             // stored with one setProperty call.
                                                             AppContext.setProperty(
                                                                     new ArrayMap<String, Object>() {
                                                                         {
                                                                             ThirdLoginPlatformEvent event = ThirdLoginPlatformEvent.getEvent();
                                                                             // The pending third-party event, when it exists and
                                                                             // has a login type, is saved so the user's login
                                                                             // method is remembered.
                                                                             if (event != null && BeanUtils.isNotEmpty(event.getLoginType())) {
                                                                                 //将第三方的登录的情况存起来
                                                                                 put("User.thirdLoginType", event.getLoginType());
                                                                             }
                                                                             // Each flag below is true when the server value is
                                                                             // empty or "1", so a missing setting defaults to on;
                                                                             // "0" yields false.
                                                                             final UserPushStatus pushStatus = (UserPushStatus) res;
                                                                             //显示消息详情
                                                                             put("show_notice_detail", TextUtils.isEmpty(pushStatus.getContent().getIsShowChatMsgDetail()) || "1".equals(pushStatus.getContent().getIsShowChatMsgDetail()));
                                                                             //接收动态提醒
                                                                             put("accept_dynamic_notice", TextUtils.isEmpty(pushStatus.getContent().getIsReceiveTravelNotice()) || "1".equals(pushStatus.getContent().getIsReceiveTravelNotice()));
                                                                             //接收消息提醒
                                                                             put("accept_message_notice", TextUtils.isEmpty(pushStatus.getContent().getIsReceiveNewChatMsgNotice()) || "1".equals(pushStatus.getContent().getIsReceiveNewChatMsgNotice()));
                                                                             //接收官方提醒
                                                                             put("accept_official_notice", TextUtils.isEmpty(pushStatus.getContent().getIsReceiveOfficialNotice()) || "1".equals(pushStatus.getContent().getIsReceiveOfficialNotice()));

                                                                         }
                                                                     }
                                                             );
                                                             // afterLogin runs only after the push preferences
                                                             // have been stored.
                                                             ac.afterLogin(loginInfo);
                                                             AppContext.showToastWithIcon(R.string.tip_login_success);
                                                             //如果用户完成度状态为2，则跳转到完善资料界面
                                                             if ("2".equals(loginInfo.getContent().getCompleteStatus())) {
                                                                 finish();
                                                                 overridePendingTransition(0, 0);
                                                                 UIHelper.showFinishUserInfo(_activity);
                                                             } else {
                                                                 finish();
                                                             }
                                                         } else {
                                                             // If the push-status request fails, the error is
                                                             // handled without calling afterLogin, and the screen
                                                             // stays open.
                                                             ac.handleErrorCode(_activity, res.status, res.msg);
                                                         }
                                                     }

                                                     @Override
                                                     protected void onApiError(String tag) {
                                                         super.onApiError(tag);
                                                         hideWaitDialog();
                                                     }
                                                 }

                    , loginInfo.getContent().getId(), loginInfo.getContent().getToken());

        } else {
            hideWaitDialog();
            // The server message "login_error" is treated as a wrong password and offers a retry
            // or password recovery; other failures go to the shared error handler.
            if ("login_error".equals(result.msg)) {
                showPwdError();
            } else {
                ac.handleErrorCode(_activity, result.status, result.msg);
            }
        }
    }

    @Override
    protected void onApiError(String tag) {
        // A transport failure only hides the wait dialog and leaves the input intact.
        super.onApiError(tag);
        hideWaitDialog();
    }
}
