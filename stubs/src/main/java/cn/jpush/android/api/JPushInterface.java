// Stand-in for JPush (Jiguang push SDK), written for this app (not the vendor's code).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.jpush.android.service.JPushMessageReceiver;

import java.util.UUID;

/**
 * No server: init gives this install a registration id (kept in SharedPreferences) and broadcasts
 * "connected" to the app's JPushMessageReceiver; setAlias broadcasts its result. Broadcasts go to
 * receivers in this package that listen for {@link #ACTION_RECEIVE}.
 */
public final class JPushInterface {
    public static final String ACTION_RECEIVE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "jpush_kind";
    public static final String KIND_CONNECTED = "connected";
    public static final String KIND_MESSAGE = "message";
    public static final String KIND_NOTIFICATION = "notification";
    public static final String KIND_ALIAS = "alias";
    public static final String EXTRA_CONNECTED = "connected";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_EXTRA = "extra";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ALIAS = "alias";

    private static final String PREFS = "stub_jpush";
    private static boolean debugMode;
    private static String alias;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (context == null) return;
        getRegistrationID(context);
        Intent intent = intent(context, KIND_CONNECTED);
        intent.putExtra(EXTRA_CONNECTED, true);
        context.sendBroadcast(intent);
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        if (context == null) return;
        alias = newAlias;
        Intent intent = intent(context, KIND_ALIAS);
        intent.putExtra(EXTRA_SEQUENCE, sequence);
        intent.putExtra(EXTRA_ALIAS, newAlias);
        context.sendBroadcast(intent);
    }

    /** The alias last set through setAlias, or null. */
    public static String getAlias() {
        return alias;
    }

    /**
     * Test/start hook: delivers a custom message (asNotification false) or a notification
     * (asNotification true) as JPush would. The extras string is the JSON the app reads. With a
     * receiver it is handed the intent directly; with null the intent is broadcast to the app.
     */
    public static void deliver(Context context, JPushMessageReceiver receiver, String message,
                               String extrasJson, boolean asNotification) {
        Intent intent = intent(context, asNotification ? KIND_NOTIFICATION : KIND_MESSAGE);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_EXTRA, extrasJson);
        if (receiver != null) {
            receiver.onReceive(context, intent);
        } else {
            context.sendBroadcast(intent);
        }
    }

    private static Intent intent(Context context, String kind) {
        Intent intent = new Intent(ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_KIND, kind);
        return intent;
    }
}
