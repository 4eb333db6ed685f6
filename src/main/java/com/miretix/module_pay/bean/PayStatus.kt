/*
 * Three end states a payment attempt can reach, without data.
 */
package com.miretix.module_pay.bean

enum class PayStatus {
    CANCEL,
    FAIL,
    SUCCESS,
}
