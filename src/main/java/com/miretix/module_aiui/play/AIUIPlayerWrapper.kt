/*
 * Plays a list of songs one after another through a single MediaPlayer and reports start, stop and
 * errors on liveState. playList only stores the playable songs and rewinds to the first one. play
 * then asks for the current song's address and prepares it. Completion calls next, just as a skip
 * does.
 */
package com.miretix.module_aiui.play

import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData
import com.miretix.module_aiui.aiui.AIUIManager
import com.iflytek.aiui.player.players.KuwoMusicRemote
import org.json.JSONArray
import org.json.JSONObject

/**
 * Plays the songs of a music result in turn. Each song's address comes from the music service
 * (KuwoMusicRemote.getAudioUrl with the song's itemid) when it is about to play.
 */
class AIUIPlayerWrapper(context: Context) {

    /** playing, and the address of the song it concerns (or why it can't play). */
    data class PlayState(val playing: Boolean, val info: String)

    val liveState = MutableLiveData<PlayState>()

    private val player = MediaPlayer()
    private var songs = listOf<JSONObject>()
    private var index = 0
    private var current = ""

    var isActive = false
        private set

    init {
        // This prepared callback, not play, starts playback, marks the wrapper active and posts
        // playing, because prepareAsync returns before the stream is ready.
        player.setOnPreparedListener {
            it.start()
            isActive = true
            liveState.value = PlayState(true, current)
        }
        player.setOnCompletionListener { next() }
    }

    fun anyAvailablePlay(data: JSONArray, service: String): Boolean {
        return playable(data).isNotEmpty()
    }

    fun playList(data: JSONArray, service: String) {
        songs = playable(data)
        index = 0
    }

    fun play() {
        // Does nothing on an empty list, an index past the end, or when no music remote is
        // available.
        val song = songs.getOrNull(index) ?: return
        val remote = AIUIManager.get().kuwoMusicRemote ?: return
        remote.getAudioUrl(song.optString("itemid"), KuwoMusicRemote.FORMAT_128KMP3, { url ->
            current = url.audiopath ?: ""
            // reset comes first because setDataSource needs an idle player, and this one may still
            // hold the previous song.
            player.reset()
            player.setDataSource(current)
            player.prepareAsync()
        }, { _, msg -> liveState.value = PlayState(false, msg) })
    }

    fun pause() {
        if (player.isPlaying) player.pause()
        isActive = false
        liveState.value = PlayState(false, current)
    }

    fun stop() {
        player.reset()
        isActive = false
        liveState.value = PlayState(false, current)
    }

    fun next() {
        // With 3 songs at index 2, 3 < 3 fails, so playback stops after the last song instead of
        // wrapping around.
        if (index + 1 < songs.size) {
            index++
            play()
        } else {
            stop()
        }
    }

    fun prev() {
        if (index > 0) {
            index--
            play()
        }
    }

    private fun playable(data: JSONArray): List<JSONObject> {
        // Non-object entries and songs without an itemid are dropped, so index counts only
        // playable songs.
        return (0 until data.length()).mapNotNull { data.optJSONObject(it) }.filter { it.optString("itemid").isNotEmpty() }
    }
}
