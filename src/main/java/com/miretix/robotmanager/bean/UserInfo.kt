/*
 * Bundles crowd and user records with an access token and two flags; implements Serializable, and
 * only phoneRobotSn may be null.
 */
package com.miretix.robotmanager.bean

import java.io.Serializable

data class UserInfo(
    var crowdUser: crowd,
    var user: user_new,
    var accessToken: String,
    var isHomekit: Boolean,
    var isUrgentContacts: Boolean,
    var phoneRobotSn: String?
): Serializable
