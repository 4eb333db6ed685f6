/*
 * Fills one pending url entry from a JSON reply, then counts down a shared latch so that a waiting
 * caller can go on, even when the reply held no results.
 */
package com.iflytek.aiui.player.players

import java.util.HashMap
import java.util.concurrent.CountDownLatch

import org.json.JSONObject

internal class AudioUrlJsonHandler(private val needGetUrls: HashMap<String, JSONObject>, private val countDownLatch: CountDownLatch): (String)->Unit {
    /**
     * Copies the url data of the first result into the matching pending entry, then releases the latch.
     */
    override fun invoke(resultStr: String) {
        // A missing or non-array "result" gives null, which skips filling the entry.
        var result = JSONObject(resultStr).optJSONArray("result")
        if(result != null && result.length()>0) {
            var item = result.get(0) as JSONObject
            // The map is keyed by itemid, so an id with no pending entry makes each ?.put do
            // nothing.
            var id = item.optString("itemid")
            var expiretime = item.optString("expiretime")
            var url = item.optString("audiopath")
            var source = item.optString("source")

            needGetUrls.get(id)?.put("expiretime", expiretime)
            needGetUrls.get(id)?.put("audiopath", url)
            needGetUrls.get(id)?.put("resultCode", 0)
            needGetUrls.get(id)?.put("source", source)
        }
        // This runs whether or not an entry was filled, so an empty result still releases one
        // latch count.
        countDownLatch.countDown()
    }
}
