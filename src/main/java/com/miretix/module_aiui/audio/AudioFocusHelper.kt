/*
 * Requests lasting audio focus on the music stream once, when constructed. The system then reports
 * every focus change for that request to the given listener.
 */
package com.miretix.module_aiui.audio

import android.content.Context
import android.media.AudioManager

/**
 * 音频焦点：创建时申请音乐流的焦点，焦点的变化交给 listener
 */
class AudioFocusHelper(context: Context, listener: AudioFocusListener) {

    interface AudioFocusListener : AudioManager.OnAudioFocusChangeListener

    init {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }
}
