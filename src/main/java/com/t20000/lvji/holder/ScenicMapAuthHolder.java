/*
 * Runs the panel for unlocking the current scenic, which starts hidden and is shown or hidden by
 * ToggleScenicMapAuthEvent, heard only while attached to a window. The scenic id is read from the
 * current ScenicMapConfigEvent at the moment of each tap. A typed code goes through activate,
 * which needs a non-empty trimmed code and a logged-in user, shows a wait dialog and calls
 * activateScenic. Scanning and buying hand off to other screens through UIHelper.
 */
package com.t20000.lvji.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.adapter.SimpleApiCallback;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.event.ToggleScenicMapAuthEvent;
import com.t20000.lvji.event.scenic.ScenicMapConfigEvent;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.UIHelper;

/**
 * The panel that unlocks the scenic shown: activate it with a code (typed or scanned), or buy it.
 * The server decides; on its yes the screen reloads the scenic.
 */
public class ScenicMapAuthHolder extends BaseHolder {
    @BindView(R.id.dim) ImageView dim;
    @BindView(R.id.close) ImageView close;
    @BindView(R.id.authCode) EditText authCode;
    @BindView(R.id.clearAuthCode) ImageView clearAuthCode;
    @BindView(R.id.authNow) TextView authNow;
    @BindView(R.id.scanAuth) ImageView scanAuth;
    @BindView(R.id.contentLayout) LinearLayout contentLayout;
    @BindView(R.id.authLayout) LinearLayout authLayout;
    @BindView(R.id.titleLayout) RelativeLayout titleLayout;
    @BindView(R.id.buyNowLayout) LinearLayout buyNowLayout;
    @BindView(R.id.scanAuth2) ImageView scanAuth2;

    public ScenicMapAuthHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_scenic_map_auth;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // Match-parent in both directions so the panel and its dim backdrop cover the whole parent
        // frame.
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutAfter() {
        // Starts hidden; only a ToggleScenicMapAuthEvent whose isShow is true reveals it.
        getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Registration follows attachment, so toggle events sent while the view is detached are
        // not handled here.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        EventBusUtil.unregister(this);
    }

    private String scenicId() {
        // Read on every use rather than stored, so it follows whatever config event is current.
        return ScenicMapConfigEvent.getEvent().getScenicId();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the backdrop or close hides the panel through the same event that other
            // screens use to show it.
            case R.id.dim:
            case R.id.close:
                ToggleScenicMapAuthEvent.send(false);
                break;
            case R.id.clearAuthCode:
                authCode.setText("");
                break;
            case R.id.authNow:
                activate();
                break;
            case R.id.scanAuth:
            case R.id.scanAuth2:
                // Both scan buttons open the scan screen for this scenic, which takes the code
                // from a scanned image instead of the text field.
                UIHelper.showScanAuthCode(_activity, scenicId());
                break;
            case R.id.buyNow:
                UIHelper.showAuthActivate(_activity, scenicId(), true);
                break;
        }
    }

    private void activate() {
        String code = authCode.getText().toString().trim();
        // Empty or whitespace-only input is rejected with a prompt before login is checked, so no
        // request is sent.
        if (code.isEmpty()) {
            AppContext.showToast("请输入激活码");
            return;
        }
        // When checkIsLogin returns false nothing is sent, and the typed code stays in the field.
        if (!AuthHelper.getInstance().checkIsLogin(_activity)) {
            return;
        }
        // The wait dialog is hidden in both the success and the error callback, so it cannot stay
        // on screen after the request ends.
        _activity.showWaitDialog();
        ApiClient.getApi().activateScenic(new SimpleApiCallback() {
            @Override
            public void onApiSuccess(Result result, String tag) {
                _activity.hideWaitDialog();
                if (result.isOK()) {
                    AppContext.showToast("激活成功");
                    // Recreating the activity reloads the screen, including this panel, which
                    // starts hidden again.
                    _activity.recreate();
                } else {
                    // A reply that is not OK goes to the shared error-code handler, and the panel
                    // stays open with the code still entered.
                    ac.handleErrorCode(_activity, result.status, result.msg);
                }
            }

            @Override
            protected void onApiError(String tag) {
                // Hides the dialog before the default error handling in SimpleApiCallback runs.
                _activity.hideWaitDialog();
                super.onApiError(tag);
            }
        }, scenicId(), code);
    }

    public void onEventMainThread(ToggleScenicMapAuthEvent event) {
        getRoot().setVisibility(event.isShow() ? View.VISIBLE : View.GONE);
    }
}
