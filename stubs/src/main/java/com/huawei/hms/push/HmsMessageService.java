// Stand-in for Huawei HMS Push Kit, written for this app (not the vendor's code).
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/** Turns the stand-in's intents (see HmsMessaging) into the callbacks below. */
public class HmsMessageService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String kind = intent.getStringExtra(HmsMessaging.EXTRA_KIND);
            if (HmsMessaging.KIND_TOKEN.equals(kind)) {
                onNewToken(intent.getStringExtra(HmsMessaging.EXTRA_TOKEN), new Bundle());
            } else if (HmsMessaging.KIND_MESSAGE.equals(kind)) {
                onMessageReceived(new RemoteMessage(intent.getBundleExtra(HmsMessaging.EXTRA_MESSAGE)));
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token, Bundle bundle) {
    }

    public void onMessageSent(String msgId) {
    }
}
