/*
 * Pairs a Long id with a Boolean state; both are read-only vals, so changes need copy().
 */
package com.miretix.robotmanager.bean

data class controldevice(
    val id:Long,
    val state:Boolean,
)
