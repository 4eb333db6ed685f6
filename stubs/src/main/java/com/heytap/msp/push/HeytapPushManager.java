// Stand-in for OPPO/Heytap push (MSP), written for this app (not the vendor's code).
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

/**
 * No server: register reports a registerId for this install (kept in SharedPreferences) through
 * the callback, on the main thread. Every device counts as supported.
 */
public final class HeytapPushManager {
    private static boolean initialized;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
        initialized = true;
    }

    public static boolean isSupportPush(Context context) {
        return true;
    }

    public static void register(Context context, String appKey, String appSecret,
                                ICallBackResultService callback) {
        if (callback == null) return;
        Handler main = new Handler(Looper.getMainLooper());
        if (!initialized) {
            main.post(() -> callback.onError(-1, "init was not called"));
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("stub_heytap", Context.MODE_PRIVATE);
        String id = prefs.getString("register_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("register_id", id).apply();
        }
        String registerId = id;
        main.post(() -> callback.onRegister(0, registerId));
    }

    public static void requestNotificationPermission() {
    }
}
