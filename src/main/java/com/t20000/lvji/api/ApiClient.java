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
    public void searchUser(ApiCallback callback, String keyword) {
        api.post(HOST + "/searchUser", params().add("keyword", keyword), SearchUserList.class, callback);
    }

    public void joinGroup(ApiCallback callback, String groupId, String userId) {
        api.post(HOST + "/joinGroup", params().add("groupId", groupId).add("userId", userId), Result.class, callback);
    }

    /** Blocking (off the main thread): what kind of group the group chat is. */
    public Result checkIsChatGroup(String groupId, String userId) throws Exception {
        return api.getSync(HOST + "/checkIsChatGroup", params().add("groupId", groupId).add("userId", userId), ChatGroupTypeInfo.class);
    }

    public void getNearUsers(ApiCallback callback) {
        api.post(HOST + "/getNearUsers", params(), SearchUserList.class, callback);
    }

    /** Adds the users (ids joined by commas) as the caller's friends. */
    public void addFriends(ApiCallback callback, String friendIds) {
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
        api.post(HOST + "/removeGroupMembers", params().add("groupId", groupId).add("memberIds", memberIds), Result.class, callback);
    }

    public void getGroupScenicRecommend(ApiCallback callback, String groupId) {
        api.post(HOST + "/getGroupScenicRecommend", params().add("groupId", groupId), GroupScenicRecommend.class, callback);
    }

    // endregion issue 10

    // region issue 11: area map

    // endregion issue 11

    // region issue 12: scenic map

    // endregion issue 12
}
