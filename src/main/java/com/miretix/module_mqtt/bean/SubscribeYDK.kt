/*
 * Holds MQTT topic strings for YDK camera and door devices as compile-time constants. YdkDoManager
 * compares an incoming subscribeType against each of the ten full topics and calls the matching
 * view-model action. The two values ending in a slash are roots for appending further text.
 */
package com.miretix.module_mqtt.bean

class SubscribeYDK {
    /**
     * Renaming a value here changes which messages YdkDoManager.doThing routes, because it matches
     * by exact string equality.
     */
    companion object{

        /**
         * 灵知0080  发布成功点默认发布到
         */
        const val publishSuccessTopic: String = "YDK/robotPublish/"

        /**
         * 单步   发布的时候需要进行以下修改即可
         */
        const val responseTopic: String = "YDK/robotResponse/"

        /**
         * 灵知0080 摄像头新增
         */
        const val personRegister: String = "YDK/person/create"

        /**
         * 灵知0080 摄像头更新
         */
        const val personUpdate: String = "YDK/person/update"

        /**
         * 灵知0080 摄像头删除
         */
        const val personDelete: String = "YDK/person/delete"

        /**
         * 门禁开门
         */
        const val openDoorControl: String = "YDK/device/openDoorControl"

        /**
         * 摄像头 通过base64新增人脸
         */
        const val faceCreateByUrl: String = "YDK/face/createByUrl"

        /**
         * 摄像头 修改人脸
         */
        const val faceUpdate: String = "YDK/face/update"

        /**
         * 摄像头 获取设备组id
         */
        const val getDeviceKey: String = "YDK/getDeviceKey"

        /**
         * 查看个人信息
         */
        const val singlePersonFind: String = "YDK/person/singleFind"

        /**
         * 查看门禁下所有个人信息
         */
        const val personFind: String = "YDK/person/find"


        /**
         *  删除人脸
         */
        const val faceDelete: String = "YDK/face/deletePerson"
    }
}
