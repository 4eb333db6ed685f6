// Stand-in for Huawei HMS Push Kit, written for this app (not the vendor's code).
package com.huawei.hms.push;

import android.os.Bundle;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** A received data message, read from a Bundle (see HmsMessaging.deliver). */
public class RemoteMessage {
    static final String KEY_DATA = "data";
    static final String KEY_FROM = "from";
    static final String KEY_TO = "to";
    static final String KEY_MESSAGE_ID = "message_id";
    static final String KEY_SENT_TIME = "sent_time";
    static final String KEY_MESSAGE_TYPE = "message_type";
    static final String KEY_TTL = "ttl";
    static final String KEY_TOKEN = "token";

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    /** The data as a JSON object string. */
    public String getData() {
        return new JSONObject(getDataOfMap()).toString();
    }

    public Map<String, String> getDataOfMap() {
        Map<String, String> map = new HashMap<>();
        Bundle data = bundle.getBundle(KEY_DATA);
        if (data != null) {
            for (String key : data.keySet()) map.put(key, data.getString(key));
        }
        return map;
    }

    public String getFrom() {
        return bundle.getString(KEY_FROM);
    }

    public String getTo() {
        return bundle.getString(KEY_TO);
    }

    public String getMessageId() {
        return bundle.getString(KEY_MESSAGE_ID);
    }

    public long getSentTime() {
        return bundle.getLong(KEY_SENT_TIME);
    }

    public String getMessageType() {
        return bundle.getString(KEY_MESSAGE_TYPE);
    }

    public int getTtl() {
        return bundle.getInt(KEY_TTL, 86400);
    }

    public String getToken() {
        return bundle.getString(KEY_TOKEN);
    }
}
