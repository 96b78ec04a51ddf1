/*
 * Checks the prediction screen against predictions added to the server through mePages. Each test
 * logs in, adds or settles a prediction whose end time is relative to now, builds
 * PredictionDetailActivity and waits for the loaded state before asserting. The server, login()
 * and the view helpers text(), click() and shown() come from StandInCase.
 */
package com.t20000.lvji.ui.prediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.t20000.lvji.R;
import com.t20000.lvji.TestSupport;
import com.t20000.lvji.standin.MePages;
import com.t20000.lvji.ui.StandInCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The prediction header: two answers to guess between, the count-down, the settled answer. */
@RunWith(RobolectricTestRunner.class)
public class PredictionDetailTest extends StandInCase {

    /**
     * Logs in a user whose phone ends with the last digit of endsIn, adds a prediction ending
     * endsIn ms from now and waits for the first answer's name; for 3630_000, 3630000 % 10 is 0,
     * giving 13800000050.
     */
    private PredictionDetailActivity open(long endsIn) throws Exception {
        login("1380000005" + endsIn % 10, "小驴");
        server.mePages.addPrediction("周末去哪儿", "第一期", "猜猜大家的选择", "西湖", "千岛湖",
                System.currentTimeMillis() + endsIn);
        final PredictionDetailActivity activity = Robolectric.buildActivity(PredictionDetailActivity.class).setup().get();
        TestSupport.await(() -> "西湖".equals(text(activity, R.id.answerOneName)));
        return activity;
    }

    @Test
    public void guessShowsOnTheAnswerAndItsShare() throws Exception {
        final PredictionDetailActivity activity = open(3630_000); // 1 h 0 min 30 s
        assertEquals("竞猜中", text(activity, R.id.state));
        // 3630000 ms is 3630 s, so the count-down shows 01 hours and 00 minutes, with 30 seconds
        // left over.
        assertEquals("01:00", text(activity, R.id.countDownHour) + ":" + text(activity, R.id.countDownMinute));
        assertTrue(shown(activity, R.id.bettingLayout));

        click(activity, R.id.answerTwoLayout);
        // With only this one guess made, answer two holds the whole share, 100% against 0%.
        TestSupport.await(() -> shown(activity, R.id.bettedTwo));
        assertEquals("100%", text(activity, R.id.answerTwoRate));
        assertEquals("0%", text(activity, R.id.answerOneRate));
        assertFalse(shown(activity, R.id.bettingLayout));
        assertEquals("竞猜成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countDownTicksAndClosesGuessing() throws Exception {
        PredictionDetailActivity activity = open(20_000);
        // The starting second is read back rather than fixed, because some time passes between
        // adding the prediction and showing it; one second later it has dropped by one, and after
        // the rest, guessing closes.
        int left = Integer.parseInt(text(activity, R.id.countDownSecond));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(left - 1, Integer.parseInt(text(activity, R.id.countDownSecond)));
        ShadowLooper.idleMainLooper(left - 1, TimeUnit.SECONDS);
        assertEquals("已截止", text(activity, R.id.state));
        assertEquals("竞猜已截止", text(activity, R.id.countDownDesc));
        assertFalse(shown(activity, R.id.countDownLayout));

        click(activity, R.id.answerOneLayout); // closed here: no guess is sent
        assertFalse(shown(activity, R.id.bettedOne));
        // The latest toast is null, so no toast at all has shown.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settledPredictionCrownsTheRightAnswer() throws Exception {
        login("13800000059", "小驴");
        MePages.Prediction prediction = server.mePages.addPrediction("周末去哪儿", "第一期", "", "西湖", "千岛湖",
                System.currentTimeMillis() - 60_000);
        // The prediction ended a minute ago and is settled on answer 1, so only the first crown
        // shows.
        server.mePages.settlePrediction(prediction, "1");
        final PredictionDetailActivity activity = Robolectric.buildActivity(PredictionDetailActivity.class).setup().get();
        TestSupport.await(() -> "已揭晓".equals(text(activity, R.id.state)));
        assertTrue(shown(activity, R.id.crownOne));
        assertFalse(shown(activity, R.id.crownTwo));
        assertFalse(shown(activity, R.id.countDownLayout));
    }

    @Test
    public void noPredictionIsToldByTheServer() throws Exception {
        login("13800000058", "小驴");
        // No prediction is added for this user.
        final PredictionDetailActivity activity = Robolectric.buildActivity(PredictionDetailActivity.class).setup().get();
        TestSupport.await(() -> "暂无竞猜".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.findViewById(R.id.state).isShown());
    }
}
