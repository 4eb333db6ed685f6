package com.miretix.module_mqtt.bean

/**
 * One MQTT message, both ways: subscribeType names the command (a topic of SubscribeYDK /
 * SubscribeRobot), data carries its JSON text; a reply sets data to the result and code (1000 ok,
 * 2000 refused, 3000 fault) and msg.
 */
data class CommonData(
    var subscribeType: String? = null,
    var data: String? = null,
    var code: Int? = null,
    var msg: String? = null
)
