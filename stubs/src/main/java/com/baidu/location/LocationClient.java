// Stand-in for the Baidu Map/Location SDK, written for this app (not the vendor's code).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A device without a GPS: start() reports one GPS fix to every registered listener, on the main
 * thread; nothing repeats whatever the scan span. The fix comes from the Java system properties
 * stub.location.lat, stub.location.lng and stub.location.city (defaults: 39.963175, 116.400244,
 * 北京市).
 */
public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption locOption = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public LocationClientOption getLocOption() {
        return locOption;
    }

    public void setLocOption(LocationClientOption option) {
        locOption = option == null ? new LocationClientOption() : option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        handler.post(this::report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void report() {
        if (!started) return;
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(System.getProperty("stub.location.lat", "39.963175")));
        location.setLongitude(Double.parseDouble(System.getProperty("stub.location.lng", "116.400244")));
        location.setCity(System.getProperty("stub.location.city", "北京市"));
        location.setLocType(BDLocation.TypeGpsLocation);
        location.setCoorType(locOption.getCoorType());
        location.setRadius(10f);
        location.setSatelliteNumber(8);
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
