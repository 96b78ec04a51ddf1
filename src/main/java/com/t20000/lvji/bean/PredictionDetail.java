package com.t20000.lvji.bean;

/**
 * A prediction (竞猜) with its two answers, the share of guesses each has, the user's guess and,
 * once it has ended, the right answer. getPredictionDetail and betPrediction reply with it.
 */
public class PredictionDetail extends Result {
    /**
     * A public field with no getter; read content directly.
     */
    public Content content;

    public static class Content {
        public String id;
        public String firstTitle;
        public String secondTitle;
        public String subTitle;
        public String answerOneName;
        /**
         * Both rates are strings as sent. Parse them before comparing or adding them.
         */
        public String answerOneRate;
        public String answerTwoName;
        public String answerTwoRate;
        /** "1" or "2": the answer the user guessed; empty before a guess. */
        public String myAnswer;
        /** "1" or "2" once the prediction is settled. */
        public String rightAnswer;
        /** Seconds until guessing closes; 0 once closed. */
        public long leftSeconds;
    }
}
