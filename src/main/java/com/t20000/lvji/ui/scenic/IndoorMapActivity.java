/*
 * Loads an indoor map for the "scenicId" and "indoorId" extras and feeds it, through events, to
 * holders built on the root layout: a floor group list, a spot list, a voice type list and an auth
 * panel. The ids are read before the layout, the holders are built after it, and the request goes
 * out last. When the reply comes, the scenic's auth flags are saved, and three events carrying the
 * detail are posted on the next pass of the UI thread.
 */
package com.t20000.lvji.ui.scenic;

import android.view.View;
import android.view.ViewGroup;

import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.bean.IndoorDetail;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.event.ToggleScenicLanguageHolderEvent;
import com.t20000.lvji.event.indoor.IndoorMapConfigEvent;
import com.t20000.lvji.event.indoor.IndoorSubScenicRenderListEvent;
import com.t20000.lvji.event.indoor.ToggleIndoorBottomListEvent;
import com.t20000.lvji.event.scenic.ScenicMapConfigEvent;
import com.t20000.lvji.holder.IndoorScenicGroupListHolder;
import com.t20000.lvji.holder.IndoorScenicListHolder;
import com.t20000.lvji.holder.ScenicMapAuthHolder;
import com.t20000.lvji.holder.ScenicMapVoiceTypeListHolder;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.EventBusUtil;

/**
 * An indoor map of a scenic (extras "scenicId", "indoorId"): loads it from the server and shows its
 * floors, its spot list (opened from the bottom bar) and its voices.
 */
public class IndoorMapActivity extends BaseActivity {
    private String scenicId;
    private String indoorId;
    private IndoorScenicListHolder spotList;

    @Override
    public int onLayoutId() {
        return R.layout.activity_indoor_map;
    }

    @Override
    public void onLayoutBefore() {
        // Read before the layout so that onLayoutAfter and the reply handler can use them.
        scenicId = intentStr("scenicId");
        indoorId = intentStr("indoorId");
    }

    @Override
    public void onLayoutAfter() {
        // Drops a config left sticky by an earlier indoor map, so the new holders don't render it
        // before this map's reply comes in.
        EventBusUtil.removeStickyEvent(IndoorMapConfigEvent.class);
        ViewGroup root = (ViewGroup) findViewById(R.id.indoorRoot);
        new IndoorScenicGroupListHolder(this, root);
        // Only the spot list is kept, since the bottom bar button needs to ask whether it is open.
        spotList = new IndoorScenicListHolder(this, root);
        new ScenicMapVoiceTypeListHolder(this, root);
        new ScenicMapAuthHolder(this, root);
        findViewById(R.id.showSpots).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of the list's current state: when closed it asks to open, and
                // when open it asks to close.
                ToggleIndoorBottomListEvent.send(1, !spotList.isSubScenicListOpen());
            }
        });
        findViewById(R.id.showVoices).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always asks to show the voice list; nothing here hides it.
                ToggleScenicLanguageHolderEvent.send(true);
            }
        });
        ApiClient.getApi().getIndoorDetail(this, scenicId, indoorId);
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        // A failed reply stops here, so no auth is saved and no event is sent.
        if (result.isNotOK()) {
            ac.handleErrorCode(this, result.status, result.msg);
            return;
        }
        final IndoorDetail detail = (IndoorDetail) result;
        // Auth is stored under "scenic:" plus the id, for example "scenic:12", which is the same
        // key ScenicMapActivity uses.
        AuthHelper.getInstance().saveAuth("scenic:" + scenicId, detail.getContent().isNeedAuth, detail.getContent().isAuth);
        // Once the map's parts are on screen (and listening), gives them what to show.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                // The scenic config goes first, then the indoor config for the detail, then the
                // request to render the sub-scenic list.
                ScenicMapConfigEvent.sendIndoor(scenicId, indoorId, detail);
                IndoorMapConfigEvent.send(detail, 0);
                IndoorSubScenicRenderListEvent.send();
            }
        });
    }
}
