/*
 * Holds MQTT topic strings for the robot channel, each beginning with robot/. Two values end in a
 * slash, so text appended to them forms a full topic, while the rest are complete paths for
 * messages such as adverts, alarm clocks, binding, reset and chat.
 */
package com.miretix.module_mqtt.bean

/**
 * Never needs an instance, because every member lives in the companion, so callers read them as
 * SubscribeAIUIRobot.NAME.
 */
class SubscribeAIUIRobot {

    /**
     * Being const, each value is inlined into calling code at compile time, so changing one
     * requires recompiling its users. If two values were ever equal, a when over them would only
     * ever take the first matching branch.
     */
    companion object{

        /**
         * 灵知0080  发布成功点默认发布到
         */
        const val publishSuccessTopic: String = "robot/robotResponse/"

        /**
         * 单步   发布的时候需要进行以下修改即可
         */
        const val responseTopic: String = "robot/robotRequest/"

        /**
         * 灵知0080  新增语音广告
         */
        const val ADVERT_ADD: String = "robot/message/advert/add"

        /**
         * 灵知0080  删除语音广告
         */
        const val ADVERT_DELETE: String = "robot/message/advert/delete"

        /** 启用 */
        const val ENABLE: String = "robot/set/enable"

        /*** 禁用 */
        const val DISABLED: String = "robot/set/disabled"

        /*** 删除单个闹钟 */
        const val deleteAlarmClock: String = "robot/alarmClock/del"

        /*** 添加闹钟 */
        const val addAlarmClock: String = "robot/alarmClock/add"

        /*** 更新闹钟 */
        const val updateAlarmClock: String = "robot/alarmClock/update"

        /*** 删除所有闹钟 */
        const val deleteAllAlarmClock: String = "robot/alarmClock/del/all"

        /*** 从机器人端删除闹钟 */
        const val deleteAlarmClockByRobot: String = "robot/alarmClock/robot/del"

        /**
         * 恢复出厂设置
         */
        const val FACTORY_DATA_RESET: String = "robot/reset/factory"


        /**
         * 用户消息
         */
        const val USER_MESSAGE: String = "robot/message/user"

        /**
         * 声音指令
         */
        const val VOICE_COMMAND: String = "robot/message/voiceCommand"
        /**
         * 绑定设备
         */
        const val ROBOT_BINDING: String = "robot/set/binding"

        /**
         * 解绑设备
         */
        const val ROBOT_UNBIND: String = "robot/set/unbind"

        /**
         * 闯入
         */
        const val TRESPASS: String = "robot/homekit/trespass"

        /**
         * 发送聊天消息
         */

        const val chatMessage: String = "robot/message/chat"
    }
}
