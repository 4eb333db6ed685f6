/*
 * Pairs an appliance command string with remarks, and is Serializable so a commandDetails holding
 * it can be serialized.
 */
package com.miretix.robotmanager.bean

import java.io.Serializable

data class commonds(
    var appliancesCommand: String,
    var remarks: String,
): Serializable
