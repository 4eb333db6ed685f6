/*
 * Groups commonds entries under a title and controller type, and is Serializable like those
 * entries.
 */
package com.miretix.robotmanager.bean

import java.io.Serializable

data class commandDetails(
    var controllerType: String,
    var commonds: List<commonds>,
    var title: String)
    :Serializable
