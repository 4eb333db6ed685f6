package com.miretix.module_user.net

import com.miretix.libcommon.net.OldResponseResult
import com.miretix.module_user.bean.orderList
import com.miretix.module_user.bean.order_new
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 用户模块
 */
interface IOrderApi {

    /**
     *
     * 订单列表
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("middle-order/order/v2/findOrderListByCrowdId")
    suspend fun getOrderList(
        @Query("crowdId") crowdId: Long?, @Query("curPage") curPage: Int,
        @Query("needPading") needPading: Boolean, @Query("orderStatus") orderStatus: String?,
        @Query("pageCount") pageCount: Int
    ): OldResponseResult<orderList>

    /**
     *
     * 订单详情
     */
    @GET("middle-order/order/v3/{orderNo}")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun getOrderDetail(@Path("orderNo") orderNo: Long): OldResponseResult<order_new>

    /**
     * 更新订单状态
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @PUT("middle-order/order/updateOrderStatusByUser")
    suspend fun updateOrderStatus(
        @Query("orderNo") orderNo: String?,
        @Query("orderStatus") orderStatus: String?
    ): OldResponseResult<String>

}
