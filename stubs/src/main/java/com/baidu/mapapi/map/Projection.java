// Stand-in for the Baidu Map/Location SDK, written for this app (not the vendor's code).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Converts between map points and view pixels with a plain linear projection around the map
 * center: 256 * 2^zoom pixels per 360 degrees on both axes.
 */
public class Projection {
    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    static double pixelsPerDegree(float zoom) {
        return 256 * Math.pow(2, zoom) / 360.0;
    }

    public Point toScreenLocation(LatLng point) {
        double scale = pixelsPerDegree(status.zoom);
        int x = (int) Math.round(width / 2.0 + (point.longitude - status.target.longitude) * scale);
        int y = (int) Math.round(height / 2.0 - (point.latitude - status.target.latitude) * scale);
        return new Point(x, y);
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = pixelsPerDegree(status.zoom);
        return new LatLng(status.target.latitude - (point.y - height / 2.0) / scale,
                status.target.longitude + (point.x - width / 2.0) / scale);
    }
}
