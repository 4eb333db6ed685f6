package com.miretix.module_pay.pay

/**
 * The map AuthTask.authV2 returns; result is "k=v&k=v" holding result_code (with quotes stripped
 * when removeBrackets is set).
 */
class AuthResult(rawResult: Map<String?, String?>, removeBrackets: Boolean) {
    val resultStatus: String = rawResult["resultStatus"] ?: ""
    val result: String = rawResult["result"] ?: ""
    val resultCode: String = result.split("&").map { it.split("=", limit = 2) }
        .firstOrNull { it[0] == "result_code" }?.getOrNull(1)
        ?.let { if (removeBrackets) it.removeSurrounding("\"") else it } ?: ""
}
