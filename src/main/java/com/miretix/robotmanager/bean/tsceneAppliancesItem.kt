/*
 * Immutable record of one scene appliance entry carrying apId, sceneId and gpsId.
 */
package com.miretix.robotmanager.bean

import java.io.Serializable

/**
 * Serializable allows Java object serialization; cmdcode, cmdName, factoryType and appliancesType
 * may be null.
 */
data class tsceneAppliancesItem(
    val id:Long,
    val apId:Long,
    val cmdcode:String?,
    val cmdName:String?,
    val state:Boolean,
    val factoryType:String?,
    val appliancesType:String?,
    val sceneId:Long,
    val gpsId:Long
): Serializable
