package com.miretix.robotmanager.bean

import com.google.gson.annotations.Expose
import java.io.Serializable

/**
 * 门禁
 * */
data class CommunityDoor(
    var deviceOn: String = "",
    var pick: Boolean = false,
    var robotName: String = "",
    var sn: String = "",
    var visitorGreenCode: Boolean = false,
    /**
     * 门禁可用
     * */
    @Expose
    var doorAvailable: Boolean = true
) : Serializable
