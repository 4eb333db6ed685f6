// Stand-in for Huawei HMS Push Kit, written for this app (not the vendor's code).
package com.huawei.hms.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Map;
import java.util.UUID;

/**
 * No server: turning auto-init on gives this install a token (kept in SharedPreferences) and
 * starts the app's HmsMessageService with it, the way HMS hands over a new token. Intents go to a
 * service in this package that listens for {@link #ACTION_MESSAGING_EVENT}.
 */
public final class HmsMessaging {
    public static final String ACTION_MESSAGING_EVENT = "com.huawei.push.action.MESSAGING_EVENT";
    static final String EXTRA_KIND = "hms_kind";
    static final String EXTRA_TOKEN = "hms_token";
    static final String EXTRA_MESSAGE = "hms_message";
    static final String KIND_TOKEN = "token";
    static final String KIND_MESSAGE = "message";

    private static HmsMessaging instance;
    private Context context;
    private boolean autoInitEnabled;

    private HmsMessaging() {
    }

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) instance = new HmsMessaging();
        instance.context = context;
        return instance;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(boolean enabled) {
        boolean wasEnabled = autoInitEnabled;
        autoInitEnabled = enabled;
        if (enabled && !wasEnabled) {
            Intent intent = intent(context, KIND_TOKEN);
            intent.putExtra(EXTRA_TOKEN, getToken(context));
            context.startService(intent);
        }
    }

    static String getToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("stub_hms", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }

    /**
     * Test/start hook: delivers a data message (from "stub-server", carrying the given data map) as
     * HMS would. With a service instance it is handed the intent directly; with null the app's
     * service is started with it.
     */
    public static void deliver(Context context, HmsMessageService service, Map<String, String> data) {
        Bundle dataBundle = new Bundle();
        if (data != null) {
            for (Map.Entry<String, String> e : data.entrySet()) dataBundle.putString(e.getKey(), e.getValue());
        }
        Bundle message = new Bundle();
        message.putBundle(RemoteMessage.KEY_DATA, dataBundle);
        message.putString(RemoteMessage.KEY_FROM, "stub-server");
        message.putString(RemoteMessage.KEY_TO, context.getPackageName());
        message.putString(RemoteMessage.KEY_MESSAGE_ID, UUID.randomUUID().toString());
        message.putLong(RemoteMessage.KEY_SENT_TIME, System.currentTimeMillis());
        message.putString(RemoteMessage.KEY_TOKEN, getToken(context));
        Intent intent = intent(context, KIND_MESSAGE);
        intent.putExtra(EXTRA_MESSAGE, message);
        if (service != null) {
            service.onStartCommand(intent, 0, 0);
        } else {
            context.startService(intent);
        }
    }

    private static Intent intent(Context context, String kind) {
        Intent intent = new Intent(ACTION_MESSAGING_EVENT);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_KIND, kind);
        return intent;
    }
}
