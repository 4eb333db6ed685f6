package com.iflytek.aiui.player.common.data

/**
 * The parameters sent with every request of a remote service, given as "key = value" pairs
 * joined by commas, e.g. "appId = A1,appKey = K1,serialNumber = SN1".
 */
open class CommonRequestParams(commonParams: String) {
    val params: Map<String, String> = commonParams.split(",").map { it.split("=", limit = 2) }
        .filter { it.size == 2 }.associate { it[0].trim() to it[1].trim() }

    val appId: String? get() = params["appId"]
    val serialNumber: String? get() = params["serialNumber"]

    open fun isValid(): Boolean = !appId.isNullOrEmpty()
}
