/*
 * Runs the panel for one place's two offline packs, registered with registerSticky while attached.
 * Each ApiOfflineEvent in state 1 is stored in packs and drawn by render: the base pack goes into
 * the map row and the entire pack into the voice row. clickProgressBar reads the stored packs to
 * start a download, and isHeld gates the voice pack on the place's access. The panel starts hidden
 * and is shown or hidden by ToggleScenicMapOfflineEvent, or closed by click.
 */
package com.t20000.lvji.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.t20000.lvji.R;
import com.t20000.lvji.bean.OffLinePack;
import com.t20000.lvji.event.ToggleScenicMapOfflineEvent;
import com.t20000.lvji.event.common.ApiOfflineEvent;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.OfflineDownloader;
import com.t20000.lvji.widget.LoopImageView;
import com.t20000.lvji.widget.VoiceProgressBar;

import java.util.Locale;

/**
 * The offline panel of the place on the map: its map pack (the base pack) and its voice pack (the
 * entire pack), each with its size and state (下载, 下载中 with its progress, 已下载); a tap on a
 * state downloads the pack, the voice pack only once the user holds the place.
 */
public class ScenicMapOfflineHolder extends BaseHolder {
    @BindView(R.id.dim) ImageView dim;
    @BindView(R.id.mapSize) TextView mapSize;
    @BindView(R.id.mapProgressBar) VoiceProgressBar mapProgressBar;
    @BindView(R.id.mapOfflineLoop) LoopImageView mapOfflineLoop;
    @BindView(R.id.mapOfflineStateLayout) FrameLayout mapOfflineStateLayout;
    @BindView(R.id.mapOfflineStateTv) TextView mapOfflineStateTv;
    @BindView(R.id.voiceSize) TextView voiceSize;
    @BindView(R.id.voiceProgressBar) VoiceProgressBar voiceProgressBar;
    @BindView(R.id.voiceOfflineLoop) LoopImageView voiceOfflineLoop;
    @BindView(R.id.voiceOfflineStateLayout) FrameLayout voiceOfflineStateLayout;
    @BindView(R.id.voiceOfflineStateTv) TextView voiceOfflineStateTv;
    @BindView(R.id.close) ImageView close;
    @BindView(R.id.contentLayout) RelativeLayout contentLayout;
    @BindView(R.id.mapLayout) LinearLayout mapLayout;
    @BindView(R.id.voiceLayout) LinearLayout voiceLayout;

    /**
     * The last ready offline event; it holds both packs plus the place's id and type, and is null
     * until the first one arrives.
     */
    private ApiOfflineEvent packs;

    public ScenicMapOfflineHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_scenic_map_offline;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutAfter() {
        getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        EventBusUtil.registerSticky(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        EventBusUtil.unregister(this);
    }

    public void click(View view) {
        // Any view wired to this hides the panel; nothing is reset, so reopening shows the last
        // drawn state.
        getRoot().setVisibility(View.GONE);
    }

    public void clickProgressBar(View view) {
        // Only the voice row's state frame or its text counts as the voice pack; any other view
        // picks the base (map) pack.
        boolean voice = view == voiceOfflineStateLayout || view == voiceOfflineStateTv;
        OffLinePack pack = packs == null ? null : voice ? packs.getEntire() : packs.getBase();
        // Returns with no effect before the first ready event, when the chosen pack is missing, or
        // when it is finished or in progress, so a second tap cannot start a second download.
        if (pack == null || pack.isDownloaded() || pack.isDownloading()) {
            return;
        }
        // The map pack downloads without any access check; only the voice pack has to pass isHeld.
        if (voice && !isHeld()) {
            return;
        }
        OfflineDownloader.download(pack);
    }

    /** Whether the place is free or the user holds it; if not, offers to log in or to unlock it. */
    private boolean isHeld() {
        AuthHelper auth = AuthHelper.getInstance();
        String id = packs.getId();
        // Type 1 is checked as an area and any other type as a scenic, each through its own
        // AuthHelper calls.
        boolean area = packs.getType() == 1;
        // A place that needs no unlock counts as held without login.
        if (!(area ? auth.isAreaNeedAuth(id) : auth.isScenicNeedAuth(id))) {
            return true;
        }
        if (!auth.checkIsLogin(_activity)) {
            return false;
        }
        // The area check takes the activity while the scenic check does not; a false from either
        // leaves the tap with no effect here.
        return area ? auth.checkIsUserAuthArea(_activity, id) : auth.checkIsUserAuthScenic(id);
    }

    public void onEventMainThread(ToggleScenicMapOfflineEvent event) {
        getRoot().setVisibility(event.isShow() ? View.VISIBLE : View.GONE);
    }

    public void onEventMainThread(ApiOfflineEvent event) {
        // Events in any other state are ignored, and the last drawn state stays on screen.
        if (event.state != 1) {
            return;
        }
        packs = event;
        render(event.getBase(), mapLayout, mapSize, mapProgressBar, mapOfflineLoop, mapOfflineStateTv);
        render(event.getEntire(), voiceLayout, voiceSize, voiceProgressBar, voiceOfflineLoop, voiceOfflineStateTv);
    }

    private static void render(OffLinePack pack, View layout, TextView size, VoiceProgressBar bar, LoopImageView loop, TextView state) {
        // A missing pack hides its whole row, so a place may show only one of the two rows.
        layout.setVisibility(pack == null ? View.GONE : View.VISIBLE);
        if (pack == null) {
            return;
        }
        // Converts bytes to mebibytes with one decimal, using Locale.US so the separator is a dot;
        // e.g. 5767168 bytes shows 5.5M.
        size.setText(String.format(Locale.US, "%.1fM", pack.size / 1048576f));
        if (pack.isDownloaded()) {
            state.setText("已下载");
            // A finished pack shows a full bar with the loop stopped; a downloading one shows
            // pack.progress on the same scale as the 100 used here, with the loop running.
            bar.setProgress(100);
            loop.stopLoop();
        } else if (pack.isDownloading()) {
            state.setText("下载中");
            bar.setProgress(pack.progress);
            loop.startLoop();
        } else {
            state.setText("下载");
            bar.setProgress(0);
            loop.stopLoop();
        }
    }
}
