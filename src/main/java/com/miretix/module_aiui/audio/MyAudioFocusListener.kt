/*
 * A focus listener for AudioFocusHelper that only logs each focus change code.
 */
package com.miretix.module_aiui.audio

import com.elvishew.xlog.XLog

/**
 * 音频焦点变化只记录
 */
class MyAudioFocusListener : AudioFocusHelper.AudioFocusListener {
    override fun onAudioFocusChange(focusChange: Int) {
        XLog.i("AudioFocus: $focusChange")
    }
}
