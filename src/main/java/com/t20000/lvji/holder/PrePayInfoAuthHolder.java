/*
 * Handles the VIP card code panel on the pre-pay screen. ButterKnife wires the clear and dim
 * clicks to onClick, while the activate button is wired by hand in onLayoutAfter. show makes the
 * panel visible and a tap on the dim hides it. activate checks the code and sends it with the
 * logged-in user's id; on success it marks the user as a VIP locally and opens the success screen.
 */
package com.t20000.lvji.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.adapter.SimpleApiCallback;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.bean.ActivateVipCard;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.UIHelper;

/**
 * The pre-pay screen's panel for activating with a VIP card's code instead of paying: the code is
 * typed in, cleared with clearAuthCode, and sent with the panel's activate button; a tap on the dim
 * backdrop closes the panel.
 */
public class PrePayInfoAuthHolder extends BaseHolder {

    @BindView(R.id.scenicCheckbox)
    ImageView scenicCheckbox;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.authCode)
    EditText authCode;
    @BindView(R.id.clearAuthCode)
    ImageView clearAuthCode;
    @BindView(R.id.authLayout)
    LinearLayout authLayout;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.dim)
    View dim;

    public PrePayInfoAuthHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_pre_pay_info_auth;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Wired here rather than through @OnClick; activate reads the field on each tap, so the
        // code present at that moment is the one sent.
        root.findViewById(R.id.authActivate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activate();
            }
        });
    }

    public void show() {
        root.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.clearAuthCode, R.id.dim})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clearAuthCode:
                // Only empties the field; the panel stays open.
                authCode.setText("");
                break;
            case R.id.dim:
                root.setVisibility(View.GONE);
                break;
        }
    }

    private void activate() {
        // Surrounding spaces are trimmed, so a code of only spaces counts as empty and is not
        // sent.
        String code = authCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            AppContext.showToast("请输入激活码");
            return;
        }
        ApiClient.getApi().activateVipCard(new SimpleApiCallback() {
            @Override
            public void onApiStart(String tag) {
                _activity.showWaitDialog();
            }

            @Override
            public void onApiSuccess(Result result, String tag) {
                _activity.hideWaitDialog();
                if (result.isOK()) {
                    ActivateVipCard bean = (ActivateVipCard) result;
                    // The reply's total VIP days and end day update the local user state before
                    // the success screen opens, and that screen is given the same end day.
                    ac.getManagerFactory().getUserInfoManager().becomeVip(
                            bean.getContent().getTotalVipDays(), bean.getContent().getTotalVipEndDay());
                    UIHelper.showVipActivateSuccess(_activity, bean.getContent().getTotalVipEndDay());
                } else {
                    ac.handleErrorCode(_activity, result.status, result.msg);
                }
            }

            @Override
            protected void onApiError(String tag) {
                // The default error handling runs first, then the wait dialog opened in onApiStart
                // is closed, so a failed call does not leave the dialog showing.
                super.onApiError(tag);
                _activity.hideWaitDialog();
            }
        }, code, AuthHelper.getInstance().getUserId());
    }
}
