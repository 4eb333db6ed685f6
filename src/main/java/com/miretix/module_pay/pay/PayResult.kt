package com.miretix.module_pay.pay

/**
 * The map PayTask.payV2 returns: resultStatus ("9000" paid, "6001" cancelled, other codes not
 * paid), result (the signed answer to verify) and memo.
 */
class PayResult(rawResult: Map<String?, String?>) {
    val resultStatus: String = rawResult["resultStatus"] ?: ""
    val result: String = rawResult["result"] ?: ""
    val memo: String = rawResult["memo"] ?: ""
}
