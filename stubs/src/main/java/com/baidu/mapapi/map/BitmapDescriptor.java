// Stand-in for the Baidu Map/Location SDK, written for this app (not the vendor's code).
package com.baidu.mapapi.map;

/** A marker image, named by its drawable resource. */
public class BitmapDescriptor {
    private final int resourceId;
    private boolean recycled;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void recycle() {
        recycled = true;
    }
}
