package com.t20000.lvji.bean;

/**
 * The ways to earn golden peas and where the user stands on each: the daily sign-in, the novice
 * task (a complete profile) and the daily tasks, each with the peas it has earned and not yet
 * received. getGoldenPeaTasks, signIn and receiveGoldenPeas all reply with it.
 */
public class GoldenPeaTasks extends Result {
    /** The novice task: not done yet, done with its peas to receive, peas received. */
    public static final String NOVICE_UNDONE = "0", NOVICE_RECEIVABLE = "1", NOVICE_RECEIVED = "2";

    public Content content;

    public static class Content {
        public String signInDays;
        public String isSignInToday;
        public String signInBeanCount;
        public String noviceState;
        public String noviceBeanCount;
        /**
         * The sign-in appears both as a Task and in the signIn fields above; they are separate
         * values.
         */
        public Task signIn;
        public Task createPost;
        public Task postLiked;
        public Task postComment;
        public Task postShared;
    }

    /** A daily task: times done today of its limit, peas each time, and peas to receive. */
    public static class Task {
        /**
         * The times left today are limitCount minus doneCount, e.g. 2 of 5 done leaves 3.
         */
        public int doneCount;
        public int limitCount;
        public int beanCount;
        /**
         * Peas earned and not yet received.
         */
        public int receivable;
        public String desc;
    }
}
