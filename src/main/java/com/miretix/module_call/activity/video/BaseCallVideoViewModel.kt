/*
 * Bridges the shared CallManger instance to LiveData for the call screen. A callback registered at
 * construction turns call add, state, answer and termination events into posted values, and
 * onCleared unregisters it and removes all calls. Each event also re-posts the current local and
 * remote SurfaceViews. Subclasses can extend the open actions and the callTerm hook.
 */
package com.miretix.module_call.activity.video

import android.view.SurfaceView
import androidx.lifecycle.MutableLiveData
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.module_call.bean.CallBean
import com.miretix.module_call.bean.CallInfo
import com.miretix.module_call.call.manger.CallManger
import com.miretix.module_call.call.manger.ICallStateCallback
import com.elvishew.xlog.XLog
import java.util.HashMap

abstract class BaseCallVideoViewModel : BaseViewModel() {
    private val mCallManger = CallManger.getInstance()

    var noMoreCall: MutableLiveData<Boolean> = MutableLiveData()

    var localVideoView: MutableLiveData<SurfaceView> = MutableLiveData()

    var otherVideoView: MutableLiveData<SurfaceView> = MutableLiveData()

    var isAnswer: MutableLiveData<Boolean> = MutableLiveData()

    var callbean: MutableLiveData<CallBean> = MutableLiveData()

    var isEndCall: MutableLiveData<Boolean> = MutableLiveData()

    val isCallOut = MutableLiveData<Boolean>()

    /**
     * Each handler posts with postValue, which works from any thread. onCallAnswer also turns the
     * speaker on and flags the answer, while onError only logs.
     */
    private val mCallOutStateCallBack: ICallStateCallback = object : ICallStateCallback {

        override fun onCallAdd(callBean: CallBean) {
            callbean.postValue(callBean)
            updateUi(callBean)
        }

        override fun onCallStateUpdate(callBean: CallBean) {
            updateUi(callBean)
        }

        override fun onCallAnswer(callBean: CallBean) {
            updateUi(callBean)
            mCallManger.enableSpeaker(true)
            callbean.postValue(callBean)
            isAnswer.postValue(true)
        }

        override fun onCallTerm(callBean: CallBean, reason: Int, isNext: Boolean) {
            XLog.i("呼叫被挂断：$callBean ,reason = $reason  ,isNext = $isNext")
            // noMoreCall is posted true only when no next call follows, which can finish the
            // screen. The callTerm hook runs before the views are refreshed.
            if (!isNext) {
                noMoreCall.postValue(true)
            }
            callTerm(callBean,reason,isNext)
            updateUi(callBean)
        }

        override fun onError(callBean: CallBean, message: String) {
            XLog.i("错误：$callBean，消息：$message ")
        }

    }

    init {
        mCallManger.addCallStateCallback(mCallOutStateCallBack)
    }

    /**
     * Posts the manager's current remote and local SurfaceViews, skipping each one that is null;
     * observers receive the same view again on every event.
     */
    open fun updateUi(callBean: CallBean) {
        val remoteVideo = mCallManger.mCall.getRemoteVideo()
        if (null != remoteVideo) {
            otherVideoView.postValue(remoteVideo)
        }
        val localVideo = mCallManger.mCall.getLocalVideo()
        if (null != localVideo) {
            localVideoView.postValue(localVideo)
        }
    }

    open fun callAll(callInfoList: ArrayList<CallInfo>) {
        mCallManger.callAll(callInfoList, 20000)
    }

    override fun onCleared() {
        super.onCleared()
        mCallManger.removeCallStateCallback(mCallOutStateCallBack)
        mCallManger.removeAllCall()
    }

    open fun answer(param: HashMap<String, String>?) {
        mCallManger.answer(param)
    }

    /**
     * noMoreCall is set false only when callState is 8. All calls are then removed before the
     * given reason is passed to the manager's term.
     */
    open fun term(reason: Int, param: HashMap<String, String>?) {
        if (mCallManger.mCall.callState == 8) {
            noMoreCall.postValue(false)
        }
        mCallManger.removeAllCall()
        mCallManger.term(reason, param)
    }

    open fun checkCallState() {
        // any state other than 1, 2 or 3 marks the call as ended
        if (mCallManger.mCall.callState != 1 &&
            mCallManger.mCall.callState != 2 &&
            mCallManger.mCall.callState != 3
        ) {
            isEndCall.postValue(true)
        }
    }

    /**
     * Empty hook for subclasses, called from onCallTerm after the noMoreCall post.
     */
    open fun callTerm(callBean: CallBean, reason: Int, isNext: Boolean){

    }
}
