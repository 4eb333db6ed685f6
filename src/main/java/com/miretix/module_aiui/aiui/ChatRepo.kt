/*
 * Singleton hub for chat messages. addMessage, updateMessage and fakeAIUIResult hand each message
 * to one background thread. That thread posts the message to a LiveData, then calls every
 * registered callback. The single-thread executor keeps deliveries in submission order, and the
 * copy-on-write list lets callbacks be added or removed during delivery.
 */
package com.miretix.module_aiui.aiui

import androidx.lifecycle.MutableLiveData
import com.miretix.module_aiui.bean.RawMessage
import com.miretix.module_aiui.util.SemanticUtil
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 对话数据源，单例
 */
@Singleton
class ChatRepo @Inject constructor() {

    private val mLiveInteractMsg = MutableLiveData<RawMessage>()

    private val mExecutorService: ExecutorService = Executors.newSingleThreadExecutor()

    private val onInteractMessagesCallbackList = CopyOnWriteArrayList<OnInteractMessagesCallback>()

    init {
        // Observers see null until the first message is posted.
        mLiveInteractMsg.value = null
    }

    val interactMessages: MutableLiveData<RawMessage>
        get() = mLiveInteractMsg

    fun addInteractMessagesCallback(onInteractMessagesCallback: OnInteractMessagesCallback) {
        // A duplicate registration is ignored, so each callback runs once per message.
        if (onInteractMessagesCallbackList.contains(onInteractMessagesCallback))
            return
        onInteractMessagesCallbackList.add(onInteractMessagesCallback)
    }

    fun removeInteractMessagesCallback(onInteractMessagesCallback: OnInteractMessagesCallback) {
        if (onInteractMessagesCallbackList.contains(onInteractMessagesCallback))
            onInteractMessagesCallbackList.remove(onInteractMessagesCallback)
    }

    /**
     * 构造一条模拟的 AIUI 语义结果消息，并加入对话
     */
    fun fakeAIUIResult(
        rc: Int,
        service: String,
        answer: String,
        semantic: Map<String, String>,
        mapData: Map<String, String>
    ): RawMessage {
        // The semantic result string becomes the message bytes; rawData and rawText stay empty.
        val rawMessage = RawMessage(
            fromType = RawMessage.FromType.AIUI,
            msgType = RawMessage.MsgType.TEXT,
            data = SemanticUtil.fakeSemanticResult(rc, service, answer, semantic, mapData).toByteArray(),
            rawData = "",
            rawText = ""
        )
        // Delivery is asynchronous, so the returned message may not have reached observers yet.
        addMessage(rawMessage)
        return rawMessage
    }

    /**
     * 更新消息。
     */
    fun updateMessage(message: RawMessage?) {
        // A null message is dropped without notifying anyone.
        if (message == null)
            return
        mExecutorService.execute {
            message.versionUpdate()
            // postValue coalesces: when several messages are posted before the main thread runs,
            // LiveData observers see only the last one, while callbacks still receive each
            // message.
            mLiveInteractMsg.postValue(message)
            // 通知对话
            onInteractMessagesCallbackList.forEach {
                it.onInteractMessages(message)
            }
        }
    }

    fun addMessage(msg: RawMessage) {
        mExecutorService.execute {
            mLiveInteractMsg.postValue(msg)
            // 通知对话
            onInteractMessagesCallbackList.forEach {
                it.onInteractMessages(msg)
            }
        }
    }

    interface OnInteractMessagesCallback {
        fun onInteractMessages(rawMessage: RawMessage?)
    }


}
