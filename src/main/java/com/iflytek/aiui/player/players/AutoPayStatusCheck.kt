/*
 * Reports failure -1 with a fixed message when an auto-pay status equals 0; any other status does
 * nothing.
 */
package com.iflytek.aiui.player.players

internal class AutoPayStatusCheck(
    private val failure: (code: Int, error: String) -> Unit
) : (IsNopassOrAutoPay) -> Unit {

    override fun invoke(autoPay: IsNopassOrAutoPay) {
        if (autoPay.status == 0) {
            failure.invoke(
                -1,
                "没有自动续费产品"
            )
        }
    }


}
