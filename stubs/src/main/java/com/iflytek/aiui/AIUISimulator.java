// Stand-in for iFlytek AIUI, written for this app (not the vendor's code).
package com.iflytek.aiui;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Test/start hook: raises on the last agent created (and not destroyed) what a microphone and the
 * cloud would. Throws IllegalStateException when there is no agent.
 */
public final class AIUISimulator {
    private AIUISimulator() {
    }

    /** The wake word was heard: EVENT_WAKEUP (info {"ivw_result": {"keyword": ...}}), then WORKING. */
    public static void wakeUp(String keyword) {
        agent().wakeUp(keyword);
    }

    /** The session timed out: EVENT_SLEEP, then READY (only while WORKING). */
    public static void sleep() {
        agent().sleep();
    }

    /** A VAD event: arg1 is VAD_BOS, VAD_VOL (arg2 = volume 0..100) or VAD_EOS. */
    public static void vad(int arg1, int arg2) {
        agent().emit(new AIUIEvent(AIUIConstant.EVENT_VAD, arg1, arg2, "", null));
    }

    /** The user said text: VAD_BOS, an "iat" result with the text, VAD_EOS, then the "tpp" answer. */
    public static void speak(String text) {
        agent().speak(text);
    }

    /** A result the cloud sends for what was said: sub ("iat", "tpp", ...) and its JSON content. */
    public static void result(String sub, String content) {
        try {
            agent().result(sub, new JSONObject(content));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** An EVENT_ERROR with the given code (arg1) and info. */
    public static void error(int code, String info) {
        agent().emit(new AIUIEvent(AIUIConstant.EVENT_ERROR, code, 0, info == null ? "" : info, null));
    }

    private static AIUIAgent agent() {
        if (AIUIAgent.current == null) throw new IllegalStateException("no AIUIAgent has been created");
        return AIUIAgent.current;
    }
}
