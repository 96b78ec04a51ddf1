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

    // endregion issue 9

    // region issue 10: groups

    // endregion issue 10

    // region issue 11: area map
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

    // endregion issue 11

    // region issue 12: scenic map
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
        api.post(HOST + "/submitReport", params().add("scenicId", scenicId).add("type", type).add("content", content)
                .add("subScenicId", subScenicId).add("supplement", supplement).add("phone", phone)
                .add("inScenic", inScenic ? "1" : "0"), com.t20000.lvji.bean.Result.class, callback);
    }

    // endregion issue 12
}
