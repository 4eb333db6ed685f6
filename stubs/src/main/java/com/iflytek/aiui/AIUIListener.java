// Stand-in for iFlytek AIUI, written for this app (not the vendor's code).
package com.iflytek.aiui;

/** Receives every event an agent raises, on the main thread. */
public interface AIUIListener {
    void onEvent(AIUIEvent event);
}
