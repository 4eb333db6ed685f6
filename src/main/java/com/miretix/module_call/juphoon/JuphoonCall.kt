/*
 * Adapts the Juphoon cloud SDK to the BaseCall contract, so the rest of the module can log in,
 * place and control calls and get video views without touching SDK types. create must run first:
 * it builds the client, then the media device on top of it, then the call object on top of both,
 * and every other method reads those lateinit fields. SDK events come back through three callback
 * objects, which translate the numeric SDK codes with ICodeConvert and hand them either to the
 * registered login listeners or to the BaseCall call hooks. Outgoing calls carry the caller's own
 * CallInfo as JSON in the call's extra parameter; incoming items are decoded through getCallParam
 * from their extra parameter and direction. Local and remote video canvases are cached in fields
 * so each stream is started once per call.
 */
package com.miretix.module_call.juphoon

import android.content.Context
import android.view.SurfaceView
import com.miretix.module_call.bean.CallBean
import com.miretix.module_call.bean.CallInfo
import com.miretix.module_call.call.BaseCall
import com.miretix.module_call.call.ICodeConvert
import com.miretix.module_call.juphoon.convert.CallDirectionConvert
import com.miretix.module_call.juphoon.convert.CallStateConvert
import com.miretix.module_call.juphoon.convert.LoginReasonConvert
import com.miretix.module_call.juphoon.convert.LoginStateConvert
import com.miretix.module_call.juphoon.convert.RemoveCallStateConvert
import com.elvishew.xlog.XLog
import com.juphoon.cloud.JCCall
import com.juphoon.cloud.JCCallCallback
import com.juphoon.cloud.JCCallItem
import com.juphoon.cloud.JCClient
import com.juphoon.cloud.JCClientCallback
import com.juphoon.cloud.JCMediaDevice
import com.juphoon.cloud.JCMediaDeviceCallback
import com.juphoon.cloud.JCMediaDeviceVideoCanvas

class JuphoonCall : BaseCall() {

    /**
     * These four are only set inside create; calling any other method first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    private lateinit var mCall: JCCall
    private lateinit var mClient: JCClient
    private lateinit var mMediaDevice: JCMediaDevice

    /**
     * The getters read the private converters declared below at each access, so the base class
     * always sees these instances even though they are declared later.
     */
    override val callStateConvert: ICodeConvert get() = mCallStateConvert
    override val directionConvert: ICodeConvert get() = mCallDirectionConvert
    override val removeStateConvert: ICodeConvert get() = mRemoveCallStateConvert
    private val mLoginReasonCodeConvert: ICodeConvert = LoginReasonConvert()
    private val mLoginStateCodeConvert: ICodeConvert= LoginStateConvert()
    private val mCallStateConvert: ICodeConvert = CallStateConvert()
    private val mCallDirectionConvert: ICodeConvert = CallDirectionConvert()
    private val mRemoveCallStateConvert: ICodeConvert = RemoveCallStateConvert()

    /**
     * Each client event is sent to every non-null listener in mLoginCallbackList, with the SDK's
     * reason or state code converted first.
     */
    private val mClientCallback = object :JCClientCallback{

        override fun onLogin(result: Boolean, reason: Int) {
            for(callback in mLoginCallbackList){
                if(callback == null) continue
                callback.onLogin(result, mLoginReasonCodeConvert.convert(reason))
            }
        }

        override fun onLogout(reason: Int) {
            for(callback in mLoginCallbackList){
                if(callback == null) continue
                callback.onLogout(mLoginReasonCodeConvert.convert(reason))
            }
        }

        override fun onClientStateChange(state: Int, oldState: Int) {
            for(callback in mLoginCallbackList){
                if(callback == null) continue
                // The old and the new state go through the same converter, so listeners receive
                // both in the same code space.
                callback.onStateChange(mLoginStateCodeConvert.convert(state),mLoginStateCodeConvert.convert(oldState))
            }
        }

        override fun onOnlineMessageReceive(userId: String?, content: String?) {
        }

        override fun onOnlineMessageSendResult(operationId: Int, result: Boolean) {
        }
    }



    private val mMediaDeviceCallback = object : JCMediaDeviceCallback {
        override fun onCameraUpdate() {

        }

        override fun onVideoError(canvas: JCMediaDeviceVideoCanvas) {
            XLog.i("渲染错误")
        }

        override fun onNeedKeyFrame() {

        }


        override fun onRenderStart(canvas: JCMediaDeviceVideoCanvas?) {

        }

        // The canvas' customData is read here, but nothing further is done with it.
        override fun onRenderReceived(canvas: JCMediaDeviceVideoCanvas?) {
            if(canvas == null) return
            val userData = canvas.customData
        }

        override fun onAudioOutputTypeChange(audioRouteType: Int) {

        }
    }

    private var mLocalCanvas: JCMediaDeviceVideoCanvas? = null

    private var mRemoteCanvas: JCMediaDeviceVideoCanvas? = null

    /**
     * Each handler builds a CallInfo from the item's extra parameter and direction, overlays the
     * user id and both begin times, and forwards it with the raw direction and state to the
     * matching BaseCall hook.
     */
    private val mCallCallback = object : JCCallCallback {
        override fun onCallItemAdd(item: JCCallItem?) {
            if (item == null) {
                return
            }

            // Only the add event drops an item with no user id; the remove, update, message and
            // missed handlers copy a null userId through unchanged.
            val id = item.userId ?: run {
                XLog.e("onCallItemAdd userId == null")
                return
            }
            val param : CallInfo? = getCallParam(item.extraParam, item.direction)
            // If getCallParam returns null, these safe calls skip the copy and callAdd receives
            // null as its info.
            param?.userId = id
            param?.talkingBeginTime = item.talkingBeginTime
            param?.beginTime = item.beginTime

            callAdd(param, item.direction, item.state)
        }


        override fun onCallItemRemove(item: JCCallItem?, reason: Int, description: String?) {
            if (item == null) {
                return
            }

            val param: CallInfo? = getCallParam(item.extraParam, item.direction)
            param?.userId = item.userId
            param?.talkingBeginTime = item.talkingBeginTime
            param?.beginTime = item.beginTime

            callRemove(param, item.direction, item.state, reason, description)
        }


        override fun onCallItemUpdate(item: JCCallItem?, changeParam: JCCallItem.ChangeParam?) {
            if (item == null) {
                return
            }

            val param : CallInfo? = getCallParam(item.extraParam, item.direction)
            param?.userId = item.userId
            param?.talkingBeginTime = item.talkingBeginTime
            param?.beginTime = item.beginTime

            callUpdate(param, item.direction, item.state)

        }

        override fun onMessageReceive(type: String?, content: String?, item: JCCallItem?) {
            if (item == null) {
                return
            }

            val param : CallInfo? = getCallParam(item.extraParam, item.direction)
            param?.userId = item.userId
            param?.talkingBeginTime = item.talkingBeginTime
            param?.beginTime = item.beginTime

            callMessage(param, item.direction,item.state,type,content)
        }
        override fun onMissedCallItem(item: JCCallItem?) {
            if (item == null) {
                return
            }

            val param : CallInfo? = getCallParam(item.extraParam, item.direction)
            param?.userId = item.userId
            param?.talkingBeginTime = item.talkingBeginTime
            param?.beginTime = item.beginTime

            callMissed(param, item.direction, item.state)
        }


        override fun onDtmfReceived(item: JCCallItem?, value: Int) {

        }
    }

    /**
     * Creation order matters: the media device needs the client, and the call needs both the
     * client and the media device.
     */
    override fun create(context: Context, cameraId: Int?) {
        mContext = context
        mClient = JCClient.create(context,"YOUR_JUPHOON_APP_KEY",mClientCallback,null)
        mMediaDevice = JCMediaDevice.create(mClient,mMediaDeviceCallback)
        mCall = JCCall.create(mClient,mMediaDevice,mCallCallback)
        // With MAX_CALL_NUM at 1 only one call exists at a time, which is why the other methods
        // can act on activeCallItem alone.
        mCall.maxCallNum = MAX_CALL_NUM

        mMediaDevice.audioParam.autoStartAudioInputDevice = true
        mMediaDevice.audioParam.autoStartAudioOutputDevice = true

        // A null id makes the first camera the default; a non-null id switches to that camera, and
        // the block below also makes it the default.
        switchCamera(cameraId)

        mMediaDevice.audioParam.audioInputDevice = "MIC"



        val cameras = mMediaDevice.cameras

        // a null cameraId keeps the default camera chosen by switchCamera
        if (cameraId != null) {
            // cameraId is used as a list index, so 1 selects the second entry of cameras and must
            // be within the list size.
            mMediaDevice.defaultCamera = cameras[cameraId]
        }

    }

    /**
     * Logout runs first while the client still exists, then the SDK objects are destroyed in the
     * reverse order of their creation.
     */
    override fun destroy() {
        signOut()
        JCCall.destroy()
        JCMediaDevice.destroy()
        JCClient.destroy()
    }

    companion object{
        const val MAX_CALL_NUM = 1

    }

    /**
     * The login outcome is not returned here; it arrives in onLogin of mClientCallback, which
     * forwards it to the listeners.
     */
    override fun login(id: String, password: String, userName: String, map: HashMap<String, String>?) {
        mClient.login(id,password,null)
        mClient.displayName = userName
    }

    override fun rename(name: String) {
        mClient.displayName = name
    }

    override fun signOut() {
        mClient.logout()
    }

    /**
     * For example, state 2 gives false and state 3 gives true; any value not listed also gives
     * false.
     */
    override fun isLogin() : Boolean {
        // only client state 3 counts as logged in
        return when (mClient.state) {
            1 -> false
            2 -> false
            3 -> true
            else -> false
        }
    }

    override fun answer(param: HashMap<String, String>?) {
        val item = mCall.activeCallItem
        item?.let {
            // The second argument asks the SDK to answer with video.
            mCall.answer(it,true)
        }
    }

    override fun term(reason: Any, param: HashMap<String, String>?) {
        val item = mCall.activeCallItem
        item?.let {
            // reason must be an Int at runtime, or the cast throws ClassCastException; with no
            // active call nothing is terminated.
            mCall.term(item,reason as Int,null)
        }
    }

    /**
     * As with the other per-call controls, this does nothing but log an error when there is no
     * active call.
     */
    override fun muteSpeaker(enable: Boolean) {
        val item = mCall.activeCallItem
        if (item != null) {
            mCall.muteSpeaker(item, enable)
        } else {
            XLog.e("未找到活跃的通话记录，无法静音操作。")
        }
    }

    override fun muteMicrophone(enable: Boolean) {
        val item = mCall.activeCallItem
        if (item != null) {
            mCall.muteMicrophone(item, enable)
        } else {
            XLog.e("未找到活跃的通话记录，无法静音操作。")
        }

    }

    override fun audioRecord(enable: Boolean, filePath: String) {
        val item = mCall.activeCallItem
        if (item != null) {
            mCall.audioRecord(item, enable, filePath)
        } else {
            XLog.e("未找到活跃的通话记录，无法开始/停止录制音频。")
        }
    }

    /**
     * When the camera list is empty, neither branch changes anything.
     */
    override fun switchCamera(id: Int?) {
        if(id == null){
            if (mMediaDevice.cameras.size > 0) {
                val camera = mMediaDevice.cameras[0]
                mMediaDevice.defaultCamera = camera
            }
        } else {
            if (mMediaDevice.cameras.size > 0) {
                val camera = mMediaDevice.cameras[id]
                camera?.let { mMediaDevice.switchCamera(camera) }
            }
        }
    }

    override fun videoRecord(enable: Boolean, remote: Boolean, width: Int, height: Int, filePath: String) {
        val item = mCall.activeCallItem
        if (item != null) {
            mCall.videoRecord(item, enable, remote, width, height, filePath, true)
        } else {
            XLog.e("未找到活跃的通话记录，无法开始/停止录制视频。")
        }
    }

    override fun startAudio(): Boolean {
        return mMediaDevice.startAudio()
    }

    override fun stopAudio(): Boolean {
        return mMediaDevice.stopAudio()
    }

    override fun startCamera(): Boolean {
        return mMediaDevice.startCamera()
    }

    override fun stopCamera(): Boolean {
        return mMediaDevice.stopCamera()
    }

    /**
     * The active call is only checked as a precondition; the speaker is switched on the media
     * device, not on the call item.
     */
    override fun enableSpeaker(enable: Boolean) {
        val item = mCall.activeCallItem
        item?.let {
            mMediaDevice.enableSpeaker(enable)
        } ?: kotlin.run {
            XLog.e("未找到活跃的通话记录，无法开启扬声器。")
        }
    }

    /**
     * Returns the active call's converted state, or the fixed value 8 when there is no active
     * call; that 8 is returned as is, without passing through callStateConvert.
     */
    override val callState: Int get() {
        val state = if (mCall.activeCallItem != null) {
            callStateConvert.convert(mCall.activeCallItem.state)
        } else {
            8
        }

        return state
    }


    override fun autoStartAudioInputDevice(enable: Boolean){
        mMediaDevice.audioParam.autoStartAudioInputDevice = enable
    }

    override fun autoStartAudioOutputDevice(enable: Boolean){
        mMediaDevice.audioParam.autoStartAudioOutputDevice = enable
    }

    /**
     * Video call with callType 1: the caller's param map is placed on the CallInfo, tagged with
     * type "video", sent as JSON with video enabled, and audio input and output are switched back
     * to auto start first.
     */
    override fun callVideo(callBean: CallBean) {
        val loginCallInfo = getLoginCallInfo()

        loginCallInfo.callType = 1
        loginCallInfo.param = callBean.callOutInfo.param
        loginCallInfo.param["type"] = "video"
        autoStartAudioInputDevice(true)
        autoStartAudioOutputDevice(true)

        val param = JCCall.CallParam(mGson.toJson(loginCallInfo),null)
        mCall.call(callBean.callOutInfo.userId,true, param)
    }

    /**
     * Monitor call with callType 3 and video enabled; unlike callVideo, it leaves the audio auto
     * start settings as they are.
     */
    override fun callMonitor(callBean: CallBean) {
        val loginCallInfo = getLoginCallInfo()
        loginCallInfo.callType = 3
        loginCallInfo.param = callBean.callOutInfo.param
        loginCallInfo.param["type"] = "monitor"
        val param = JCCall.CallParam(mGson.toJson(loginCallInfo),null)
        mCall.call(callBean.callOutInfo.userId,true, param)
    }

    /**
     * Voice call with callType 2 and video off; it tags the CallInfo's own param map rather than
     * taking the map from callBean.
     */
    override fun callVoice(callBean: CallBean) {
        val loginCallInfo = getLoginCallInfo()
        loginCallInfo.callType = 2
        loginCallInfo.param["type"] = "voice"
        val param = JCCall.CallParam(mGson.toJson(loginCallInfo),null)
        mCall.call(callBean.callOutInfo.userId,false,param)
    }

    override fun sendMessage(message: String) {
        sendMessage("text",message)
    }

    /**
     * The message always goes through whichever call is active at that moment.
     */
    override fun sendMessage(type: String,message: String){
        mCall.sendMessage(mCall.activeCallItem,type,message)
    }

    /**
     * Meant to be polled: it returns a view only on the call that creates the canvas and null
     * while that canvas stays cached, so the caller must keep the first view it gets. For example,
     * with a video call in state 2 and the local stream uploading, the first call returns the view
     * and the second returns null.
     */
    override fun getLocalVideo(): SurfaceView? {
        val item = mCall.activeCallItem
        if (item == null) {
            // With no active call the cached canvas is only forgotten, not stopped.
            mLocalCanvas = null
            return null
        }
        if (item.video) {
            if (item.state >= 2) {
                if (item.uploadVideoStreamSelf) {
                    if (mLocalCanvas == null) {
                        mLocalCanvas = item.startSelfVideo(1)
                        return mLocalCanvas?.videoView
                    }
                } else {
                    // Once the local stream stops uploading, the canvas is stopped and cleared, so
                    // a later upload creates a new view.
                    if (mLocalCanvas != null) {
                        mMediaDevice.stopVideo(mLocalCanvas!!)
                        mLocalCanvas = null
                    }
                }
            }
        }

        return null
    }

    /**
     * Works like getLocalVideo, but for the other party's stream, and it stops that stream through
     * the call item instead of the media device.
     */
    override fun getRemoteVideo(): SurfaceView? {
        val item = mCall.activeCallItem
        if (item == null) {
            mRemoteCanvas = null
            return null
        }
        if (item.video) {
            if (item.state >= 2) {
                if (item.uploadVideoStreamOther) {
                    if (mRemoteCanvas == null) {
                        mRemoteCanvas = item.startOtherVideo(0)
                        return mRemoteCanvas?.videoView
                    }
                } else {
                    if (mRemoteCanvas != null) {
                        item.stopOtherVideo()
                        mRemoteCanvas = null
                    }
                }
            }
        }

        return null
    }


    /**
     * Builds a new CallInfo holding this client's display name and user id, which becomes the JSON
     * that the other side reads from the call's extra parameter.
     */
    private fun getLoginCallInfo(): CallInfo {
        val callParam = CallInfo()
        callParam.userName = mClient.displayName
        callParam.userId = mClient.userId
        return callParam
    }

}
