/*
 * Connects the voice assistant to this app. A single shared instance sets up AIUIManager for an
 * activity, then registers callbacks that open a popup when listening starts and close it when TTS
 * finishes. Replies that do not come from the user are routed by substring matching on their
 * intent to view-model lookups, a help call or a shop-list screen. Each route first needs a saved
 * crowdId and otherwise speaks a bind prompt. firstInit must run before the popup is shown, and
 * init sets the activity that setObserve then dereferences with !!.
 */
package com.miretix.robotmanager.aiui

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.module_aiui.aiui.AIUIManager
import com.miretix.module_aiui.aiui.ChatRepo
import com.miretix.module_aiui.aiui.TtsManager
import com.miretix.module_aiui.bean.RawMessage
import com.miretix.module_aiui.bean.RobotType
import com.miretix.robotmanager.bean.UserInfo
import com.miretix.robotmanager.service.AIUIServiceViewModel
import com.miretix.robotmanager.utils.DataSaveUtils
import com.miretix.libcommon.activity.AppManager
import com.miretix.libcommon.utils.SharedPreferencesUtils
import com.miretix.robotmanager.utils.HelpCall
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import java.io.Serializable

class AIUIUtils {
    companion object {
        /**
         * Created lazily in getInstance. That method is private, so every caller goes through the
         * synchronized get().
         */
        private var instance: AIUIUtils? = null

        private fun getInstance(): AIUIUtils {
            if (instance == null) {
                instance = AIUIUtils()
            }
            return instance!!
        }

        @Synchronized
        fun get(): AIUIUtils {
            return getInstance()

        }
    }

    var mContext: Context? = null
    var aiuiDialog: AIUIPopup? = null
    var mActivity: Activity? = null
    val mViewModel = AIUIServiceViewModel()
    /**
     * Holds the last liveState object that was observed, so repeated setObserve calls do not
     * attach a second forever-observer to the same object.
     */
    private var observedLiveState: Any? = null

    //初始化上下文
    fun firstInit(context: Context) {
        mContext = context
    }

    //在调用地方调用一次 初始化机器人 和 在哪个activity
    fun init(activity: Activity, crowID: Long) {
        mActivity = activity
        AIUIManager.get().init(activity, RobotType.PHONE_ROBOT)
        AIUIManager.get().aiuiSetCrowID(crowID.toString(), "")
        // Must come after mActivity is assigned above, because setObserve passes it to VoiceClock
        // with !!.
        setObserve()
    }

    //展示AIUI的Dialog
    fun showAIUIDialog() {
        // Refreshed to the foreground activity on every call, because the popup is anchored to
        // whatever screen is current and not to the activity given to init.
        mActivity = AppManager.currentActivity()
        if (aiuiDialog == null) {
            // One popup is reused across calls. It is built from mContext, so this throws if
            // firstInit has not run.
            aiuiDialog = AIUIPopup(mContext!!)
        }
        var view: View? = null
        // The == false comparison also skips the block when the popup is null, and a popup that is
        // already showing is left alone.
        if (aiuiDialog?.isShowing == false) {
            XLog.e("当前activity" + AppManager.currentActivity() + "," + AppManager.currentActivity()?.window?.decorView)
            aiuiDialog?.let {
                view = AppManager.currentActivity()?.window?.decorView
                it.showAtLocation(view, Gravity.BOTTOM, 0, 0)
            }
            AppManager.currentActivity()?.let {
                aiuiDialog?.setData(it)
            }
        }
    }

    fun onDestory() {
        AIUIManager.get().onDestory()
    }

    fun setObserve() {
        AIUIManager.get().addClockCallback(VoiceClock(mActivity!!))
        AIUIManager.get().addAIUIErrorCallback(object : AIUIManager.AIUIErrorCallback {
            override fun onError(error: Int, msg: String) {
                XLog.e("AIUI出现错误：$error,$msg")
            }
        })
        AIUIManager.get().addLiveAIUIStatusCallback(object : AIUIManager.LiveAIUIStatusCallback {
            override fun onStatus(status: Int, ttsManager: TtsManager?) {
                // Status 3 and any other values fall through with no action.
                when (status) {
                    0 -> XLog.e("等待唤醒")
                    1 -> {
                        XLog.e("正在监听")
                        showAIUIDialog()
                    }
                    2 -> XLog.e("正在播放")
                    4 -> {
                        XLog.e("tts完毕")
                        // Status 4 resets the popup with viewInit and then dismisses it. The next
                        // status 1 shows the same instance again.
                        aiuiDialog?.viewInit()
                        aiuiDialog?.dismiss()
                    }
                }
            }
        })
        val playManager = AIUIManager.get().playManager
        val liveState = playManager?.aiuiPlayerWrapper?.liveState
        if (liveState != null && liveState !== observedLiveState) {
            observedLiveState = liveState
            // observeForever has no lifecycle owner, and this code never removes the observer.
            liveState.observeForever { status ->
                XLog.e("播放状态" + status.playing + status.info)
            }
        }
        val mChatRepo = AIUIManager.get().mChatRepo
        mChatRepo?.addInteractMessagesCallback(object : ChatRepo.OnInteractMessagesCallback {
            override fun onInteractMessages(message: RawMessage?) {
                message?.let {
                    if (it.isFromUser) {
                        XLog.i("FromUser消息``" + it.cacheContent + "//" + it.intent)
                    } else {
                        XLog.i("消息``" + it.cacheContent)
                        XLog.i("技能``" + it.intent)
                        XLog.i("回复``" + it.answerText)
                        // Only assistant replies are dispatched. Messages from the user are only
                        // logged.
                        handleIntent(it)
                    }
                }
            }
        })

    }

    private fun handleIntent(message: RawMessage?) {
        val intentContent = message?.intentContent
        val intent = message?.intent
        // Branches are tried in order and the first substring match wins. For example, an intent
        // containing both help and call runs only handleHelpIntent. An intent that matches none of
        // them does nothing.
        when {
            intent?.contains("help") == true -> handleHelpIntent()
            intent?.contains("medical") == true -> handleMedicalIntent(intentContent)
            intent?.contains("company") == true -> handleCompanyIntent(intentContent)
            intent?.contains("call") == true -> handleCallIntent(intentContent)
            // Unlike the other branches, this one reads the saved user info directly and asks to
            // bind the robot when no user info or crowdUser is saved.
            intent?.contains("ShopDeal") == true -> {
                val userInfo = DataSaveUtils.getUserInfo()
                val crowdId = userInfo?.crowdUser?.crowdId
                if (userInfo == null || crowdId == null) {
                    AIUIManager.get().startTTS("请先绑定机器人")
                } else {
                    AIUIManager.get().startTTS("正在为您打开打折优惠促销栏目")
                    ARouter.getInstance()
                        .build("/Owner/Shop/List")
                        .withLong("crowID", crowdId)
                        .withLong("userID", userInfo.user.id)
                        .withSerializable("robot",  DataSaveUtils.selectRobot as Serializable?).navigation()
                }
            }
        }
    }

    private fun handleCallIntent(message: String?) {
        checkCrowIdAndPerformAction {
            // When intentContent is null, the crowdId check and any bind prompt still happen, but
            // no lookup is made. The inner it is the message and shadows the crowdId string.
            message?.let {
                mViewModel.findUserByName(it)
            }
        }
    }

    private fun handleCompanyIntent(message: String?) {
        checkCrowIdAndPerformAction {
            message?.let {
                mViewModel.commonService(it)
            }
        }
    }

    private fun handleMedicalIntent(message: String?) {
        checkCrowIdAndPerformAction {
            message?.let {
                mViewModel.findMedicalRecords(it, "medical")
            }
        }
    }

    private fun handleHelpIntent() {
        checkCrowIdAndPerformAction {
            // Only this handler uses the lambda's argument, the crowdId as a string. The other
            // handlers ignore it.
            HelpCall.help(SharedPreferencesUtils.DEVICE_ID, it)
        }
    }

    private fun checkCrowIdAndPerformAction(action: (String) -> Unit) {
        val userInfo = Gson().fromJson(DataSaveUtils.USER_INFO_JSON, UserInfo::class.java)
        // A null userInfo or crowdUser gives a null crowID through the safe calls, and that case
        // is treated the same as an unbound robot.
        val crowID = userInfo?.crowdUser?.crowdId
        if (crowID == null) {
            AIUIManager.get().startTTS("请先绑定机器人")
        } else {
            // The Long crowdId becomes its decimal string, so 42 is passed as "42".
            action(crowID.toString())
        }
    }
}
