package com.t20000.lvji.api;

import com.t20000.lvji.base.api.Api;
import com.t20000.lvji.base.api.ApiByOkHttp;
import com.t20000.lvji.base.api.ApiCallback;
import com.t20000.lvji.base.api.ApiParams;
import com.t20000.lvji.base.util.ClientKeyUtil;
import com.t20000.lvji.bean.ChatGroupTypeInfo;
import com.t20000.lvji.bean.ExperienceVip;
import com.t20000.lvji.bean.GroupScenicRecommend;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.SearchUserList;
import com.t20000.lvji.bean.UserInfo;
import com.t20000.lvji.util.AuthHelper;

/**
 * The app's calls to its server, one method a call; every call carries the clientKey and the
 * session token. Replies arrive on the main thread at the callback.
 */
public class ApiClient {
    /**
     * Every call and every file address is built on this host.
     */
    public static final String HOST = "https://app.example";

    private final Api api;

    /**
     * Holder class: the client is built on the first getApi call, once, under the JVM's class-init
     * lock.
     */
    private static class Singleton {
        private static final ApiClient instance = new ApiClient();
    }

    private ApiClient() {
        api = new ApiByOkHttp();
    }

    public static ApiClient getApi() {
        return Singleton.instance;
    }

    /** The address of an uploaded file (image, video cover) by its name. */
    public static String getFileUrl(String name) {
        // The name is appended as it is, with no URL encoding here.
        return ApiByOkHttp.resolve(HOST + "/file/" + name);
    }

    /** The address a file is downloaded from. */
    public static String getDownloadUrl(String name) {
        return ApiByOkHttp.resolve(HOST + "/download/" + name);
    }

    /**
     * Built fresh on each call, so the token is read at call time and a new login's token goes out
     * at once.
     */
    private static ApiParams params() {
        return new ApiParams()
                .add("clientKey", ClientKeyUtil.getLvjiEncrytionStr())
                .add("token", AuthHelper.getInstance().getToken());
    }

    public void getUserInfo(ApiCallback callback, String userId) {
        api.post(HOST + "/getUserInfo", params().add("userId", userId), UserInfo.class, callback);
    }

    public void checkExperienceVip(ApiCallback callback, String userId) {
        api.post(HOST + "/checkExperienceVip", params().add("userId", userId), ExperienceVip.class, callback);
    }

    /** Logs in by password (its MD5) or, when authCode is given, by the auth code sent to the phone. */
    public void login(ApiCallback callback, String phone, String authCode, String pwd) {
        api.post(HOST + "/login", params().add("phone", phone).add("authCode", authCode).add("pwd", pwd),
                com.t20000.lvji.bean.LoginInfo.class, callback);
    }

    public void loginThird(ApiCallback callback, String headurl, String nickName, String sex, String unionId, String userFrom, String openId) {
        api.post(HOST + "/loginThird", params().add("headurl", headurl).add("nickName", nickName).add("sex", sex)
                .add("unionId", unionId).add("userFrom", userFrom).add("openId", openId), com.t20000.lvji.bean.LoginInfo.class, callback);
    }

    /** The just logged-in user's notice settings, asked with the new session's token. */
    public void getUserPushStatus(ApiCallback callback, String userId, String token) {
        // This token is added after the one params() already holds.
        api.post(HOST + "/getUserPushStatus", params().add("userId", userId).add("token", token),
                com.t20000.lvji.bean.UserPushStatus.class, callback);
    }

    /** Sends a login auth code to the phone by SMS. */
    public void sendAuthCode(ApiCallback callback, String phone) {
        api.post(HOST + "/sendAuthCode", params().add("phone", phone), com.t20000.lvji.bean.Result.class, callback);
    }

    /** Finishes a new user's profile; a null pwd leaves the password as it is. */
    public void completeUserInfo(ApiCallback callback, String nickname, String sex, String age, String cityId, String cityName, String pwd) {
        api.post(HOST + "/completeUserInfo", params().add("nickname", nickname).add("sex", sex).add("age", age)
                .add("cityId", cityId).add("cityName", cityName).add("pwd", pwd), UserInfo.class, callback);
    }

    public void getTodayIsSignIn(ApiCallback callback, String userId) {
        api.post(HOST + "/getTodayIsSignIn", params().add("userId", userId), com.t20000.lvji.bean.TodayIsSignIn.class, callback);
    }

    /** One page of the user's golden pea records, with the balance; blocking, off the main thread. */
    public com.t20000.lvji.bean.MyGoldenPeaList getMyGoldenPeas(String userId, String page, String pageSize) throws Exception {
        // Blocks and throws on failure, so it must not run on the main thread.
        return api.getSync(HOST + "/getMyGoldenPeas", params().add("userId", userId).add("page", page)
                .add("pageSize", pageSize), com.t20000.lvji.bean.MyGoldenPeaList.class);
    }

    /** Saves the profile fields given; a null field is left out and stays as it was. */
    public void updateUserInfo(ApiCallback callback, String nickname, String cityId, String cityName, String sex,
                               String age, String provinceId, String provinceName, String sign, String picName,
                               String travelSn, String areaId, String areaName, String userId) {
        // keys and values must keep the same order and length, or a value goes out under the wrong
        // key.
        String[] keys = {"nickname", "cityId", "cityName", "sex", "age", "provinceId", "provinceName", "sign",
                "picName", "travelSn", "areaId", "areaName"};
        String[] values = {nickname, cityId, cityName, sex, age, provinceId, provinceName, sign, picName, travelSn,
                areaId, areaName};
        // userId is added unconditionally, even when null.
        ApiParams params = params().add("userId", userId);
        for (int i = 0; i < keys.length; i++) {
            // Only null is skipped; an empty string is still sent.
            if (values[i] != null) {
                params.add(keys[i], values[i]);
            }
        }
        api.post(HOST + "/updateUserInfo", params, com.t20000.lvji.bean.Result.class, callback);
    }

    public void getGoldenPeaTasks(ApiCallback callback, String userId) {
        api.post(HOST + "/getGoldenPeaTasks", params().add("userId", userId), com.t20000.lvji.bean.GoldenPeaTasks.class, callback);
    }

    public void signIn(ApiCallback callback, String userId) {
        // The reply is parsed as GoldenPeaTasks, the same bean getGoldenPeaTasks uses.
        api.post(HOST + "/signIn", params().add("userId", userId), com.t20000.lvji.bean.GoldenPeaTasks.class, callback);
    }

    /** Receives the peas a task has earned: type is a daily task's name or "novice". */
    public void receiveGoldenPeas(ApiCallback callback, String type, String userId) {
        api.post(HOST + "/receiveGoldenPeas", params().add("type", type).add("userId", userId), com.t20000.lvji.bean.GoldenPeaTasks.class, callback);
    }

    /** The newest prediction, with the user's guess. */
    public void getPredictionDetail(ApiCallback callback, String userId) {
        api.post(HOST + "/getPredictionDetail", params().add("userId", userId), com.t20000.lvji.bean.PredictionDetail.class, callback);
    }

    /** Guesses answer "1" or "2" of the prediction. */
    public void betPrediction(ApiCallback callback, String predictionId, String answer, String userId) {
        api.post(HOST + "/betPrediction", params().add("predictionId", predictionId).add("answer", answer)
                .add("userId", userId), com.t20000.lvji.bean.PredictionDetail.class, callback);
    }

    public void getAccountInfo(ApiCallback callback, String userId) {
        api.post(HOST + "/getAccountInfo", params().add("userId", userId), com.t20000.lvji.bean.AccountInfo.class, callback);
    }

    /** The newest version of the app, asked by the version installed. */
    public void checkVersion(ApiCallback callback, int versionCode) {
        // The platform is always "android"; versionCode goes out as decimal text, so 42 becomes
        // "42".
        api.post(HOST + "/checkVersion", params().add("platform", "android").add("versionCode", String.valueOf(versionCode)),
                com.t20000.lvji.bean.VersionInfo.class, callback);
    }

    /** Whether the password (its MD5) is the user's. */
    public void verifyPwd(ApiCallback callback, String userId, String pwd) {
        api.post(HOST + "/verifyPwd", params().add("userId", userId).add("pwd", pwd), com.t20000.lvji.bean.Result.class, callback);
    }

    public void activateVipCard(ApiCallback callback, String authCode, String userId) {
        api.post(HOST + "/activateVipCard", params().add("authCode", authCode).add("userId", userId),
                com.t20000.lvji.bean.ActivateVipCard.class, callback);
    }

    public void createVipOrder(ApiCallback callback, String userId, String id) {
        api.post(HOST + "/createVipOrder", params().add("userId", userId).add("id", id),
                com.t20000.lvji.bean.CreateVipOrder.class, callback);
    }

    public void getPreOrderDetail(ApiCallback callback, String scenicId) {
        api.post(HOST + "/getPreOrderDetail", params().add("scenicId", scenicId),
                com.t20000.lvji.bean.PreOrderDetail.class, callback);
    }

    public void getGoldenPeaShopGoodList(ApiCallback callback, String userId) {
        api.post(HOST + "/getGoldenPeaShopGoodList", params().add("userId", userId),
                com.t20000.lvji.bean.GoldenPeaShopGoodList.class, callback);
    }

    public void getMyRightList(ApiCallback callback, String userId) {
        api.post(HOST + "/getMyRightList", params().add("userId", userId),
                com.t20000.lvji.bean.MyRightList.class, callback);
    }

    /** The user's orders of a tab: "0" all, "1" unpaid, "2" to activate, "3" activated, "4" refunded. */
    public void getMyOrderList(ApiCallback callback, String userId, String type) {
        api.post(HOST + "/getMyOrderList", params().add("userId", userId).add("type", type),
                com.t20000.lvji.bean.MyOrderList.class, callback);
    }

    public void deleteOrder(ApiCallback callback, String orderId, String userId) {
        api.post(HOST + "/deleteOrder", params().add("orderId", orderId).add("userId", userId),
                com.t20000.lvji.bean.Result.class, callback);
    }

    public void applyRefund(ApiCallback callback, String orderId, String userId, String reason) {
        api.post(HOST + "/applyRefund", params().add("orderId", orderId).add("userId", userId).add("reason", reason),
                com.t20000.lvji.bean.Result.class, callback);
    }

    public void getActiveDetail(ApiCallback callback, String authId, String authType) {
        api.post(HOST + "/getActiveDetail", params().add("authId", authId).add("authType", authType),
                com.t20000.lvji.bean.ActiveDetail.class, callback);
    }

    /** The posts of a topic (all topics when it is empty), with the caller's like on each. */
    public void getCircleList(ApiCallback callback, String topicId) {
        api.post(HOST + "/getCircleList", params().add("topicId", topicId), com.t20000.lvji.bean.CircleList.class, callback);
    }

    /** Likes ("1") or takes back the like ("2") of a post. */
    public void toggleCircleLike(ApiCallback callback, String topicId, String circleId, String type, String userId) {
        api.post(HOST + "/toggleCircleLike", params().add("topicId", topicId).add("circleId", circleId)
                .add("type", type).add("userId", userId), com.t20000.lvji.bean.Result.class, callback);
    }

    public void getCircleDetail(ApiCallback callback, String circleId) {
        api.post(HOST + "/getCircleDetail", params().add("circleId", circleId), com.t20000.lvji.bean.CircleDetail.class, callback);
    }

    public void addCircleComment(ApiCallback callback, String circleId, String content) {
        // The reply is a single comment, not the whole detail.
        api.post(HOST + "/addCircleComment", params().add("circleId", circleId).add("content", content),
                com.t20000.lvji.bean.CircleDetail.CommentReply.class, callback);
    }

    /** The caller's collected video posts. */
    public void getMyCollectList(ApiCallback callback) {
        // Sends no userId, only the clientKey and token from params().
        api.post(HOST + "/getMyCollectList", params(), com.t20000.lvji.bean.CollectList.class, callback);
    }

    public void searchUser(ApiCallback callback, String keyword) {
        api.post(HOST + "/searchUser", params().add("keyword", keyword), SearchUserList.class, callback);
    }

    public void joinGroup(ApiCallback callback, String groupId, String userId) {
        api.post(HOST + "/joinGroup", params().add("groupId", groupId).add("userId", userId), Result.class, callback);
    }

    /** Blocking (off the main thread): what kind of group the group chat is. */
    public Result checkIsChatGroup(String groupId, String userId) throws Exception {
        // Parsed as ChatGroupTypeInfo though typed as Result; callers cast to read the group type.
        return api.getSync(HOST + "/checkIsChatGroup", params().add("groupId", groupId).add("userId", userId), ChatGroupTypeInfo.class);
    }

    public void getNearUsers(ApiCallback callback) {
        api.post(HOST + "/getNearUsers", params(), SearchUserList.class, callback);
    }

    /** Adds the users (ids joined by commas) as the caller's friends. */
    public void addFriends(ApiCallback callback, String friendIds) {
        // Ids joined by commas, for example "12,34".
        api.post(HOST + "/addFriends", params().add("friendIds", friendIds), Result.class, callback);
    }

    public void getFriends(ApiCallback callback) {
        api.post(HOST + "/getFriends", params(), SearchUserList.class, callback);
    }

    public void getGroupMembers(ApiCallback callback, String groupId) {
        api.post(HOST + "/getGroupMembers", params().add("groupId", groupId), SearchUserList.class, callback);
    }

    /** Removes the members (ids joined by commas) from the group; only its owner may. */
    public void removeGroupMembers(ApiCallback callback, String groupId, String memberIds) {
        // Ids joined by commas, as in addFriends.
        api.post(HOST + "/removeGroupMembers", params().add("groupId", groupId).add("memberIds", memberIds), Result.class, callback);
    }

    public void getGroupScenicRecommend(ApiCallback callback, String groupId) {
        api.post(HOST + "/getGroupScenicRecommend", params().add("groupId", groupId), GroupScenicRecommend.class, callback);
    }

    public void getAreaList(ApiCallback callback) {
        api.post(HOST + "/getAreaList", params(), com.t20000.lvji.bean.AreaList.class, callback);
    }

    public void getAreaMapDetail(ApiCallback callback, String areaId) {
        api.post(HOST + "/getAreaMapDetail", params().add("areaId", areaId), com.t20000.lvji.bean.AreaMapDetail.class, callback);
    }

    public void getScenicDetail(ApiCallback callback, String scenicId) {
        api.post(HOST + "/getScenicDetail", params().add("scenicId", scenicId), com.t20000.lvji.bean.ScenicDetail.class, callback);
    }

    /** The offline packs of a scenic (type "0") or an area (type "1"). */
    public void getOfflinePack(ApiCallback callback, String id, String type) {
        api.post(HOST + "/getOfflinePack", params().add("id", id).add("type", type), com.t20000.lvji.bean.OffLinePack.Reply.class, callback);
    }

    public void getIndoorDetail(ApiCallback callback, String scenicId, String indoorId) {
        api.post(HOST + "/getIndoorDetail", params().add("scenicId", scenicId).add("indoorId", indoorId),
                com.t20000.lvji.bean.IndoorDetail.class, callback);
    }

    /** Activates the scenic for the user with an activation code. */
    public void activateScenic(ApiCallback callback, String scenicId, String authCode) {
        api.post(HOST + "/activateScenic", params().add("scenicId", scenicId).add("authCode", authCode),
                com.t20000.lvji.bean.Result.class, callback);
    }

    /** A report of a fault on the scenic map; type "1" map, "2" voice, "3" function, "4" other. */
    public void submitReport(ApiCallback callback, String scenicId, String type, String content, String subScenicId,
            String supplement, String phone, boolean inScenic) {
        // The boolean goes out as "1" or "0".
        api.post(HOST + "/submitReport", params().add("scenicId", scenicId).add("type", type).add("content", content)
                .add("subScenicId", subScenicId).add("supplement", supplement).add("phone", phone)
                .add("inScenic", inScenic ? "1" : "0"), com.t20000.lvji.bean.Result.class, callback);
    }
}
