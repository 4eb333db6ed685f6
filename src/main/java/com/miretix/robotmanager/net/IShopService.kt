/*
 * Describes the shop calls: reading a product and the related products, listing companies and
 * their products, reading addresses, and posting a caller-built body to create a promotion order
 * whose reply is read as OrderPay. productId and companyId are non-null Longs when they fill a
 * path segment, because a path cannot skip a value. Kotlin fills the defaults of
 * findCompanyByCompanyClassifiesId at the call site, so a caller that omits lat and lon still
 * sends lat=0.0&lon=0.0, plus city, page=1 and size=20, rather than leaving those keys out.
 * @Deprecated here only raises a compile-time warning, so marked methods still issue requests if
 * called.
 */
package com.miretix.robotmanager.net

import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.ResponseResult
import com.miretix.module_user.bean.Address
import com.miretix.robotmanager.bean.ClassifiesCompany
import com.miretix.robotmanager.bean.CompanyDetail
import com.miretix.robotmanager.bean.CompanyList
import com.miretix.robotmanager.bean.DiscountProductVo
import com.miretix.robotmanager.bean.OrderPay
import com.miretix.robotmanager.bean.crowdAddress

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 商城接口
 */

interface IShopService {


    /**
     *产品详情
     * @return
     */
    @GET("middle-pms/api/v1/pmsProductInfoById/{productId}")
    suspend fun findProductInfoById(
        @Path("productId") productId:Long,
    ): ResponseResult<DiscountProductVo>

    /**
     *获取企业信息
     * @return
     */
    @POST("middle-ums/api/company/discount")
    suspend fun getCompanyList(
        @Query("sn")sn:String
    ): OldResponseResult<CompanyList>

    /**
     *企业详情
     * @return
     */
    @GET("middle-pms/api/pmsProduct/promotionList/{companyId}")
    @Deprecated("因需求变动，此接口不再使用")
    suspend fun getCompanyProducts(
        @Path("companyId")companyId:Long
    ): ResponseResult<CompanyDetail>

    /**
     *查询某个企业同类的其他所有产品,给顾其他人都买了一些什么
     * @return
     */
    @GET("middle-pms/api/v1/otherPayProduct/{productId}")
    suspend fun findOtherProductInfoById(
        @Path("productId")productId:Long
    ): ResponseResult<List<DiscountProductVo>>

    /**
     *获取该社区下全部企业信息
     * @return
     */
    @POST("middle-ums/api/v1/company/findCompanyByCompanyClassifiesId")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun findCompanyByCompanyClassifiesId(
        @Query("communityId")communityId:Long? = null,
        @Query("userId")userId:Long?= null,
        @Query("companyClassifiesId")companyClassifiesId:Long,
        @Query("city")city:String = "北京市",
        @Query("lat")lat:Double = 0.0,
        @Query("lon")lon:Double = 0.0,
        @Query("page")page:Int = 1,
        @Query("size")size:Int = 20
    ): ResponseResult<ClassifiesCompany>


    /**
     *获取企业商品
     * @param companyId 企业ID
     */
    @POST("middle-ums/api/company/robot/products")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun getProducts(
        @Query("companyId") companyId:Long
    ): ResponseResult<ArrayList<DiscountProductVo>>

    /**
     * 获取中登用户的地址
     */
    @Deprecated("因需求变动，此接口不再使用")
    @GET("middle-ums/crowdAddress/findAddressByCrowdId")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun getAddress(@Query("crowdId")crowdId:Long?
                           ): OldResponseResult<crowdAddress>

    /**
     * Like getAddress, this is deprecated only at warning level. A null crowdAddressId is dropped
     * from the query, so the GET then goes out with no parameters.
     */
    @GET("middle-ums/crowdAddress/v2/findAddressById")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @Deprecated("因需求变动，此接口不再使用")
    suspend fun getAddressById(@Query("crowdAddressId")crowdAddressId:Long?
    ): ResponseResult<Address>

    /**
     * 生成订单以及支付订单
     */
    @POST("middle-order/order/v2/addPromotionOrder")
    suspend fun addPromotionOrder(@Body body: RequestBody):ResponseResult<OrderPay>
}
