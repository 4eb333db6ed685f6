// Stand-in for Juphoon cloud (JC SDK), written for this app (not the vendor's code).
package com.juphoon.cloud;

import android.view.SurfaceView;

/** One call, in or out. State and direction are JCCall.STATE_* and JCCall.DIRECTION_*. */
public class JCCallItem {

    /** What changed in an onCallItemUpdate. */
    public static class ChangeParam {
        public boolean state;
    }

    private final JCCall call;
    private final int direction;
    private final String userId;
    private final String extraParam;
    private final boolean video;
    private final long beginTime;
    int state = JCCall.STATE_PENDING;
    long talkingBeginTime;
    private boolean speakerMute;
    private boolean microphoneMute;
    private boolean audioRecording;
    private boolean videoRecording;

    JCCallItem(JCCall call, int direction, String userId, String extraParam, boolean video) {
        this.call = call;
        this.direction = direction;
        this.userId = userId;
        this.extraParam = extraParam;
        this.video = video;
        this.beginTime = System.currentTimeMillis();
    }

    public int getDirection() {
        return direction;
    }

    public int getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public boolean getVideo() {
        return video;
    }

    public long getBeginTime() {
        return beginTime;
    }

    /** In seconds since the epoch; 0 until the call is talking. */
    public long getTalkingBeginTime() {
        return talkingBeginTime;
    }

    /** Both sides send video once a video call is talking. */
    public boolean getUploadVideoStreamSelf() {
        return video && state == JCCall.STATE_TALKING;
    }

    public boolean getUploadVideoStreamOther() {
        return video && state == JCCall.STATE_TALKING;
    }

    public JCMediaDeviceVideoCanvas startSelfVideo(int renderType) {
        return new JCMediaDeviceVideoCanvas(new SurfaceView(call.client.context));
    }

    public JCMediaDeviceVideoCanvas startOtherVideo(int renderType) {
        return new JCMediaDeviceVideoCanvas(new SurfaceView(call.client.context));
    }

    /**
     * Empty in this stub, so no rendering stops and the canvas from startOtherVideo stays as it
     * was; in the JC SDK this call stops rendering the other party's video.
     */
    public void stopOtherVideo() {
    }

    public boolean getSpeakerMute() {
        return speakerMute;
    }

    public boolean getMicrophoneMute() {
        return microphoneMute;
    }

    public boolean getAudioRecord() {
        return audioRecording;
    }

    public boolean getVideoRecord() {
        return videoRecording;
    }

    void setSpeakerMute(boolean mute) {
        speakerMute = mute;
    }

    void setMicrophoneMute(boolean mute) {
        microphoneMute = mute;
    }

    void setAudioRecord(boolean on) {
        audioRecording = on;
    }

    void setVideoRecord(boolean on) {
        videoRecording = on;
    }

    @Override
    public String toString() {
        return "JCCallItem{userId='" + userId + "', direction=" + direction + ", state=" + state
                + ", video=" + video + "}";
    }
}
