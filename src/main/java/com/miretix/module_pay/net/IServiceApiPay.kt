/*
 * Declares a Retrofit suspend endpoint that looks up an order's payment record by order number.
 */
package com.miretix.module_pay.net

import com.miretix.libcommon.net.OldResponseResult
import com.miretix.module_pay.bean.PayResult

import retrofit2.http.GET
import retrofit2.http.Query

interface IServiceApiPay {

    @GET("middle-order/order/v2/findOrderPay")
    suspend fun getOrderResult(@Query("orderNo")orderNo:String): OldResponseResult<PayResult>
}
