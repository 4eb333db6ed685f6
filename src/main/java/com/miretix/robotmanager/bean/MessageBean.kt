/*
 * Models one chat message, either text or a video call, tied to a device and a user. Both
 * constructors fill every field and stamp a fresh random reId and the creation time in
 * milliseconds. The companion factories wrap those constructors and set the type to text or video.
 * findTextByVideoStatus turns a stored videoState into a display label, and for the connected
 * state it formats the call length from two millisecond timestamps.
 */
package com.miretix.robotmanager.bean

import java.io.Serializable
import java.util.UUID

class MessageBean : Serializable {
    var id: Long = 0
    /**
     * Both constructors set this to a new random UUID string, so two beans built from identical
     * arguments still differ here, while id keeps its default 0.
     */
    var reId: String

    var deviceId: String
    var isRead: Boolean = false
    var messageType: Int = 0
    var messageText: String
    var videoState: Int = 0
    var createTime: String
    var videoStartTime: String
    var videoEndTime: String
    var lastUpdateTime: Long = 0
    var direction: Int = 0 //消息方向
    var isSuccess: Boolean = false //是否发送成功
    var userId: Long = 0

    /**
     * Text-style constructor: videoState stays 0, the three time strings are empty, and isSuccess
     * starts true until a factory overrides it.
     */
    constructor(
        deviceId: String,
        userId: Long,
        messageType: Int,
        messageText: String,
        direction: Int
    ) {
        this.reId = UUID.randomUUID().toString()
        this.lastUpdateTime = System.currentTimeMillis()
        this.deviceId = deviceId
        this.messageType = messageType
        this.messageText = messageText
        this.direction = direction
        this.createTime = ""
        this.videoStartTime = ""
        this.videoEndTime = ""
        this.userId = userId
        this.isSuccess = true
    }

    /**
     * Video constructor with the same defaults as above, after which videoState and the two video
     * time strings are taken from the arguments.
     */
    constructor(
        deviceId: String,
        userId: Long,
        messageType: Int,
        messageText: String,
        direction: Int,
        videoState: Int,
        videoStartTime: String,
        videoEndTime: String
    ) {
        this.reId = UUID.randomUUID().toString()
        this.lastUpdateTime = System.currentTimeMillis()
        this.deviceId = deviceId
        this.messageType = messageType
        this.messageText = messageText
        this.direction = direction
        this.createTime = ""
        this.videoStartTime = ""
        this.videoEndTime = ""
        this.userId = userId
        this.videoState = videoState
        this.videoStartTime = videoStartTime
        this.videoEndTime = videoEndTime
        this.isSuccess = true
    }

    /**
     * Lists id, deviceId, the flags, the type, the text, the video fields and the times, but
     * leaves out reId and userId.
     */
    override fun toString(): String {
        return "MessageBean{" +
                "id=" + this.id +
                ", deviceId='" + this.deviceId + '\''.toString() +
                ", isRead=" + this.isRead +
                ", messageType=" + this.messageType +
                ", messageText='" + this.messageText + '\''.toString() +
                ", videoState=" + this.videoState +
                ", createTime=" + this.createTime +
                ", videoStartTime=" + this.videoStartTime +
                ", videoEndTime=" + this.videoEndTime +
                ", lastUpdateTime=" + this.lastUpdateTime +
                ", direction=" + this.direction +
                ", isSuccess=" + this.isSuccess +
                '}'.toString()
    }


    companion object {
        const val MESSAGE_TYPE_TEXT = 1
        const val MESSAGE_TYPE_VIDEO = 2


        const val MESSAGE_DIRECTION_IN = 1
        const val MESSAGE_DIRECTION_OUT = 2

        //1="本机已取消通话" 2="对方已取消通话" 3="对方无应答" 4="对方已拒绝" 5="本机已拒绝"
        //6="本机占线未接通" 7="对方占线未接通" 8="通话时长 21:12"
        const val VIDEO_STATE_SELF_CANCEL = 1
        const val VIDEO_STATE_CANCEL = 2
        const val VIDEO_STATE_NO_RESPONSE = 3
        const val VIDEO_STATE_REJECTED = 4
        const val VIDEO_STATE_SELF_REJECTED = 5
        const val VIDEO_STATE_SELF_BUSY = 6
        const val VIDEO_STATE_BUSY = 7
        const val VIDEO_STATE_OK = 8


        /**
         * Builds through the text constructor, then replaces the true isSuccess it sets with the
         * caller's value, so the caller decides the send result.
         */
        fun createTextMessageBean(
            userId: Long,
            deviceId: String,
            messageContext: String,
            direction: Int,
            isSuccess: Boolean
        ): MessageBean {
            val messageBean = MessageBean(
                deviceId,
                userId,
                MESSAGE_TYPE_TEXT,
                messageContext,
                direction
            )
            messageBean.isSuccess = isSuccess
            return messageBean
        }

        /**
         * Unlike the text factory this takes no isSuccess argument, so video beans always start
         * with isSuccess true.
         */
        fun createVideoMessageBean(
            userId: Long,
            deviceId: String,
            messageContext: String,
            direction: Int,
            videoState: Int,
            videoStartTime: String,
            videoEndTime: String
        ): MessageBean {
            return MessageBean(
                deviceId, userId, MESSAGE_TYPE_VIDEO, messageContext, direction, videoState, videoStartTime, videoEndTime
            )
        }


        /**
         * The times are read only for VIDEO_STATE_OK, and any value outside 1 to 8, including the
         * default videoState 0, falls to the else label.
         */
        fun findTextByVideoStatus(videoStatus: Int, startTime: Long = 0L, endTime: Long = 0L): String {
            return when (videoStatus) {
                MessageBean.VIDEO_STATE_SELF_CANCEL -> "已取消"
                MessageBean.VIDEO_STATE_CANCEL -> "对方已取消"
                MessageBean.VIDEO_STATE_NO_RESPONSE -> "对方无应答"
                MessageBean.VIDEO_STATE_REJECTED -> "对方已拒绝"
                MessageBean.VIDEO_STATE_SELF_REJECTED -> "已拒绝"
                MessageBean.VIDEO_STATE_SELF_BUSY -> "呼叫未接通"
                MessageBean.VIDEO_STATE_BUSY -> "对方占线未接通"
                MessageBean.VIDEO_STATE_OK -> "通话时长  " + formatVideoTalkingTime(startTime, endTime)
                else -> "未知"
            }

        }

        private fun formatVideoTalkingTime(startTime: Long, endTime: Long): String {
            // This also covers the default arguments 0 and 0, so an OK label built with no times
            // gets an empty duration.
            if (startTime >= endTime) {
                return ""
            }
            // Inputs are in milliseconds: 754000 ms gives 754 s, m 12 and s 34, so "12:34", and
            // 65000 ms gives "01:05". Minutes are not wrapped into hours, so 3 hours gives
            // "180:00".
            val time = (endTime - startTime) / 1000
            val m = time / 60
            val s = time % 60
            return (if (m < 10) "0$m" else "$m") + ":" +
                    if (s < 10) "0$s" else "$s"
        }
    }


}
