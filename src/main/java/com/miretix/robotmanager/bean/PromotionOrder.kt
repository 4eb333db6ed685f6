/*
 * Describes a promotion order: the products bought, pay way, and company, crowd, address and user
 * ids.
 */
package com.miretix.robotmanager.bean

data class PromotionOrder (

    var buyProductVos: List<BuyProductVo>,
    var companyId: Long,
    var crowdAddressId: Long,
    var crowdId: Long,
    var payWay: Int,
    var userId: Long

)
