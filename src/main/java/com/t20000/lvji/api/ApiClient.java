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

    // endregion issue 7

    // region issue 8: orders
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

    // endregion issue 8

    // region issue 9: circle

    // endregion issue 9

    // region issue 10: groups

    // endregion issue 10

    // region issue 11: area map

    // endregion issue 11

    // region issue 12: scenic map

    // endregion issue 12
}
