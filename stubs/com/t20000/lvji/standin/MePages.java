/*
 * Part of the server stand-in (see StandInServer): what the Me pages read and change beyond Users —
 * the profile's edits and the fields Users does not keep (province; the counts of the user's stored
 * orders awaiting payment and activation), golden peas (balance, records, the daily sign-in, the
 * novice task and the daily tasks) and predictions with the users' guesses.
 */
package com.t20000.lvji.standin;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MePages {
    static final int SIGN_IN_BEANS = 5;
    static final int NOVICE_BEANS = 50;
    /** The daily tasks: name, times a day that count, peas each time, what it asks. */
    static final Object[][] TASKS = {
            {"signIn", 1, SIGN_IN_BEANS, "每天签到一次"},
            {"createPost", 1, 10, "每天发布一条动态"},
            {"postLiked", 10, 2, "动态每被点赞一次"},
            {"postComment", 10, 2, "动态每被评论一次"},
            {"postShared", 5, 5, "动态每被分享一次"}};

    /** What the Me pages keep for a user beyond Users.User. */
    static class Account {
        String provinceId = "";
        String provinceName = "";
        int balance;
        final List<Map<String, Object>> records = new ArrayList<>();
        String lastSignIn = "";
        int signInDays;
        boolean noviceReceived;
        /** The day the task counts below are for. */
        String day = "";
        final Map<String, Integer> done = new HashMap<>();
        final Map<String, Integer> received = new HashMap<>();
    }

    /** A prediction, opened and settled by the operators' side, which the app does not hold. */
    public static class Prediction {
        final String id;
        final String firstTitle, secondTitle, subTitle, answerOneName, answerTwoName;
        final long endMillis;
        String rightAnswer = "";
        final Map<String, String> guesses = new ConcurrentHashMap<>();

        Prediction(String id, String firstTitle, String secondTitle, String subTitle, String answerOneName,
                   String answerTwoName, long endMillis) {
            this.id = id;
            this.firstTitle = firstTitle;
            this.secondTitle = secondTitle;
            this.subTitle = subTitle;
            this.answerOneName = answerOneName;
            this.answerTwoName = answerTwoName;
            this.endMillis = endMillis;
        }
    }

    private final StandInServer server;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final List<Prediction> predictions = new CopyOnWriteArrayList<>();

    MePages(StandInServer server) {
        this.server = server;
    }

    synchronized Account account(Users.User user) {
        Account account = accounts.computeIfAbsent(user.id, id -> new Account());
        String today = LocalDate.now().toString();
        if (!today.equals(account.day)) {
            account.day = today;
            account.done.clear();
            account.received.clear();
        }
        return account;
    }

    /** Peas gained (or spent, when negative) by the calls of other parts, such as the shop's. */
    public synchronized void addPeaRecord(Users.User user, String title, int beanCount) {
        Account account = account(user);
        account.balance += beanCount;
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("title", title);
        record.put("beanCount", String.valueOf(beanCount));
        record.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        account.records.add(0, record);
    }

    /** A daily task done once more, as the circle's calls (post, like, comment, share) count it. */
    public synchronized void taskDone(Users.User user, String type) {
        Account account = account(user);
        int limit = (Integer) task(type)[1];
        account.done.put(type, Math.min(limit, account.done.getOrDefault(type, 0) + 1));
    }

    public Prediction addPrediction(String firstTitle, String secondTitle, String subTitle, String answerOne,
                                    String answerTwo, long endMillis) {
        Prediction prediction = new Prediction(String.valueOf(predictions.size() + 1), firstTitle, secondTitle,
                subTitle, answerOne, answerTwo, endMillis);
        predictions.add(prediction);
        return prediction;
    }

    public void settlePrediction(Prediction prediction, String rightAnswer) {
        prediction.rightAnswer = rightAnswer;
    }

    static Object[] task(String type) {
        for (Object[] task : TASKS) {
            if (task[0].equals(type)) {
                return task;
            }
        }
        return null;
    }

    static boolean profileComplete(Users.User user) {
        for (String field : new String[]{user.picName, user.nickname, user.travelSn, user.sex, user.age, user.cityId, user.sign}) {
            if (field == null || field.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private Map<String, Object> tasks(Users.User user) {
        Account account = account(user);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("signInDays", String.valueOf(account.signInDays));
        content.put("isSignInToday", account.day.equals(account.lastSignIn) ? "1" : "0");
        content.put("signInBeanCount", String.valueOf(SIGN_IN_BEANS));
        content.put("noviceState", account.noviceReceived ? "2" : profileComplete(user) ? "1" : "0");
        content.put("noviceBeanCount", String.valueOf(NOVICE_BEANS));
        for (Object[] task : TASKS) {
            int done = account.done.getOrDefault(task[0], 0);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("doneCount", done);
            item.put("limitCount", task[1]);
            item.put("beanCount", task[2]);
            item.put("receivable", (done - account.received.getOrDefault(task[0], 0)) * (Integer) task[2]);
            item.put("desc", task[3]);
            content.put((String) task[0], item);
        }
        return content;
    }

    private synchronized Map<String, Object> signIn(Users.User user) throws StandInServer.ApiError {
        Account account = account(user);
        if (account.day.equals(account.lastSignIn)) {
            throw new StandInServer.ApiError("0", "今日已签到");
        }
        boolean streak = !account.lastSignIn.isEmpty()
                && LocalDate.parse(account.lastSignIn).plusDays(1).toString().equals(account.day);
        account.signInDays = streak ? account.signInDays + 1 : 1;
        account.lastSignIn = account.day;
        taskDone(user, "signIn");
        return tasks(user);
    }

    private synchronized Map<String, Object> receive(Users.User user, String type) throws StandInServer.ApiError {
        Account account = account(user);
        if ("novice".equals(type)) {
            if (account.noviceReceived || !profileComplete(user)) {
                throw new StandInServer.ApiError("0", account.noviceReceived ? "已领取过" : "请先完善个人资料");
            }
            account.noviceReceived = true;
            addPeaRecord(user, "新手任务", NOVICE_BEANS);
            return tasks(user);
        }
        Object[] task = task(type);
        int done = task == null ? 0 : account.done.getOrDefault(type, 0);
        int count = task == null ? 0 : (done - account.received.getOrDefault(type, 0)) * (Integer) task[2];
        if (count <= 0) {
            throw new StandInServer.ApiError("0", "没有可领取的金豆");
        }
        account.received.put(type, done);
        addPeaRecord(user, (String) task[3], count);
        return tasks(user);
    }

    private Map<String, Object> peas(Users.User user, Map<String, String> form) {
        Account account = account(user);
        int page = Math.max(1, Integer.parseInt(form.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(form.getOrDefault("pageSize", "14")));
        List<Map<String, Object>> records;
        synchronized (this) {
            int from = Math.min(account.records.size(), (page - 1) * size);
            records = new ArrayList<>(account.records.subList(from, Math.min(account.records.size(), from + size)));
        }
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("haveBeans", String.valueOf(account.balance));
        content.put("beanDetails", records);
        return content;
    }

    private Map<String, Object> prediction(Prediction prediction, Users.User user) {
        int one = 0;
        for (String guess : prediction.guesses.values()) {
            one += "1".equals(guess) ? 1 : 0;
        }
        int all = prediction.guesses.size();
        int oneRate = all == 0 ? 0 : Math.round(one * 100f / all);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("id", prediction.id);
        content.put("firstTitle", prediction.firstTitle);
        content.put("secondTitle", prediction.secondTitle);
        content.put("subTitle", prediction.subTitle);
        content.put("answerOneName", prediction.answerOneName);
        content.put("answerOneRate", oneRate + "%");
        content.put("answerTwoName", prediction.answerTwoName);
        content.put("answerTwoRate", (all == 0 ? 0 : 100 - oneRate) + "%");
        content.put("myAnswer", prediction.guesses.getOrDefault(user.id, ""));
        content.put("rightAnswer", prediction.rightAnswer);
        content.put("leftSeconds", Math.max(0, (prediction.endMillis - System.currentTimeMillis() + 999) / 1000));
        return content;
    }

    private Map<String, Object> bet(Users.User user, Map<String, String> form) throws StandInServer.ApiError {
        Prediction prediction = null;
        for (Prediction p : predictions) {
            prediction = p.id.equals(form.get("predictionId")) ? p : prediction;
        }
        String answer = form.get("answer");
        if (prediction == null) {
            throw new StandInServer.ApiError("0", "竞猜不存在");
        } else if (System.currentTimeMillis() >= prediction.endMillis) {
            throw new StandInServer.ApiError("0", "竞猜已截止");
        } else if (!"1".equals(answer) && !"2".equals(answer)) {
            throw new StandInServer.ApiError("0", "请选择答案");
        } else if (prediction.guesses.putIfAbsent(user.id, answer) != null) {
            throw new StandInServer.ApiError("0", "您已参与过该竞猜");
        }
        return prediction(prediction, user);
    }

    void register() {
        server.route("/getUserInfo", form -> {
            Users.User user = server.users.session(form);
            Account account = account(user);
            Map<String, Object> content = server.users.profile(user);
            content.put("provinceId", account.provinceId);
            content.put("provinceName", account.provinceName);
            content.put("waitPayCount", String.valueOf(server.orders.count(user, "1")));
            content.put("waitAuthCount", String.valueOf(server.orders.count(user, "2")));
            return StandInServer.ok(content);
        });
        server.route("/updateUserInfo", form -> {
            Users.User user = server.users.session(form);
            Account account = account(user);
            user.nickname = form.getOrDefault("nickname", user.nickname);
            user.sex = form.getOrDefault("sex", user.sex);
            user.age = form.getOrDefault("age", user.age);
            user.sign = form.getOrDefault("sign", user.sign);
            user.picName = form.getOrDefault("picName", user.picName);
            user.travelSn = form.getOrDefault("travelSn", user.travelSn);
            user.cityId = form.getOrDefault("cityId", user.cityId);
            user.cityName = form.getOrDefault("cityName", user.cityName);
            account.provinceId = form.getOrDefault("provinceId", account.provinceId);
            account.provinceName = form.getOrDefault("provinceName", account.provinceName);
            return StandInServer.ok(null);
        });
        server.route("/getTodayIsSignIn", form -> {
            Map<String, Object> tasks = tasks(server.users.session(form));
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("isSignInToday", tasks.get("isSignInToday"));
            content.put("signInBeanCount", tasks.get("signInBeanCount"));
            return StandInServer.ok(content);
        });
        server.route("/getGoldenPeaTasks", form -> StandInServer.ok(tasks(server.users.session(form))));
        server.route("/signIn", form -> StandInServer.ok(signIn(server.users.session(form))));
        server.route("/receiveGoldenPeas", form -> StandInServer.ok(receive(server.users.session(form), form.get("type"))));
        server.route("/getMyGoldenPeas", form -> StandInServer.ok(peas(server.users.session(form), form)));
        server.route("/getPredictionDetail", form -> {
            Users.User user = server.users.session(form);
            if (predictions.isEmpty()) {
                throw new StandInServer.ApiError("0", "暂无竞猜");
            }
            return StandInServer.ok(prediction(predictions.get(predictions.size() - 1), user));
        });
        server.route("/betPrediction", form -> StandInServer.ok(bet(server.users.session(form), form)));
    }
}
