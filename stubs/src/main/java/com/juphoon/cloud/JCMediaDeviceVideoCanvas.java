// Stand-in for Juphoon cloud (JC SDK), written for this app (not the vendor's code).
package com.juphoon.cloud;

import android.view.SurfaceView;

/** A video render target: the SurfaceView the app shows, plus the app's own tag. */
public class JCMediaDeviceVideoCanvas {
    private final SurfaceView videoView;
    private Object customData;

    JCMediaDeviceVideoCanvas(SurfaceView videoView) {
        this.videoView = videoView;
    }

    public SurfaceView getVideoView() {
        return videoView;
    }

    public Object getCustomData() {
        return customData;
    }

    public void setCustomData(Object customData) {
        this.customData = customData;
    }
}
