/*
 * Connects AIUI speech events to a chat history and to device actions, through an observer
 * registered at construction that routes wake, sleep, VAD, result and error events to handlers. A
 * wake event opens a user voice message in the chat repository. Dictation results keep rewriting
 * that message's text as partial and corrected transcripts arrive, and a sleep event stamps its
 * duration. Semantic results are parsed by category to change volume, control music playback,
 * create or cancel alarms through a clock callback, or publish house-owner data; each is then
 * logged as an assistant chat message and handed to the play manager. Typed text goes to the SDK
 * as a write command and is logged as a user message, while the pending voice message, the
 * correction slot array and the finished-sentence list are shared state that beginAudio resets and
 * processIATResult builds up.
 */
package com.miretix.module_aiui.aiui

import android.content.Context
import android.media.AudioManager
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miretix.libcommon.utils.DateUtils
import com.miretix.libcommon.utils.alarm.AlarmInfo
import com.miretix.module_aiui.bean.HouseOwnerBean
import com.miretix.module_aiui.bean.RawMessage
import com.miretix.module_aiui.play.PlayManager
import com.miretix.module_aiui.util.SemanticUtil
import com.miretix.module_aiui.util.SingleLiveEvent
import com.elvishew.xlog.XLog
import com.iflytek.aiui.AIUIConstant
import com.iflytek.aiui.AIUIEvent
import com.iflytek.aiui.AIUIMessage
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 语音交互相关工具类 :)
 */
@Singleton
class VoiceManager @Inject constructor(
    private val mContext: Context,
    private val mAgent: AIUIManager,
    private val mChatRepo: ChatRepo,
    private val mPlayManager: PlayManager
){

    /**
     * Fetched lazily by requestAudioFocus and set back to null by abandonAudioFocus, so each focus
     * request reads the system service again.
     */
    var mAudioMgr: AudioManager? = null
    /**
     * 标识vad的bos开始
     */
    private var mHasBOSBeforeEnd = false

    /**
     * Start time of the current voice message. It is set in beginAudio and read in endAudio to
     * compute the recorded duration.
     */
    private var mAudioStart: Long = System.currentTimeMillis()

    /**
     * Fixed at true. Wake and sleep events therefore open and close voice messages, onResume and
     * onPause drive recording, and the branches in startSpeak and endSpeak that would call
     * beginAudio and endAudio do not run.
     */
    private val mWakeUpEnable: Boolean = true// 唤醒功能

    /**
     * Receives, in endSpeak, whether a VAD begin-of-speech event was seen since the last
     * startSpeak.
     */
    private val isActiveInteract = SingleLiveEvent<Boolean>()
    /**
     * Fed from VAD volume events after the linear scaling in processVADEvent.
     */
    private val mLiveVolume = MutableLiveData<Int>()
    /**
     * Posted from the OS8519828900.openLock branch of processTPPResult with the first entry of the
     * result list.
     */
    private val mLiveHouseOwnerBean = MutableLiveData<HouseOwnerBean>()
    /**
     * Set to true on wake and false on sleep, both from inside the event observer.
     */
    private val mLiveWakeup: MutableLiveData<Boolean> = SingleLiveEvent<Boolean>()

    /**
     * The user voice message being transcribed. It is non-null from beginAudio until writeText or
     * the next beginAudio flushes it, and processIATResult ignores results while it is null.
     */
    private var mAppendVoiceMsg: RawMessage? = null
    /**
     * Flushed to the repository and cleared in beginAudio alongside the voice message.
     */
    private var mAppendTransMsg: RawMessage? = null

    fun isActiveInteract():LiveData<Boolean>{
        return isActiveInteract
    }

    fun getHouseOwner():LiveData<HouseOwnerBean>{
        return mLiveHouseOwnerBean
    }

    fun wakeUp():LiveData<Boolean>{
        return mLiveWakeup
    }

    /**
     * Progressive-dictation slots indexed by a result's sn field, each holding the text of one
     * result piece. The sentence in progress is the concatenation of the non-empty slots in index
     * order, so an sn of 256 or more has no slot.
     */
    private val mIATPGSStack = arrayOfNulls<String>(256)
    /**
     * Sentences already completed (ls true) in the current voice message. Their concatenation is
     * placed before the sentence still being corrected.
     */
    private val mInterResultStack: MutableList<String> = ArrayList()

    init {
        // Events are dispatched by type; any other event type falls through with no action.
        mAgent.getAIUIEvent().observeForever { event ->
            when (event.eventType) {
                AIUIConstant.EVENT_WAKEUP -> { /* 唤醒 */
                    if (mWakeUpEnable) {
                        // beginAudio runs before wake observers see true, so the new voice message
                        // is already in the repository when they react.
                        beginAudio()
                        mLiveWakeup.setValue(true)
                    }

                }
                AIUIConstant.EVENT_SLEEP -> { /* 休眠 */
                    if (mWakeUpEnable){
                        // endAudio only stamps the duration and keeps the message pending, so
                        // dictation results arriving after sleep can still update its text.
                        endAudio()
                        mLiveWakeup.setValue(false)
                    }

                }
                AIUIConstant.EVENT_VAD -> processVADEvent(event)
                AIUIConstant.EVENT_RESULT ->
                    /* 结果 */
                    processResult(event)
                AIUIConstant.EVENT_ERROR -> { /* 错误 */
                    processError(event)
                }
            }
        }
    }

    //region interface
    fun writeText(message: String) {
        // A pending voice message is saved and closed first. Later dictation results then cannot
        // rewrite it, and the typed text is logged after it.
        mAppendVoiceMsg?.let {
            updateChatMessage(it)
            mInterResultStack.clear()
            mAppendVoiceMsg = null
        }
        // Sent as a CMD_WRITE with data_type=text, so the SDK receives the UTF-8 bytes of the
        // message as typed input rather than audio.
        sendMessage(
            AIUIMessage(
                AIUIConstant.CMD_WRITE, 0, 0,
                "data_type=text,pers_param={\"appid\":\"\",\"uid\":\"\"}", message.toByteArray()
            )
        )
        // Logged as a USER TEXT message right after sending; any semantic reply arrives later
        // through the event observer.
        addChatMessage(RawMessage(RawMessage.FromType.USER, RawMessage.MsgType.TEXT, message.toByteArray(), "", ""))
    }


    /**
     * Focus is requested before recording starts; a refused request is only logged and recording
     * still starts. Clearing mHasBOSBeforeEnd here makes endSpeak report only speech detected
     * during this session.
     */
    fun startSpeak() {
        requestAudioFocus()
        mAgent.startRecordAudio()
        if (!mWakeUpEnable) {
            beginAudio()
        }
        mHasBOSBeforeEnd = false
    }

    /**
     * Stops recording and releases focus, then reports true only if a VAD BOS event arrived
     * between startSpeak and this call.
     */
    fun endSpeak(){
        mAgent.stopRecordAudio()
        abandonAudioFocus()
        if (!mWakeUpEnable) {
            endAudio()
        }
        isActiveInteract.postValue(mHasBOSBeforeEnd)
    }

    /**
     * With wake enabled, recording runs the whole time the host is resumed so the wake word can be
     * heard; onPause stops it again.
     */
    fun onResume() {
        if (mWakeUpEnable) {
            mAgent.startRecordAudio()
        }
    }
    fun onPause() {
        if (mWakeUpEnable) {
            mAgent.stopRecordAudio()
        }

    }
    //endregion

    //region tools
    // 申请音频焦点
    private fun requestAudioFocus() {
        // getSystemService is called only when no manager is held from an earlier request.
        if (mAudioMgr == null) {
            mAudioMgr = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        if (mAudioMgr != null) {
            Log.i(TAG, "Request audio focus")
            // Uses the stream-based focus request for STREAM_MUSIC with a lasting gain. A
            // non-granted result is logged and otherwise ignored.
            val requestRet = mAudioMgr!!.requestAudioFocus(
                audioFocusChangeListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
            if (requestRet != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                Log.i(TAG, "request audio focus fail. $requestRet")
            }
        }
    }
    // 丢弃音频焦点
    private fun abandonAudioFocus() {
        // Does nothing if focus was never requested or was already abandoned. Clearing mAudioMgr
        // makes a second call a no-op.
        if (mAudioMgr != null) {
            Log.i(TAG, "Abandon audio focus")
            mAudioMgr!!.abandonAudioFocus(audioFocusChangeListener)
            mAudioMgr = null
        }
    }

    // 音频焦点变化暂不处理
    var audioFocusChangeListener: AudioManager.OnAudioFocusChangeListener =
        AudioManager.OnAudioFocusChangeListener { }
    //endregion

    //region audio handle
    private fun beginAudio() {
        // Any message still pending from the previous session is flushed first, so its final text
        // is persisted before a new one is opened.
        mAudioStart = System.currentTimeMillis()
        mAppendVoiceMsg?.let {
            updateChatMessage(it)
            mAppendVoiceMsg = null
            mInterResultStack.clear()
        }
        mAppendTransMsg?.let {
            updateChatMessage(it)
            mAppendTransMsg = null
        }
        // All 256 correction slots are cleared so sn indexes from the new session never mix with
        // old text. mInterResultStack, by contrast, is cleared only when a pending voice message
        // existed.
        for (i in 0 until mIATPGSStack.size) {
            mIATPGSStack[i] = null
        }

        // The new voice message starts with empty cacheContent and a 4-byte big-endian float
        // duration of 0, the same layout endAudio later overwrites.
        mAppendVoiceMsg = RawMessage(
            RawMessage.FromType.USER,
            RawMessage.MsgType.Voice,
            ByteArray(0), "", ""
        )
        mAppendVoiceMsg?.cacheContent = ""
        mAppendVoiceMsg?.msgData = ByteBuffer.allocate(4)
            .putFloat(0f)
            .array()

        // Added now; later transcript and duration changes are sent through updateChatMessage on
        // this same object.
        addChatMessage(mAppendVoiceMsg!!)
    }

    private fun endAudio(){
        // 记录语音消息的时长（秒）
        mAppendVoiceMsg?.let {
            // Duration is elapsed milliseconds divided by 1000f, so 3500 ms since beginAudio gives
            // 3.5. Without a pending voice message nothing is written.
            it.msgData = ByteBuffer.allocate(4)
                .putFloat((System.currentTimeMillis() - mAudioStart)/1000f).array()
            updateChatMessage(it)
        }

    }

    //endregion audio

    //region proxy
    private fun sendMessage(message: AIUIMessage) {
        mAgent.sendMessage(message)
    }
    private fun addChatMessage(rawMessage: RawMessage){
        mChatRepo.addMessage(rawMessage)
    }
    private fun updateChatMessage(message: RawMessage){
        mChatRepo.updateMessage(message)
    }

    //endregion proxy

    //region processEvent
    private fun processVADEvent(aiuiEvent: AIUIEvent) {
        // A BOS marks that speech began, and the flag stays true until the next startSpeak resets
        // it.
        if (aiuiEvent.arg1 == AIUIConstant.VAD_BOS) {
            mHasBOSBeforeEnd = true
        }
        if (aiuiEvent.eventType == AIUIConstant.EVENT_VAD) {
            if (aiuiEvent.arg1 == AIUIConstant.VAD_VOL) {
                // Integer arithmetic maps the SDK level linearly, with the product floored before
                // 5000 is added: arg2 0 gives 5000, 10 gives 5800 and 50 gives 9000.
                val vol = aiuiEvent.arg2 * 8000 / 100 + 5000
                mLiveVolume.setValue(vol)
            }
        }
    }

    private fun processResult(event: AIUIEvent) {

        // Any exception is caught and printed: a missing JSON key, a missing payload under cnt_id,
        // or a payload that is not JSON. A malformed result is therefore dropped without affecting
        // later events.
        try {
            val bizParamJson = event.info
            // event.info describes the result. data[0].params.sub gives the result kind, and
            // data[0].content[0].cnt_id names the key under which the event.data bundle holds the
            // payload bytes.
            val data = JSONObject(bizParamJson).getJSONArray("data").getJSONObject(0)
            val params = data.getJSONObject("params")
            val content = data.getJSONArray("content").getJSONObject(0)
            event.data.getLong("eos_rslt", -1)
            val sub = params.optString("sub")
            val cntId = content.optString("cnt_id")
            // The content entry's url integer is read as a flag, defaulting to 0. For tts results
            // only the value 1 causes the payload to be logged.
            val dataType = content.optInt("url", 0)
            if (sub != "tts") {
                // Non-tts payloads are decoded as UTF-8 JSON and routed by sub: tpp to semantic
                // handling and iat to dictation. Other sub values are only logged.
                val s = String(event.data.getByteArray(cntId)!!,charset = Charset.forName("utf-8"))
                val cntJson = JSONObject(s)
                Log.e("tingxie_data", sub+"///"+cntJson)
                when (sub) {
                    "tpp" -> {
                        processTPPResult(cntJson)
                    }
                    "iat" -> {

                        processIATResult(cntJson)
                    }
                }
            } else {
                if (dataType == 1) {
                    Log.d("VoiceManger", "receive tts result " + String(event.data.getByteArray(cntId)!!,charset = Charset.forName("utf-8")))
                }
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }
    /**
     * Builds an assistant TEXT message from a non-empty intent, using the intent's text as both
     * display and intent content and its category as description, then hands the intent bytes to
     * the play manager. An absent or empty intent does nothing.
     */
    @Throws(JSONException::class)
    fun processNLPResult(cntJson: JSONObject) {
        val intent = cntJson.optJSONObject("intent")
        if (intent!=null&&intent.length() != 0) {
            val answer = intent.optJSONObject("answer")
            val question = intent.optString("text")
            val category = intent.optString("category")
            addChatMessage(
                RawMessage(
                    RawMessage.FromType.AIUI,
                    RawMessage.MsgType.TEXT,
                    intent.toString().toByteArray(),
                    question,
                    question,
                    intentDesc = category,
                    answerText = answer?.optString("text") ?: ""
                )
            )
            val result = mPlayManager.initSemanticResult(
                intent.toString().toByteArray()
            )
            // A null result from initSemanticResult skips processAsContent.
            result?.let { mPlayManager.processAsContent(it) }
        }
    }


    /**
     * Handles a semantic result. A category-specific branch may act on the device and rewrite the
     * display text, intent content or category; the intent is then logged as an assistant message
     * and passed to the play manager. An absent or empty intent does nothing, and the CANCEL
     * branch can return early, skipping both the message and playback.
     */
    @Throws(JSONException::class)
    fun processTPPResult(cntJson: JSONObject) {
        val intent = cntJson.optJSONObject("intent")
        if (intent!=null&&intent.length() != 0) {
            val answer = intent.optJSONObject("answer")
            val question = intent.optString("text")
            var category = intent.optString("category")
            val answerText: String = answer?.optString("text") ?: ""
            // 消息展示内容
            var userText:String = question
            // 消息的意图内容
            var intentContent: String = question

            // userText starts as the recognized question and intentContent as the same text.
            // Branches replace them, and an unmatched category keeps both.
            when (category) {
                "AIUI.control" -> {
                    // Only the first semantic entry is read: its intent selects the volume action
                    // and its slots carry an optional amount.
                    val semantic = intent.getJSONArray("semantic").getJSONObject(0)
                    val controlIntent = semantic.optString("intent")
                    val slots = semantic.optJSONArray("slots")
                    when (controlIntent) {
                        "VOLUME_MINUS", "VOLUME_PLUS" -> {
                            if (slots.length() == 0) {
                                if (controlIntent == "VOLUME_MINUS") {
                                    // Without a slot the volume is scaled and truncated: 10
                                    // becomes 7 down and 12 up. Raising always goes up at least
                                    // one step, so 1 becomes 2 and 0 becomes 1.
                                    AIUIManager.get().volumeManager?.setStreamVolume(
                                        (AIUIManager.get().volumeManager!!.currentVolume * 0.7).toInt()
                                    )
                                    userText = "好的，已为您调低音量"
                                } else {
                                    AIUIManager.get().volumeManager?.setStreamVolume(
                                        maxOf(
                                            (AIUIManager.get().volumeManager!!.currentVolume * 1.2).toInt(),
                                            AIUIManager.get().volumeManager!!.currentVolume + 1
                                        )
                                    )
                                    userText = "好的，已为您调高音量"
                                }
                            } else {
                                // Each slot named series is applied in turn, and normValue may
                                // carry a percent sign, so "20%" and "20" both give 20. With
                                // current volume 10, lowering by 20 sets 10*80/100 = 8 and raising
                                // sets 10*120/100 = 12, using integer division.
                                for (i in 0 until slots.length()) {
                                    val item = slots.getJSONObject(i)
                                    if (item.optString("name") == "series") {
                                        val value = item.optString("normValue")
                                        val percent = if (value.contains("%")) {
                                            value.replace("%", "").toInt()
                                        } else {
                                            value.toInt()
                                        }
                                        if (controlIntent == "VOLUME_MINUS") {
                                            AIUIManager.get().volumeManager?.setStreamVolume(
                                                AIUIManager.get().volumeManager!!.currentVolume * (100 - percent) / 100
                                            )
                                            userText = "好的，已为您调低" + value + "音量"
                                        } else {
                                            AIUIManager.get().volumeManager?.setStreamVolume(
                                                AIUIManager.get().volumeManager!!.currentVolume * (100 + percent) / 100
                                            )
                                            userText = "好的，已为您调高" + value + "音量"
                                        }
                                    }
                                }
                            }
                        }
                        "VOLUME_SET" -> {
                            // The series slot is a percentage of the maximum, not of the current
                            // volume: with maximum 15 and "50%", 15*50/100 = 7. Without a series
                            // slot userText stays the question.
                            for (i in 0 until slots.length()) {
                                val item = slots.getJSONObject(i)
                                if (item.optString("name") == "series") {
                                    val value = item.optString("normValue").replace("%", "")
                                    AIUIManager.get().volumeManager?.setStreamVolume(
                                        AIUIManager.get().volumeManager!!.maxVolume * value.toInt() / 100
                                    )
                                    userText = "好的，已为您将音量调到$value"
                                }
                            }
                        }
                    }
                    // TTS speaks userText for every control intent, including intents that changed
                    // nothing, in which case it speaks the original question.
                    AIUIManager.get().startTTS(userText)
                }
                "IFLYTEK.scheduleX" -> {
                    // optString yields an empty string when shouldEndSession is absent, so only an
                    // explicit "false" skips alarm handling.
                    val shouldEndSession = intent.optString("shouldEndSession")
                    val answers = intent.optJSONArray("semantic")
                    val data = answers.getJSONObject(0)
                    val slotsOfVolTEMP = data.optJSONArray("slots")
                    val intentName = data.optString("intent")
                    // One AlarmInfo is filled across both slot passes and, for a period, reused
                    // for the end-time alarm.
                    val info = AlarmInfo(0L, 0)
                    // Holds the parts of suggestDatetime split on "/": one element for a single
                    // time, two for a start/end period. The W6 and W7 cases read its size, which
                    // is why datetime slots are scanned in a pass of their own before repeat
                    // slots.
                    val datetimeJson = arrayListOf<String>()
                    var startDatetime: Date? = null
                    var endDatetime: Date? = null
                    var all = false
                    if (shouldEndSession != "false") {
                        when (intentName) {
                            "CREATE" -> {
                                if (slotsOfVolTEMP != null) {
                                    val slotTempLength = slotsOfVolTEMP.length()
                                    if (slotTempLength > 0) {
                                        for (g in 0 until slotTempLength) {
                                            val jsonObject = slotsOfVolTEMP.getJSONObject(g)
                                            val name = jsonObject.optString("name")
                                            if (name == "datetime") {
                                                val datetime = jsonObject.optString("normValue")
                                                datetimeJson.addAll(
                                                    JSONObject(datetime).optString("suggestDatetime")
                                                        .split("/")
                                                )
                                                // The first part becomes the start time whose hour
                                                // and minute go into info. A second part becomes the
                                                // end time used after the first alarm is added.
                                                startDatetime =
                                                    DateUtils.strToDateLong_clock(datetimeJson[0])
                                                info.hour = startDatetime.hours
                                                info.minute = startDatetime.minutes
                                                if (datetimeJson.size == 2) {//时间段的结束时间
                                                    endDatetime =
                                                        DateUtils.strToDateLong_clock(datetimeJson[1])
                                                }
                                            }
                                        }
                                    }
                                    // flag 0 means a one-off alarm, and the second pass sets 1
                                    // when a repeat slot exists. customTime is the start time
                                    // formatted by DateUtils.
                                    info.flag = 0
                                    info.customTime = DateUtils.getDateToString2(startDatetime!!.time)
                                }
                                if (slotsOfVolTEMP != null) {
                                    val slotTempLength = slotsOfVolTEMP.length()
                                    if (slotTempLength > 0) {
                                        for (g in 0 until slotTempLength) {
                                            val jsonObject = slotsOfVolTEMP.getJSONObject(g)
                                            if (jsonObject.optString("name") == "repeat") {
                                                info.flag = 1 //周期性
                                                // repeatFlag codes set here: EVERYDAY gives 0 and
                                                // WORKDAY gives 2. W6 and W7 give 3 with a single
                                                // time or 1 with a period. Any other value gives 3,
                                                // with repeatWeek built below.
                                                when (jsonObject.optString("value")) {
                                                    "EVERYDAY" -> {//每日
                                                        info.repeatFlag = 0
                                                    }
                                                    "WORKDAY" -> {//工作日
                                                        info.repeatFlag = 2
                                                    }
                                                    "W7" -> {//周日
                                                        if (datetimeJson.size == 1) {//非周期性
                                                            info.repeatFlag = 3
                                                        } else {//周期性
                                                            info.repeatFlag = 1
                                                        }
                                                        info.repeatWeek = "W7"
                                                    }
                                                    "W6" -> {//周六
                                                        if (datetimeJson.size == 1) {//非周期性
                                                            info.repeatFlag = 3
                                                        } else {//周期性
                                                            info.repeatFlag = 1
                                                        }
                                                        info.repeatWeek = "W6"
                                                    }
                                                    else -> {
                                                        info.repeatFlag = 3
                                                        //repeatWeek = "W5-W6-W7"
                                                        val value = jsonObject.optString("value")
                                                        // A range like "W5-W7" expands to 5..7. If the first
                                                        // day is not smaller, the list wraps through 7 and
                                                        // then from 1, so "W6-W2" gives 6,7,1,2, joined as
                                                        // "W6,W7,W1,W2" by stripping brackets and spaces
                                                        // from the list's toString. A value without "-",
                                                        // such as "W3", is kept with its spaces removed.
                                                        val tempIntValueList =
                                                            value.replace("W", "").split("-")
                                                        val tempIntValuesArr =
                                                            arrayListOf<Int>()
                                                        if (tempIntValueList.size > 1) {
                                                            if (tempIntValueList[0].toInt() < tempIntValueList[1].toInt()) {
                                                                for (i in tempIntValueList[0].toInt()..tempIntValueList[1].toInt()) {
                                                                    tempIntValuesArr.add(i)
                                                                }
                                                            } else {
                                                                for (i in tempIntValueList[0].toInt()..7) {
                                                                    tempIntValuesArr.add(i)
                                                                }
                                                                for (i in 1..tempIntValueList[1].toInt()) {
                                                                    tempIntValuesArr.add(i)
                                                                }
                                                            }
                                                            val tempStringValuesList =
                                                                ArrayList<String>()
                                                            tempIntValuesArr.forEach {
                                                                tempStringValuesList.add(
                                                                    "W$it"
                                                                )
                                                            }
                                                            info.repeatWeek =
                                                                tempStringValuesList.toString()
                                                                    .replace("[", "")
                                                                    .replace("]", "").replace(
                                                                        " ",
                                                                        ""
                                                                    )
                                                        } else {
                                                            info.repeatWeek = value.replace(
                                                                " ",
                                                                ""
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                            if (jsonObject.optString("name") == "content") {
                                                // A content slot becomes the alarm's tips text.
                                                info.tips = jsonObject.optString("value")
                                            }
                                        }
                                    }
                                }
                                // The first alarm is added with the answer's alz_answer text. If
                                // no clock callback is set, nothing is scheduled.
                                AIUIManager.get().mClockCallback?.apply {
                                    addClock(
                                        info,
                                        answer.optString("alz_answer")
                                    )
                                }
                                // For a period, the same info object is rewritten with the end
                                // time and added again, but only when no repeat slot set flag to
                                // 1.
                                if (endDatetime != null) {//时间段再添加结束时间的闹钟
                                    info.hour = endDatetime.hours
                                    info.minute = endDatetime.minutes
                                    info.customTime = DateUtils.getDateToString2(endDatetime.time)
                                    if (info.flag == 0) {
                                        AIUIManager.get().mClockCallback?.apply {
                                            addClock(
                                                info,
                                                answer.optString("alz_answer")
                                            )
                                        }
                                    }
                                }
                                // The category is rewritten so the chat message records which
                                // scheduleX action ran.
                                category = "IFLYTEK.scheduleX.CREATE"
                            }
                            "CANCEL" -> {
                                //datetimeJson[0]会存在三种情况，先要判断用户说了几个时间，如果一个时间就是当前时间（包括精确到天也是）；2个就是时间段；如果是all就是所有的
                                //1.当前时间 2.时间段 3.所有的
                                var allArg = false
                                // First pass: a property slot whose value is all sets all, and a
                                // datetime slot sets allArg and fills datetimeJson. Without a time
                                // of day, hour and minute become -1 and customTime is the day with
                                // "-" replaced by "/".
                                if (slotsOfVolTEMP != null) {
                                    val slotTempLength = slotsOfVolTEMP.length()
                                    if (slotTempLength > 0) {
                                        for (g in 0 until slotTempLength) {
                                            val jsonObject = slotsOfVolTEMP.getJSONObject(g)
                                            if (jsonObject.optString("name") == "property" && jsonObject.optString(
                                                    "value"
                                                ) == "all"
                                            ) {
                                                all = true
                                            }
                                            if (jsonObject.optString("name") == "datetime") {
                                                allArg = true
                                                val datetime = jsonObject.optString("normValue")
                                                val d = JSONObject(datetime)
                                                val suggestDatetime =
                                                    d.optString("suggestDatetime")
                                                val list = suggestDatetime.split("/")
                                                datetimeJson.addAll(list)
                                                if (datetimeJson[0].contains("T")) {//带具体时间的情况，否则只精确到天
                                                    startDatetime =
                                                        DateUtils.strToDateLong_clock(datetimeJson[0])
                                                    info.hour = startDatetime.hours
                                                    info.minute = startDatetime.minutes
                                                    info.customTime =
                                                        DateUtils.getDateToString2(startDatetime.time)
                                                } else {
                                                    info.customTime =
                                                        datetimeJson[0].replace("-", "/")
                                                    info.hour = -1
                                                    info.minute = -1
                                                }
                                            }
                                        }
                                    }
                                }
                                // Second pass parses repeat and content slots exactly as in
                                // CREATE, after resetting flag to 0.
                                if (slotsOfVolTEMP != null) {
                                    info.flag = 0
                                    val slotTempLength = slotsOfVolTEMP.length()
                                    if (slotTempLength > 0) {
                                        for (g in 0 until slotTempLength) {
                                            val jsonObject = slotsOfVolTEMP.getJSONObject(g)
                                            if (jsonObject.optString("name") == "repeat") {
                                                info.flag = 1 //周期性
                                                when (jsonObject.optString("value")) {
                                                    "EVERYDAY" -> {//每日
                                                        info.repeatFlag = 0
                                                    }
                                                    "WORKDAY" -> {//工作日
                                                        info.repeatFlag = 2
                                                    }
                                                    "W7" -> {//周日
                                                        if (datetimeJson.size == 1) {//非周期性
                                                            info.repeatFlag = 3
                                                        } else {//周期性
                                                            info.repeatFlag = 1
                                                        }
                                                        info.repeatWeek = "W7"
                                                    }
                                                    "W6" -> {//周六
                                                        if (datetimeJson.size == 1) {//非周期性
                                                            info.repeatFlag = 3
                                                        } else {//周期性
                                                            info.repeatFlag = 1
                                                        }
                                                        info.repeatWeek = "W6"
                                                    }
                                                    else -> {
                                                        info.repeatFlag = 3
                                                        //repeatWeek = "W5-W6-W7"
                                                        val value = jsonObject.optString("value")
                                                        val tempIntValueList =
                                                            value.replace("W", "").split("-")
                                                        val tempIntValuesArr =
                                                            arrayListOf<Int>()
                                                        if (tempIntValueList.size > 1) {
                                                            if (tempIntValueList[0].toInt() < tempIntValueList[1].toInt()) {
                                                                for (i in tempIntValueList[0].toInt()..tempIntValueList[1].toInt()) {
                                                                    tempIntValuesArr.add(i)
                                                                }
                                                            } else {
                                                                for (i in tempIntValueList[0].toInt()..7) {
                                                                    tempIntValuesArr.add(i)
                                                                }
                                                                for (i in 1..tempIntValueList[1].toInt()) {
                                                                    tempIntValuesArr.add(i)
                                                                }
                                                            }
                                                            val tempStringValuesList =
                                                                ArrayList<String>()
                                                            tempIntValuesArr.forEach {
                                                                tempStringValuesList.add(
                                                                    "W$it"
                                                                )
                                                            }

                                                            info.repeatWeek =
                                                                tempStringValuesList.toString()
                                                                    .replace("[", "")
                                                                    .replace("]", "").replace(
                                                                        " ",
                                                                        ""
                                                                    )
                                                        } else {
                                                            info.repeatWeek = value.replace(
                                                                " ",
                                                                ""
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                            if (jsonObject.optString("name") == "content") {
                                                info.tips = jsonObject.optString("value")
                                            }
                                        }
                                    }
                                }
                                // All alarms are deleted only when all was requested with no
                                // datetime slot. The early return skips the chat message and
                                // playback.
                                if (all && !allArg) {//表示删除所有闹钟
                                    AIUIManager.get().mClockCallback?.apply {
                                        deleteAllClock(answer.optString("alz_answer"))
                                    }
                                    return
                                }
                                // Speaks a notice and returns instead of deleting when repeatFlag
                                // is -1 and two datetime parts were given; this also skips the
                                // chat message.
                                if (info.repeatFlag != null && info.repeatFlag == -1 && datetimeJson.size == 2) {//跨时间段暂不做处理
                                    AIUIManager.get().startTTS("暂不支持语音跨时间操作，请到手机端操作；")
                                    return
                                }
                                // Otherwise one deletion request is made with the filled info, and
                                // matching it to stored alarms is left to the callback.
                                AIUIManager.get().mClockCallback?.apply {
                                    deleteClock(
                                        info,
                                        answer.optString("alz_answer")
                                    )
                                }
                                category = "IFLYTEK.scheduleX.CANCEL"
                            }
                            "CHANGE"->{
                                // CHANGE and VIEW only relabel the category; no alarm call is
                                // made.
                                category = "IFLYTEK.scheduleX.CHANGE"
                            }
                            "VIEW"->{
                                category = "IFLYTEK.scheduleX.VIEW"
                            }
                        }

                    }
                }
                "IFLYTEK.musicX" -> {
                    // Only the first two slots are read. If the first is named insType it gives
                    // the action and the second the volume; otherwise the roles are swapped. With
                    // no first slot the action is empty and nothing matches.
                    val json = intent.getJSONArray("semantic").optJSONObject(0)
                    val slots1: JSONObject? = json.getJSONArray("slots").optJSONObject(0)
                    val slots2: JSONObject? = json.getJSONArray("slots").optJSONObject(1)
                    val insType: String
                    var volIns = 0f
                    if (slots1 != null) {
                        if (slots1.optString("name") == "insType") {
                            insType = slots1.optString("value")
                            if (slots2 != null) {
                                volIns = slots2.optString("value").toFloat()
                            }
                        } else {
                            insType = slots2?.optString("value")!!
                            volIns = slots1.optString("value")!!.toFloat()
                        }
                    } else {
                        insType = ""
                    }
                    when (insType) {
                        "volume_select" -> {
                            // volume_select scales the maximum by a float percentage: maximum 15
                            // and volume 40 give 15*0.4 = 6 after toInt truncation.
                            AIUIManager.get().volumeManager?.setStreamVolume(
                                (AIUIManager.get().volumeManager!!.maxVolume * (volIns / 100)).toInt()
                            )
                        }
                        "next" -> {
                            mPlayManager.aiuiPlayerWrapper?.next()// 切换下一首
                        }
                        "pause" -> {
                            mPlayManager.aiuiPlayerWrapper?.stop()// 暂停播放
                            // Besides stopping the player, pause clears isPlayFlag on the manager
                            // singleton.
                            AIUIManager.get().isPlayFlag = 0
                        }
                        "past" -> {
                            mPlayManager.aiuiPlayerWrapper?.prev()// 切换上一首
                        }
                    }
                }
                "OS8519828900.call" -> {intentContent = intent.getJSONArray("semantic").getJSONObject(0).getJSONArray("slots").getJSONObject(0).optString("normValue")
                }
                "OS8519828900.company" -> {intentContent = intent.getJSONArray("semantic").getJSONObject(0).getJSONArray("slots").getJSONObject(0).optString("normValue")
                }
                "OS8519828900.medical" -> {intentContent = intent.getJSONArray("semantic").getJSONObject(0).getJSONArray("slots").getJSONObject(0).optString("normValue")
                }
                "OS8519828900.openLock" -> {val data = intent.optJSONObject("data")
                    // Publishes name, phone and userId from the first entry of data.result. An
                    // absent or empty list publishes nothing.
                    val result = data?.optJSONArray("result")
                    if (result != null) {
                        if (result.length()>0){
                            val name = result.getJSONObject(0).optString("name")
                            val phone = result.getJSONObject(0).optString("phone")
                            val userId = result.getJSONObject(0).optString("userId")
                            mLiveHouseOwnerBean.postValue(HouseOwnerBean(name, phone, userId))
                        }
                    }
                }
                else -> {

                }
            }

            // For the call, company and medical categories, intentContent was replaced by the
            // first slot's normValue from the first semantic entry. The message stores userText
            // for display, intentContent, the possibly rewritten category and the answer text.
            val rawMessage = RawMessage(RawMessage.FromType.AIUI, RawMessage.MsgType.TEXT,
                intent.toString().toByteArray(), userText, intentContent, intentDesc = category, answerText = answerText)
            addChatMessage(rawMessage)
            XLog.e("${rawMessage.cacheContent}///${rawMessage.intentContent}///${rawMessage.answerText}")
            // The intent bytes also go to the play manager, and a non-null result is processed as
            // content.
            val result = mPlayManager.initSemanticResult(
                intent.toString().toByteArray()
            )
            result?.let { mPlayManager.processAsContent(it) }
        }
    }


    // 提取Json结果中的最优识别结果
    private fun processIATResult(cntJson: JSONObject) {
        // Results are ignored unless a voice message is pending, that is, between beginAudio and
        // the next writeText or beginAudio.
        if (mAppendVoiceMsg != null) {
            val textJson = cntJson.optJSONObject("text")
            val sb = StringBuilder()
            var cw: JSONArray
            val ws = textJson.optJSONArray("ws")
            val eof = textJson.optBoolean("ls")
            // The text of this piece is the w field of every cw entry of every ws entry, appended
            // in order.
            if (ws.length() > 0) for (i in 0 until ws.length()) {

                // 转写结果词，默认使用第一个结果
                cw = ws.optJSONObject(i).optJSONArray("cw")
                if (cw.length() > 0) for (j in 0 until cw.length()) {
                    sb.append(cw.optJSONObject(j).opt("w"))
                }
            }
            var currentText: String? = null
            val pgs = textJson.optString("pgs")
            // Without pgs the piece is appended to the message's current cacheContent. An empty
            // piece returns with no update.
            if (TextUtils.isEmpty(pgs)) {
                if (!TextUtils.isEmpty(sb)) {
                    currentText =
                        (if (TextUtils.isEmpty(mAppendVoiceMsg!!.cacheContent)) "" else mAppendVoiceMsg!!.cacheContent) + sb
                } else {
                    return
                }
            } else {
                // With pgs the piece is stored at slot sn, and for rpl the slots in rg, inclusive,
                // are then cleared because this piece replaces them. Example: sn 1 "a", then sn 2
                // apd "b" gives "ab"; then sn 3 rpl rg [1,2] "abc" clears slots 1 and 2 and gives
                // "abc".
                val sn = textJson.optInt("sn")
                mIATPGSStack[sn] = sb.toString()
                if ("rpl" == pgs) {
                    val rg = textJson.optJSONArray("rg")
                    val start = rg.getInt(0)
                    val end = rg.getInt(1)
                    for (i in start..end) {
                        mIATPGSStack[i] = null
                    }
                }
                sb.setLength(0)
                for (str in mIATPGSStack) {
                    if (!TextUtils.isEmpty(str)) {
                        sb.append(str)
                        // On the last piece (ls true), each used slot is cleared while the
                        // sentence is rebuilt.
                        if (eof) {
                            mIATPGSStack[mIATPGSStack.indexOf(str)] = null
                        }
                    }
                }
                // Finished sentences from mInterResultStack come before the rebuilt one. On ls the
                // new sentence is pushed there, so the next sentence starts after it.
                currentText = join(mInterResultStack) + sb
                if (eof) {
                    mInterResultStack.add(sb.toString())
                }
            }
            // Only non-empty text replaces cacheContent, and the change is saved through the
            // repository.
            if (currentText != null && !TextUtils.isEmpty(currentText)) {
                Log.e("tingxie",currentText)
                mAppendVoiceMsg!!.cacheContent = currentText
                updateChatMessage(mAppendVoiceMsg!!)
            }
        }
    }

    private fun processError(aiuiEvent: AIUIEvent){
        val code = aiuiEvent.arg1
        // Codes 10200 to 10215 inclusive return silently. Any other code adds an assistant TEXT
        // message built by SemanticUtil.fakeSemanticResult, with category fake.error, a
        // code-specific text and the SDK info under errorInfo.
        if (code in 10200..10215) return
        val errorInfo = HashMap<String, String>()
        errorInfo["errorInfo"] = aiuiEvent.info
        when (code) {
            10120 -> {
                addChatMessage(
                    RawMessage(
                        RawMessage.FromType.AIUI, RawMessage.MsgType.TEXT, SemanticUtil.fakeSemanticResult(
                            0, "fake.error", "网络有点问题 :(", errorInfo,null
                        ).toByteArray(), "", "")
                )
            }
            11200 -> {
                // 11200 calls mChatRepo.addMessage directly, which is what addChatMessage does for
                // the other codes.
                mChatRepo.addMessage(
                    RawMessage(
                        RawMessage.FromType.AIUI, RawMessage.MsgType.TEXT, SemanticUtil.fakeSemanticResult(
                            0, "fake.error", "11200 错误 \n小娟发音人权限未开启，请在控制台应用配置下启用语音合成后等待一分钟生效后再重启应用", errorInfo,null
                        ).toByteArray(), "", "")
                )
            }
            600002 -> {
                addChatMessage(
                    RawMessage(
                        RawMessage.FromType.AIUI, RawMessage.MsgType.TEXT, SemanticUtil.fakeSemanticResult(
                            0, "fake.error", "唤醒 600002 错误\n 唤醒配置vtn.ini路径错误，请检查配置路径", errorInfo,null
                        ).toByteArray(), "", "")
                )
            }
            600022 -> {
                addChatMessage(
                    RawMessage(
                        RawMessage.FromType.AIUI, RawMessage.MsgType.TEXT, SemanticUtil.fakeSemanticResult(
                            0, "fake.error", "唤醒 600022 错误\n 唤醒装机授权不足，请联系商务开通", errorInfo,null
                        ).toByteArray(), "", ""))
            }
            600100 -> {
                addChatMessage(
                    RawMessage(
                        RawMessage.FromType.AIUI, RawMessage.MsgType.TEXT, SemanticUtil.fakeSemanticResult(
                            0, "fake.error", "唤醒 600100 错误\n 唤醒资源文件路径错误，请检查资源路径", errorInfo,null
                        ).toByteArray(), "", "")
                )
            }
            20006 -> {
                addChatMessage(
                    RawMessage(
                        RawMessage.FromType.AIUI, RawMessage.MsgType.TEXT, SemanticUtil.fakeSemanticResult(
                            0, "fake.error", "录音启动失败 :(，请检查是否有其他应用占用录音", errorInfo,null
                        ).toByteArray(), "", "")
                )
            }
            else -> {
                // Codes not listed show only their number followed by the error word.
                addChatMessage(
                    RawMessage(
                        RawMessage.FromType.AIUI, RawMessage.MsgType.TEXT, SemanticUtil.fakeSemanticResult(
                            0, "fake.error", "${aiuiEvent.arg1} 错误", errorInfo,null
                        ).toByteArray(), "", "")
                )
            }
        }
    }
    /**
     * Concatenates the finished sentences with no separator; an empty list gives an empty string.
     */
    private fun join(data: List<String>): String {
        val sb = StringBuilder()
        for (datum in data) {
            sb.append(datum)
        }
        return sb.toString()
    }

    //endregion processEvent
    companion object{
        /**
         * Log tag used by the audio focus messages.
         */
        private const val TAG = "VoiceManager"
    }
}
