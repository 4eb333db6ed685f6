// Stand-in for Juphoon cloud (JC SDK), written for this app (not the vendor's code).
package com.juphoon.cloud;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Camera and audio switches kept as plain fields; no device is opened. */
public class JCMediaDevice {
    public static final String CAMERA_FRONT = "front";
    public static final String CAMERA_BACK = "back";

    /** Audio options, as public fields. */
    public static class AudioParam {
        public boolean autoStartAudioInputDevice = true;
        public boolean autoStartAudioOutputDevice = true;
        public String audioInputDevice;
    }

    final JCClient client;
    private final JCMediaDeviceCallback callback;
    private final AudioParam audioParam = new AudioParam();
    private final List<String> cameras = Collections.unmodifiableList(Arrays.asList(CAMERA_FRONT, CAMERA_BACK));
    private String defaultCamera = CAMERA_FRONT;
    private String camera = CAMERA_FRONT;
    private boolean cameraOpen;
    private boolean audioStarted;
    private boolean speakerOn;

    private JCMediaDevice(JCClient client, JCMediaDeviceCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public static JCMediaDevice create(JCClient client, JCMediaDeviceCallback callback) {
        return new JCMediaDevice(client, callback);
    }

    /** Releases the media device; nothing is held here. */
    public static void destroy() {
    }

    public AudioParam getAudioParam() {
        return audioParam;
    }

    public List<String> getCameras() {
        return cameras;
    }

    public String getDefaultCamera() {
        return defaultCamera;
    }

    public void setDefaultCamera(String defaultCamera) {
        this.defaultCamera = defaultCamera;
        if (!cameraOpen) camera = defaultCamera;
    }

    public boolean switchCamera(String cameraId) {
        if (!cameras.contains(cameraId)) return false;
        camera = cameraId;
        return true;
    }

    /** The camera in use (the default until switchCamera). */
    public String getCamera() {
        return camera;
    }

    public boolean startCamera() {
        cameraOpen = true;
        return true;
    }

    public boolean stopCamera() {
        cameraOpen = false;
        return true;
    }

    public boolean isCameraOpen() {
        return cameraOpen;
    }

    public boolean startAudio() {
        audioStarted = true;
        return true;
    }

    public boolean stopAudio() {
        audioStarted = false;
        return true;
    }

    public boolean isAudioStarted() {
        return audioStarted;
    }

    public boolean enableSpeaker(boolean enable) {
        speakerOn = enable;
        return true;
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }

    /**
     * Empty in this stub, so the canvas is left untouched; in the JC SDK this call stops rendering
     * the video shown on the given canvas.
     */
    public void stopVideo(JCMediaDeviceVideoCanvas canvas) {
    }
}
