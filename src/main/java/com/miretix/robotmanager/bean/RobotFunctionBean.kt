/*
 * Holds one robot function entry: a name, an int icon and a route URL.
 */
package com.miretix.robotmanager.bean

data class RobotFunctionBean (

    var name: String,
    var icon: Int,
    var routeUrl: String
)
