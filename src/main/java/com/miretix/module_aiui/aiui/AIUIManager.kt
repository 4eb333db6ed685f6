/*
 * Wraps one speech agent from the iflytek AIUI library behind a process-wide singleton that sends
 * it recording, text, TTS and parameter messages and turns the events it sends back into status
 * updates. `init` must run first. It reads the asset config, creates the agent with the shared
 * listener and then builds the player, chat repository, `VoiceManager`, volume and TTS helpers.
 * Every agent event goes to two LiveData streams, and some events also go to the registered
 * callbacks as small status codes. A wakeup event stops recording and restarts voice NLP after a
 * prompt sound. A recording error tears the agent down and runs `init` again after two seconds.
 */
package com.miretix.module_aiui.aiui

import android.content.Context
import android.os.Handler
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miretix.libcommon.utils.SharedPreferencesUtils
import com.miretix.libcommon.utils.alarm.AlarmInfo
import com.miretix.module_aiui.audio.AudioFocusHelper
import com.miretix.module_aiui.audio.MyAudioFocusListener
import com.miretix.module_aiui.audio.PromptManager
import com.miretix.module_aiui.bean.AIUIResultBean
import com.miretix.module_aiui.bean.RobotType
import com.miretix.module_aiui.play.PlayManager
import com.miretix.module_aiui.util.NetworkUtils
import com.miretix.module_aiui.util.Storage
import com.miretix.module_aiui.util.VolumeManager
import com.elvishew.xlog.XLog
import com.iflytek.aiui.AIUIAgent
import com.iflytek.aiui.AIUIEvent
import com.iflytek.aiui.AIUIListener
import com.iflytek.aiui.AIUIMessage
import com.iflytek.aiui.AIUISetting
import com.iflytek.aiui.player.players.KuwoMusicRemote
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Only one instance can exist, created lazily through `get()`, because the constructor is private.
 * `open` lets the `open` members be overridden by subclasses.
 */
open class AIUIManager private constructor() {
    companion object {
        const val TAG = "AIUIManager"

        private var instance: AIUIManager? = null

        val category_flag: String = "OS8519828900"


        /**
         * Not synchronized itself. Only `get()` takes the companion lock, so callers that need a
         * single instance should go through `get()`.
         */
        private fun getInstance(): AIUIManager? {
            if (instance == null) {
                instance = AIUIManager()
            }
            return instance
        }

        @Synchronized
        fun get(): AIUIManager {
            return getInstance()!!
        }
    }

    private var mContext: Context? = null
    private var mAIUIAgent: AIUIAgent? = null
    /**
     * Mirrors the `arg1` of the last state event (1 idle, 2 ready, 3 working in the listener).
     * `sendMessage`, `startTextNlp` and `startVoiceNlp` send message 7 first whenever this is not
     * 3.
     */
    private var mAIUIState: Int = 1
    /**
     * Receives an `AIUIResultBean` built from every agent event, before the event-type dispatch.
     */
    private var mLiveAIUIEvent: MutableLiveData<AIUIResultBean?> = MutableLiveData()
    /**
     * Holds the last status code, using the same values as `LiveAIUIStatusCallback.onStatus`.
     */
    var mLiveAIUIStatus: MutableLiveData<Int> = MutableLiveData()
    private var mAIUIEvent: MutableLiveData<AIUIEvent> = MutableLiveData()
    /**
     * `addLiveAIUIStatusCallback` skips a callback that is already equal to one in the list, so
     * each registered callback is notified once per status.
     */
    var onLiveAIUIStatusCallbackList = Collections.synchronizedList(mutableListOf<LiveAIUIStatusCallback>())
    var playManager: PlayManager? = null
    var voiceManager: VoiceManager? = null
    var volumeManager: VolumeManager? = null
    /**
     * Guards `startRecordAudio` and `stopRecordAudio`, so message 22 or 23 is only sent when this
     * flag flips.
     */
    private var mAudioRecording: Boolean = false
    var mChatRepo: ChatRepo? = null
    /**
     * Set by `getAIUIParams` from `speech.wakeup_mode`. Any value other than "off", including a
     * missing key, turns it on.
     */
    private var mIsWakeupEnable:Boolean = false
    open var robotType = RobotType.PHONE_ROBOT
    /**
     * When true, the next wakeup event keeps recording and plays no prompt. Every wakeup event
     * clears it again. TTS completion sets it on a security robot so the reply can be heard
     * without a wake word.
     */
    var openlockIntent=false
    var kuwoMusicRemote: KuwoMusicRemote? = null
    /**
     * Set to 1 when a wakeup pauses an active player. This class never resets it.
     */
    var isPlayFlag=0
    var mStartRecordErrorCallback: StartRecordErrorCallback?=null
    var mAIUIErrorCallback:MutableList<AIUIErrorCallback> =ArrayList()
    var mClockCallback:ClockCallback?=null
    /**
     * `init` resets this to 0 and the record-error restart then increments it, so after each
     * restart it reads 1.
     */
    var mStartRecordNum=0
    var ttsManager:TtsManager?=null
    /**
     * Counts recording errors (20006) seen while a restart is pending. Only the first one, when
     * the count reaches 1, schedules the restart. The delayed block sets it back to 0.
     */
    var isDealRecordError=0



    fun getMAudioRecording(): Boolean {
        return mAudioRecording
    }



    fun setMAudioRecording(mAudioRecording: Boolean) {
        this.mAudioRecording = mAudioRecording
    }






    /**
     * Keeps a single callback: a second call replaces the first rather than adding to it.
     */
    fun addStartRecordErrorCallback(callback:StartRecordErrorCallback){
        this.mStartRecordErrorCallback=callback
    }
    fun addClockCallback(callback:ClockCallback){
        this.mClockCallback=callback
    }
    /**
     * Duplicates are detected with `equals`, so adding the same callback twice leaves one entry.
     */
    fun addAIUIErrorCallback(callback: AIUIErrorCallback){
        if(!mAIUIErrorCallback.contains(callback)){
            mAIUIErrorCallback.add(callback)
        }
    }
    /**
     * Removes every entry equal to `callback`, not just the first.
     */
    fun removeAIUIErrorCallback(callback: AIUIErrorCallback){
        val iterator=mAIUIErrorCallback.iterator()
        while(iterator.hasNext()){
            if(iterator.next()==callback){
                iterator.remove()
            }
        }
    }
    fun getClockCallback():ClockCallback?{
        return mClockCallback
    }
    fun addLiveAIUIStatusCallback(onLiveAIUIStatusCallback: LiveAIUIStatusCallback) {
        if (!onLiveAIUIStatusCallbackList.contains(onLiveAIUIStatusCallback)) {
            onLiveAIUIStatusCallbackList.add(onLiveAIUIStatusCallback)
        }
    }

    fun removeLiveAIUIStatusCallback(onLiveAIUIStatusCallback: LiveAIUIStatusCallback) {
        val iterator = onLiveAIUIStatusCallbackList.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() == onLiveAIUIStatusCallback) {
                iterator.remove()
            }
        }
    }

    /**
     * The order matters. `robotType` and `mContext` are set before `getAIUIParams`, which uses
     * them to choose the scene and to copy wakeup resources. `getAIUIParams` also sets
     * `mIsWakeupEnable`, which `initAIUIAgent` then reads to decide whether to start recording at
     * once.
     */
    fun init(context: Context, type: RobotType) {
        mContext = context
        this.robotType = type
        val isWakeupEnable: String = getAIUIParams(context)
        initAIUIAgent(mContext!!, isWakeupEnable)
        PromptManager.init(context)
        kuwoRemote()
        playManager = PlayManager.get()
        playManager?.init(mContext!!)
        mChatRepo = ChatRepo()
        // Hands the singleton, the new chat repository and the player to `VoiceManager`, so these
        // must already be built here.
        voiceManager = VoiceManager(
            context,
            getInstance()!!,
            mChatRepo!!,
            this.playManager!!
        )
        this.volumeManager = VolumeManager(context)
        val listener: AudioFocusHelper.AudioFocusListener = MyAudioFocusListener()
        AudioFocusHelper(context, listener)


        mStartRecordNum=0

        // Each `init`, including the one after a recording error, starts with a fresh
        // `TtsManager`. Holders of the old object stop seeing updates.
        ttsManager= TtsManager(0L,"",0,0L)
    }


     /**
      * The config string gives the device id as the serial number. Success and failure of
      * activation are only logged, and nothing here waits for them.
      */
     fun kuwoRemote(){
        kuwoMusicRemote = KuwoMusicRemote(
            "appId = YOUR_KUWO_APP_ID" + ",appKey = YOUR_KUWO_APP_KEY" + ",serialNumber = "+SharedPreferencesUtils.DEVICE_ID
        )
        kuwoMusicRemote?.run {
            active(
                { XLog.e("酷我音乐激活成功") },
                { errorCode: Int, error: String ->
                    XLog.e(
                        "酷我音乐激活失败：$errorCode--$error"
                    )
                }
            )
        }
    }

    /**
     * Sends message 6 before destroying the agent and dropping the reference, so later sends
     * become no-ops until `init`. It also clears every registered callback, so listeners must
     * register again after a re-init.
     */
    fun onDestory() {
        if (mAIUIAgent != null) {
            val stopMsg = AIUIMessage(6, 0, 0, null, null)
            mAIUIAgent?.sendMessage(stopMsg)
            mAIUIAgent?.destroy()
            mAIUIAgent = null
        }

        onLiveAIUIStatusCallbackList.clear()
        mStartRecordErrorCallback=null
        mAIUIErrorCallback.clear()
        mClockCallback=null
        // A fresh one leaves behind the VoiceManager that observes it forever, so only the next
        // init's VoiceManager handles events.
        mAIUIEvent = MutableLiveData()
    }

    /**
     * Clears the recording flag because the new agent has not started recording yet. System info
     * and logging are set before the agent is created, so it starts with them.
     */
    private fun initAIUIAgent(context: Context, config: String) {
        mAudioRecording = false
        val deviceId =SharedPreferencesUtils.DEVICE_ID
        AIUISetting.setSystemInfo("sn", deviceId)
        AIUISetting.setShowLog(true)
        AIUISetting.setSaveDataLog(true)

        mAIUIAgent = AIUIAgent.createAgent(
            context,
            config,
            mAIUIListener
        )

        XLog.e("AIUIManager设备ID："+deviceId)

        //设置deviceid
        val specialParam = "{\"userparams\":{\"deviceid\":\"$deviceId\"}}"
        val agentMessage =
            AIUIMessage(10, 0, 0, specialParam, null)
        mAIUIAgent?.sendMessage(agentMessage)

        // With wakeup enabled, `sendMessage` adds no message 7, so only the start-record message
        // is sent.
        if (mIsWakeupEnable) {
            startRecordAudio()
        }
    }

    /**
     * 配置人群ID
     * @param crowid 人群ID
     */
    fun aiuiSetCrowID(crowid: String,authID:String) {
        // `pers_param` holds a JSON string, not a nested object. Crowd id `42` gives
        // `{"audioparams":{"pers_param":"{\"crowdid\":\"42\"}"}}`. If no agent exists, the message
        // is silently dropped.
        val pParam = JSONObject()
        val audioParam = JSONObject()
        audioParam.put("pers_param", "{\"crowdid\":\"$crowid\"}")
        pParam.put("audioparams", audioParam)

        val agentMessage =
            AIUIMessage(10, 0, 0, pParam.toString(), null)
        if (mAIUIAgent != null) {
            mAIUIAgent?.sendMessage(agentMessage)
        }
    }


    /**
     * 开始录音
     */
    open fun startRecordAudio() {
        // A second call while recording sends nothing. `stopRecordAudio` or a new agent clears the
        // flag.
        if (!mAudioRecording) {
            val strParams =
                "data_type=audio,sample_rate=16000" + ",dwa=wpgs"
            val startRecordMessage =
                AIUIMessage(22, 0, 0, strParams, null)
            sendMessage(startRecordMessage)
            mAudioRecording = true
        }
    }

    /**
     * Goes through `sendMessage`, so with wakeup disabled and the state not 3, message 7 is sent
     * before message 8.
     */
    open fun stopNlp(){
        val strParams = ""
        val startRecordMessage =
            AIUIMessage(8, 0, 0, strParams, null)

        sendMessage(startRecordMessage)
    }

    /**
     * 停止录音
     */
    open fun stopRecordAudio() {
        // Does nothing unless `startRecordAudio` set the flag, so repeated stops send message 23
        // at most once.
        if (mAudioRecording) {
            val strParam =
                "data_type=audio,sample_rate=16000"
            val stopRecordMessage =
                AIUIMessage(23, 0, 0, strParam, null)
            sendMessage(stopRecordMessage)
            mAudioRecording = false
        }
    }

     /**
      * Messages are dropped when no agent exists. With wakeup enabled, message 7 is never added
      * here, whatever the state.
      */
     open fun sendMessage(message: AIUIMessage?) {
        if (mAIUIAgent != null) {
            // 未处于工作状态且未开启唤醒时先发送唤醒消息
            if (mAIUIState != 3) {
                if(!mIsWakeupEnable){
                    XLog.i("AIUIManager开启唤醒录音")
                    this.mAIUIAgent?.sendMessage(AIUIMessage(7, 0, 0, "", null))
                }

            }
            this.mAIUIAgent?.sendMessage(message)
        }
    }

    /**
     * `LiveData.setValue` must run on the main thread, and every branch here sets values directly.
     * Both streams are updated for every event before the type-specific handling runs.
     */
    private val mAIUIListener =
        AIUIListener { event ->
            var liveBean: AIUIResultBean?
            mAIUIEvent.value = event
            liveBean = AIUIResultBean(event.eventType, event.info, null, event.arg1)
            mLiveAIUIEvent.value = liveBean
            when (event.eventType) {
                6 -> {
                    //找到vad_bos和vad_eos
                    if (0 == event.arg1) {
                        Log.e("AIUIManager", "找到vad_bos")
                    } else if (2 == event.arg1) {
                        Log.e("AIUIManager", "找到vad_eos")
                    }
                }

                //结果事件
                1 -> {

                    // Reads only the first `data` entry and its first `content` item. A missing
                    // key throws `JSONException`, which nothing here catches. Only results whose
                    // `sub` is `tts` change state: `ttsText` becomes their `text_seg`.
                    val bizParamJson =
                        JSONObject(event.info)
                    val data =
                        bizParamJson.getJSONArray("data").getJSONObject(0)
                    val params = data.getJSONObject("params")
                    val content = data.getJSONArray("content")
                    val cnt = content.getJSONObject(0)
                    val sub = params.optString("sub")
                    if ("tts" == sub) {
                        val cd = cnt.optString("text_seg")
                        ttsManager?.let {
                            it.ttsText=cd
                        }
                    }
                }

                3 -> {                    //状态事件
                    // Stored for every state event, even values other than 1–3, so later sends
                    // compare against whatever value came last.
                    mAIUIState = event.arg1
                    if (1 == event.arg1) {
                        //闲置状态
                        Log.e("AIUIManager", "STATE_IDLE")
                    } else if (2 == event.arg1) {
                        //AIUI已就绪
                        mLiveAIUIStatus.value = 0
                        // The ready state reports status 0 with a null TTS manager.
                        for (onLiveAIUIStatusCallback in onLiveAIUIStatusCallbackList) {
                            onLiveAIUIStatusCallback.onStatus(0,null)
                        }
                        Log.e("AIUIManager", "STATE_READY")
                    } else if (3 == event.arg1) {
                        //AIUI工作中
                        Log.e("AIUIManager", "STATE_WORKING")
                    }
                }

                //唤醒事件
                4 -> {
                    // Status 1 is published before parsing. The parsed keyword is only logged, and
                    // a missing `ivw_result` or `keyword` throws.
                    mLiveAIUIStatus.value = 1
                    val ivwParams=event.info
                    if(ivwParams!=null&&!ivwParams.isEmpty()){
                        val jsonObject =
                            JSONObject(ivwParams)
                        //得到唤醒结果
                        val ivw_result = jsonObject.getString("ivw_result")
                        val json =
                            JSONObject(ivw_result)
                        val keyword = json.getString("keyword")
                            Log.e("AIUIManager", "本次唤醒为：$keyword")
                    }


                    PromptManager.pause()
                    // `stopTtsPlay` already reports status 5 to callbacks, so they see 5 before
                    // the 1 sent next.
                    this.stopTtsPlay()
                    for (onLiveAIUIStatusCallback in onLiveAIUIStatusCallbackList) {
                        onLiveAIUIStatusCallback.onStatus(1,ttsManager)
                    }

                    // Pauses an active player and marks `isPlayFlag`. An inactive or missing
                    // player is left alone.
                    if (playManager?.aiuiPlayerWrapper != null && playManager?.aiuiPlayerWrapper?.isActive!!) {
                        isPlayFlag=1
                        playManager?.aiuiPlayerWrapper?.let {
                            it.pause()
                        }


                    }

                    // Stopping first clears `mAudioRecording`, so the delayed `startVoiceNlp`
                    // really sends a new start. A security robot waits 1200 ms and checks the
                    // socket in a coroutine to choose its prompt. Other robots wait 500 ms after
                    // the wake sound.
                    if (!openlockIntent) {
                        stopRecordAudio()
                        if (robotType ==RobotType.SecurityROBOT){
                            GlobalScope.launch {
                                if (!NetworkUtils.isSoccetConnect()) {
                                    PromptManager.play(16)
                                } else {
                                    PromptManager.playWakeSound_man()
                                }
                            }
                            // The no-argument `Handler()` binds to the current thread's looper.
                            Handler().postDelayed({
                                startVoiceNlp()
                            }, 1200)


                        }else{
                            PromptManager.playWakeSound()
                            Handler().postDelayed({
                                startVoiceNlp()
                            }, 500)
                        }

                    }
                    openlockIntent = false
                }

                //TTS播放状态
                15 -> {
                    // Only `arg1` values 1, 2, 3 and 5 are handled. Others change nothing beyond
                    // the two LiveData streams.
                    when (event.arg1) {
                        1 -> {
                            Log.e("AIUIManager", "开始播放")
                            ttsManager?.let {
                                // `ttsStartTime` and `ttsEndTime` bracket playback. `ttsStatus`
                                // becomes 1 on pause and 2 on completion.
                                it.ttsStartTime=System.currentTimeMillis()
                            }
                            mLiveAIUIStatus.value = 2
                            for (onLiveAIUIStatusCallback in onLiveAIUIStatusCallbackList) {
                                onLiveAIUIStatusCallback.onStatus(2,ttsManager)
                            }
                        }
                        2 -> {
                            Log.e("AIUIManager", "暂停播放")
                            ttsManager?.let {
                                it.ttsEndTime=System.currentTimeMillis()
                                it.ttsStatus=1
                            }

                            mLiveAIUIStatus.value = 5
                            for (onLiveAIUIStatusCallback in onLiveAIUIStatusCallbackList) {
                                onLiveAIUIStatusCallback.onStatus(5,ttsManager)
                            }
                        }
                        3 -> {
                            //恢复播放
                            mLiveAIUIStatus.value = 2
                            for (onLiveAIUIStatusCallback in onLiveAIUIStatusCallbackList) {
                                // Resuming reports status 2 with a null manager, unlike the start
                                // case.
                                onLiveAIUIStatusCallback.onStatus(2,null)
                            }
                        }
                        5 -> {
                            Log.e("AIUIManager", "播放完成")
                            ttsManager?.let {
                                it.ttsEndTime=System.currentTimeMillis()
                                it.ttsStatus=2
                            }
                            // On a security robot, when the last answer matches one of the listed
                            // phone-digit prompts, `openlockIntent` is set and voice NLP restarts
                            // at once. That way the user's digits are recorded without a wake
                            // word.
                            if (robotType ==RobotType.SecurityROBOT){
                                val answerText = mChatRepo?.interactMessages?.value?.answerText
                                if (
                                    "请说出您要联系的业主手机尾号后四位" == answerText ||
                                    mChatRepo?.interactMessages?.value?.answerText
                                        .toString().contains("业主手机后四位有重复，请选择前三位，要联系")
                                ) {
                                    openlockIntent = true
                                    startVoiceNlp()
                                }else{
                                    val answer = mChatRepo?.interactMessages?.value?.answerText
                                    if (answer == "请输入正确的手机尾号"){
                                        openlockIntent = true
                                        startVoiceNlp()
                                    }
                                }
                            }
                            // Status 4 is reported after any restart of listening above.
                            mLiveAIUIStatus.setValue(4)
                            for (onLiveAIUIStatusCallback in onLiveAIUIStatusCallbackList) {
                                onLiveAIUIStatusCallback.onStatus(4,ttsManager)
                            }

                        }
                    }
                }
                //错误事件
                2 -> {
                    XLog.e("""${AIUIManager.TAG}错误:${event.arg1}${event.info}""".trimIndent())

                    val errorNum=event.arg1
                    // Every registered error callback gets the code and trimmed info, before the
                    // recording-error handling clears the list.
                    mAIUIErrorCallback.forEach { it.onError(event.arg1,event.info.trimIndent()) }


                    // On the first 20006, the counter goes from 0 to 1. The agent is destroyed,
                    // and two seconds later `init` rebuilds everything. The counter then returns
                    // to 0, the recording flag is cleared and `mStartRecordNum` ends at 1. A
                    // further 20006 in that window only raises the counter to 2.
                    if(errorNum==20006){
                        //录音错误
                        isDealRecordError++
                        //处理一次
                        val restartCallback = mStartRecordErrorCallback
                        if(isDealRecordError==1){
                            onDestory()
                            // Waits 2 s between destroying the old agent and creating the new
                            // one.
                            Handler().postDelayed({
                                // If there is no context, the agent stays destroyed, but the
                                // counters still reset and the callback still fires.
                                if(mContext!=null){
                                    // 初始化参数
                                    init(mContext!!, robotType)
                                }
                                isDealRecordError=0

                                mAudioRecording = false
                                mStartRecordNum++

                                restartCallback?.let {
                                    it.onRestartRecord()
                                }
                            }, 2000)
                        }
                    }

                }
                11 -> {
                    Log.e("AIUIManager", "开始录音")
                }
                12 -> {
                    // Event 12 reports status 3 with the current TTS manager.
                    mLiveAIUIStatus.value = 3
                    for (onLiveAIUIStatusCallback in onLiveAIUIStatusCallbackList) {
                        onLiveAIUIStatusCallback.onStatus(3,ttsManager)
                    }
                    Log.e("AIUIManager", "停止录音")

                }
                else -> {
                }
            }
        }

    /**
     * Does nothing without an agent. The text goes as UTF-8 bytes with `data_type=text`. With
     * wakeup disabled and the state not 3, message 7 is sent here and again inside `sendMessage`.
     */
    fun startTextNlp(text: String) {
        if (mAIUIAgent == null) return
        if (3 != mAIUIState) {
            val agentMessage =
                AIUIMessage(7, 0, 0, "", null)
            if (mAIUIAgent != null) {
                mAIUIAgent?.sendMessage(agentMessage)
            }
        }
        try {
            val strEventParams =
                "data_type=text,tag=text-tag"
            val binParams = text.toByteArray(charset("utf-8"))
            val msg =
                AIUIMessage(2, 0, 0, strEventParams, binParams)
            sendMessage(msg)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike `startTextNlp`, this still calls `startRecordAudio` when no agent exists. That call
     * sets the recording flag even though `sendMessage` drops the message.
     */
    fun startVoiceNlp() {
        XLog.i("AIUIManagerstart voice nlp")
        if (3 != mAIUIState) {
            val agentMessage =
                AIUIMessage(7, 0, 0, "", null)
            if (mAIUIAgent != null) {
                mAIUIAgent!!.sendMessage(agentMessage)
            }
        }
        startRecordAudio()
    }


    /**
     * Sends directly rather than through `sendMessage`, so no message 7 comes first. A
     * non-security robot gets `vcn=xiaoyan,speed=50,pitch=50,volume=50,ent=xtts`. The security
     * robot uses `xiaofeng` with the same values.
     */
    fun startTTS(ttsStr:String) {
        val tts_text = ttsStr.toByteArray(charset("utf-8"))

        val buffer = StringBuffer()
        if (robotType ==RobotType.SecurityROBOT){
            buffer.append("vcn=xiaofeng");
        }else{
            buffer.append("vcn=xiaoyan");
        }


        buffer.append(",").append("speed=50");//语速
        buffer.append(",").append("pitch=50");//语调
        buffer.append(",").append("volume=50");//音量
        buffer.append(",").append("ent=xtts");//合成引擎


        val eventName = 27
        val op = 1

        val ttsMsg = AIUIMessage(
            eventName, op, 0,
            buffer.toString(),
            tts_text
        )
        if (mAIUIAgent != null) {
            mAIUIAgent?.sendMessage(ttsMsg)
        }
    }

    /**
     * Reports status 5 with a null manager even when no agent exists to receive the stop message.
     */
    fun stopTtsPlay(){
        val eventName = 27
        val op = 2
        val ttsMsg = AIUIMessage(eventName, op, 0, "", null)
        if (mAIUIAgent != null) {
            mAIUIAgent?.sendMessage(ttsMsg)
        }

        mLiveAIUIStatus.value = 5
        for (onLiveAIUIStatusCallback in onLiveAIUIStatusCallbackList) {
            onLiveAIUIStatusCallback.onStatus(5,null)
        }
    }

    open val liveAIUIEvent: LiveData<AIUIResultBean?>
        get() = mLiveAIUIEvent

    /**
     * `onDestory` swaps in a new LiveData, so an object obtained here before a destroy stops
     * receiving events. Call again after `init`.
     */
    open fun getAIUIEvent(): LiveData<AIUIEvent> {
        return mAIUIEvent
    }

    open val liveAIUIStatus: LiveData<Int>
        get() = mLiveAIUIStatus

    /**
     * Returns the config JSON with `global.scene` set by `robotType`. An `IOException` or
     * `JSONException` returns "" and leaves `mIsWakeupEnable` unchanged. When wakeup is on, the
     * `ivw` assets are copied to external storage, and only the result is logged.
     */
    fun getAIUIParams(context: Context): String {
        var params = ""
        val assetManager = context.resources.assets
        try {
            val ins = assetManager.open("cfg/aiui_phone.cfg")
            // Sizes the buffer from `available()` and decodes with the platform default charset.
            val buffer = ByteArray(ins.available())
            ins.read(buffer)
            ins.close()
            val content = String(buffer)

            val paramsJson = JSONObject(content)
            val global = paramsJson.optJSONObject("global")
            if (robotType == RobotType.SecurityROBOT) {
                global.put("scene","security_box")
            }else{
                global.put("scene","main_box")
            }
            paramsJson.put("global",global)
            params  = paramsJson.toString()
            mIsWakeupEnable = "off" != paramsJson.optJSONObject("speech").optString("wakeup_mode")
            if (mIsWakeupEnable) {
                XLog.i("AIUIManager开启唤醒")
                // 唤醒资源需要拷贝到SD卡中使用
                val storage = Storage(mContext)
                val ret = storage.copyAssetFolder("ivw", "/sdcard/AIUI/ivw")
                if (ret) {
                    XLog.i("AIUIManager已保存文件")
                } else {
                    XLog.i("AIUIManager未保存文件")
                }
            } else {
                XLog.i("AIUIManager关闭唤醒")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return params
    }

    /**
     * Status codes: 0 ready, 1 wakeup, 2 TTS started or resumed, 3 event 12, 4 TTS finished, 5 TTS
     * paused or stopped via `stopTtsPlay`. `ttsManager` is null for 0, for resume, and for the
     * stop case.
     */
    interface LiveAIUIStatusCallback {
        fun onStatus(status: Int, ttsManager: TtsManager?)
    }

    /**
     * Called once per recording-error restart, after `init` has run again.
     */
    interface StartRecordErrorCallback{
        fun onRestartRecord()
    }

    interface AIUIErrorCallback{
        fun onError(status: Int, info: String)
    }

    /**
     * This class only stores and returns the callback. None of its methods are called here.
     */
    interface ClockCallback{
        fun addClock(alarmInfo: AlarmInfo, message:String)
        fun deleteClock(alarmInfo: AlarmInfo, message:String)

        fun deleteAllClock(message:String)
    }

}
