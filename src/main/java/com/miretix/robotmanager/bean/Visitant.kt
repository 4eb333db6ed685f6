/*
 * Describes one visitor; every field defaults to zero or empty, so an instance can be built blank,
 * filled in, then validated by checkData.
 */
package com.miretix.robotmanager.bean

data class Visitant(
    var visitantId: Long = 0,
    var communityId : Long = 0,
    var communityName: String = "",
    var realName: String = "",
    var mobile: String = "",
    var visitTime: String = "",
    var leaveTime: String = "",
    var visitNote: String = "",
    var cardQrCodeUrl: String = ""
) {
    /**
     * Returns false at the first missing value; communityId must be positive, while visitantId,
     * communityName, leaveTime and cardQrCodeUrl go unchecked.
     */
    fun checkData(): Boolean {
        if (communityId <= 0) return false
        if (realName.isEmpty()) return false
        if (mobile.isEmpty()) return false
        if (visitTime.isEmpty()) return false
        if (visitNote.isEmpty()) return false
        return true
    }
}
