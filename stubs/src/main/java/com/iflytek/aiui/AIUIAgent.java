// Stand-in for iFlytek AIUI, written for this app (not the vendor's code).
package com.iflytek.aiui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * An agent without a cloud. It reports STATE_READY when created; CMD_WAKEUP makes it WORKING and
 * CMD_RESET_WAKEUP puts it back to sleep; record and TTS commands report their start/stop events
 * (TTS completes at once, nothing is played). A text written with CMD_WRITE comes back as a "tpp"
 * result whose intent carries the text and an answer derived from it (see {@link #answerFor}).
 * Wake-up, sleep, VAD, speech and errors are raised through {@link AIUISimulator}. The answer of a
 * "tpp" result is spoken as the SDK speaks a cloud answer: EVENT_TTS begin, then completed once the
 * text has been said ({@link #MS_PER_CHAR} a character), unless CMD_TTS cancels it first. Events
 * reach the listener on the main thread, after the call that caused them returns.
 */
public class AIUIAgent {
    static AIUIAgent current;
    /** How long speaking one character of an answer takes (about four a second). */
    static final long MS_PER_CHAR = 250;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Runnable speaking;

    private final AIUIListener listener;
    private int state = AIUIConstant.STATE_IDLE;
    private boolean destroyed;
    private int resultCount;

    private AIUIAgent(AIUIListener listener) {
        this.listener = listener;
    }

    public static AIUIAgent createAgent(Context context, String params, AIUIListener listener) {
        AIUIAgent agent = new AIUIAgent(listener);
        current = agent;
        agent.setState(AIUIConstant.STATE_READY);
        return agent;
    }

    public void sendMessage(AIUIMessage message) {
        if (destroyed || message == null) return;
        switch (message.msgType) {
            case AIUIConstant.CMD_WAKEUP:
                setState(AIUIConstant.STATE_WORKING);
                break;
            case AIUIConstant.CMD_RESET_WAKEUP:
                sleep();
                break;
            case AIUIConstant.CMD_STOP:
                setState(AIUIConstant.STATE_IDLE);
                break;
            case AIUIConstant.CMD_START_RECORD:
                emit(new AIUIEvent(AIUIConstant.EVENT_START_RECORD, 0, 0, "", null));
                break;
            case AIUIConstant.CMD_STOP_RECORD:
                emit(new AIUIEvent(AIUIConstant.EVENT_STOP_RECORD, 0, 0, "", null));
                break;
            case AIUIConstant.CMD_TTS:
                if (message.arg1 == AIUIConstant.TTS_START) {
                    emit(new AIUIEvent(AIUIConstant.EVENT_TTS, AIUIConstant.TTS_SPEAK_BEGIN, 0, "", null));
                    emit(new AIUIEvent(AIUIConstant.EVENT_TTS, AIUIConstant.TTS_SPEAK_COMPLETED, 0, "", null));
                } else if (message.arg1 == AIUIConstant.TTS_CANCEL && speaking != null) {
                    main.removeCallbacks(speaking);
                    speaking = null;
                }
                break;
            case AIUIConstant.CMD_WRITE:
                if (message.data != null && message.params != null && message.params.contains("data_type=text")) {
                    understand(new String(message.data, StandardCharsets.UTF_8));
                }
                break;
            default:
                // CMD_SET_PARAMS and anything else: accepted, nothing to report.
                break;
        }
    }

    public void destroy() {
        destroyed = true;
        if (current == this) current = null;
    }

    /** The answer the stand-in gives to a question. */
    public static String answerFor(String question) {
        return "你说的是：" + question;
    }

    void wakeUp(String keyword) {
        try {
            JSONObject ivw = new JSONObject().put("keyword", keyword);
            String info = new JSONObject().put("ivw_result", ivw.toString()).toString();
            emit(new AIUIEvent(AIUIConstant.EVENT_WAKEUP, 0, 0, info, null));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setState(AIUIConstant.STATE_WORKING);
    }

    void sleep() {
        if (state != AIUIConstant.STATE_WORKING) return;
        emit(new AIUIEvent(AIUIConstant.EVENT_SLEEP, 0, 0, "", null));
        setState(AIUIConstant.STATE_READY);
    }

    /** Speech: VAD begin, an "iat" result with the recognised text, VAD end, then the answer. */
    void speak(String text) {
        try {
            JSONObject word = new JSONObject().put("w", text);
            JSONObject ws = new JSONObject().put("cw", new JSONArray().put(word));
            JSONObject iat = new JSONObject().put("text", new JSONObject()
                    .put("ws", new JSONArray().put(ws)).put("sn", 1).put("ls", true));
            emit(new AIUIEvent(AIUIConstant.EVENT_VAD, AIUIConstant.VAD_BOS, 0, "", null));
            result("iat", iat);
            emit(new AIUIEvent(AIUIConstant.EVENT_VAD, AIUIConstant.VAD_EOS, 0, "", null));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        understand(text);
    }

    void emit(AIUIEvent event) {
        main.post(() -> {
            if (!destroyed) listener.onEvent(event);
        });
    }

    /** Speaks an answer: speech begins now and is completed when the whole text has been said. */
    private void say(String answer) {
        if (speaking != null) main.removeCallbacks(speaking);
        emit(new AIUIEvent(AIUIConstant.EVENT_TTS, AIUIConstant.TTS_SPEAK_BEGIN, 0, "", null));
        speaking = () -> {
            speaking = null;
            if (!destroyed) listener.onEvent(new AIUIEvent(AIUIConstant.EVENT_TTS, AIUIConstant.TTS_SPEAK_COMPLETED, 0, "", null));
        };
        main.postDelayed(speaking, answer.length() * MS_PER_CHAR);
    }

    private void understand(String text) {
        try {
            JSONObject intent = new JSONObject()
                    .put("rc", 0)
                    .put("text", text)
                    .put("service", "stub.echo")
                    .put("category", "stub.echo")
                    .put("answer", new JSONObject().put("type", "T").put("text", answerFor(text)))
                    .put("semantic", new JSONArray());
            result("tpp", new JSONObject().put("intent", intent));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    void result(String sub, JSONObject content) throws JSONException {
        String cntId = String.valueOf(resultCount++);
        JSONObject description = new JSONObject().put("data", new JSONArray().put(new JSONObject()
                .put("params", new JSONObject().put("sub", sub))
                .put("content", new JSONArray().put(new JSONObject()
                        .put("cnt_id", cntId).put("dte", "utf8").put("dtf", "json")))));
        Bundle data = new Bundle();
        data.putByteArray(cntId, content.toString().getBytes(StandardCharsets.UTF_8));
        emit(new AIUIEvent(AIUIConstant.EVENT_RESULT, 0, 0, description.toString(), data));
        JSONObject intent = content.optJSONObject("intent");
        String answer = intent == null || intent.optJSONObject("answer") == null ? "" : intent.optJSONObject("answer").optString("text");
        if ("tpp".equals(sub) && !answer.isEmpty()) say(answer);
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        emit(new AIUIEvent(AIUIConstant.EVENT_STATE, newState, 0, "", null));
    }
}
