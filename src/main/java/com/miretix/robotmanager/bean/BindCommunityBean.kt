/*
 * Mutable data holder whose defaults (-1 ids, empty strings, userId 0) mark fields as unset;
 * isEmpty reports whether any of eight required fields is still unset.
 */
package com.miretix.robotmanager.bean

import java.util.ArrayList

data class BindCommunityBean(
    var dpsAuditContent: String = "",
    var sbIdCode: String = "",
    var sbRoomId: Long = -1,
    var storiedBuildingId: Long = -1,
    var cardNo: String? = "",
    var communityId: Long = -1,
    var communityName: String = "",
    var dpsStoreyNum: String = "",
    var dpsTenantExpireTime: String = "",
    var dpsType: Int = 1,
    var picUri: String? = "",
    var realName: String = "",
    var roomNum: String = "",
    var sex: Int = 1,
    var tenantContractImgs: ArrayList<String> = ArrayList(),
    var userId: Long = 0,
    var communityType: Int = 0,
    var province: String = "",
    var area: String = "",
    var city: String = ""
) {
    fun isEmpty(): Boolean {
        // True if any required field is unset, e.g. communityId left at -1 or userId at 0;
        // sbRoomId, storiedBuildingId and the other fields are not checked.
        return cardNo.isNullOrEmpty() || communityId <= 0 || communityName.isEmpty() || dpsStoreyNum.isEmpty()
                || picUri.isNullOrEmpty() || realName.isEmpty() || roomNum.isEmpty() || userId == 0L
    }

}
