// Stand-in for the Baidu Map/Location SDK, written for this app (not the vendor's code).
package com.baidu.mapapi.map;

/** Builds BitmapDescriptors. */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
