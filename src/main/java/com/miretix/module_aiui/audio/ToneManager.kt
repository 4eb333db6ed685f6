/*
 * Owns one SoundPool holding every short prompt sound, loaded once when the singleton is built and
 * addressed by the tone constants below. get() creates the instance on its first call using that
 * call's Context, then returns the same instance afterwards. destroy() releases the pool and
 * clears the instance, so a later get() rebuilds it and reloads everything. The tones table maps
 * each constant to the sample id returned by SoundPool.load. The three play variants differ only
 * in the loop count passed to SoundPool.play.
 */
package com.miretix.module_aiui.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.util.SparseIntArray
import com.miretix.module_aiui.R

/**
 * 激活音/提示音管理
 */
class ToneManager private constructor(context: Context) {

    companion object {

        const val TONE_WAKE0: Int = 1

        const val TONE_WAKE1: Int = 2

        const val TONE_WAKE2: Int = 3

        const val TONE_WAKE3: Int = 4

        const val TONE_WAKE4: Int = 5

        const val TONE_VOLUME: Int = 6

        const val TONE_WAKEUP: Int = 7

        const val TONE_WIFILOST: Int = 8

        const val TONE_MESSAGE: Int = 9

        const val TONE_Smarthome_TIP = 10

        const val TONE_CALL_PHONE = 11

        const val TONE_WAKE5 = 12

        const val TONE_WAKE6 = 13

        const val TONE_MOSHENG = 14

        const val TONE_YEZHU = 15

        const val TONE_NET_LOST = 16

        const val TONE_Clock = 17

        const val DingDong = 18

        const val Call_Wuye = 19

        /**
         * Cleared by destroy(), so the next get() builds a fresh pool.
         */
        private var toneManager: ToneManager? = null

        /**
         * Only the first call's Context is used for loading. Contexts passed later are ignored
         * while the instance exists.
         */
        fun get(context: Context): ToneManager {
            if (this.toneManager == null) {
                this.toneManager = ToneManager(context)
            }
            return this.toneManager!!
        }
    }

    private val soundPool: SoundPool

    private val tones: SparseIntArray = SparseIntArray()

    init {

        // SoundPool.Builder exists from API 21, and older devices use the constructor with the
        // notification stream. Both paths allow three simultaneous streams.
        if (Build.VERSION.SDK_INT >= 21) {
            soundPool = SoundPool.Builder()
                .setMaxStreams(3)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
                ).build()
        } else {
            soundPool = SoundPool(3, AudioManager.STREAM_NOTIFICATION, 0)
        }

        // Tones 4 and 5 both load the same resource.
        load(context, TONE_WAKE0, R.raw.wozai)
        load(context, TONE_WAKE1, R.raw.zaine)
        load(context, TONE_WAKE2, R.raw.enheng)
        load(context, TONE_WAKE3, R.raw.dong)
        load(context, TONE_WAKE4, R.raw.dong)
        load(context, TONE_VOLUME, R.raw.plastic_soda_pop)
        load(context, TONE_WAKEUP, R.raw.wake_up_sound)
        load(context, TONE_WIFILOST, R.raw.tts_network_lost)
        load(context, TONE_MESSAGE, R.raw.message)
        load(context, TONE_Smarthome_TIP, R.raw.smarthome_tip)
        load(context, TONE_CALL_PHONE, R.raw.tone_call_phone)
        load(context, TONE_WAKE5, R.raw.nihao_man)
        load(context, TONE_WAKE6, R.raw.zaine_man)
        load(context, TONE_MOSHENG, R.raw.mosheng)
        load(context, TONE_YEZHU, R.raw.yezhu)
        load(context, TONE_NET_LOST, R.raw.net_lost)
        load(context, TONE_Clock, R.raw.clock)
        load(context, DingDong, R.raw.dingdong)
        load(context, Call_Wuye, R.raw.call_wuye)
    }

    /**
     * Loading is asynchronous, so playing a sample before it finishes loading can fail.
     */
    private fun load(context: Context, tone: Int, resId: Int) {
        tones.put(tone, soundPool.load(context, resId, 1))
    }

    /**
     * Returns false for a tone with no table entry (default -1) or when SoundPool.play returns
     * stream id 0. Otherwise it plays once at priority 1 and normal rate.
     */
    fun play(tone: Int, volume: Float = 1.0f): Boolean {
        val id = tones[tone, -1]
        if (id == -1) {
            return false
        }
        return soundPool.play(id, volume, volume, 1, 0, 1.0f) != 0
    }

    /**
     * Same as play but with loop 10, so the sound repeats ten times after the first, eleven plays
     * in all.
     */
    fun play1(tone: Int, volume: Float = 1.0f): Boolean {
        val id = tones[tone, -1]
        if (id == -1) {
            return false
        }
        return soundPool.play(id, volume, volume, 1, 10, 1.0f) != 0
    }

    /**
     * Loop -1 repeats until the stream is paused, stopped or the pool is released.
     */
    fun playLoop(tone: Int, volume: Float = 1.0f): Boolean {
        val id = tones[tone, -1]
        if (id == -1) {
            return false
        }
        return soundPool.play(id, volume, volume, 1, -1, 1.0f) != 0
    }

    /**
     * autoPause pauses every active stream and releases nothing.
     */
    fun stop() {
        soundPool.autoPause()
    }

    /**
     * After release the pool cannot play again, so the singleton is cleared.
     */
    fun destroy() {
        soundPool.release()
        toneManager = null
    }
}
