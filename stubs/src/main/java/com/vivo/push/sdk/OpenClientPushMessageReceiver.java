// Stand-in for vivo push, written for this app (not the vendor's code).
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver vivo push would hand messages to. The app's subclass adds no callbacks and this
 * stand-in delivers nothing, so it ignores what it receives.
 */
public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
