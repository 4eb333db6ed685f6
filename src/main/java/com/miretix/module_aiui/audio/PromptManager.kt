/*
 * Plays prompt and wake-up sounds by fetching the Context kept from init() and passing a fixed
 * tone number to the ToneManager singleton, which owns the SoundPool. init() must run first. While
 * the soft reference is unset or has been cleared, every play, pause and stop call returns
 * silently. The object also keeps its own id-to-raw-resource table, filled once in its
 * initializer, and a single shared onEnd slot. pause() only pauses active streams, while stop()
 * releases the pool, so the next call reloads every sound.
 */
package com.miretix.module_aiui.audio

import android.content.Context
import android.util.SparseIntArray
import com.miretix.module_aiui.R
import java.lang.ref.SoftReference
import kotlin.math.roundToInt

/**
 * 语音事件管理
 */
object PromptManager {

    private const val TAG: String = "PromptManager"

    /**
     * The Context can be reclaimed under memory pressure. After that, sounds stay silent until
     * init() is called again.
     */
    private var contextRef: SoftReference<Context>? = null
    private var onEnd: (() -> Unit)? = null
    /**
     * Keys are this object's constants (VOLUME through Call_WUYE), and values are raw resource
     * ids.
     */
    private val mSoundIdMap: SparseIntArray = SparseIntArray()

    /**
     * 语音播报的音量
     */
    const val VOLUME = 23

    /**
     * 唤醒成功的音效
     */
    const val WAKE_1 = 24

    const val WAKE_2 = 25

    const val WAKE_3 = 26

    const val WAKE_4 = 27

    const val WAKE_5 = 28

    const val WAKE_6 = 29

    const val WAKE_7 = 30

    const val WAKE_8 = 31

    const val WAKE_9 = 32

    /**
     * 开机音效
     */
    const val POWER_ON = 33

    const val TOKEN_EXPIRED = 34

    /**
     * 网络丢失
     */
    const val NETWORK_LOST = 7

    const val NETWORK_WAIT_RETRY = 35

    const val CONNECTING_PLEASE_WAIT = 37

    const val EVALUATION_WARN = 38

    const val DINGDONG = 39

    /**
     * 呼叫物业
     */
    const val Call_WUYE = 40

    init {

        mSoundIdMap.put(VOLUME, R.raw.tone_volume)
        mSoundIdMap.put(WAKE_1, R.raw.tone_wake_1)
        mSoundIdMap.put(WAKE_2, R.raw.tone_wake_2)
        mSoundIdMap.put(WAKE_3, R.raw.tone_wake_3)
        mSoundIdMap.put(WAKE_4, R.raw.tone_wake_4)
        mSoundIdMap.put(WAKE_5, R.raw.tone_wake_5)
        mSoundIdMap.put(WAKE_6, R.raw.tone_wake_6)
        mSoundIdMap.put(WAKE_7, R.raw.tone_wake_7)
        mSoundIdMap.put(WAKE_8, R.raw.tone_wake_8)
        mSoundIdMap.put(WAKE_9, R.raw.tone_wake_9)

        mSoundIdMap.put(POWER_ON, R.raw.tone_power_on)

        mSoundIdMap.put(TOKEN_EXPIRED, R.raw.tts_token_expired)
        mSoundIdMap.put(NETWORK_LOST, R.raw.tts_network_lost)
        mSoundIdMap.put(NETWORK_WAIT_RETRY, R.raw.tts_network_wait_retry)
        mSoundIdMap.put(CONNECTING_PLEASE_WAIT, R.raw.tts_connecting_please_wait)
        mSoundIdMap.put(EVALUATION_WARN, R.raw.evaluation_warn)

        mSoundIdMap.put(DINGDONG, R.raw.dingdong)
        mSoundIdMap.put(Call_WUYE, R.raw.call_wuye)

    }


    /**
     * Must be called before any sound is played. A later call replaces the stored reference.
     */
    fun init(context: Context) {
        contextRef = SoftReference(context)
    }

    /**
     * Overwrites any callback stored by an earlier call, then delegates to play(id).
     */
    fun play(id: Int, onEnd: (() -> Unit)? = null) {
        this.onEnd = onEnd
        play(id)
    }

    /**
     * Math.random() lies in [0, 1), so roundToInt() gives index 0 below 0.5 and index 1 from 0.5
     * up. For example, 0.3 plays tone 4 and 0.7 plays tone 5.
     */
    fun playWakeSound(onEnd: (() -> Unit)? = null) {
        val arr = arrayOf(4, 5)
        val contextRef = contextRef?.get() ?: return
        val flag = Math.random() * 1
        val value = arr[flag.roundToInt()]
        ToneManager.get(contextRef).play(value)
    }

    // 男声唤醒音
    fun playWakeSound_man() {
        // Tone 13 is ToneManager.TONE_WAKE6.
        val contextRef = contextRef?.get() ?: return
        ToneManager.get(contextRef).play(13)
    }

    /**
     * play1 repeats tone 2 ten more times, so it sounds eleven times in total.
     */
    fun playAlarmSound(onEnd: (() -> Unit)? = null) {
        val contextRef = contextRef?.get() ?: return
        ToneManager.get(contextRef).play1(2)
    }

    /**
     * Tone 14 is ToneManager.TONE_MOSHENG.
     */
    fun playMoshengSound(onEnd: (() -> Unit)? = null) {
        val contextRef = contextRef?.get() ?: return
        ToneManager.get(contextRef).play(14)
    }

    /**
     * Tone 19 is ToneManager.Call_Wuye.
     */
    fun playCallWuyeSound(onEnd: (() -> Unit)? = null) {
        val contextRef = contextRef?.get() ?: return
        ToneManager.get(contextRef).play(19)
    }

    /**
     * Tone 15 is ToneManager.TONE_YEZHU.
     */
    fun playYezhuSound(onEnd: (() -> Unit)? = null) {
        val contextRef = contextRef?.get() ?: return
        ToneManager.get(contextRef).play(15)
    }

    /**
     * Tone 17 is TONE_Clock. It goes through play1, so it repeats like the alarm.
     */
    fun playClockSound(onEnd: (() -> Unit)? = null) {
        val contextRef = contextRef?.get() ?: return
        ToneManager.get(contextRef).play1(17)
    }

    /**
     * Tone 18 is ToneManager.DingDong.
     */
    fun playDingDong(onEnd: (() -> Unit)? = null) {
        val contextRef = contextRef?.get() ?: return
        ToneManager.get(contextRef).play(18)
    }

    /**
     * The id reaches ToneManager unchanged, so it must be a ToneManager tone key. An id with no
     * entry there plays nothing.
     */
    fun play(id: Int) {
        val contextRef = contextRef?.get() ?: return
        ToneManager.get(contextRef).play(id)
    }

    /**
     * Pauses all streams currently playing without releasing anything.
     */
    fun pause() {
        contextRef?.get()?.let { ToneManager.get(it).stop() }
    }

    /**
     * Releases the SoundPool and drops the ToneManager singleton. The next play builds a new one
     * and loads every sound again.
     */
    fun stop() {
        contextRef?.get()?.let {
            ToneManager.get(it).destroy()

        }
    }
}
