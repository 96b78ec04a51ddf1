/*
 * Shows the signed-in user's profile and sends a tap on each row to a screen where that field can
 * be edited. render() reads stored app properties under "User.*" keys and writes them into the
 * bound views. onLayoutAfter first shows the stored values, then requests fresh user info; a
 * successful reply is saved through AuthHelper and rendered again. When an editing screen returns,
 * onActivityResult re-reads the changed value from the stored properties. The address is the
 * exception: it is read from the result Intent and sent to the server from here.
 */
package com.t20000.lvji.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.adapter.ApiCallbackAdapter;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.UserInfo;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.TopBarView;

/**
 * 个人信息
 */

public class UserInfoActivity extends BaseActivity {
    /**
     * These fields are filled by UserInfoActivity_ViewBinding from the layout ids in the
     * annotations and set back to null by its unbind(), so they can be used only between binding
     * and unbind.
     */
    @BindView(R.id.topBar)
    TopBarView topBar;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.accountArrow)
    ImageView accountArrow;
    @BindView(R.id.account_ll)
    View account_ll;
    @BindView(R.id.phone_ll)
    View phone_ll;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.sign)
    TextView sign;

    @Override
    public int onLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        topBar.setTitle("个人信息", true);
        // Calling render() before the request shows the stored values at once. Passing this as the
        // callback sends the reply to this activity's own onApiStart, onApiSuccess and onApiError.
        render();
        ApiClient.getApi().getUserInfo(this, AuthHelper.getInstance().getUserId());
    }

    /**
     * Every property is read with an empty-string default, so a missing key never puts null into a
     * view.
     */
    private void render(){
        String pic = AppContext.getProperty("User.picName", "");

        String sexStr = AppContext.getProperty("User.sex", "");
        String provinceName = AppContext.getProperty("User.provinceName", "");
        String cityName = AppContext.getProperty("User.cityName", "");

        // With no stored picture name the avatar view is left unchanged rather than cleared.
        if(!TextUtils.isEmpty(pic)) ImageDisplayUtil.displayCircleAvatar(_activity, ApiClient.getFileUrl(pic), avatar);

        name.setText(AppContext.getProperty("User.nickname", ""));

        String account_str = AppContext.getProperty("User.account", "");
        // Each render hides the account row and shows the phone row, whichever branch follows. The
        // account text, arrow and background below are still kept in step with the stored account.
        account_ll.setVisibility(View.GONE);
        phone_ll.setVisibility(View.VISIBLE);
        // An empty account shows the placeholder text and the arrow. Once an account exists, the
        // arrow is hidden and the row gets a plain white background, which matches onClick
        // refusing to open the account editor.
        if(TextUtils.isEmpty(account_str)){
            account.setText("未设置");
            accountArrow.setVisibility(View.VISIBLE);
        }else{
            account.setText(account_str);
            accountArrow.setVisibility(View.GONE);
            account_ll.setBackgroundResource(android.R.color.white);
        }

        // Only "0" and "1" are mapped. Any other value, including an empty one, leaves the sex
        // text as it was.
        if("0".equals(sexStr)) sex.setText("女");
        else if("1".equals(sexStr)) sex.setText("男");

        age.setText(AppContext.getProperty("User.age", ""));
        // An empty province leaves the city text untouched. Equal names are shown once: province
        // "X" with city "X" gives "X", while "A" with "B" gives "A B".
        if(!TextUtils.isEmpty(provinceName)){
            if(provinceName.equals(cityName)) city.setText(provinceName);
            else city.setText(provinceName + " " + cityName);
        }

        sign.setText(AppContext.getProperty("User.sign", ""));
        phone.setText(AppContext.getProperty("User.phone", ""));
    }

    /**
     * One handler serves all eight rows, and the clicked view's id selects the editing screen to
     * open.
     */
    @OnClick({R.id.avatar_ll, R.id.name_ll, R.id.qrCode_ll, R.id.account_ll, R.id.sex_ll, R.id.age_ll, R.id.address_ll, R.id.sign_ll})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.avatar_ll:
                UIHelper.showUserAvatar(_activity);
                break;
            case R.id.name_ll:
                UIHelper.showModifyName(_activity);
                break;
            case R.id.account_ll:
                if(TextUtils.isEmpty(AppContext.getProperty("User.account", ""))) UIHelper.showModifyAccount(_activity); //如果存在属性则不让改
                break;
            case R.id.sex_ll:
                UIHelper.showChooseSex(_activity);
                break;
            case R.id.age_ll:
                UIHelper.showChooseAge(_activity);
                break;
            case R.id.address_ll:
                UIHelper.showChooseCityOne(_activity);
                break;
            case R.id.qrCode_ll:
                UIHelper.showMyQrCode(_activity);
                break;
            case R.id.sign_ll:
                UIHelper.showModifySign(_activity);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled editing screen changes nothing on
        // this screen.
        if(RESULT_OK == resultCode){
            switch (requestCode){
                case 1000://更改性别
                    AppContext.showToastWithIcon(R.string.tip_update_sex_success);
                    // Any stored value other than "1" shows the female text here, unlike render(),
                    // which leaves unknown values alone.
                    if ("1".equals(AppContext.getProperty("User.sex", ""))) sex.setText("男");
                    else sex.setText("女");
                    break;
                case 1001://更改名称
                    AppContext.showToastWithIcon(R.string.tip_update_user_name_success);
                    name.setText(AppContext.getProperty("User.nickname", ""));
                    break;
                case 1002://设置账号
                    AppContext.showToastWithIcon(R.string.tip_setting_lvji_name_success);
                    String account_str = AppContext.getProperty("User.account", "");
                    if(TextUtils.isEmpty(account_str)){
                        account.setText("未设置");
                        accountArrow.setVisibility(View.VISIBLE);
                    }else{
                        account.setText(account_str);
                        accountArrow.setVisibility(View.GONE);
                        account_ll.setBackgroundResource(android.R.color.white);
                    }
                    break;
                case 1003://更改年龄
                    AppContext.showToastWithIcon(R.string.tip_update_age_success);
                    age.setText(AppContext.getProperty("User.age", ""));
                    break;
                case 1004://更改地址
                    // These four values come from the result Intent rather than from stored
                    // properties. The city text is updated before the save request, so it shows
                    // the new place even if saving fails.
                    String cityId = data.getStringExtra("cityId");
                    String cityName = data.getStringExtra("cityName");
                    String provinceId = data.getStringExtra("provinceId");
                    String provinceName = data.getStringExtra("provinceName");

                    if(cityName.equals(provinceName)) city.setText(cityName);
                    else city.setText(provinceName + " " + cityName);

                    // An anonymous callback is used so the reply does not reach this activity's
                    // own onApiSuccess, which would cast it to UserInfo, save it and re-render.
                    // Its wait dialog is hidden on both success and error. The nulls leave the
                    // other profile fields out of the update, and the user id goes last.
                    ApiClient.getApi().updateUserInfo(new ApiCallbackAdapter(){
                        @Override
                        public void onApiStart(String tag) {
                            super.onApiStart(tag);
                            showWaitDialog("正在保存...");
                        }

                        @Override
                        public void onApiSuccess(Result result, String tag) {
                            super.onApiSuccess(result, tag);
                            hideWaitDialog();
                            if(result.isOK())
                                AppContext.showToastWithIcon(R.string.tip_update_city_success);
                            else
                                ac.handleErrorCode(_activity, result.status, result.msg);
                        }

                        @Override
                        protected void onApiError(String tag) {
                            super.onApiError(tag);
                            hideWaitDialog();
                        }

                    }, null, cityId, cityName, null, null, provinceId, provinceName, null, null, null, null, null, AuthHelper.getInstance().getUserId());

                    break;
                case 1005://更改个人签名
                    AppContext.showToastWithIcon(R.string.tip_update_sign_success);
                    sign.setText(AppContext.getProperty("User.sign", ""));
                    break;
                case 1006://更改头像
                    // The avatar is reloaded from the stored picture name without a toast.
                    ImageDisplayUtil.displayCircleAvatar(_activity, ApiClient.getFileUrl(AppContext.getProperty("User.picName", "")), avatar);
                    break;
            }
        }
    }

    @Override
    public void onApiStart(String tag) {
        super.onApiStart(tag);
        topBar.showProgressBar();
    }

    /**
     * A successful reply to the getUserInfo request is cast to UserInfo, saved through AuthHelper,
     * and then shown by render(), which reads the saved properties back.
     */
    @Override
    public void onApiSuccess(Result result, String tag) {
        super.onApiSuccess(result, tag);
        topBar.hideProgressBar();
        if(result.isOK()){
            UserInfo info = (UserInfo) result;
            AuthHelper.getInstance().saveUserInfo(info);
            render();
        }else{
            ac.handleErrorCode(_activity, result.status, result.msg);
        }
    }

    /**
     * On failure the top-bar progress is hidden and hideDisableView() is called, and the stored
     * values shown by onLayoutAfter stay on screen.
     */
    @Override
    protected void onApiError(String tag) {
        super.onApiError(tag);
        topBar.hideProgressBar();
        hideDisableView();
    }
}
