// Stand-in for Juphoon cloud (JC SDK), written for this app (not the vendor's code).
package com.juphoon.cloud;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test/start hook: plays the other party of the calls made through the last JCCall created.
 * Each method returns false when there is nothing for it to act on.
 */
public final class JCPeer {
    static final List<String[]> received = new CopyOnWriteArrayList<>();

    private JCPeer() {
    }

    /** Answers the current outgoing call while it is pending: it goes to STATE_TALKING. */
    public static boolean answer() {
        JCCall call = call();
        JCCallItem item = call.getActiveCallItem();
        if (item == null || item.getDirection() != JCCall.DIRECTION_OUT || item.state != JCCall.STATE_PENDING) {
            return false;
        }
        call.startTalking(item);
        return true;
    }

    /**
     * Hangs up the current call: a talking call ends STATE_OK with REASON_NONE, an unanswered
     * outgoing one is declined (STATE_CANCELED, REASON_DECLINE), an unanswered incoming one is
     * given up by the caller (STATE_MISSED, REASON_NONE; its removal is all the app is told).
     */
    public static boolean hangUp() {
        JCCallItem item = call().getActiveCallItem();
        if (item == null) return false;
        return hangUp(item.state != JCCall.STATE_TALKING && item.getDirection() == JCCall.DIRECTION_OUT
                ? JCCall.REASON_DECLINE : JCCall.REASON_NONE);
    }

    /** As hangUp(), with the given JCCall.REASON_* code. */
    public static boolean hangUp(int reason) {
        JCCall call = call();
        JCCallItem item = call.getActiveCallItem();
        if (item == null) return false;
        int endState = item.state == JCCall.STATE_TALKING ? JCCall.STATE_OK
                : item.getDirection() == JCCall.DIRECTION_OUT ? JCCall.STATE_CANCELED : JCCall.STATE_MISSED;
        call.end(item, endState, reason, null);
        return true;
    }

    /** Sends an in-call message to the app on the current call (onMessageReceive). */
    public static boolean sendMessage(String type, String content) {
        JCCall call = call();
        JCCallItem item = call.getActiveCallItem();
        if (item == null) return false;
        call.receive(item, type, content);
        return true;
    }

    /**
     * Calls the app: adds an incoming item in STATE_PENDING (onCallItemAdd). extraParam is what a
     * caller's CallParam would carry. Fails when the app is not logged in or already in maxCallNum
     * calls.
     */
    public static boolean callIn(String userId, boolean video, String extraParam) {
        JCCall call = call();
        if (call.client.getState() != JCClient.STATE_LOGINED || call.items.size() >= call.getMaxCallNum()) {
            return false;
        }
        call.incoming(userId, video, extraParam);
        return true;
    }

    /** The in-call messages the app sent, oldest first, each as {type, content}. */
    public static List<String[]> messages() {
        return new ArrayList<>(received);
    }

    public static void clearMessages() {
        received.clear();
    }

    private static JCCall call() {
        if (JCCall.current == null) throw new IllegalStateException("JCCall.create has not been called");
        return JCCall.current;
    }
}
