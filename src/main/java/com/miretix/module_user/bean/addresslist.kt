/*
 * Holds a mutable ArrayList of Address values under the property CrowdAddressList.
 */
package com.miretix.module_user.bean

data class addresslist(
        var CrowdAddressList: ArrayList<Address>
)
