/*
 * Shows the golden-pea tasks and lets the user sign in and receive earned peas. onResume fetches
 * the task state. Every successful reply, whether to the fetch, the sign-in or a receive, is read
 * as a fresh GoldenPeaTasks and redrawn by render, so clicks act on the last state held in tasks.
 * receive stores the amount in receiving before its call, and onApiSuccess uses that amount for
 * the toast and the HasGainGoldenPeasEvent.
 */
package com.t20000.lvji.ui.user.peas;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.bean.GoldenPeaTasks;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.config.user.SignInConfig;
import com.t20000.lvji.event.HasGainGoldenPeasEvent;
import com.t20000.lvji.event.SignInEvent;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.TopBarView;

/**
 * 赚金豆: the daily sign-in, the novice task (a complete profile) and the daily tasks, each with
 * its progress and the peas it has earned, which a tap receives.
 */
public class EarnGoldenPeaActivity extends BaseActivity {
    TopBarView topBar;
    View contentLayout;
    TextView signInDayCount;
    ViewSwitcher signInLayout;
    TextView signInPeaCount;
    View noviceTaskDescLayout;
    TextView noviceTaskState;
    TextView noviceTaskDesc;
    TextView doNoviceTask;
    TextView signInReceivePeaCount;
    TextView signInTaskCount;
    TextView signInTaskDesc;
    TextView createPostReceivePeaCount;
    TextView createPostTaskCount;
    TextView createPostTaskDesc;
    TextView postLikedReceivePeaCount;
    TextView postLikedTaskCount;
    TextView postLikedTaskDesc;
    TextView postCommentReceivePeaCount;
    TextView postCommentTaskCount;
    TextView postCommentTaskDesc;
    TextView postSharedReceivePeaCount;
    TextView postSharedTaskCount;
    TextView postSharedTaskDesc;

    /**
     * Null until the first successful reply; onClick ignores every tap until then.
     */
    private GoldenPeaTasks.Content tasks;
    /** The peas the receive call under way is for. */
    private int receiving;

    @Override
    public int onLayoutId() {
        return R.layout.activity_earn_golden_pea;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        topBar.setTitle("赚金豆", true);
        // Hidden until render shows it with the first reply, so the labels are never seen
        // unfilled.
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // again on each return, since the novice task follows the profile's edits
        ApiClient.getApi().getGoldenPeaTasks(this, AuthHelper.getInstance().getUserId());
    }

    public void onClick(View v) {
        if (tasks == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.signInLayout:
                // Sign-in is requested only when today is not yet signed in; otherwise the tap
                // does nothing.
                if (!SignInConfig.Const.getTodayIsSignIn(tasks.isSignInToday)) {
                    ApiClient.getApi().signIn(this, AuthHelper.getInstance().getUserId());
                }
                break;
            case R.id.doNoviceTask:
                UIHelper.showUserInfo(_activity);
                break;
            case R.id.noviceTaskState:
                // The novice peas count only in the receivable state, and anything else passes 0,
                // so receive sends nothing; noviceBeanCount must parse as an int or parseInt
                // throws NumberFormatException.
                receive("novice", GoldenPeaTasks.NOVICE_RECEIVABLE.equals(tasks.noviceState)
                        ? Integer.parseInt(tasks.noviceBeanCount) : 0);
                break;
            case R.id.signInReceivePeaCount:
                receive("signIn", tasks.signIn.receivable);
                break;
            case R.id.createPostReceivePeaCount:
                receive("createPost", tasks.createPost.receivable);
                break;
            case R.id.postLikedReceivePeaCount:
                receive("postLiked", tasks.postLiked.receivable);
                break;
            case R.id.postCommentReceivePeaCount:
                receive("postComment", tasks.postComment.receivable);
                break;
            case R.id.postSharedReceivePeaCount:
                receive("postShared", tasks.postShared.receivable);
                break;
        }
    }

    private void receive(String type, int count) {
        // A zero or negative amount sends no request, so taps on a task with nothing earned are
        // ignored.
        if (count > 0) {
            // Remembered before the call because the success reply is read only as task state, and
            // the toast needs the amount received.
            receiving = count;
            ApiClient.getApi().receiveGoldenPeas(this, type, AuthHelper.getInstance().getUserId());
        }
    }

    @Override
    public void onApiStart(String tag) {
        topBar.showProgressBar();
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        topBar.hideProgressBar();
        if (result.isNotOK()) {
            ac.handleErrorCode(_activity, result.status, result.msg);
            return;
        }
        // The reply replaces the whole task state whatever its tag, so sign-in and receive refresh
        // the screen without another fetch.
        tasks = ((GoldenPeaTasks) result).content;
        render();
        if ("signIn".equals(tag)) {
            AppContext.showToast("签到成功");
            // Sign-in reports the day's sign-in peas from the new state, while a receive reports
            // the amount remembered in receiving.
            SignInEvent.send(tasks.signInBeanCount);
        } else if ("receiveGoldenPeas".equals(tag)) {
            AppContext.showToast("领取成功，+" + receiving + " 金豆");
            HasGainGoldenPeasEvent.send(receiving);
        }
    }

    @Override
    protected void onApiError(String tag) {
        super.onApiError(tag);
        topBar.hideProgressBar();
    }

    private void render() {
        contentLayout.setVisibility(View.VISIBLE);
        signInDayCount.setText("已连续签到" + tasks.signInDays + "天");
        // Child 1 when today is already signed in, child 0 otherwise.
        signInLayout.setDisplayedChild(SignInConfig.Const.getTodayIsSignIn(tasks.isSignInToday) ? 1 : 0);
        signInPeaCount.setText("+" + tasks.signInBeanCount);

        boolean received = GoldenPeaTasks.NOVICE_RECEIVED.equals(tasks.noviceState);
        boolean receivable = GoldenPeaTasks.NOVICE_RECEIVABLE.equals(tasks.noviceState);
        // Received shows "已完成", receivable shows "领取+" with the novice pea count, anything else
        // shows "未完成"; only the receivable state enables the button.
        noviceTaskState.setText(received ? "已完成" : receivable ? "领取+" + tasks.noviceBeanCount : "未完成");
        noviceTaskState.setEnabled(receivable);
        noviceTaskDescLayout.setVisibility(received ? View.GONE : View.VISIBLE);
        noviceTaskDesc.setText("完善个人资料的七项，可得 " + tasks.noviceBeanCount + " 金豆");
        // The link to do the task shows only while it is neither received nor ready to receive.
        doNoviceTask.setVisibility(received || receivable ? View.GONE : View.VISIBLE);

        renderTask(tasks.signIn, signInReceivePeaCount, signInTaskCount, signInTaskDesc);
        renderTask(tasks.createPost, createPostReceivePeaCount, createPostTaskCount, createPostTaskDesc);
        renderTask(tasks.postLiked, postLikedReceivePeaCount, postLikedTaskCount, postLikedTaskDesc);
        renderTask(tasks.postComment, postCommentReceivePeaCount, postCommentTaskCount, postCommentTaskDesc);
        renderTask(tasks.postShared, postSharedReceivePeaCount, postSharedTaskCount, postSharedTaskDesc);
    }

    /** Progress as done/limit; the button receives what the task has earned, if anything. */
    private static void renderTask(GoldenPeaTasks.Task task, TextView receive, TextView count, TextView desc) {
        count.setText(task.doneCount + "/" + task.limitCount);
        desc.setText(task.desc);
        if (task.receivable > 0) {
            receive.setText("领取+" + task.receivable);
        } else {
            // With nothing to receive, a finished task reads "已完成" (done 3 of limit 3) and an
            // unfinished one shows its reward (done 1 of 3, beanCount 5 gives "+5"); receivable 10
            // instead gives "领取+10" and enables the button.
            receive.setText(task.doneCount >= task.limitCount ? "已完成" : "+" + task.beanCount);
        }
        receive.setEnabled(task.receivable > 0);
    }
}
