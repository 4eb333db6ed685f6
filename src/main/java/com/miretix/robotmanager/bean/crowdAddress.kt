/*
 * Wraps one read-only Address from module_user under the single crowdAddress field.
 */
package com.miretix.robotmanager.bean

import com.miretix.module_user.bean.Address

data class crowdAddress(
    val crowdAddress:Address
)
