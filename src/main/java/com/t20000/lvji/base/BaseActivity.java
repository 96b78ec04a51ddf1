/*
 * Gives every screen a fixed start-up order and shared services. onCreate registers the screen
 * with AppManager, runs onLayoutBefore, sets and binds the layout, then calls onLayoutAfter;
 * onDestroy undoes the registration and the binding. A failed call goes from onApiFailure to
 * onApiError, which shows a network-error toast unless a subclass overrides it. The wait dialog
 * and the touch-blocking view are built on first use and reused after that. Holders added with
 * addHolder are told of each resume.
 */
package com.t20000.lvji.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.AppManager;
import com.t20000.lvji.R;
import com.t20000.lvji.base.api.ApiCallback;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.holder.BaseHolder;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every screen's base: onLayoutBefore, the layout onLayoutId() bound with ButterKnife, then
 * onLayoutAfter. It is the ApiCallback of the calls it makes, keeps a wait dialog and a view that
 * blocks touches, and tells its holders when it resumes.
 */
public abstract class BaseActivity extends Activity implements ApiCallback {
    protected BaseActivity _activity;
    protected AppContext ac;
    protected Intent _intent;
    private Unbinder unbinder;
    private ProgressDialog waitDialog;
    private View disableView;
    /**
     * Filled only by addHolder and never emptied here, so each holder hears of every later resume
     * while the screen lives.
     */
    private final List<BaseHolder> holders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _activity = this;
        ac = AppContext.getInstance();
        _intent = getIntent();
        // Registered before any hook runs, so AppManager knows the screen while its layout is
        // being built; onDestroy removes it.
        AppManager.addActivity(this);
        onLayoutBefore();
        setContentView(onLayoutId());
        // Binding must follow setContentView, because ButterKnife finds the views in the content
        // just set; onLayoutAfter can then use the bound fields.
        unbinder = ButterKnife.bind(this);
        onLayoutAfter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loops over a copy, so a holder that calls addHolder during its resume call cannot break
        // the loop with a concurrent modification.
        for (BaseHolder holder : new ArrayList<>(holders)) {
            holder.dispatchActivityResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving its screen's window.
        hideWaitDialog();
        AppManager.removeActivity(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public abstract int onLayoutId();

    public void onLayoutBefore() {
    }

    public void onLayoutAfter() {
    }

    /** Called on screens that draw under a light status bar. */
    protected void onSetStatusBarBlack() {
    }

    public void addHolder(BaseHolder holder) {
        holders.add(holder);
    }

    public String intentStr(String key) {
        return _intent.getStringExtra(key);
    }

    public void showWaitDialog() {
        showWaitDialog("加载中...");
    }

    public void showWaitDialog(String message) {
        // A finishing screen is about to lose its window, so no dialog is shown.
        if (isFinishing()) {
            return;
        }
        // Built once and reused; because it is not cancelable, only hideWaitDialog closes it.
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(this);
            waitDialog.setCancelable(false);
        }
        waitDialog.setMessage(message);
        waitDialog.show();
    }

    public void hideWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /** Covers the screen with a view that takes every touch, until hideDisableView. */
    public void showDisableView() {
        // The cover is added to the decor view once and fills it; later calls only make it visible
        // again. Because it is clickable, it takes every touch, and the views beneath get none.
        if (disableView == null) {
            disableView = new View(this);
            disableView.setClickable(true);
            ((ViewGroup) getWindow().getDecorView()).addView(disableView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        disableView.setVisibility(View.VISIBLE);
    }

    public void hideDisableView() {
        if (disableView != null) {
            disableView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onApiStart(String tag) {
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
    }

    @Override
    public void onApiFailure(Exception e, String tag) {
        onApiError(tag);
    }

    /** The call failed (network or an unreadable reply): tells the user. */
    protected void onApiError(String tag) {
        AppContext.showToast(R.string.tip_network_error);
    }
}
