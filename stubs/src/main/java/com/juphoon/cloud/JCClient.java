// Stand-in for Juphoon cloud (JC SDK), written for this app (not the vendor's code).
package com.juphoon.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * No server: login with a non-empty user id always succeeds (IDLE -> LOGINING -> LOGINED, then
 * onLogin(true, REASON_NONE)); logout goes LOGINED -> LOGOUTING -> IDLE, then onLogout. Callbacks
 * run on the main thread, after the call that caused them returns.
 */
public class JCClient {
    public static final int STATE_NOT_INIT = 0;
    public static final int STATE_IDLE = 1;
    public static final int STATE_LOGINING = 2;
    public static final int STATE_LOGINED = 3;
    public static final int STATE_LOGOUTING = 4;

    public static final int REASON_NONE = 0;

    /** Creation options; none are read. */
    public static class CreateParam {
    }

    /** Login options; none are read. */
    public static class LoginParam {
    }

    final Context context;
    private final JCClientCallback callback;
    private int state = STATE_IDLE;
    private String userId;
    private String displayName;

    private JCClient(Context context, JCClientCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public static JCClient create(Context context, String appKey, JCClientCallback callback, CreateParam param) {
        return new JCClient(context, callback);
    }

    /** Releases the client; nothing is held here. */
    public static void destroy() {
    }

    public boolean login(String userId, String password, LoginParam param) {
        if (userId == null || userId.isEmpty() || state != STATE_IDLE) return false;
        this.userId = userId;
        moveTo(STATE_LOGINING);
        moveTo(STATE_LOGINED);
        post(() -> callback.onLogin(true, REASON_NONE));
        return true;
    }

    public boolean logout() {
        if (state != STATE_LOGINED) return false;
        moveTo(STATE_LOGOUTING);
        moveTo(STATE_IDLE);
        post(() -> callback.onLogout(REASON_NONE));
        return true;
    }

    public int getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    private void moveTo(int newState) {
        int old = state;
        state = newState;
        post(() -> callback.onClientStateChange(newState, old));
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
