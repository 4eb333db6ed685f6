/*
 * Reads and sets the music stream's volume in the stream's own steps, from 0 to maxVolume. Setting
 * it passes no flags, so no volume panel or sound goes with the change.
 */
package com.miretix.module_aiui.util

import android.content.Context
import android.media.AudioManager

/**
 * 媒体音量
 */
class VolumeManager(context: Context) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    val currentVolume: Int
        get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    val maxVolume: Int
        get() = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    fun setStreamVolume(volume: Int) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }
}
