// Stand-in for the Baidu Map/Location SDK, written for this app (not the vendor's code).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Builds MapStatusUpdates. */
public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate(target, null);
    }

    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) {
        return new MapStatusUpdate(target, zoom);
    }
}
