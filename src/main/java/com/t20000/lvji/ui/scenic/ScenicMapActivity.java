/*
 * Shows a scenic's map for the "scenicId" extra. The layout step clears old sticky events, builds
 * a sub-scenic list and the map's holders, registers for events and asks for the scenic detail.
 * When the detail arrives, it saves auth, fills the title and list, then on the next UI pass posts
 * ScenicMapConfigEvent and asks for offline packs. The pack reply is relayed as ApiOfflineEvent.
 * The config is sent again on each resume once the detail is loaded.
 */
package com.t20000.lvji.ui.scenic;

import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.base.BaseListAdapter;
import com.t20000.lvji.bean.OffLinePack;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.ScenicDetail;
import com.t20000.lvji.event.MusicEvent;
import com.t20000.lvji.event.common.ApiOfflineEvent;
import com.t20000.lvji.event.common.LocationInfoEvent;
import com.t20000.lvji.event.scenic.ScenicMapConfigEvent;
import com.t20000.lvji.holder.ScenicMapAuthHolder;
import com.t20000.lvji.holder.ScenicMapGPSStatusHolder;
import com.t20000.lvji.holder.ScenicMapInfoWindowHolder;
import com.t20000.lvji.holder.ScenicMapOfflineHolder;
import com.t20000.lvji.holder.ScenicMapProfileHolder;
import com.t20000.lvji.holder.ScenicMapVoiceTypeListHolder;
import com.t20000.lvji.ui.scenic.tpl.SubScenicInfoItemTpl;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.TopBarView;

import java.util.ArrayList;

/**
 * A scenic's map (extra "scenicId"): loads the scenic from the server, shows its profile and its
 * spots, builds the map's other parts and posts ScenicMapConfigEvent for them; "纠错" opens the
 * report screen.
 */
public class ScenicMapActivity extends BaseActivity {
    /** How near the scenic (in metres) the user counts as in it. */
    private static final float IN_SCENIC_METRES = 3000;

    private String scenicId;
    /**
     * Null until the first good ScenicDetail reply; onResume and isUserInScenic check it first.
     */
    private ScenicDetail detail;
    private TopBarView topBar;
    /**
     * Starts empty and is refilled on each detail reply; each row is drawn by
     * SubScenicInfoItemTpl.
     */
    private BaseListAdapter<ScenicDetail.SubScenic> adapter;

    @Override
    public int onLayoutId() {
        return R.layout.activity_scenic_map;
    }

    @Override
    public void onLayoutBefore() {
        scenicId = intentStr("scenicId");
    }

    @Override
    public void onLayoutAfter() {
        // What an earlier map left behind is not this map's.
        EventBusUtil.removeStickyEvent(ScenicMapConfigEvent.class);
        // The offline state is cleared too, since its sticky event carries a scenic id from the
        // earlier map.
        EventBusUtil.removeStickyEvent(ApiOfflineEvent.class);
        ViewGroup root = (ViewGroup) findViewById(R.id.scenicRoot);
        topBar = (TopBarView) findViewById(R.id.topBar);
        topBar.setTitle("", true);
        findViewById(R.id.showReport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report screen is told whether the user is near the scenic at the time of the
                // tap.
                UIHelper.showScenicMapReport(_activity, isUserInScenic());
            }
        });
        ListView list = (ListView) findViewById(R.id.subScenicList);
        adapter = new BaseListAdapter<>(list, this, new ArrayList<ScenicDetail.SubScenic>(), SubScenicInfoItemTpl.class, null);
        list.setAdapter(adapter);
        new ScenicMapProfileHolder(this, (ViewGroup) findViewById(R.id.profileSlot));
        // Only the GPS status holder is given the scenic id directly; the other holders get what
        // they show through events.
        new ScenicMapGPSStatusHolder(this, root).setScenicId(scenicId);
        new ScenicMapInfoWindowHolder(this, root);
        new ScenicMapVoiceTypeListHolder(this, root);
        new ScenicMapOfflineHolder(this, root);
        new ScenicMapAuthHolder(this, root);
        // Registered after the holders and the adapter exist, so a MusicEvent can always refresh
        // the list.
        EventBusUtil.register(this);
        ApiClient.getApi().getScenicDetail(this, scenicId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the config again after returning to this screen, but only once a detail has been
        // loaded.
        if (detail != null) {
            ScenicMapConfigEvent.sendScenic(scenicId, detail);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super, so no event reaches this activity while it is being torn
        // down.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    private boolean isUserInScenic() {
        LocationInfoEvent location = EventBusUtil.getStickyEvent(LocationInfoEvent.class);
        // With no sticky location yet, or no detail loaded, the user counts as outside the scenic.
        if (location == null || detail == null) {
            return false;
        }
        // Location.distanceBetween writes the distance in metres into the first element of this
        // array.
        float[] metres = new float[1];
        Location.distanceBetween(location.getLocation().getLatitude(), location.getLocation().getLongitude(),
                detail.getContent().lat, detail.getContent().lng, metres);
        // The comparison is strict: at 2500 metres the user is in the scenic, and at exactly 3000
        // metres they are not.
        return metres[0] < IN_SCENIC_METRES;
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        if (result.isNotOK()) {
            ac.handleErrorCode(this, result.status, result.msg);
        } else if (result instanceof ScenicDetail) {
            detail = (ScenicDetail) result;
            ScenicDetail.Content content = detail.getContent();
            AuthHelper.getInstance().saveAuth("scenic:" + scenicId, content.isNeedAuth, content.isAuth);
            topBar.setTitle(content.name, true);
            // The list is cleared before adding, so a repeated detail reply replaces rows instead
            // of doubling them.
            adapter.getListViewData().clear();
            adapter.getListViewData().addAll(content.subScenics);
            adapter.notifyDataSetChanged();
            // Once the map's parts are on screen (and listening), gives them what to show.
            topBar.post(new Runnable() {
                @Override
                public void run() {
                    ScenicMapConfigEvent.sendScenic(scenicId, detail);
                    ApiClient.getApi().getOfflinePack(ScenicMapActivity.this, scenicId, "0");
                }
            });
        } else if (result instanceof OffLinePack.Reply) {
            // The pack reply's base and entire parts are passed on with this map's scenic id.
            OffLinePack.Reply.Content packs = ((OffLinePack.Reply) result).content;
            ApiOfflineEvent.send(1, 0, scenicId, packs.base, packs.entire);
        }
    }

    /**
     * Each MusicEvent makes every visible row bind again.
     */
    public void onEventMainThread(MusicEvent event) {
        adapter.notifyDataSetChanged();
    }
}
