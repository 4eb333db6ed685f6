// Stand-in for iFlytek AIUI, written for this app (not the vendor's code).
package com.iflytek.aiui;

import java.util.HashMap;
import java.util.Map;

/** Global settings, kept as plain fields. */
public final class AIUISetting {
    private static final Map<String, String> systemInfo = new HashMap<>();
    private static boolean showLog;
    private static boolean saveDataLog;

    private AIUISetting() {
    }

    public static void setSystemInfo(String key, String value) {
        systemInfo.put(key, value);
    }

    public static String getSystemInfo(String key) {
        return systemInfo.get(key);
    }

    public static void setShowLog(boolean show) {
        showLog = show;
    }

    public static void setSaveDataLog(boolean save) {
        saveDataLog = save;
    }
}
