/*
 * Wires a block of tappable entries and a collapsible drawer of common functions, sending each tap
 * to a screen, a manager call, or the drawer toggle. The expanded state is stored in
 * CommonFunctionDrawerConfig: onLayoutAfter reads it to draw the starting state, and each toggle
 * redraws the views before flipping the stored value. While the view is attached to a window the
 * holder is registered on the event bus, so HasGainGoldenPeasEvent posts show or hide a badge.
 * Four entries open their screen only when AuthHelper.checkIsLogin returns true.
 */
package com.t20000.lvji.holder.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.config.common.CommonFunctionDrawerConfig;
import com.t20000.lvji.event.HasGainGoldenPeasEvent;
import com.t20000.lvji.holder.BaseHolder;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.UIHelper;

public class CommonFunctionDrawerHolder extends BaseHolder {
    // view树
    @BindView(R.id.hasGoldenPeasBadge)
    ImageView hasGoldenPeasBadge;
    /**
     * The drawer body; its visibility, not the config, decides which way the next tap on
     * showCommonFunction goes.
     */
    @BindView(R.id.commonFunctions)
    LinearLayout commonFunctions;
    /**
     * Label beside the arrow, switched between the collapse and "more" texts by
     * renderCommonFunctionDrawerState.
     */
    @BindView(R.id.commonFunctionsState)
    TextView commonFunctionsState;
    /**
     * Arrow rotated 180 degrees when expanded and 0 when collapsed.
     */
    @BindView(R.id.commonFunctionsStateArrow)
    ImageView commonFunctionsStateArrow;

    public CommonFunctionDrawerHolder(Context context) {
        super(context);
    }

    public CommonFunctionDrawerHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Registration is tied to attach and detach so each register has a matching unregister, and
     * badge events reach the holder only while its view is attached.
     */
    @Override
    public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);

        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        super.onViewDetachedFromWindow(view);

        EventBusUtil.unregister(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_common_function_drawer_holder;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // Reads the stored flag so the drawer first appears as it was last left; this only draws
        // and does not flip the stored value.
        renderCommonFunctionDrawerState(CommonFunctionDrawerConfig.create().isExpand());
    }

    @OnClick({R.id.contactServiceLayout
            , R.id.offlineLayout
            , R.id.myCollectLayout
            , R.id.myGoldenPeasLayout
            , R.id.myPredictionLayout
            , R.id.feedBackLayout
            , R.id.showCommonFunction
            , R.id.useHelpLayout
            , R.id.inviteFriendLayout})
    public void onClick(View view) {
        // Dispatches on the clicked view's id; each id in the @OnClick list has its own branch.
        switch (view.getId()) {
            case R.id.contactServiceLayout:
                AppContext.getInstance().getManagerFactory().getCommonFunManager().callServicePhone(_activity);
                break;

            case R.id.offlineLayout:
                UIHelper.showOfflinePackageManage(_activity);
                break;

            case R.id.myCollectLayout:
                // The collect, golden peas, prediction and feedback screens open only when this
                // check returns true; otherwise the tap does nothing more here.
                if (AuthHelper.getInstance().checkIsLogin(_activity)) {
                    UIHelper.showMyCollect(_activity);
                }
                break;

            case R.id.myGoldenPeasLayout:
                if (AuthHelper.getInstance().checkIsLogin(_activity)) {
                    UIHelper.showMyGoldenPeas(_activity);
                }
                break;

            case R.id.myPredictionLayout:
                if (AuthHelper.getInstance().checkIsLogin(_activity)) {
                    UIHelper.showMyPrediction(_activity);
                }
                break;

            case R.id.feedBackLayout:
                if (AuthHelper.getInstance().checkIsLogin(_activity)) {
                    UIHelper.showFeedback(_activity);
                }
                break;

            case R.id.showCommonFunction:
                // Direction comes from the current visibility: VISIBLE leads to
                // toggleCommonFunctionDrawer(false), and GONE or INVISIBLE leads to true.
                if (commonFunctions.getVisibility() == View.VISIBLE) {
                    toggleCommonFunctionDrawer(false);
                } else {
                    toggleCommonFunctionDrawer(true);
                }
                break;
            case R.id.useHelpLayout:
                // Opens the in-app browser with a fixed title meaning "usage help" and a fixed
                // page.
                UIHelper.showBrowser(_activity, "使用帮助", "https://app.sample.example/usingHelp", null, false, false);
                break;

            case R.id.inviteFriendLayout:
                inviteFriend();
                break;
        }
    }

    private void inviteFriend() {
        AppContext.getInstance().getManagerFactory().getShareManager().inviteFriend(_activity);
    }

    /**
     * 抽屉展开/收起实现逻辑:
     * <p>
     * 1. 绘制抽屉展开和收起的状态;
     * 2. 切换配置中的抽屉状态
     */
    private void toggleCommonFunctionDrawer(boolean expand) {
        // Views are redrawn with the requested state, then the stored flag is flipped rather than
        // set, so the two stay in step only while the visible state matches the stored one.
        // Example: stored true and body visible, tap passes false, the body collapses, and the
        // flag becomes false.
        renderCommonFunctionDrawerState(expand);

        CommonFunctionDrawerConfig config = CommonFunctionDrawerConfig.create();
        config.toggleDrawerState();
    }

    /**
     * 渲染抽屉的展开/收起状态
     *
     * @param expand 抽屉是否展开
     */
    private void renderCommonFunctionDrawerState(boolean expand) {
        // Expanded shows the body, the "collapse" label and the arrow at 180 degrees; collapsed
        // uses GONE so the body takes no layout space, shows "more" and resets the arrow to 0.
        if (expand) {
            commonFunctions.setVisibility(View.VISIBLE);
            commonFunctionsState.setText("收起");
            commonFunctionsStateArrow.setRotation(180);
        } else {
            commonFunctions.setVisibility(View.GONE);
            commonFunctionsState.setText("更多");
            commonFunctionsStateArrow.setRotation(0);
        }
    }

    public void onEventMainThread(HasGainGoldenPeasEvent event) {
        // Only a count of exactly 0 hides the badge; any other value, negative included, shows it.
        if (event.getCount() == 0) {
            hasGoldenPeasBadge.setVisibility(View.GONE);
        } else {
            hasGoldenPeasBadge.setVisibility(View.VISIBLE);
        }
    }
}
