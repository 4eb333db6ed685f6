/*
 * Describes one home by name and crowd id, with mutable flags.
 */
package com.miretix.robotmanager.bean

import androidx.annotation.Keep

@Keep
data class HomekitBean(
    val homeName: String,
    var crowdId: Long,
    var isManage: Int,
    var pick:Boolean
)
