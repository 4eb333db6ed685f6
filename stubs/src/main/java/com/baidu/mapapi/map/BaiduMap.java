// Stand-in for the Baidu Map/Location SDK, written for this app (not the vendor's code).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The map behind a MapView: its status and overlays, kept in fields. Every status change (from
 * setMapStatus or a drag on the view) calls the status listener's start, change and finish at
 * once. The loaded callback runs once, after the view is first attached.
 */
public class BaiduMap {
    public static final int REASON_GESTURE = 1;
    public static final int REASON_DEVELOPER_CHANGE = 3;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final MapView view;
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private OnMapStatusChangeListener statusListener;
    private OnMapLoadedCallback loadedCallback;
    private boolean loaded;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) return;
        MapStatus next = update.applyTo(status);
        if (statusListener != null) statusListener.onMapStatusChangeStart(status, REASON_DEVELOPER_CHANGE);
        moveTo(next);
        finishMove();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded) view.post(this::fireLoaded);
    }

    public void addOverlay(OverlayOptions options) {
        if (options == null) return;
        overlays.add(options);
        view.invalidate();
    }

    /** The overlays added so far, oldest first. */
    public List<OverlayOptions> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }

    void onLoaded() {
        if (loaded) return;
        loaded = true;
        fireLoaded();
    }

    void startDrag() {
        if (statusListener != null) statusListener.onMapStatusChangeStart(status, REASON_GESTURE);
    }

    void moveTo(MapStatus next) {
        status = next;
        view.invalidate();
        if (statusListener != null) statusListener.onMapStatusChange(status);
    }

    void finishMove() {
        if (statusListener != null) statusListener.onMapStatusChangeFinish(status);
    }

    private void fireLoaded() {
        OnMapLoadedCallback callback = loadedCallback;
        loadedCallback = null;
        if (callback != null) callback.onMapLoaded();
    }
}
