/*
 * Wraps a read-only List of HeartDayItem values under the property Items.
 */
package com.miretix.module_user.bean

data class heartdayitems(
        var Items: List<HeartDayItem>
)
