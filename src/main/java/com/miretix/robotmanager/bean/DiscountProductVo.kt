package com.miretix.robotmanager.bean

import java.util.ArrayList

/**
 * Description:折扣商品
 */
data class DiscountProductVo(
    var name: String,
    var price: Float,
    var productId: Long,
    var productImgVideoUrl: String,
    var promotionPrice: Float,

    var quantity: Int = 0,

    //限购数量
    var purchaseLimitation: Int = -1,

    //详情图
    val detailsImagesList: ArrayList<DetailsImages>? = ArrayList(),

    //店铺信息
    var companyInfo: CompanyInfo,

    //产品描述
    val productDescription: String? = "",

    //更多图片
    val productImagesList: ArrayList<DetailsImages> = ArrayList(),

//  是否正在促销
// 1: 是， 0：否
    val promotionStatus: Int = 0,
)
