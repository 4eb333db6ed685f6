package com.miretix.module_aiui.bean

/**
 * 描述: 对话中的一条消息
 *
 * @param data 消息数据（文本、语义结果或语音时长）
 * @param rawData 展示的内容
 * @param rawText 意图的内容
 * @param intentDesc 意图类别
 * @param answerText 回复文本
 */
class RawMessage(
    @get:JvmName("fromType") val fromType: FromType,
    val msgType: MsgType,
    data: ByteArray,
    rawData: String,
    rawText: String,
    intentDesc: String = "",
    @get:JvmName("answerText") val answerText: String = ""
) {
    enum class FromType { USER, AIUI }

    enum class MsgType { TEXT, Voice }

    var msgData: ByteArray = data

    @get:JvmName("cacheContent")
    var cacheContent: String? = rawData

    val intentContent: String = rawText

    val intent: String = intentDesc

    /** Bumped on each update of the message. */
    var msgVersion = 0
        private set

    @get:JvmName("fromUser")
    val isFromUser: Boolean get() = fromType == FromType.USER

    fun versionUpdate() {
        msgVersion++
    }

    fun getFromType() = fromType

    fun getCacheContent() = cacheContent

    fun getAnswerText() = answerText

    fun isFromUser() = isFromUser
}
