/*
 * Request parameters built from a common parameter string. They count as valid only when both
 * appId and serialNumber are non-empty.
 */
package com.iflytek.aiui.player.players

import android.text.TextUtils

import com.iflytek.aiui.player.common.data.CommonRequestParams

class RemoteParams(commonParams: String) : CommonRequestParams(commonParams) {
    override fun isValid(): Boolean {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(serialNumber)
    }
}
