/*
 * Shows a scenic's name and address over a map that covers a fixed box around its coordinates, and
 * places the user's location on that map from LocationInfoEvent. Taps on three views close the
 * screen, center the map on the user, or hand the point to a map app through a geo intent.
 */
package com.t20000.lvji.ui.scenic;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.event.common.LocationInfoEvent;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.widget.mapview.ScenicMapView;

/**
 * Where the scenic is (extras "name", "address", "lat", "lng"): its address over a map of the
 * surroundings, the user's place on it, and navigation there in a map app.
 */
public class ScenicMapAddressActivity extends BaseActivity {
    /** How far (in degrees) the map reaches on each side of the scenic. */
    private static final double SPAN = 0.05;

    /**
     * Filled by ButterKnife before onLayoutAfter runs, since it is used there without a lookup.
     */
    @BindView(R.id.address) TextView address;

    private ScenicMapView mapView;
    private double lat;
    private double lng;

    @Override
    public int onLayoutId() {
        return R.layout.activity_scenic_map_address;
    }

    @Override
    public void onLayoutAfter() {
        // A missing extra gives 0, so the map would be framed around latitude 0 and longitude 0.
        lat = _intent.getDoubleExtra("lat", 0);
        lng = _intent.getDoubleExtra("lng", 0);
        address.setText(intentStr("name") + "\n" + intentStr("address"));
        mapView = (ScenicMapView) findViewById(R.id.mapView);
        // The bounds are the coordinates plus or minus SPAN, given as left, top, right, bottom:
        // for lat 30 and lng 120 they are 119.95, 30.05, 120.05 and 29.95.
        mapView.setMap(1000, 1000, lng - SPAN, lat + SPAN, lng + SPAN, lat - SPAN);
        // With sticky registration, a LocationInfoEvent that was already posted is delivered right
        // away, so the marker can appear before the next fix.
        EventBusUtil.registerSticky(this);
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.requestLoc:
                // The marker point stays null until the first location has been set, so a tap
                // before that only shows a message.
                if (mapView.getLocMarkerSPoint() == null) {
                    AppContext.showToast("正在定位，请稍候");
                } else {
                    mapView.animateCenter(mapView.getLocMarkerSPoint()).withDuration(200).start();
                }
                break;
            case R.id.starNav:
                // Uses the geo URI scheme: it centers on lat,lng, and the q part marks the same
                // point, labelled with the name, which is URI-encoded so that spaces or brackets
                // in the name keep the label intact.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(intentStr("name")) + ")")));
                break;
        }
    }

    public void onEventMainThread(LocationInfoEvent event) {
        mapView.setLocation(event.getLocation().getLatitude(), event.getLocation().getLongitude());
    }
}
