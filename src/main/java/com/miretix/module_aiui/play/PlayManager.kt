/*
 * Keeps one shared player front end that turns parsed semantic results into playback. init must
 * run first, because it creates the AIUIPlayerWrapper that processAsContent dereferences with !!.
 * Raw bytes are parsed into a SemanticResult. processAsContent then reads that result's
 * data.result array, requests audio URLs for each entry, and hands the array to the wrapper to
 * queue and start playback.
 */
package com.miretix.module_aiui.play

import android.content.Context
import android.util.Log
import com.miretix.module_aiui.aiui.AIUIManager
import com.miretix.module_aiui.bean.RawMessage
import com.miretix.module_aiui.bean.SemanticResult
import com.iflytek.aiui.player.players.AudioUrl
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PlayManager private constructor() {

    var aiuiPlayerWrapper: AIUIPlayerWrapper? = null
    private var mContext: Context? = null
    private var mMessage: RawMessage? = null


    fun init(context: Context) {
        mContext = context
        aiuiPlayerWrapper = AIUIPlayerWrapper(context)
    }


    /**
     * Bytes are decoded as UTF-8 before parsing, and any JSONException returns null, so callers
     * must check for null.
     */
    fun initSemanticResult(data: ByteArray): SemanticResult? {
        var semanticResult: SemanticResult? = null
        try {
            semanticResult = SemanticResult(JSONObject(String(data, Charsets.UTF_8)))
        } catch (e: JSONException) {
            // malformed payload yields null
        }

        return semanticResult
    }


    /**
     * getJSONObject throws JSONException if an entry of result is not an object, and that
     * exception reaches the caller. When data or its result array is missing, nothing is queued or
     * played.
     */
    @Throws(JSONException::class)
    fun processAsContent(result: SemanticResult) {
        var flag = false

        val title = result.answer

        val data: JSONObject? = result.data

        var resultArray: JSONArray?=null

        if (data != null) {
            resultArray = data.optJSONArray("result")

            if (resultArray != null) {
                val count = resultArray!!.length()
                if (count > 0) {

                    for (i in 0 until count) {
                        // This local shadows the parameter, so result.service below still refers
                        // to the SemanticResult.
                        val result = resultArray!!.getJSONObject(i)
                        val albumId = result.optString("albumid")
                        val kuwoMusicRemote =  AIUIManager.get().kuwoMusicRemote
                        // The URL callbacks only log the outcome and do not feed the play list.
                        kuwoMusicRemote?.getAudioUrl(albumId, "128kmp3", { audioUrl: AudioUrl ->
                            Log.e("AIUIPlayer","获取结果成功："+audioUrl)
                        }, { i: Int, s: String ->
                            Log.e("AIUIPlayer","获取结果失败："+i+"--"+s)
                        })
                    }
                }
                // This also runs for an empty array, which leaves the wrapper to decide whether
                // anything is playable.
                flag = aiuiPlayerWrapper!!.anyAvailablePlay(resultArray!!, result.service)

                if (flag) {
                    aiuiPlayerWrapper!!.playList(resultArray!!, result.service)
                }
            }
        }

        if (flag) {
            AIUIManager.get().isPlayFlag = 1
            aiuiPlayerWrapper!!.play()
        }
    }

    companion object {

        const val TAG = "PlayManager"

        private var instance: PlayManager? = null
        private val playManager: PlayManager?
            get() {

                if (instance == null) {
                    instance = PlayManager()
                }
                return instance
            }

        /**
         * The lock serializes lazy creation, so concurrent first calls share a single instance.
         */
        @Synchronized
        fun get(): PlayManager {
            return PlayManager.Companion.playManager!!
        }
    }

}
