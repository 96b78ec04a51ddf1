/*
 * Fetches a group's members from the API, then on a background task loads up to nine member
 * avatars, composes them into one bitmap, saves it as the group's PNG, stores the avatar URLs used
 * and posts CompositeImageEvent. Composition starts only after a successful member response; an
 * API error changes nothing on disk.
 */
package com.t20000.lvji.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.adapter.ApiCallbackAdapter;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.util.ThreadManager;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.SearchUserList;
import com.t20000.lvji.event.CompositeImageEvent;
import com.t20000.lvji.util.composite.CompositeImageUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * A group chat's avatar, composed from its members' avatars and kept as a file; each composed
 * avatar is announced with CompositeImageEvent.
 */
public class GroupChatCompositeHelper {
    private static final int SIZE = 240;

    /**
     * Holder class: the instance is built on the first getInstance call, and class initialisation
     * runs that construction only once, even across threads.
     */
    private static class Singleton {
        private static final GroupChatCompositeHelper instance = new GroupChatCompositeHelper();
    }

    public static GroupChatCompositeHelper getInstance() {
        return Singleton.instance;
    }

    public File getGroupAvatarFile(String groupId) {
        // The file sits in internal storage's group_avatar folder, named by group id, so group 42
        // maps to group_avatar/42.png; saveImage creates the folder when it writes.
        return new File(new File(AppContext.getInstance().getFilesDir(), "group_avatar"), groupId + ".png");
    }

    /** Asks the server for the group's members, then composes and stores their avatar. */
    public void getUserAvatarsAndComposite(final String groupId) {
        ApiClient.getApi().getGroupMembers(new ApiCallbackAdapter() {
            @Override
            public void onApiSuccess(Result result, String tag) {
                if (result.isOK()) {
                    composite(groupId, ((SearchUserList) result).getContent());
                }
            }

            @Override
            protected void onApiError(String tag) {
                // the group keeps showing no avatar
            }
        }, groupId);
    }

    private void composite(final String groupId, final List<SearchUserList.SearchUser> members) {
        ThreadManager.getInstance().executeShortTask(new Runnable() {
            @Override
            public void run() {
                List<Bitmap> avatars = new ArrayList<>();
                StringBuilder urls = new StringBuilder();
                // Only the first nine members are used; a group with fewer members gives fewer
                // tiles.
                for (SearchUserList.SearchUser member : members.subList(0, Math.min(9, members.size()))) {
                    String url = ApiClient.getFileUrl(member.getPicThumbName());
                    // A member with no thumbnail name, or whose download fails, adds null, so each
                    // list position still matches its member; the URL is appended either way.
                    avatars.add(TextUtils.isEmpty(member.getPicThumbName()) ? null : load(url));
                    urls.append(url).append(',');
                }
                Bitmap bitmap = CompositeImageUtils.getInstance().composite(avatars, SIZE);
                ImageUtils.saveImage(bitmap, getGroupAvatarFile(groupId), Bitmap.CompressFormat.PNG, false);
                // Stored as comma-joined URLs with a trailing comma, such as "a,b,", under the key
                // CompositeImageUtils gives for this group.
                AppContext.setProperty(CompositeImageUtils.getInstance().getSpKey(groupId), urls.toString());
                CompositeImageEvent.send(groupId, bitmap);
            }
        });
    }

    private static Bitmap load(String url) {
        // A blocking network read, called only from inside the background task; undecodable data
        // yields null, just like a failed download.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
