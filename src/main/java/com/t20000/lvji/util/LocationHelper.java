package com.t20000.lvji.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.t20000.lvji.base.util.LogUtil;
import com.t20000.lvji.event.common.LocationInfoEvent;

/**
 * 定位帮助类: listens to the device's GPS from the app's start and posts each fix as the sticky
 * LocationInfoEvent the maps read. Without the location permission there is no fix to send.
 */
public class LocationHelper implements LocationListener {
    /**
     * The platform GPS provider with no minimum time or distance, so every fix it reports is sent.
     */
    public static void init(Context context) {
        // Callbacks run on the main looper, whatever thread calls init.
        try {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 0, 0, new LocationHelper(), Looper.getMainLooper());
        } catch (SecurityException e) {
            // Without the permission the app goes on with no updates; nothing here asks again.
            LogUtil.e("定位未授权: " + e);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Wrapped as an AMapLocation, the type LocationInfoEvent carries.
        LocationInfoEvent.send(new AMapLocation(location));
    }

    /**
     * Changes in provider state are ignored; only fixes matter.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
