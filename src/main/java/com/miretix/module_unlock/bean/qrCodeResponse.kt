/*
 * Wraps a result holding a nullable cardQrCodeUrl plus Long startTime and endTime.
 */
package com.miretix.module_unlock.bean

object qrCodeResponse {

    data class qrResponse(
        var result: qrResult,
    )

    data class qrResult(
        var cardQrCodeUrl: String?,
        var startTime : Long,
        var endTime : Long
    )
}
