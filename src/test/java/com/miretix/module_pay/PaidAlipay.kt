package com.miretix.module_pay

import com.alipay.sdk.app.PayTask
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The test-only paid switch: with `@Config(shadows = [PaidAlipay::class], instrumentedPackages =
 * [PaidAlipay.PACKAGE])` the Alipay stand-in answers paid (9000) instead of unpaid.
 */
@Implements(PayTask::class)
class PaidAlipay {
    @Implementation
    fun payV2(orderInfo: String, showPayLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to "9000", "result" to "", "memo" to "")

    companion object {
        const val PACKAGE = "com.alipay.sdk.app"
    }
}
