/*
 * Holds one scene; instruct, status and nameChange can change in place, and changing them changes
 * equals and hashCode results.
 */
package com.miretix.robotmanager.bean

import java.io.Serializable

data class SceneList(
    val id: Long,
    val sceneName: String?,
    var instruct: Boolean,//指令
    val crowdId: Long,
    val tsceneAppliances: List<tsceneAppliancesItem>,
    var status: Boolean,
    val icon: String?,
    val innerIcon: String?,
    var nameChange:Boolean
):Serializable
