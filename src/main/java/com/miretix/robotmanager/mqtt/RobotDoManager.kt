/*
 * Owns the MQTT session for incoming commands. initMqtt configures the shared MqttManager with
 * fixed broker credentials and the given client id, registers one message callback and then
 * connects. Each received CommonData is handed to YdkDoManager; if that throws, the same object is
 * published back on the robotPublish topic with the exception message and code 3000. destory
 * unregisters the callback, and callers reach a single lazily created instance through get().
 */
package com.miretix.robotmanager.mqtt

import android.content.Context

import com.miretix.module_mqtt.MqttManager
import com.miretix.module_mqtt.YdkDoManager
import com.miretix.module_mqtt.bean.CommonData
import com.miretix.module_mqtt.net.YDKViewModel
import com.google.gson.Gson

class RobotDoManager private constructor() {
    private val serverURI = "tcp://mqtt.robot.example:1883"  //mqtt服务端地址
    private val username = "admin" //mqtt为设备设置好的用户名
    private val password = "<MQTT_PASSWORD>" //mqtt为设备设置好的密码
    private var mContext: Context? = null
    private var clientId: String = ""

    fun setRobotStatusListener(robotStatusListener: RobotStatusListener) {
        this.robotStatusListener = robotStatusListener
    }


    fun initMqtt(context: Context, clientid: String) {
        mContext = context
        clientId = clientid
        MqttManager.getInstance().init(
            context,
            serverURI, clientId, username, password
        )
        // The callback is registered before connect, so messages delivered as soon as the
        // connection opens already reach it.
        MqttManager.getInstance().addOnCommonMessageCallback(onCommonMessageCallback)
        MqttManager.getInstance().connect()
    }

    fun destory() {
        MqttManager.getInstance().removeOnCommonMessageCallback(onCommonMessageCallback)
    }




    private val onCommonMessageCallback: MqttManager.OnCommonMessageCallback =
        object : MqttManager.OnCommonMessageCallback {
            override fun onCommonMessage(commonData: CommonData) {
                // Catching here keeps a failing command from escaping the MQTT callback, and the
                // sender gets an error reply built from its own message instead.
                try {
                    doThing(commonData, mContext)
                } catch (e: Exception) {
                    commonData.msg = e.message
                    commonData.code = 3000
                    MqttManager.getInstance().publish(
                        "ROBOT/robotPublish/" + MqttManager.getInstance().clientId,
                        Gson().toJson(commonData)
                    )
                }
            }
        }


    /**
     * 状态监听
     */
    interface RobotStatusListener {
        fun onRobotStatusChange(status: Int)
    }

    private var robotStatusListener: RobotStatusListener? = null

    fun doThing(commonData: CommonData, activity: Context?) {
        // A new YDKViewModel is created for every message.
        YdkDoManager.get().doThing(YDKViewModel(), commonData)
    }

    companion object {
        private var instance: RobotDoManager? = null
            private get() {
                if (field == null) {
                    field = RobotDoManager()
                }
                return field
            }


        @Synchronized
        fun get(): RobotDoManager {
            return instance!!
        }
    }
}
