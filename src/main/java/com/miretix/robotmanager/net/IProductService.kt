/*
 * Fetches first-level product categories and a paged product list, both optionally scoped by a
 * companyId that Retrofit leaves out of the URL when it is null.
 */
package com.miretix.robotmanager.net

import com.miretix.libcommon.net.ResponseResult
import com.miretix.robotmanager.bean.FirstCategoryResponse
import com.miretix.robotmanager.bean.ProductItem

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * page and queryType have no defaults and must be passed. For example, getProductList(page = 2,
 * productCategoryPid = 5, queryType = 3) sends page=2&size=20&productCategoryPid=5&queryType=3,
 * with the null companyId and productCategoryId left out.
 */
interface IProductService {
    /**
     *获取一级分类菜单
     * @return
     */
    @GET("middle-pms/api/v2/pmsProductCategory/getFirstCategoryByCompanyId")
    suspend fun getFirstCategoryByCompanyId(
        @Query("companyId") companyId:Long? = null
    ): ResponseResult<FirstCategoryResponse>

    /**
     *获取商品列表
     * @return
     */
    @GET("middle-pms/api/v1/pmsProduct/userSecondCategoryAndProduct")
    suspend fun getProductList(
        @Query("page")page:Int,
        @Query("size")size:Int = 20,
        @Query("companyId")companyId:Long? = null,
        @Query("productCategoryId")productCategoryId:Long? = null,//二级菜单id
        @Query("productCategoryPid")productCategoryPid:Long? = null,//一级菜单id
        @Query("queryType")queryType:Int,//查询类型,1 查询所有,2 只 productCategoryId.3 只productCategoryPid
    ): ResponseResult<ProductItem>

}
