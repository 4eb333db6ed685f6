/*
 * Immutable card record that pairs an id with an error code and an operator type.
 */
package com.miretix.module_unlock.bean

data class Card(
    val errorCode: String,
    val id: String,
    val operatorType: Int
)
