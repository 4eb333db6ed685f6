/*
 * Fetches a playable link for each item in a JSON array and hands back an updated copy through the
 * remote's handler. invoke copies the input, resets each object's link fields and keys the objects
 * by itemid. It then posts one link request per distinct itemid, with handlers that are given the
 * shared map and latch. After the latch opens or 15 seconds pass, duplicates copy the kept
 * object's fields and success is posted.
 */
package com.iflytek.aiui.player.players

import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

internal class AudioUrlsLoader(
    private val jsonArrayData: JSONArray,
    private val remote: KuwoMusicRemote,
    private val success: ((JSONArray) -> Unit)
): () -> Unit {
    override fun invoke() {
        // Re-parsing the array's string form makes separate objects, so the edits below leave
        // jsonArrayData untouched.
        val nextJsonArray = JSONArray(JSONTokener(jsonArrayData.toString()))
        val mutableMapOld = HashMap<String, JSONObject>()
        val handledCount = nextJsonArray.length()
        for (i in 0 until handledCount) {
            val nextObj = nextJsonArray.optJSONObject(i)
            val nextId = nextObj.optString("itemid")
            nextObj.put("expiretime", "")
            nextObj.put("audiopath", "")
            nextObj.put("resultCode", -1)
            nextObj.put("itemid", nextId)
            nextObj.put("source", nextObj.optString("source"))
            nextObj.put("albumid", nextObj.optString("albumid"))
            // Duplicate itemids overwrite one another: for items A, B, A the map keeps the second
            // A, so two requests are sent.
            mutableMapOld[nextId] = nextObj
        }
        // The count is the number of distinct itemids, not the array length, so it matches the
        // requests sent; for an empty array the wait returns at once.
        val latch = CountDownLatch(mutableMapOld.size)
        mutableMapOld.values.forEach { loadInfo ->
            remote.invokePost(
                url = "${remote.baseUrl}/kuwo/tranklink",
                commonParams = remote.commonParams,
                kwParams = listOf("itemid" to loadInfo.optString("itemid"), "albumid" to loadInfo.optString("albumid")),
                success = AudioUrlJsonHandler(mutableMapOld, latch),
                failure = AudioUrlErrorHandler(latch),
                false,
            )
        }
        // wait for the link requests, at most 15 seconds
        latch.await(15, TimeUnit.SECONDS)
        // Objects that share an itemid with a later one take over the link fields of the kept object.
        for (i in 0 until handledCount) {
            val nextObj = nextJsonArray.optJSONObject(i)
            val loaded = mutableMapOld[nextObj.optString("itemid")]
            // The identity check skips the object the map kept, since it already holds its own
            // results.
            if (loaded != null && loaded !== nextObj) {
                nextObj.put("expiretime", loaded.opt("expiretime"))
                nextObj.put("audiopath", loaded.opt("audiopath"))
                nextObj.put("resultCode", loaded.opt("resultCode"))
            }
        }
        // success runs on the remote's handler, not on this worker thread.
        remote.mHandler.post {
            success(nextJsonArray)
        }
    }
}
