/*
 * Data class holding an arn and an assumedRoleId, compared by value.
 */
package com.miretix.libcommon.cos

data class AssumedRoleUser(
    val arn: String,
    val assumedRoleId: String
)
