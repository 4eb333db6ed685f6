// Stand-in for vivo push, written for this app (not the vendor's code).
package com.vivo.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

import java.util.UUID;

/**
 * No server. initialize needs the privacy statement agreed; turnOnPush then reports state 0, and
 * getRegId reports a regId for this install (kept in SharedPreferences). Listeners are called on
 * the main thread. Before a successful turnOnPush, turnOnPush reports and getRegId fails with
 * {@link #CODE_NOT_READY}.
 */
public class PushClient {
    public static final int CODE_NOT_READY = 1001;

    private static PushClient instance;
    private Context context;
    private boolean initialized;
    private boolean pushOn;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient();
        instance.context = context;
        return instance;
    }

    public boolean isSupport() {
        return true;
    }

    public void checkManifest() throws VivoPushException {
    }

    public void initialize(PushConfig config) throws VivoPushException {
        if (config == null || !config.isAgreePrivacyStatement()) {
            throw new VivoPushException("the privacy statement was not agreed");
        }
        initialized = true;
    }

    public void turnOnPush(IPushActionListener listener) {
        pushOn = initialized;
        int state = pushOn ? 0 : CODE_NOT_READY;
        if (listener != null) post(() -> listener.onStateChanged(state));
    }

    public void getRegId(IPushQueryActionListener listener) {
        if (listener == null) return;
        if (!pushOn) {
            post(() -> listener.onFail(CODE_NOT_READY));
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("stub_vivo", Context.MODE_PRIVATE);
        String id = prefs.getString("reg_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("reg_id", id).apply();
        }
        String regId = id;
        post(() -> listener.onSuccess(regId));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
