/*
 * Collects the profile fields on one screen and saves them with completeUserInfo. City and avatar
 * come back from other screens through onActivityResult, keyed by the two request codes. Age comes
 * from an in-place dialog and sex from the radio group. A successful save is stored through
 * AuthHelper and closes the screen; on failure the screen stays open once the wait dialog is
 * hidden.
 */
package com.t20000.lvji.ui.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.UserInfo;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.Md5Utils;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.TopBarView;

/**
 * 完善资料: after a login whose profile is unfinished, the user gives a name, sex, age, city and a
 * password (and may set an avatar), saved in one call.
 */
public class FinishUserInfoActivity extends BaseActivity {
    /**
     * Request codes that tell onActivityResult which screen answered, so the two must differ.
     */
    private static final int REQUEST_CITY = 1004;
    private static final int REQUEST_AVATAR = 1006;

    @BindView(R.id.topBar)
    TopBarView topBar;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.clearName)
    ImageView clearName;
    @BindView(R.id.sexChoices)
    RadioGroup sexChoices;
    @BindView(R.id.chooseAge)
    LinearLayout chooseAge;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.clearPwd)
    ImageView clearPwd;
    @BindView(R.id.togglePwd)
    ImageView togglePwd;

    /**
     * Empty until a city is chosen, so a save without a city sends an empty id next to the city
     * text.
     */
    private String cityId = "";
    /**
     * Whether the password is shown as plain text; it starts hidden.
     */
    private boolean isShowPwd;

    @Override
    public int onLayoutId() {
        return R.layout.activity_finish_user_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        topBar.setTitle("完善资料", true);
    }

    @OnClick({R.id.avatar, R.id.clearName, R.id.clearPwd, R.id.togglePwd, R.id.chooseAge, R.id.chooseSex, R.id.chooseCity, R.id.submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avatar:
                UIHelper.showSetAvatar(_activity, REQUEST_AVATAR);
                break;
            case R.id.clearName:
                name.setText("");
                break;
            case R.id.clearPwd:
                pwd.setText("");
                break;
            case R.id.togglePwd:
                // Flips the eye icon and the transformation together, then moves the cursor to the
                // end of the text so typing resumes there.
                isShowPwd = !isShowPwd;
                togglePwd.setImageResource(isShowPwd ? R.mipmap.ic_password_eye_visible : R.mipmap.ic_password_eye_invisible);
                pwd.setTransformationMethod(isShowPwd ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                pwd.setSelection(pwd.length());
                break;
            case R.id.chooseSex:
                // Toggles between the two: with male checked it picks female, and with female or
                // nothing checked it picks male.
                sexChoices.check(sexChoices.getCheckedRadioButtonId() == R.id.male ? R.id.female : R.id.male);
                break;
            case R.id.chooseAge:
                // 71 entries from "10" to "80", since ages[i] is 10 + i; tapping index 5 sets
                // "15".
                final String[] ages = new String[71];
                for (int i = 0; i < ages.length; i++) {
                    ages[i] = String.valueOf(10 + i);
                }
                new AlertDialog.Builder(_activity).setTitle("年龄").setItems(ages, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        age.setText(ages[which]);
                    }
                }).show();
                break;
            case R.id.chooseCity:
                UIHelper.showChooseCity(_activity, REQUEST_CITY);
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    private void submit() {
        String nickname = name.getText().toString().trim();
        if (nickname.isEmpty()) {
            AppContext.showToast("请输入昵称");
            return;
        }
        int sexId = sexChoices.getCheckedRadioButtonId();
        // Maps the radio ids to the server codes: male "1", female "0", none "".
        String sex = sexId == R.id.male ? "1" : sexId == R.id.female ? "0" : "";
        String password = pwd.getText().toString().trim();
        // Age is sent as the label's current text, not as a number. An empty password is sent as
        // null, any other as its MD5 hash.
        ApiClient.getApi().completeUserInfo(this, nickname, sex, age.getText().toString(), cityId,
                city.getText().toString(), password.isEmpty() ? null : Md5Utils.md5(password));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the fields as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CITY) {
            cityId = data.getStringExtra("cityId");
            city.setText(data.getStringExtra("cityName"));
        } else if (requestCode == REQUEST_AVATAR) {
            // Reloads the avatar from the picture name stored under User.picName rather than from
            // the result intent, so the set-avatar screen must have stored it there first.
            ImageDisplayUtil.displayCircleAvatar(_activity, ApiClient.getFileUrl(AppContext.getProperty("User.picName", "")), avatar);
        }
    }

    @Override
    public void onApiStart(String tag) {
        super.onApiStart(tag);
        // Shown for the save call; onApiSuccess and onApiError both hide it.
        showWaitDialog("正在保存...");
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        super.onApiSuccess(result, tag);
        hideWaitDialog();
        if (result.isOK()) {
            // The result is cast to UserInfo, so this callback expects only the completeUserInfo
            // reply.
            AuthHelper.getInstance().saveUserInfo((UserInfo) result);
            AppContext.showToast("资料已完善");
            finish();
        } else {
            ac.handleErrorCode(_activity, result.status, result.msg);
        }
    }

    @Override
    protected void onApiError(String tag) {
        super.onApiError(tag);
        hideWaitDialog();
    }
}
