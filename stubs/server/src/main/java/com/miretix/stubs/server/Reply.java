// Stand-in for the app's backend, for tests and tries: an answer, mostly one of the app's result
// envelopes (libcommon/net/ResponseResult.kt and OldResponseResult.kt).
package com.miretix.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Reply {
    private static final Gson GSON = new Gson();

    final int status;
    final String contentType;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** ResponseResult success: {code:1000, msg, msgCode, data, time}. */
    public static Reply ok(Object data) {
        JsonObject o = Store.obj("code", 1000, "msg", "操作成功", "msgCode", "1000");
        o.add("data", GSON.toJsonTree(data));
        o.addProperty("time", System.currentTimeMillis());
        return json(o);
    }

    /** OldResponseResult success: {msgCode:"0000", msgDec, msgData}. */
    public static Reply old(Object data) {
        JsonObject o = Store.obj("msgCode", "0000", "msgDec", "操作成功");
        o.add("msgData", GSON.toJsonTree(data));
        return json(o);
    }

    /** Success read by both envelopes, for a path two interfaces declare with different ones. */
    public static Reply both(Object data) {
        JsonObject o = Store.obj("code", 1000, "msg", "操作成功", "msgCode", "0000", "msgDec", "操作成功");
        o.add("data", GSON.toJsonTree(data));
        o.add("msgData", GSON.toJsonTree(data));
        o.addProperty("time", System.currentTimeMillis());
        return json(o);
    }

    /**
     * A refusal, the same for both envelopes: {code, msg, msgCode, msgDec, time}. Code 401 is what
     * the app reads as "login invalid" (ApiCall checks code == 401 or msgCode == "401").
     */
    public static Reply fail(int code, String message) {
        return json(Store.obj("code", code, "msg", message, "msgCode", String.valueOf(code), "msgDec", message,
                "time", System.currentTimeMillis()));
    }

    /** Any JSON, without an envelope. */
    public static Reply json(Object value) {
        return raw(200, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply text(int status, String text) {
        return raw(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply raw(int status, String contentType, byte[] body) {
        return new Reply(status, contentType, body);
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
