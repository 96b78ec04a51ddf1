/*
 * Keeps the chosen members in a list and notifies after each add or remove so the strip redraws.
 * Each row is a fresh circular avatar built from the member's thumbnail name.
 */
package com.t20000.lvji.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.bean.SearchUserList;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.TDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * The avatars of the members chosen for removal, in the order they were chosen (40 dp each, 8 dp
 * apart).
 */
public class RemoveChatMemberHeaderAdapter extends BaseAdapter {
    /**
     * `addItem` does not check for duplicates; `removeItem` drops the first member that equals the
     * one given.
     */
    private final List<SearchUserList.SearchUser> members = new ArrayList<>();

    public void addItem(SearchUserList.SearchUser member) {
        members.add(member);
        notifyDataSetChanged();
    }

    public void removeItem(SearchUserList.SearchUser member) {
        members.remove(member);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public SearchUserList.SearchUser getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it shifts when an earlier member is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new `ImageView` is built on every call; `convertView` is not reused.
        ImageView avatar = new ImageView(parent.getContext());
        int size = (int) TDevice.dpToPixel(40);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = (int) TDevice.dpToPixel(8);
        avatar.setLayoutParams(params);
        ImageDisplayUtil.displayCircleAvatar(parent.getContext(), ApiClient.getFileUrl(getItem(position).getPicThumbName()), avatar);
        return avatar;
    }
}
