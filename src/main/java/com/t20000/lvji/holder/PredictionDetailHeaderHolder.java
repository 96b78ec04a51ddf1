/*
 * Fills a prediction's header from a PredictionDetail.Content and keeps a live count-down running.
 * render stores the prediction, turns its leftSeconds into an elapsedRealtime deadline in closeAt,
 * and calls renderCountDown. renderCountDown then reposts the tick Runnable on root at each
 * whole-second step until the deadline passes. onClick and isOpen read the same prediction and
 * closeAt, so render must run before a tap can place a guess. A successful guess redraws from the
 * server's reply, and detaching the view removes any pending tick.
 */
package com.t20000.lvji.holder;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.adapter.SimpleApiCallback;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.bean.PredictionDetail;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.util.AuthHelper;

/**
 * A prediction's head: its titles, the two answers with their share of guesses (a tap guesses
 * one while guessing is open), the user's guess, the right answer's crown, and the count-down to
 * the close of guessing.
 */
public class PredictionDetailHeaderHolder extends BaseHolder {
    TextView state;
    TextView firstTitleText;
    TextView secondTitleText;
    TextView subTitle;
    TextView answerOneName;
    TextView answerOneRate;
    LinearLayout answerOneLayout;
    TextView answerTwoName;
    TextView answerTwoRate;
    LinearLayout answerTwoLayout;
    TextView vsSymbol;
    ImageView crownOne;
    ImageView crownTwo;
    RelativeLayout bettingLayout;
    TextView countDownHour;
    TextView countDownMinute;
    TextView countDownSecond;
    LinearLayout countDownLayout;
    ImageView bettedOne;
    ImageView bettedTwo;
    TextView countDownDesc;

    /**
     * The last prediction passed to render; it stays null until then, and onClick checks for that
     * before guessing.
     */
    private PredictionDetail.Content prediction;
    /** SystemClock.elapsedRealtime() at which guessing closes. */
    private long closeAt;
    /**
     * Posted on root by renderCountDown; each run redraws, and while guessing is open it gets
     * posted again.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            renderCountDown();
        }
    };

    public PredictionDetailHeaderHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_prediction_detail_header;
    }

    public void render(PredictionDetail.Content prediction) {
        this.prediction = prediction;
        // elapsedRealtime keeps counting through sleep and is not moved by wall-clock changes, so
        // the deadline holds if the clock is changed; e.g. leftSeconds 90 puts closeAt 90000 ms
        // after now.
        closeAt = SystemClock.elapsedRealtime() + prediction.leftSeconds * 1000;
        firstTitleText.setText(prediction.firstTitle);
        secondTitleText.setText(prediction.secondTitle);
        subTitle.setText(prediction.subTitle);
        answerOneName.setText(prediction.answerOneName);
        answerOneRate.setText(prediction.answerOneRate);
        answerTwoName.setText(prediction.answerTwoName);
        answerTwoRate.setText(prediction.answerTwoRate);
        // myAnswer and rightAnswer pick the first answer with "1" and the second with "2"; any
        // other value, null included, hides the mark, since equals is called on the literal.
        bettedOne.setVisibility("1".equals(prediction.myAnswer) ? View.VISIBLE : View.GONE);
        bettedTwo.setVisibility("2".equals(prediction.myAnswer) ? View.VISIBLE : View.GONE);
        crownOne.setVisibility("1".equals(prediction.rightAnswer) ? View.VISIBLE : View.GONE);
        crownTwo.setVisibility("2".equals(prediction.rightAnswer) ? View.VISIBLE : View.GONE);
        renderCountDown();
    }

    private boolean isOpen() {
        return SystemClock.elapsedRealtime() < closeAt;
    }

    /** Shows the time left, and again at the next whole second while guessing is open. */
    private void renderCountDown() {
        // Drops any pending tick first, so a repeat render (such as the one after a guess) never
        // leaves two tick chains running.
        root.removeCallbacks(tick);
        long left = closeAt - SystemClock.elapsedRealtime();
        boolean open = left > 0;
        // Once closed, an empty rightAnswer shows the closed label and a set one shows the
        // revealed label.
        state.setText(open ? "竞猜中" : TextUtils.isEmpty(prediction.rightAnswer) ? "已截止" : "已揭晓");
        countDownLayout.setVisibility(open ? View.VISIBLE : View.GONE);
        countDownDesc.setText(open ? "距竞猜截止还有" : "竞猜已截止");
        // The guessing area shows only while open and only while the user has no guess yet.
        bettingLayout.setVisibility(open && TextUtils.isEmpty(prediction.myAnswer) ? View.VISIBLE : View.GONE);
        if (open) {
            // Rounds up to whole seconds so the display never reads 00:00:00 while time remains;
            // e.g. left 3661500 ms gives 3662 s, shown as 01:01:02. Hours are not capped, so 100
            // or more hours show three digits.
            long seconds = (left + 999) / 1000;
            countDownHour.setText(twoDigits(seconds / 3600));
            countDownMinute.setText(twoDigits(seconds / 60 % 60));
            countDownSecond.setText(twoDigits(seconds % 60));
            // Waits until the rounded-up count next drops by one: left 3661500 gives (3661499 %
            // 1000) + 1 = 500 ms, and left 3662000 gives 1000 ms, so the delay is always 1 to 1000
            // ms.
            root.postDelayed(tick, (left - 1) % 1000 + 1);
        }
    }

    /**
     * Pads 0 to 9 with a leading zero; larger values are left as they are.
     */
    private static String twoDigits(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public void onClick(View view) {
        // Ignores taps before render, after the user has guessed, or once the deadline has passed,
        // the same cases in which the betting area is hidden.
        if (prediction == null || !TextUtils.isEmpty(prediction.myAnswer) || !isOpen()) {
            return;
        }
        // Any view other than answerOneLayout counts as answer two.
        String answer = view.getId() == R.id.answerOneLayout ? "1" : "2";
        ApiClient.getApi().betPrediction(new SimpleApiCallback() {
            @Override
            public void onApiSuccess(Result result, String tag) {
                if (result.isOK()) {
                    AppContext.showToast("竞猜成功");
                    // Casts the reply to PredictionDetail and redraws from it, which updates the
                    // guess mark and betting area and restarts the count-down from the new
                    // leftSeconds.
                    render(((PredictionDetail) result).content);
                } else {
                    // A reply that is not OK goes to the shared error-code handler and leaves the
                    // header as it was.
                    ac.handleErrorCode(_activity, result.status, result.msg);
                }
            }
        }, prediction.id, answer, AuthHelper.getInstance().getUserId());
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        super.onViewDetachedFromWindow(view);
        // Stops the tick chain so nothing is redrawn on a detached view; it starts again only on
        // the next render.
        root.removeCallbacks(tick);
    }
}
