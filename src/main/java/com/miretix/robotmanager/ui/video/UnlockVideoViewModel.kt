/*
 * Holds the state of a door-unlock video call as LiveData and sends two robot requests. Call
 * events from the shared CallManger arrive through a callback registered in init and removed in
 * onCleared; each event passes through updateUi, which republishes the CallBean and any remote or
 * local SurfaceView. callAll, answer, term and muteMicrophone forward user actions to that same
 * manager. getRobotInfoByID and openDoor run requests on the IO dispatcher inside GlobalScope,
 * treat a 401 as an expired login, and post results into mRobot, showMessage and isShowWaitDialog.
 */
package com.miretix.robotmanager.ui.video

import android.content.Intent
import android.view.SurfaceView
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.ResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.module_call.bean.CallBean
import com.miretix.module_call.bean.CallInfo
import com.miretix.module_call.call.manger.CallManger
import com.miretix.module_call.call.manger.ICallStateCallback
import com.miretix.robotmanager.Global
import com.miretix.robotmanager.bean.DoorRobotInfo
import com.miretix.robotmanager.net.IAppService
import com.elvishew.xlog.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Deprecated("旧版视频通话不再使用")
class UnlockVideoViewModel : BaseViewModel() {

    /**
     * Shared singleton, so the call state and callbacks it holds outlive this ViewModel.
     */
    private val mCallManger = CallManger.getInstance()

    var noMoreCall: MutableLiveData<Boolean> = MutableLiveData()
    var localVideoView = MutableLiveData<SurfaceView?>()
    var otherVideoView = MutableLiveData<SurfaceView?>()
    var isAnswer = MutableLiveData<Boolean>(false)
    var callbean = MutableLiveData<CallBean>()
    val isCallOut = MutableLiveData<Boolean>()

    var isShowWaitDialog = MutableLiveData<Boolean>()


    /**
     * Client used by both getRobotInfoByID and openDoor.
     */
    private val mOwnerApi =  RetrofitHelper.getService("https://robot-api.example/", IAppService::class.java,ApkType.LANDLORD)
    val mRobot = MutableLiveData<DoorRobotInfo?>()

    /**
     * Every event ends in updateUi, and only postValue is used here, so these methods can run on
     * any thread.
     */
    private val mCallOutStateCallBack = object : ICallStateCallback {

        override fun onCallAdd(callBean: CallBean) {
            XLog.i("呼叫开始：$callBean")
            updateUi(callBean)
        }

        override fun onCallStateUpdate(callBean: CallBean) {
            XLog.i("呼叫状态变更：$callBean")
            updateUi(callBean)
        }

        override fun onCallAnswer(callBean: CallBean) {
            XLog.i("呼叫成功被接听：$callBean")
            updateUi(callBean)
            // The speaker is switched on before isAnswer is posted, so observers see the answered
            // state after audio is routed.
            mCallManger.enableSpeaker(true)
            isAnswer.postValue(true)
        }

        override fun onCallTerm(callBean: CallBean, reason: Int, isNext: Boolean) {
            XLog.i("呼叫被挂断：$callBean ,reason = $reason  ,isNext = $isNext")
            // noMoreCall is posted only when isNext is false; a hang-up reported with isNext true
            // leaves it untouched.
            if(!isNext) {
                noMoreCall.postValue(true)
            }
            updateUi(callBean)
        }

        override fun onError(callBean: CallBean, message: String) {
            XLog.i("错误：$callBean，消息：$message ")
        }
    }

    init {
        mCallManger.addCallStateCallback(mCallOutStateCallBack)

    }

    var isMuteMicrophone: MutableLiveData<Boolean> = MutableLiveData(true)

    private fun updateUi(callBean: CallBean) {
        // The bean is compared with equals against the current value, which can lag behind a
        // pending postValue, so an equal bean can still be posted twice.
        if (callbean.value != callBean){
            callbean.postValue(callBean)
        }

        // Views are read from mCall on each event and only non-null ones are posted, so a view
        // once shown stays in the LiveData after the call drops it.
        val remoteVideo = mCallManger.mCall.getRemoteVideo()
        if (remoteVideo!= null)
        {
            otherVideoView.postValue(remoteVideo)
        }
        val localVideo = mCallManger.mCall.getLocalVideo()
        if (localVideo != null)
        {
            localVideoView.postValue(localVideo)
        }
    }


    fun callAll(callInfoList: ArrayList<CallInfo>) {
        mCallManger.callAll(callInfoList,20000)

    }

    override fun onCleared() {
        super.onCleared()
        // Without this, the singleton would keep calling into a cleared ViewModel.
        mCallManger.removeCallStateCallback(mCallOutStateCallBack)

    }
    fun answer(param: HashMap<String, String>?){
        mCallManger.answer(param)
    }

    fun term(reason: Int,param: HashMap<String, String>?){
        mCallManger.term(reason,param)
    }
    fun  getRobotInfoByID(id: String){
        // GlobalScope is not tied to this ViewModel, so the request and its posts continue after
        // onCleared.
        GlobalScope.launch {
            val body: ResponseResult<DoorRobotInfo?> = withContext(Dispatchers.IO) {
                val result = try {
                    mOwnerApi.getRobot(id)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    // Exceptions become a failure ResponseResult instead of propagating, so the
                    // code check below sees them.
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // an expired login cancels the request and opens the login page
                if (result.code == 401 || (result.msgCode != null && result.msgCode == "401")) {
                    XLog.e("ApiCaller - request auth invalid")
                    // Cancelling the withContext scope makes it throw CancellationException once
                    // it returns, so the launch ends and nothing is posted to mRobot.
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                result
            }
            if (body.code == Global.API_CALL_SUCCESS_CODE)
            {
                // Only the success code posts data; any other code leaves mRobot unchanged.
                mRobot.postValue(body.data!!)
            }
        }
    }
     fun openDoor(sn: String, userId: Long,visitorGreenCode: Long){
        GlobalScope.launch(){
            val body: ResponseResult<Any?> = withContext(Dispatchers.IO) {
                val result = try {
                    mOwnerApi.control(sn, userId.toString(),visitorGreenCode)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // an expired login cancels the request and opens the login page
                if (result.code == 401 || (result.msgCode != null && result.msgCode == "401")) {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                result
            }

            // A failure shows the server's msg; a success picks its message from visitorGreenCode.
            if (body.code != Global.API_CALL_SUCCESS_CODE)
            {
                XLog.i("返回参数 $body")
                showMessage.postValue(body.msg )
            }else{
                XLog.i("返回参数 $body")
                // With visitorGreenCode 1 the wait dialog is also requested; any other value, for
                // example 0, only shows the opened message.
                if (visitorGreenCode == 1L){
                    showMessage.postValue("开门确认成功，等待验证健康码"  )
                    isShowWaitDialog.postValue(true)
                }else{
                    showMessage.postValue("已为您打开门锁" )
                }

            }
        }
    }

    fun muteMicrophone() {
        // A null value counts as muted, so from null or true both the LiveData and the call get
        // false, and from false both get true.
        val value = isMuteMicrophone.value
        isMuteMicrophone.postValue(!(value  ?: true))
        mCallManger.mCall.muteMicrophone(!(value  ?: true))
    }
}
