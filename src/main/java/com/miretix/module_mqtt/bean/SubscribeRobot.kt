/*
 * Holds MQTT topic strings for the ROBOT device family as compile-time constants in a companion,
 * so they are read without an instance. Four values end in a slash and act as roots for appending
 * text. The rest are full topics grouped under ROBOT/person, ROBOT/system, ROBOT/publish and
 * SECURITYROBOT.
 */
package com.miretix.module_mqtt.bean

class SubscribeRobot {

    companion object{

        /**
         * 发布成功点默认发布到
         */
        const val publishSuccessTopic: String = "ROBOT/robotPublish/"

        /**
         * 发布摄像头安全呼叫获取的流接口   E10
         */
        const val SecurityCallPublishTopic: String = "SESURITYROBOT/robotPublish/"

        /**
         * 单步   发布的时候需要进行以下修改即可
         */
        const val responseTopic: String = "ROBOT/robotResponse/"

        /**
         * 发布的时候需要使用到 E10
         */
        const val SecurityCallSubscribeTopic: String = "SESURITYROBOT/robotResponse/"

        /**
         * 通过 URL 新增人员
         */
        const val personCreateByUrl: String = "ROBOT/person/createByUrl"

        /**
         * 获取机器人信息
         */
        const val getRobotInfo: String = "ROBOT/person/getRobotInfo"

        /**
         * 人员更新
         */
        const val personUpdate: String = "ROBOT/person/update"
        /**
         * Door timing and opening sit under ROBOT/person/ beside the person records, so an MQTT
         * wildcard filter on that root also receives them.
         */
        const val setDoorOpenTime: String = "ROBOT/person/setDoorOpenTime"
        const val openDoor: String = "ROBOT/person/openDoor"
        const val personDelete: String = "ROBOT/person/delete"
        /**
         * deleteAllPerson is its own topic level, so a filter on ROBOT/person/delete or
         * ROBOT/person/delete/# does not cover it.
         */
        const val personAllDelete: String = "ROBOT/person/deleteAllPerson"
        const val singlePersonFind: String = "ROBOT/person/singleFind"
        /**
         * Device-level commands such as enable, restart, welcome text, settings and TTS also live
         * under ROBOT/person/ and not under a separate device root.
         */
        const val robotEnable: String = "ROBOT/person/robotEnable"
        const val robotRestart: String = "ROBOT/person/robotRestart"
        const val setWelcomeMessage: String = "ROBOT/person/welcomeMessage"
        const val robotSetting: String = "ROBOT/person/robotSetting"
        const val playTTS: String = "ROBOT/person/playTTS"

        /**
         * 系统信息：E10
         */
        const val SecurityRobotSysStatusInfo: String = "ROBOT/system/roboSysStatusInfo"

        /**
         * 安全呼叫事件   E10
         */
        const val SecurityRobotCallStatus: String = "SECURITYROBOT/call/status"

        /**
         * 安全呼叫取消   E10
         */
        const val SecurityRobotCallCancel: String = "SECURITYROBOT/call/cancel"

        /**
         * 安全开门   E10
         */
        const val SecurityRobotCallOpen: String = "SECURITYROBOT/call/open"

        /**
         * 陌生人告警   E10
         */
        const val SecurityRobotFaceAlarm: String = "SECURITYROBOT/face/alarm"

        /**
         * 陌生人告警消除   E10
         */
        const val SecurityRobotFaceAlarmCancel: String = "SECURITYROBOT/face/alarm/cancel"

        /**
         * 发布开门记录
         */
        const val publishOpenDoorRecord: String = "ROBOT/publish/openDoorRecord"

    }
}
