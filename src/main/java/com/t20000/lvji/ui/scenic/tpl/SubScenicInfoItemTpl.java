/*
 * Binds one sub-scenic spot to a row and routes its taps. render reads the spot's playback state
 * from MusicEvent by spot id, so re-rendering the row is what updates the play, loading and pause
 * icons. onClick looks up the current scenic id from ScenicMapConfigEvent for both the auth check
 * and the detail screen.
 */
package com.t20000.lvji.ui.scenic.tpl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseTpl;
import com.t20000.lvji.bean.ScenicDetail;
import com.t20000.lvji.event.MusicEvent;
import com.t20000.lvji.event.ShowScenicMapInfoWindowEvent;
import com.t20000.lvji.event.scenic.ScenicMapConfigEvent;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.MusicHelper;
import com.t20000.lvji.util.UIHelper;

/**
 * A spot of the scenic: its picture (a tap plays or stops its guide, when the scenic is free or
 * held), name and intro; the row opens its info window on the map, the arrow its detail.
 */
public class SubScenicInfoItemTpl extends BaseTpl<ScenicDetail.SubScenic> {
    @BindView(R.id.scenicAvatar) ImageView scenicAvatar;
    @BindView(R.id.avatarVoicePlay) ImageView avatarVoicePlay;
    @BindView(R.id.avatarVoicePause) ImageView avatarVoicePause;
    @BindView(R.id.avatarVoiceLoading) ImageView avatarVoiceLoading;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.desc) TextView desc;
    @BindView(R.id.avatarLayout) FrameLayout avatarLayout;
    @BindView(R.id.indicator) ImageView indicator;

    @Override
    public int onLayoutId() {
        return R.layout.item_sub_scenic_info;
    }

    @Override
    public void render() {
        title.setText(bean.name);
        desc.setText(bean.intro);
        ImageDisplayUtil.displayCircleAvatar(_activity, ApiClient.getFileUrl(bean.picName), scenicAvatar);
        // One icon shows for each of idle, loading or playing; any other state hides all three.
        int state = MusicEvent.getInstance().getState(bean.id);
        avatarVoicePlay.setVisibility(state == MusicEvent.STATE_IDLE ? View.VISIBLE : View.GONE);
        avatarVoiceLoading.setVisibility(state == MusicEvent.STATE_LOADING ? View.VISIBLE : View.GONE);
        avatarVoicePause.setVisibility(state == MusicEvent.STATE_PLAYING ? View.VISIBLE : View.GONE);
    }

    public void onClick(View view) {
        String scenicId = ScenicMapConfigEvent.getEvent().getScenicId();
        switch (view.getId()) {
            case R.id.avatarLayout:
                // Without auth on this scenic the tap does nothing and shows no message.
                if (AuthHelper.getInstance().checkIsUserAuthScenic(scenicId)) {
                    // The spot id passed here is the same key render uses to read the playback
                    // state.
                    MusicHelper.getInstance().toggle(bean.id, ApiClient.getFileUrl(bean.audioName));
                }
                break;
            case R.id.root:
                // Sends the whole spot bean, not only its id.
                ShowScenicMapInfoWindowEvent.send(bean);
                break;
            case R.id.showDetail:
                UIHelper.showSubScenicDetail(_activity, scenicId, bean.id);
                break;
        }
    }
}
