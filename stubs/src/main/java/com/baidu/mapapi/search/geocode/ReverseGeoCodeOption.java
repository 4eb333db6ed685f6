// Stand-in for the Baidu Map/Location SDK, written for this app (not the vendor's code).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/** What to reverse-geocode: a location and a search radius in metres. */
public class ReverseGeoCodeOption {
    private LatLng location;
    private int newVersion;
    private int radius = 1000;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public ReverseGeoCodeOption newVersion(int newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public ReverseGeoCodeOption radius(int radius) {
        this.radius = radius;
        return this;
    }

    public LatLng getLocation() {
        return location;
    }

    public int getRadius() {
        return radius;
    }
}
