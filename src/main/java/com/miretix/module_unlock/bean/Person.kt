/*
 * Identifies a person by id, with an error code and operator type.
 */
package com.miretix.module_unlock.bean

data class Person(
    val errorCode: String,
    val id: String,
    val operatorType: Int
)
