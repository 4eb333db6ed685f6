/*
 * Handles each order-poll reply. Status 1 ends polling with success, an expired window ends it
 * with failure code 0, and any other reply schedules the poller again after 800 ms.
 */
package com.iflytek.aiui.player.players

internal class PollResponseCallback(
    private val remote: KuwoMusicRemote,
    private val pollTask: KuwoMusicRemote.OrderPoller
) : (String) -> Unit {

    override fun invoke(remoteResponse: String) {
        val type = PollResponseType().type
        val response = remote.mGson.fromJson<KuWoRemoteResponse<Data>>(remoteResponse, type)
        if (response.data?.status == 1) {
            pollTask.success(response)
            remote.mHandler.removeCallbacks(pollTask)
        } else if (System.currentTimeMillis() - pollTask.createdAt > pollTask.interval) {
            pollTask.failed(0, "请及时支付..")
            remote.mHandler.removeCallbacks(pollTask)
        } else {
            remote.mHandler.postDelayed(
                pollTask,
                800L
            )
        }
    }
}
