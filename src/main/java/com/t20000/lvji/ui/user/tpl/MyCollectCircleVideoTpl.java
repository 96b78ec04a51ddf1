/*
 * Renders one collected video post from the traveller circle as a list row and handles taps on it.
 * render fills the avatar, name, cover, date and text from the Collect bean. It also reflects the
 * adapter's mode and shared checked-position list in the checkbox. A row tap either toggles the
 * row's position in that list (mode 1) or, in mode 0, copies the collect into a Circle and opens
 * its detail screen. Tapping the avatar opens the poster's profile.
 */
package com.t20000.lvji.ui.user.tpl;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseTpl;
import com.t20000.lvji.bean.Circle;
import com.t20000.lvji.bean.Collect;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.wrapper.RequestUserInfoWrapper;

import java.util.ArrayList;

public class MyCollectCircleVideoTpl extends BaseTpl<Collect> {

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.fromSource)
    TextView fromSource;
    @BindView(R.id.checkbox)
    ImageView checkbox;

    @Override
    public int onLayoutId() {
        return R.layout.item_my_collect_circle_video;
    }

    @Override
    public void render() {
        ImageDisplayUtil.displayCircleAvatar(_activity, ApiClient.getFileUrl(bean.getHeadPicThumbName()),
                avatar);
        name.setText(bean.getNickname());
        ImageDisplayUtil.displayCenterCrop(_activity, ApiClient.getFileUrl(bean.getVideo().getVideoPicName()),
                cover);
        date.setText(bean.getCollectDate());
        content.setText(bean.getText());
        fromSource.setText("驴友圈");

        if (listViewAdapter.getCheckedItemPositions().contains(position)) {
            checkbox.setImageResource(R.mipmap.ic_c_checkbox_checked);
        } else {
            checkbox.setImageResource(R.mipmap.ic_c_checkbox_normal);
        }
        // mode 1: selection mode with checkboxes
        if (listViewAdapter.getMode() == 1) {
            checkbox.setVisibility(View.VISIBLE);
        } else {
            checkbox.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.avatar})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.avatar:
                RequestUserInfoWrapper wrapper = RequestUserInfoWrapper.getBuilder()
                        .setOtherUserId(bean.getUserId()).build();
                UIHelper.showUserDetail(_activity, wrapper);
                break;
        }
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();

        //选中Item
        if (listViewAdapter.getMode() == 1) {
            // The adapter's own list is changed in place, and notifyDataSetChanged then redraws
            // the rows so render shows the new checked state. Example: with checked [2, 5],
            // tapping position 5 leaves [2], and tapping position 3 then gives [2, 3].
            ArrayList<Integer> checkedPositions = listViewAdapter.getCheckedItemPositions();
            if (checkedPositions.contains(position)) {
                // The cast to Integer selects remove(Object). Without it, remove(int) would drop
                // the element at index position instead of the value position.
                checkedPositions.remove((Integer) position);
            } else {
                checkedPositions.add(position);
            }
            listViewAdapter.notifyDataSetChanged();
        }

        if (listViewAdapter.getMode() == 0) {
            // Mode 0 rebuilds a Circle from the collect's fields, using the collect's record id as
            // the circle id, and passes both objects to the detail screen.
            Circle circle = new Circle();
            circle.setCreateTime(bean.getPostTime());
            circle.setHeadPicThumbName(bean.getHeadPicThumbName());
            circle.setHeadPicThumbSuffix(bean.getHeadPicThumbSuffix());
            circle.setId(bean.getRecordId());
            circle.setNickname(bean.getNickname());
            // The poster's id, empty when the record has none.
            circle.setUserId(TextUtils.isEmpty(bean.getUserId()) ? "" : bean.getUserId());
            Circle.Video video = new Circle.Video();
            video.setVideoName(bean.getVideo().getVideoName());
            video.setVideoPicName(bean.getVideo().getVideoPicName());
            video.setVideoPicSuffix(bean.getVideo().getVideoSuffix());
            video.setVideoSuffix(bean.getVideo().getVideoSuffix());
            circle.setVideo(video);

            UIHelper.showCircleCollectDetail(_activity, circle, bean);
        }
    }
}
