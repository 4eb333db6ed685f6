/*
 * Holds one device's sync record; only synchState can be reassigned after construction.
 */
package com.miretix.robotmanager.bean

data class SyncDevice (val communityId: Long, val communityName: String, val failureReasons:String, val robotName:String, val sn:String, var synchState:Int)
