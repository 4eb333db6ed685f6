/*
 * Immutable face record with id, operatorType, errorCode and an untyped errorMsg.
 */
package com.miretix.module_unlock.bean

data class Face(
    val errorCode: String,
    val errorMsg: Any,
    val id: String,
    val operatorType: Int
)
