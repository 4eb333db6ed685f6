// Stand-in for Xiaomi MiPush, written for this app (not the vendor's code).
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

/**
 * No server: registerPush gives this install a regId (kept in SharedPreferences) and broadcasts a
 * successful "register" result; setAlias broadcasts a successful "set-alias" result. Broadcasts
 * go to receivers in this package that listen for {@link #ACTION_RECEIVE}.
 */
public final class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";

    public static final String ACTION_RECEIVE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "mipush_kind";
    public static final String EXTRA_PAYLOAD = "mipush_payload";
    public static final String KIND_COMMAND = "command";
    public static final String KIND_ARRIVED = "arrived";
    public static final String KIND_CLICKED = "clicked";

    private static final String PREFS = "stub_mipush";

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        String regId = getRegId(context);
        Logger.log("register " + appId + " -> " + regId);
        broadcast(context, KIND_COMMAND,
                new MiPushCommandMessage(COMMAND_REGISTER, Collections.singletonList(regId), 0));
    }

    public static String getRegId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String regId = prefs.getString("reg_id", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("reg_id", regId).apply();
        }
        return regId;
    }

    public static void setAlias(Context context, String alias, String category) {
        if (context == null) return;
        Logger.log("set-alias " + alias);
        broadcast(context, KIND_COMMAND,
                new MiPushCommandMessage(COMMAND_SET_ALIAS, Arrays.asList(alias, category), 0));
    }

    /**
     * Test/start hook: delivers a notification message as MiPush would, as arrived (clicked false)
     * or clicked (clicked true). With a receiver it is handed the intent directly; with null the
     * intent is broadcast to the app.
     */
    public static void deliver(Context context, PushMessageReceiver receiver, MiPushMessage message,
                               boolean clicked) {
        Intent intent = intent(context, clicked ? KIND_CLICKED : KIND_ARRIVED, message);
        if (receiver != null) {
            receiver.onReceive(context, intent);
        } else {
            context.sendBroadcast(intent);
        }
    }

    private static void broadcast(Context context, String kind, Serializable payload) {
        context.sendBroadcast(intent(context, kind, payload));
    }

    private static Intent intent(Context context, String kind, Serializable payload) {
        Intent intent = new Intent(ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_KIND, kind);
        intent.putExtra(EXTRA_PAYLOAD, payload);
        return intent;
    }
}
