package com.t20000.lvji.api;

import com.t20000.lvji.base.api.Api;
import com.t20000.lvji.base.api.ApiByOkHttp;
import com.t20000.lvji.base.api.ApiCallback;
import com.t20000.lvji.base.api.ApiParams;
import com.t20000.lvji.base.util.ClientKeyUtil;
import com.t20000.lvji.bean.ExperienceVip;
import com.t20000.lvji.bean.UserInfo;
import com.t20000.lvji.util.AuthHelper;

/**
 * The app's calls to its server, one method a call; every call carries the clientKey and the
 * session token. Replies arrive on the main thread at the callback.
 */
public class ApiClient {
    public static final String HOST = "https://app.example";

    private final Api api;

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
        return ApiByOkHttp.resolve(HOST + "/file/" + name);
    }

    /** The address a file is downloaded from. */
    public static String getDownloadUrl(String name) {
        return ApiByOkHttp.resolve(HOST + "/download/" + name);
    }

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

    // region issue 4: login

    // endregion issue 4

    // region issue 5: me pages

    // endregion issue 5

    // region issue 6: about and settings

    // endregion issue 6

    // region issue 7: vip

    // endregion issue 7

    // region issue 8: orders

    // endregion issue 8

    // region issue 9: circle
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
        api.post(HOST + "/addCircleComment", params().add("circleId", circleId).add("content", content),
                com.t20000.lvji.bean.CircleDetail.CommentReply.class, callback);
    }

    /** The caller's collected video posts. */
    public void getMyCollectList(ApiCallback callback) {
        api.post(HOST + "/getMyCollectList", params(), com.t20000.lvji.bean.CollectList.class, callback);
    }
    // endregion issue 9

    // region issue 10: groups

    // endregion issue 10

    // region issue 11: area map

    // endregion issue 11

    // region issue 12: scenic map

    // endregion issue 12
}
