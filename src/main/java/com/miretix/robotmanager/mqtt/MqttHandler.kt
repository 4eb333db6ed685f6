/*
 * Serializes a CommonData with Gson and publishes it on the robotPublish topic suffixed with
 * MqttManager's client id. RobotDoManager uses the same topic to report commands that failed.
 */
package com.miretix.robotmanager.mqtt

import com.miretix.module_mqtt.MqttManager
import com.miretix.module_mqtt.bean.CommonData
import com.google.gson.Gson

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object MqttHandler {
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()
    private val mJson = Gson()
    var ttsCommonData: CommonData? = null

    fun publish(commonData: CommonData) {
        MqttManager.getInstance().publish(
            "ROBOT/robotPublish/${MqttManager.getInstance().clientId}",
            mJson.toJson(commonData)
        )
    }

}
