/*
 * Shows one area's map, or the map entered into one of the area's scenics when innerScenicId is
 * given. onLayoutAfter clears sticky events left by an earlier map, builds the holders that make
 * up the map's parts (which bottom and route holders depends on innerScenicId), registers for
 * events and asks for the area's details. The replies form a chain: the area detail sets the map
 * bounds, fills the scenic drop-down and requests the offline pack, then either shows the map or
 * first fetches the scenic's detail. The parts learn what to show from AreaMapConfigEvent and the
 * render events. The toggle events open and close the scenic and voice-type lists, and the sticky
 * ToggleAreaMapInnerBottomListEvent records which list the inner bar opened.
 */
package com.t20000.lvji.ui.area;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.bean.AreaMapDetail;
import com.t20000.lvji.bean.OffLinePack;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.ScenicDetail;
import com.t20000.lvji.event.area.AreaMapInnerRouteListRenderListEvent;
import com.t20000.lvji.event.area.AreaMapRouteListRenderListEvent;
import com.t20000.lvji.event.area.AreaMapVoiceTypeListRenderListEvent;
import com.t20000.lvji.event.area.CurAreaIdEvent;
import com.t20000.lvji.event.area.ToggleAreaMapInnerBottomListEvent;
import com.t20000.lvji.event.area.ToggleAreaMapSubScenicListEvent;
import com.t20000.lvji.event.area.ToggleAreaMapVoiceTypeListEvent;
import com.t20000.lvji.event.common.ApiOfflineEvent;
import com.t20000.lvji.event.common.LocationInfoEvent;
import com.t20000.lvji.event.scenic.AreaMapConfigEvent;
import com.t20000.lvji.holder.AreaMapAreaServiceHolder;
import com.t20000.lvji.holder.AreaMapBottomHolder;
import com.t20000.lvji.holder.AreaMapInnerBottomHolder;
import com.t20000.lvji.holder.AreaMapInnerRouteListHolder;
import com.t20000.lvji.holder.AreaMapRouteListHolder;
import com.t20000.lvji.holder.AreaMapSiderBarHolder;
import com.t20000.lvji.holder.AreaMapTopBarHolder;
import com.t20000.lvji.holder.AreaMapVoiceTypeListHolder;
import com.t20000.lvji.holder.ScenicMapOfflineHolder;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.mapview.ScenicMapView;

import java.util.ArrayList;

/**
 * An area's map (extra "areaId"), or with "innerScenicId" the map entered into one of its scenics:
 * loads the area (and the scenic) from the server, builds the map's parts and posts
 * AreaMapConfigEvent for them; the top bar's drop-down lists the area's scenics.
 */
public class AreaMapActivity extends BaseActivity {
    private String areaId;
    private String innerScenicId;
    private AreaMapDetail detail;
    private ScenicDetail innerScenicDetail;
    private ScenicMapView mapView;
    private ListView subScenicList;
    /**
     * Backs the drop-down's adapter and is refilled in place on each area reply, so the adapter
     * keeps seeing the same list.
     */
    private final ArrayList<AreaMapDetail.Scenic> scenics = new ArrayList<>();

    @Override
    public int onLayoutId() {
        return R.layout.activity_area_map;
    }

    @Override
    public void onLayoutBefore() {
        areaId = intentStr("areaId");
        // TextUtils.isEmpty treats a missing extra and "" alike, and either one selects the area's
        // own map.
        innerScenicId = intentStr("innerScenicId");
    }

    @Override
    public void onLayoutAfter() {
        // What an earlier map left behind is not this map's.
        EventBusUtil.removeStickyEvent(AreaMapConfigEvent.class);
        EventBusUtil.removeStickyEvent(ToggleAreaMapInnerBottomListEvent.class);
        EventBusUtil.removeStickyEvent(ApiOfflineEvent.class);
        CurAreaIdEvent.send(areaId);
        ViewGroup root = (ViewGroup) findViewById(R.id.mapRoot);
        mapView = (ScenicMapView) findViewById(R.id.mapView);
        subScenicList = (ListView) findViewById(R.id.subScenicList);
        // getView replaces each row's text with the scenic's name instead of what ArrayAdapter
        // would show by default.
        subScenicList.setAdapter(new ArrayAdapter<AreaMapDetail.Scenic>(this, android.R.layout.simple_list_item_1, scenics) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((android.widget.TextView) view).setText(getItem(position).name);
                return view;
            }
        });
        subScenicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The drop-down is closed before the chosen scenic opens as a new map screen with
                // the same areaId.
                ToggleAreaMapSubScenicListEvent.send(false);
                UIHelper.showAreaMap(_activity, areaId, scenics.get(position).id);
            }
        });
        new AreaMapTopBarHolder(this, root);
        new AreaMapSiderBarHolder(this, root);
        // Only the area's own map gets the bottom bar, route list and area-service holders. An
        // inner-scenic map gets the inner bottom bar and inner route list instead.
        if (TextUtils.isEmpty(innerScenicId)) {
            new AreaMapBottomHolder(this, root);
            new AreaMapRouteListHolder(this, root);
            new AreaMapAreaServiceHolder(this, root);
        } else {
            new AreaMapInnerBottomHolder(this, root);
            new AreaMapInnerRouteListHolder(this, root);
        }
        new AreaMapVoiceTypeListHolder(this, root);
        new ScenicMapOfflineHolder(this, root);
        // Registration comes after mapView, subScenicList and the holders exist, because the event
        // handlers below use them.
        EventBusUtil.registerSticky(this);
        ApiClient.getApi().getAreaMapDetail(this, areaId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // detail stays null until the first area reply arrives. Before then there is nothing to
        // post, and the first post comes from showMap.
        if (detail != null) {
            postConfig();
        }
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    /** Tells the map's parts (again, when this screen comes back) what it shows. */
    private void postConfig() {
        CurAreaIdEvent.send(areaId);
        // postConfig sends the area id and detail along with innerScenicDetail, which stays null
        // on the area's own map.
        AreaMapConfigEvent.send(areaId, detail, null, innerScenicDetail);
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        if (result.isNotOK()) {
            ac.handleErrorCode(this, result.status, result.msg);
        } else if (result instanceof AreaMapDetail) {
            detail = (AreaMapDetail) result;
            AreaMapDetail.Content content = detail.getContent();
            // The auth state is stored under "area:" plus the id, so areaId "12" is stored as
            // "area:12".
            AuthHelper.getInstance().saveAuth("area:" + areaId, content.isNeedAuth, content.isAuth);
            // The bounds are set before any location is applied, so setLocation can place the
            // point on this map.
            mapView.setMap(content.mapWidth, content.mapHeight, content.west, content.north, content.east, content.south);
            // The last known location, if there is one, is applied at once instead of waiting for
            // the next LocationInfoEvent.
            LocationInfoEvent location = EventBusUtil.getStickyEvent(LocationInfoEvent.class);
            if (location != null) {
                onEventMainThread(location);
            }
            scenics.clear();
            scenics.addAll(content.scenics);
            ((ArrayAdapter) subScenicList.getAdapter()).notifyDataSetChanged();
            // The offline pack is requested on every area reply. Its answer comes back as
            // OffLinePack.Reply below.
            ApiClient.getApi().getOfflinePack(this, areaId, "1");
            // When a scenic was given, showMap waits for that scenic's detail, so the config
            // carries both the area and the scenic.
            if (TextUtils.isEmpty(innerScenicId)) {
                showMap();
            } else {
                ApiClient.getApi().getScenicDetail(this, innerScenicId);
            }
        } else if (result instanceof ScenicDetail) {
            innerScenicDetail = (ScenicDetail) result;
            showMap();
        } else if (result instanceof OffLinePack.Reply) {
            OffLinePack.Reply.Content packs = ((OffLinePack.Reply) result).content;
            // The pack's base and entire parts are forwarded to the parts with the area id.
            ApiOfflineEvent.send(1, 1, areaId, packs.base, packs.entire);
        }
    }

    /** Once the map's parts are on screen (and listening), gives them what to show. */
    private void showMap() {
        // Posting to mapView delays these events until after the current message, so the holders
        // built in onLayoutAfter are on screen before the events reach them.
        mapView.post(new Runnable() {
            @Override
            public void run() {
                postConfig();
                AreaMapRouteListRenderListEvent.send();
                AreaMapInnerRouteListRenderListEvent.send();
                AreaMapVoiceTypeListRenderListEvent.send();
            }
        });
    }

    public void onEventMainThread(LocationInfoEvent event) {
        mapView.setLocation(event.getLocation().getLatitude(), event.getLocation().getLongitude());
    }

    public void onEventMainThread(ToggleAreaMapSubScenicListEvent event) {
        subScenicList.setVisibility(event.isShow() ? View.VISIBLE : View.GONE);
        // Type 1 stands for the scenic drop-down.
        closed(event.isShow(), 1);
    }

    /** The inner bar's 景点 and 语音 (types 1 and 2) show the scenic list and the voice-type list. */
    public void onEventMainThread(ToggleAreaMapInnerBottomListEvent event) {
        // Shown type 1 opens the scenic list and hides the voice list, and shown type 2 does the
        // opposite. A hide event of either type closes both lists.
        ToggleAreaMapSubScenicListEvent.send(event.getType() == 1 && event.isShow());
        ToggleAreaMapVoiceTypeListEvent.send(event.getType() == 2 && event.isShow());
    }

    public void onEventMainThread(ToggleAreaMapVoiceTypeListEvent event) {
        // Type 2 stands for the voice-type list.
        closed(event.isShow(), 2);
    }

    /** A list the inner bar opened that closes by itself lets the bar's next tap open it again. */
    private void closed(boolean show, int type) {
        // Suppose the bar's sticky event has type 1 and the scenic list closes after an item tap.
        // The sticky event is then removed, so the bar's next tap opens the list again. If the bar
        // had opened type 2 instead, the sticky event is kept.
        ToggleAreaMapInnerBottomListEvent bar = EventBusUtil.getStickyEvent(ToggleAreaMapInnerBottomListEvent.class);
        if (!show && bar != null && bar.getType() == type) {
            EventBusUtil.removeStickyEvent(ToggleAreaMapInnerBottomListEvent.class);
        }
    }
}
