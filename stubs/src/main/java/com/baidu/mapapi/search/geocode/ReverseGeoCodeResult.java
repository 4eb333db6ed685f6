// Stand-in for the Baidu Map/Location SDK, written for this app (not the vendor's code).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/** The address and nearby places of a location. */
public class ReverseGeoCodeResult extends SearchResult {
    private final String address;
    private final LatLng location;
    private final List<PoiInfo> poiList;

    public ReverseGeoCodeResult(String address, LatLng location, List<PoiInfo> poiList) {
        this.address = address;
        this.location = location;
        this.poiList = poiList;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
