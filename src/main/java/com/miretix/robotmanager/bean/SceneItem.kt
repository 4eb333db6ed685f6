/*
 * Holds one scene record with its appliance list; Java serialization needs every
 * tsceneAppliancesItem element to be serializable too.
 */
package com.miretix.robotmanager.bean

import java.io.Serializable

data class SceneItem(
        val gpsId: Long,
        val gps: String?,
        val gpsAlias: String?,
        val status: Boolean,
        val tas: String?,
        val userId: Long,
        val tsceneAppliances: List<tsceneAppliancesItem>
):Serializable
