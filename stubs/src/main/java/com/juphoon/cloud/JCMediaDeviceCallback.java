// Stand-in for Juphoon cloud (JC SDK), written for this app (not the vendor's code).
package com.juphoon.cloud;

/** Camera, render and audio-route events. The stand-in raises none of them. */
public interface JCMediaDeviceCallback {
    void onCameraUpdate();

    void onVideoError(JCMediaDeviceVideoCanvas canvas);

    void onNeedKeyFrame();

    void onRenderStart(JCMediaDeviceVideoCanvas canvas);

    void onRenderReceived(JCMediaDeviceVideoCanvas canvas);

    void onAudioOutputTypeChange(int audioRouteType);
}
