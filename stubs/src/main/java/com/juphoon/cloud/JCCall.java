// Stand-in for Juphoon cloud (JC SDK), written for this app (not the vendor's code).
package com.juphoon.cloud;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Calls without a network. call() adds an outgoing item in STATE_PENDING; the other party is
 * played through {@link JCPeer}. answer() and term() act on the given item. Callbacks run on the
 * main thread, after the call that caused them returns.
 */
public class JCCall {
    public static final int DIRECTION_IN = 0;
    public static final int DIRECTION_OUT = 1;

    public static final int STATE_INIT = 0;
    public static final int STATE_PENDING = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_TALKING = 3;
    public static final int STATE_OK = 4;
    public static final int STATE_CANCEL = 5;
    public static final int STATE_CANCELED = 6;
    public static final int STATE_MISSED = 7;
    public static final int STATE_ERROR = 8;

    /** Ended normally. */
    public static final int REASON_NONE = 0;
    /** The callee declined. */
    public static final int REASON_DECLINE = 9;

    /** Options for an outgoing call; extraParam travels to the other side. */
    public static class CallParam {
        final String extraParam;

        public CallParam(String extraParam, String ticket) {
            this.extraParam = extraParam;
        }
    }

    static JCCall current;

    final JCClient client;
    private final JCMediaDevice mediaDevice;
    private final JCCallCallback callback;
    final List<JCCallItem> items = new CopyOnWriteArrayList<>();
    private int maxCallNum = 1;

    private JCCall(JCClient client, JCMediaDevice mediaDevice, JCCallCallback callback) {
        this.client = client;
        this.mediaDevice = mediaDevice;
        this.callback = callback;
    }

    public static JCCall create(JCClient client, JCMediaDevice mediaDevice, JCCallCallback callback) {
        JCCall call = new JCCall(client, mediaDevice, callback);
        current = call;
        return call;
    }

    /** Releases the call object create made. */
    public static void destroy() {
        current = null;
    }

    public int getMaxCallNum() {
        return maxCallNum;
    }

    public void setMaxCallNum(int maxCallNum) {
        this.maxCallNum = maxCallNum;
    }

    public List<JCCallItem> getCallItems() {
        return new ArrayList<>(items);
    }

    /** The newest call that has not ended, or null. */
    public JCCallItem getActiveCallItem() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    /** Returns false when not logged in, the user id is empty, or maxCallNum calls are up. */
    public boolean call(String userId, boolean video, CallParam param) {
        if (client.getState() != JCClient.STATE_LOGINED || userId == null || userId.isEmpty()
                || items.size() >= maxCallNum) {
            return false;
        }
        JCCallItem item = new JCCallItem(this, DIRECTION_OUT, userId,
                param == null ? null : param.extraParam, video);
        items.add(item);
        JCClient.post(() -> callback.onCallItemAdd(item));
        return true;
    }

    /** Answers an incoming call that is still pending. */
    public boolean answer(JCCallItem item, boolean video) {
        if (item == null || !items.contains(item) || item.getDirection() != DIRECTION_IN
                || item.state != STATE_PENDING) {
            return false;
        }
        startTalking(item);
        return true;
    }

    /** Hangs up: a talking call ends OK, an unanswered outgoing one CANCEL, an incoming one CANCELED. */
    public boolean term(JCCallItem item, int reason, String description) {
        if (item == null || !items.contains(item)) return false;
        int endState = item.state == STATE_TALKING ? STATE_OK
                : item.getDirection() == DIRECTION_OUT ? STATE_CANCEL : STATE_CANCELED;
        end(item, endState, reason, description);
        return true;
    }

    public boolean muteSpeaker(JCCallItem item, boolean mute) {
        if (item == null) return false;
        item.setSpeakerMute(mute);
        return true;
    }

    public boolean muteMicrophone(JCCallItem item, boolean mute) {
        if (item == null) return false;
        item.setMicrophoneMute(mute);
        return true;
    }

    /** Only flags the item; no file is written. */
    public boolean audioRecord(JCCallItem item, boolean enable, String filePath) {
        if (item == null) return false;
        item.setAudioRecord(enable);
        return true;
    }

    /** Only flags the item; no file is written. */
    public boolean videoRecord(JCCallItem item, boolean enable, boolean remote, int width, int height,
                               String filePath, boolean bothAudio) {
        if (item == null) return false;
        item.setVideoRecord(enable);
        return true;
    }

    /** Sends an in-call message to the other side; JCPeer.messages() lists what arrived. */
    public boolean sendMessage(JCCallItem item, String type, String content) {
        if (item == null || !items.contains(item)) return false;
        JCPeer.received.add(new String[]{type, content});
        return true;
    }

    void startTalking(JCCallItem item) {
        item.state = STATE_TALKING;
        item.talkingBeginTime = System.currentTimeMillis() / 1000;
        JCCallItem.ChangeParam change = new JCCallItem.ChangeParam();
        change.state = true;
        JCClient.post(() -> callback.onCallItemUpdate(item, change));
    }

    /**
     * Tells the app of the end (onCallItemRemove); a missed call is not reported again as missed,
     * since the app has been told of its end.
     */
    void end(JCCallItem item, int endState, int reason, String description) {
        items.remove(item);
        item.state = endState;
        JCClient.post(() -> callback.onCallItemRemove(item, reason, description));
    }

    void incoming(String userId, boolean video, String extraParam) {
        JCCallItem item = new JCCallItem(this, DIRECTION_IN, userId, extraParam, video);
        items.add(item);
        JCClient.post(() -> callback.onCallItemAdd(item));
    }

    void receive(JCCallItem item, String type, String content) {
        JCClient.post(() -> callback.onMessageReceive(type, content, item));
    }
}
