// Stand-in for the Baidu Map/Location SDK, written for this app (not the vendor's code).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

/**
 * A plain map view: a grey grid with the overlays drawn as dots. Dragging moves the map center
 * (status listener start/change/finish).
 */
public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX;
    private float downY;
    private MapStatus downStatus;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * The three lifecycle hooks are empty here; Baidu's MapView needs them called from the host to
     * pause, resume and release its map.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(map::onLoaded);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(236, 234, 226));
        paint.setColor(Color.rgb(214, 212, 204));
        paint.setStrokeWidth(1f);
        for (int x = 0; x < getWidth(); x += 64) canvas.drawLine(x, 0, x, getHeight(), paint);
        for (int y = 0; y < getHeight(); y += 64) canvas.drawLine(0, y, getWidth(), y, paint);
        Projection projection = map.getProjection();
        float radius = 8 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.rgb(230, 60, 50));
        for (OverlayOptions overlay : map.getOverlays()) {
            if (!(overlay instanceof MarkerOptions)) continue;
            MarkerOptions marker = (MarkerOptions) overlay;
            Point point = marker.getFixedScreenPosition();
            if (point == null && marker.getPosition() != null) point = projection.toScreenLocation(marker.getPosition());
            if (point != null) canvas.drawCircle(point.x, point.y, radius, paint);
        }
    }

    /**
     * Only a one-finger drag moves the map here; Baidu's view also zooms and rotates on pinch and
     * two-finger gestures, which never change the zoom in this stub.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downStatus = map.getMapStatus();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    map.startDrag();
                }
                if (dragging) {
                    double scale = Projection.pixelsPerDegree(downStatus.zoom);
                    LatLng target = new LatLng(downStatus.target.latitude + dy / scale,
                            downStatus.target.longitude - dx / scale);
                    map.moveTo(new MapStatus(target, downStatus.zoom));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) map.finishMove();
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
