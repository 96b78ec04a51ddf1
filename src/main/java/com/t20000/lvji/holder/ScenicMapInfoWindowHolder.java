/*
 * Shows a card over the map for one sub-scenic, driven by two events that are heard only while
 * attached. ShowScenicMapInfoWindowEvent sets or clears subScenic and shows or hides the card.
 * MusicEvent sets the play button's icon and label from the player's state for that sub-scenic's
 * id. Showing a spot also applies the current MusicEvent at once, so the button is right before
 * the next playback change. The tap handlers read subScenic, which is null while the card is
 * hidden.
 */
package com.t20000.lvji.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.bean.ScenicDetail;
import com.t20000.lvji.event.MusicEvent;
import com.t20000.lvji.event.ShowScenicMapInfoWindowEvent;
import com.t20000.lvji.event.scenic.ScenicMapConfigEvent;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.MusicHelper;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.util.UIHelper;

/**
 * The window over the map of the spot chosen: its picture, name and intro, and a button that
 * plays or stops its guide (when the scenic is free or the user holds it).
 */
public class ScenicMapInfoWindowHolder extends BaseHolder {
    @BindView(R.id.title) TextView title;
    @BindView(R.id.symbol) ImageView symbol;
    @BindView(R.id.image) ImageView image;
    @BindView(R.id.content) TextView content;
    @BindView(R.id.earphone) ImageView earphone;
    @BindView(R.id.pause) ImageView pause;
    @BindView(R.id.indicator) ImageView indicator;
    @BindView(R.id.loading) ImageView loading;
    @BindView(R.id.playText) TextView playText;
    @BindView(R.id.play) LinearLayout play;

    private ScenicDetail.SubScenic subScenic;

    public ScenicMapInfoWindowHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_scenic_map_info_window;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // Full width with 30 dp margins on each side and content height, centred vertically in a
        // RelativeLayout parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.leftMargin = params.rightMargin = (int) TDevice.dpToPixel(30);
        return params;
    }

    @Override
    public void onLayoutAfter() {
        // Starts hidden until a show event carries a sub-scenic.
        getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Registration follows attachment, so show and music events sent while detached are not
        // handled here.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        EventBusUtil.unregister(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play:
                String scenicId = ScenicMapConfigEvent.getEvent().getScenicId();
                // Playback starts or stops only when checkIsUserAuthScenic returns true for the
                // current scenic; otherwise the tap does nothing here.
                if (AuthHelper.getInstance().checkIsUserAuthScenic(scenicId)) {
                    // toggle keys the track by the sub-scenic id, the same key MusicEvent.getState
                    // is asked about below, so the button follows this spot's audio.
                    MusicHelper.getInstance().toggle(subScenic.id, ApiClient.getFileUrl(subScenic.audioName));
                }
                break;
            case R.id.close:
                // Sending null through the show event hides the card; the handler below also
                // clears subScenic.
                ShowScenicMapInfoWindowEvent.send(null);
                break;
            case R.id.showDetail:
                // Opens the sub-scenic's detail screen, with the scenic id read from the current
                // config event.
                UIHelper.showSubScenicDetail(_activity, ScenicMapConfigEvent.getEvent().getScenicId(), subScenic.id);
                break;
            case R.id.infoWindow:
                break;
        }
    }

    public void onEventMainThread(ShowScenicMapInfoWindowEvent event) {
        // Each show event replaces the previous spot, so the card always reflects the latest one
        // sent.
        subScenic = event.getSubScenic();
        getRoot().setVisibility(subScenic == null ? View.GONE : View.VISIBLE);
        if (subScenic != null) {
            title.setText(subScenic.name);
            content.setText(subScenic.intro);
            // The picture loads with 4 dp rounded corners from the file URL built from picName.
            ImageDisplayUtil.displayCorner(_activity, ApiClient.getFileUrl(subScenic.picName), image, (int) TDevice.dpToPixel(4));
            // Reads the current MusicEvent instance directly, so the button matches a track that
            // was already playing or loading for this spot.
            onEventMainThread(MusicEvent.getInstance());
        }
    }

    public void onEventMainThread(MusicEvent event) {
        // Music changes that arrive while no spot is shown are ignored.
        if (subScenic == null) {
            return;
        }
        int state = event.getState(subScenic.id);
        earphone.setVisibility(state == MusicEvent.STATE_IDLE ? View.VISIBLE : View.GONE);
        loading.setVisibility(state == MusicEvent.STATE_LOADING ? View.VISIBLE : View.GONE);
        pause.setVisibility(state == MusicEvent.STATE_PLAYING ? View.VISIBLE : View.GONE);
        // Each state shows one icon; the label follows the same states, and any state other than
        // idle and loading gets the stop label.
        playText.setText(state == MusicEvent.STATE_IDLE ? "收听讲解" : state == MusicEvent.STATE_LOADING ? "加载中" : "暂停讲解");
    }
}
