/*
 * Shows a login screen with two tabs, authorization login and password login, each filled by a
 * holder built on its own FrameLayout. Tab taps are not applied directly: onClick sends a
 * GroupLoginChangeEvent, and onEventMainThread, receiving it through EventBusUtil, switches which
 * layout is visible and which label is bold, and slides the indicator between offset 0 and
 * translateX. The activity registers in onCreate and unregisters in onDestroy, so events reach
 * only a live instance. Returning to the screen while already logged in closes it.
 */
package com.t20000.lvji.ui.user;

import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.R;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.event.GroupLoginChangeEvent;
import com.t20000.lvji.holder.GroupLoginByAuthHolder;
import com.t20000.lvji.holder.GroupLoginByPwdHolder;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.widget.TopBarView;

public class GroupLoginActivity extends BaseActivity {

    @BindView(R.id.topBar)
    TopBarView topBar;
    @BindView(R.id.authLogin)
    TextView authLogin;
    @BindView(R.id.pwdLogin)
    TextView pwdLogin;
    @BindView(R.id.indicator)
    View indicator;
    @BindView(R.id.auth_layout)
    FrameLayout authLayout;
    @BindView(R.id.pwd_layout)
    FrameLayout pwdLayout;

    /**
     * Indicator offset for the password tab. It is set once authLogin has a measured width and
     * stays 0 until then.
     */
    private float translateX;

    @Override
    public int onLayoutId() {
        return R.layout.activity_group_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers the case where login completed, for example in another screen, while this one sat
        // in the back stack.
        if (AuthHelper.getInstance().isLogin()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any sticky GroupLoginChangeEvent held through EventBusUtil before unregistering.
        EventBusUtil.removeStickyEvent(GroupLoginChangeEvent.class);
        EventBusUtil.unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Every close path, including the top-bar button and the logged-in check, goes through
        // here and so gets the same exit animation.
        overridePendingTransition(0, R.anim.activity_close);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The title is the app name with "导游" removed and "欢迎你" appended.
        topBar.setTitle(getString(R.string.app_name).replace("导游", "").concat("欢迎你"))
                .setRightImageButton(R.mipmap.ic_group_me_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        authLogin.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Early layout passes may report width 0, so the listener stays attached until a
                // real width arrives, then removes itself and translateX is computed once. For
                // example, a 120 px label with dpToPixel(40) returning 80 gives translateX 200.
                if (authLogin.getWidth() > 0) {
                    translateX = authLogin.getWidth() + TDevice.dpToPixel(40);
                    authLogin.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // The holders are not kept in fields; they are constructed for their effect on the two
        // layouts.
        new GroupLoginByAuthHolder(_activity, authLayout);
        new GroupLoginByPwdHolder(_activity, pwdLayout);

        // Sent with the no-argument send, only after both holders exist.
        GroupLoginChangeEvent.getInstance().send();
    }

    @OnClick({R.id.authLogin, R.id.pwdLogin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.authLogin:
                GroupLoginChangeEvent.getInstance().send(true);
                break;
            case R.id.pwdLogin:
                GroupLoginChangeEvent.getInstance().send(false);
                break;
        }
    }

    public void onEventMainThread(GroupLoginChangeEvent event) {
        if (event.isAuth()) {
            // The slide plays only when the auth layout was hidden, meaning an actual tab switch;
            // tapping the tab already shown just re-applies the styles. Here the indicator moves
            // from translateX back to 0.
            if (authLayout.getVisibility() == View.GONE) {
                ObjectAnimator.ofFloat(indicator, View.TRANSLATION_X, translateX, 0).setDuration(300).start();
            }
            authLogin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            authLayout.setVisibility(View.VISIBLE);
            pwdLogin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            pwdLayout.setVisibility(View.GONE);
        } else {
            if (pwdLayout.getVisibility() == View.GONE) {
                // Mirror of the auth case: the indicator moves from 0 to translateX only when the
                // password layout was hidden.
                ObjectAnimator.ofFloat(indicator, View.TRANSLATION_X, 0, translateX).setDuration(300).start();
            }
            pwdLogin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            pwdLayout.setVisibility(View.VISIBLE);
            authLogin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            authLayout.setVisibility(View.GONE);
        }
    }
}
