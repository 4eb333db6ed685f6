/*
 * Pairs the amount, held as text, with an integer payStatus code.
 */
package com.miretix.module_pay.bean

data class PayResult(
    /**
    扣款的金额
     */
    var accountPaid: String,
    var payStatus: Int
)
