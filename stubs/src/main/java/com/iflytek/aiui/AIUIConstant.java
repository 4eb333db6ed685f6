// Stand-in for iFlytek AIUI, written for this app (not the vendor's code).
package com.iflytek.aiui;

/** Message types (CMD_*), event types (EVENT_*) and their arguments. */
public final class AIUIConstant {
    public static final int CMD_WRITE = 2;
    public static final int CMD_STOP = 6;
    public static final int CMD_WAKEUP = 7;
    public static final int CMD_RESET_WAKEUP = 8;
    public static final int CMD_SET_PARAMS = 10;
    public static final int CMD_START_RECORD = 22;
    public static final int CMD_STOP_RECORD = 23;
    public static final int CMD_TTS = 27;

    /** arg1 of CMD_TTS. */
    public static final int TTS_START = 1;
    public static final int TTS_CANCEL = 2;

    public static final int EVENT_RESULT = 1;
    public static final int EVENT_ERROR = 2;
    public static final int EVENT_STATE = 3;
    public static final int EVENT_WAKEUP = 4;
    public static final int EVENT_SLEEP = 5;
    public static final int EVENT_VAD = 6;
    public static final int EVENT_START_RECORD = 11;
    public static final int EVENT_STOP_RECORD = 12;
    public static final int EVENT_TTS = 15;

    /** arg1 of EVENT_STATE. */
    public static final int STATE_IDLE = 1;
    public static final int STATE_READY = 2;
    public static final int STATE_WORKING = 3;

    /** arg1 of EVENT_VAD; with VAD_VOL, arg2 is the volume 0..100. */
    public static final int VAD_BOS = 0;
    public static final int VAD_VOL = 1;
    public static final int VAD_EOS = 2;

    /** arg1 of EVENT_TTS. */
    public static final int TTS_SPEAK_BEGIN = 1;
    public static final int TTS_SPEAK_PAUSED = 2;
    public static final int TTS_SPEAK_RESUMED = 3;
    public static final int TTS_SPEAK_COMPLETED = 5;

    private AIUIConstant() {
    }
}
