/*
 * Fills the scenic profile card from events registered with registerSticky while the view is
 * attached. A ScenicMapConfigEvent for a scenic fills the text, picture, access row and
 * auto-explain switch, and stores scenicId and scenic. MusicEvent drives the intro audio icons,
 * keyed by introId, and an ApiOfflineEvent for this scenic sets the offline label. Taps do nothing
 * until a config event has stored scenic. The auth panel, offline panel and language chooser are
 * opened by sending their toggle events, not by holding those views.
 */
package com.t20000.lvji.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.bean.OffLinePack;
import com.t20000.lvji.bean.ScenicDetail;
import com.t20000.lvji.event.MusicEvent;
import com.t20000.lvji.event.ToggleScenicLanguageHolderEvent;
import com.t20000.lvji.event.ToggleScenicMapAuthEvent;
import com.t20000.lvji.event.ToggleScenicMapOfflineEvent;
import com.t20000.lvji.event.common.ApiOfflineEvent;
import com.t20000.lvji.event.scenic.ScenicMapConfigEvent;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.ConfigHelper;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.MusicHelper;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.ToggleButton;
import com.t20000.lvji.widget.VoiceProgressBar;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

/**
 * The scenic's profile card on its map: picture, level, name, intro, opening times and address,
 * its free intro audio, the offline state, auto explain, and the ways on (travel notes, riding
 * advice, address, SOS, voices, group chat); "buy or activate" while the user does not hold it.
 */
public class ScenicMapProfileHolder extends BaseHolder {
    @BindView(R.id.profileEmpty) RatioImageView profileEmpty;
    @BindView(R.id.scenicAvatar) ImageView scenicAvatar;
    @BindView(R.id.avatarMask) ImageView avatarMask;
    @BindView(R.id.avatarVoicePlay) ImageView avatarVoicePlay;
    @BindView(R.id.avatarVoicePause) ImageView avatarVoicePause;
    @BindView(R.id.avatarVoiceLoading) ImageView avatarVoiceLoading;
    @BindView(R.id.voiceProgressBar) VoiceProgressBar voiceProgressBar;
    @BindView(R.id.level) TextView level;
    @BindView(R.id.scenicName) TextView scenicName;
    @BindView(R.id.intro) TextView intro;
    @BindView(R.id.travelNote) TextView travelNote;
    @BindView(R.id.ridingAdvice) TextView ridingAdvice;
    @BindView(R.id.offlineIcon) ImageView offlineIcon;
    @BindView(R.id.offlineState) TextView offlineState;
    @BindView(R.id.offline) LinearLayout offline;
    @BindView(R.id.toggleAutoExplain) ToggleButton toggleAutoExplain;
    @BindView(R.id.autoExplain) LinearLayout autoExplain;
    @BindView(R.id.auditioned) TextView audtioned;
    @BindView(R.id.buyOrActivate) TextView buyOrActivate;
    @BindView(R.id.needActiveLayout) LinearLayout needActiveLayout;
    @BindView(R.id.openTimeDesc) TextView openTimeDesc;
    @BindView(R.id.address) TextView address;
    @BindView(R.id.addressLayout) LinearLayout addressLayout;
    @BindView(R.id.profileLayout) LinearLayout profileLayout;

    /**
     * Set together with scenic by the config handler, and used as the key for navigation, the
     * intro track and the offline match.
     */
    private String scenicId;
    private ScenicDetail.Content scenic;

    public ScenicMapProfileHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_scenic_map_profile;
    }

    @Override
    public void onLayoutAfter() {
        // Saves the choice in ConfigHelper, which the config handler reads back to set the switch
        // each time a scenic loads.
        toggleAutoExplain.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                ConfigHelper.getInstance().setAutoPlayOpen(on);
                AppContext.showToast(on ? R.string.tip_open_auto_explain_success : R.string.tip_close_auto_explain_success);
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        EventBusUtil.registerSticky(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        EventBusUtil.unregister(this);
    }

    private String introId() {
        // Prefixes the scenic id so the intro track gets its own key in MusicHelper and
        // MusicEvent, apart from plain sub-scenic ids; e.g. scenic 12 gives "intro:12".
        return "intro:" + scenicId;
    }

    public void onClick(View view) {
        // Every tap is ignored until the first scenic config has arrived.
        if (scenic == null) {
            return;
        }
        AuthHelper auth = AuthHelper.getInstance();
        switch (view.getId()) {
            case R.id.travelNote:
                UIHelper.showScenicTravelNote(_activity, scenicId);
                break;
            case R.id.ridingAdvice:
                UIHelper.showRidingAdvice(_activity, scenicId);
                break;
            case R.id.offline:
                // Shows the offline panel through its toggle event rather than touching that view
                // here.
                ToggleScenicMapOfflineEvent.getEvent().send(true, 0);
                break;
            case R.id.toggleAutoExplain:
            case R.id.autoExplain:
                // The switch flips only for a logged-in user who holds this scenic; checkIsLogin
                // runs first, so the access check is skipped when the user is not logged in.
                if (auth.checkIsLogin(_activity) && auth.checkIsUserAuthScenic(scenicId)) {
                    toggleAutoExplain.toggle();
                }
                break;
            case R.id.auditioned:
            case R.id.avatarLayout:
                // The intro audio plays or stops with no login or access check, unlike the
                // auto-explain switch.
                MusicHelper.getInstance().toggle(introId(), ApiClient.getFileUrl(scenic.audioName));
                break;
            case R.id.buyOrActivate:
                // Shows the unlock panel that ScenicMapAuthHolder listens for.
                ToggleScenicMapAuthEvent.send(true);
                break;
            case R.id.addressLayout:
                UIHelper.showScenicMapAddress(_activity, scenic.name, scenic.address, scenic.lat, scenic.lng);
                break;
            case R.id.sos:
                UIHelper.showScenicSos(_activity, scenicId);
                break;
            case R.id.language:
                ToggleScenicLanguageHolderEvent.send(true);
                break;
            case R.id.groupChat:
                // Group chat needs only a login, not access to the scenic.
                if (auth.checkIsLogin(_activity)) {
                    UIHelper.showScenicGroupChat(_activity, scenicId);
                }
                break;
        }
    }

    public void onEventMainThread(ScenicMapConfigEvent event) {
        // Config events for anything other than a scenic leave the card as it is.
        if (!event.isScenic()) {
            return;
        }
        scenicId = event.getScenicId();
        scenic = event.getDetail().getContent();
        scenicName.setText(scenic.name);
        level.setText(scenic.level);
        intro.setText(scenic.intro);
        openTimeDesc.setText(scenic.openTimeDesc);
        address.setText(scenic.address);
        // An empty or null picName shows the placeholder; otherwise the picture loads as a
        // circular avatar.
        boolean hasPicture = !TextUtils.isEmpty(scenic.picName);
        profileEmpty.setVisibility(hasPicture ? View.GONE : View.VISIBLE);
        if (hasPicture) {
            ImageDisplayUtil.displayCircleAvatar(_activity, ApiClient.getFileUrl(scenic.picName), scenicAvatar);
        }
        AuthHelper auth = AuthHelper.getInstance();
        // Held means the scenic needs no unlock or the user has unlocked it; only then is the
        // buy-or-activate row hidden.
        boolean held = !auth.isScenicNeedAuth(scenicId) || auth.isUserAuthScenic(scenicId);
        needActiveLayout.setVisibility(held ? View.GONE : View.VISIBLE);
        // The switch shows on only when the scenic is held and auto-play is saved as open, so a
        // saved on setting still shows off for a scenic the user does not hold.
        if (held && ConfigHelper.getInstance().isAutoPlayOpen()) {
            toggleAutoExplain.setToggleOn(false);
        } else {
            toggleAutoExplain.setToggleOff(false);
        }
        // Applies the current music state at once, so the intro icons are right for the scenic
        // just loaded.
        onEventMainThread(MusicEvent.getInstance());
    }

    public void onEventMainThread(MusicEvent event) {
        // Before any config arrives, scenicId is null and the key is "intro:null", so the icons
        // show whatever state that key has.
        int state = event.getState(introId());
        avatarVoicePlay.setVisibility(state == MusicEvent.STATE_IDLE ? View.VISIBLE : View.GONE);
        avatarVoiceLoading.setVisibility(state == MusicEvent.STATE_LOADING ? View.VISIBLE : View.GONE);
        avatarVoicePause.setVisibility(state == MusicEvent.STATE_PLAYING ? View.VISIBLE : View.GONE);
    }

    public void onEventMainThread(ApiOfflineEvent event) {
        // Only ready events (state 1) of type 0 whose id equals this scenic's count; equals is
        // called on the event's id, so a null scenicId just fails the match.
        if (event.state != 1 || event.getType() != 0 || !event.getId().equals(scenicId)) {
            return;
        }
        OffLinePack base = event.getBase();
        OffLinePack entire = event.getEntire();
        // Downloading outranks downloaded across both packs: one pack in progress shows the
        // in-progress label even if the other is done, and a missing pack counts as neither.
        if ((base != null && base.isDownloading()) || (entire != null && entire.isDownloading())) {
            offlineState.setText("下载中");
        } else if ((base != null && base.isDownloaded()) || (entire != null && entire.isDownloaded())) {
            offlineState.setText("已下载");
        } else {
            offlineState.setText("离线");
        }
    }
}
