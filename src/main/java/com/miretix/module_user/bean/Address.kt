/*
 * Holds an address record with community, owner and contact fields; defaults let it be built with
 * no arguments, and Serializable lets it be written through Java serialization.
 */
package com.miretix.module_user.bean

import java.io.Serializable

data class Address (
    var addressType: Int=1,
    var address: String="",
    var communityId: Long=0,
    var communityName: String="",
    var sn: String="",
    var ownerId: String="",
    var userId: String="",
    var id: Long=0,
    var isDefAddr: Int=0,
    var realName: String="",
    var street: String="",
    var telphone: String="",
    var crowdId: Long=0,
    var area: String="",
    var city: String=""
): Serializable
