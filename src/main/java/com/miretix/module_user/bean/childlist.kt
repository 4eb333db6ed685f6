/*
 * Wraps a read-only List of child records under the property CrowdUserList.
 */
package com.miretix.module_user.bean

data class childlist(
        var CrowdUserList: List<child>
)
