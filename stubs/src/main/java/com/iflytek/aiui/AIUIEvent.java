// Stand-in for iFlytek AIUI, written for this app (not the vendor's code).
package com.iflytek.aiui;

import android.os.Bundle;

/**
 * An event from an agent: eventType is one of AIUIConstant.EVENT_*. For EVENT_RESULT, info is a
 * JSON description whose data[0].content[0].cnt_id names the byte array in data holding the result.
 */
public class AIUIEvent {
    public int eventType;
    public int arg1;
    public int arg2;
    public String info;
    public Bundle data;

    public AIUIEvent(int eventType, int arg1, int arg2, String info, Bundle data) {
        this.eventType = eventType;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.info = info;
        this.data = data == null ? new Bundle() : data;
    }

    @Override
    public String toString() {
        return "AIUIEvent{eventType=" + eventType + ", arg1=" + arg1 + ", arg2=" + arg2 + ", info='" + info + "'}";
    }
}
