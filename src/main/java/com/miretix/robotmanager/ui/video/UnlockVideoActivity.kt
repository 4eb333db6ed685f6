/*
 * Runs one video call screen, either for an incoming call or for an outgoing call to a list of
 * callees, with an option to open a robot's door during the call. initData reads the call
 * direction, screen orientation and call data from the intent extras, and it parses the saved user
 * JSON; initView then binds the view model's LiveData to the layout. Most call actions go through
 * mViewModel (answer, term, muteMicrophone, callAll, openDoor), and the observers switch the UI
 * between the waiting and answered states. The ring player and the two dialogs are created lazily
 * and then reused.
 */
package com.miretix.robotmanager.ui.video

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.graphics.Point
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_call.bean.CallInfo
import com.miretix.module_call.util.DisplayHelper
import com.miretix.module_unlock.dialog.OpenDoorDialog
import com.miretix.module_unlock.dialog.WaitOpenDoorDialog
import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.UserInfo
import com.miretix.robotmanager.databinding.ActivityUnlockVideoBinding
import com.miretix.robotmanager.utils.DataSaveUtils
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException

@Route(path = "/Manage/Video/Unlock")
@Deprecated("旧版视频通话不再使用,请使用新版视频通话 UnlockCallVideoActivity")
class UnlockVideoActivity : BaseActivity<ActivityUnlockVideoBinding, UnlockVideoViewModel>() {
    private val mJson = Gson()
    private var mOpenDoorDialog: OpenDoorDialog? = null
    private var mWaitDoorDialog: WaitOpenDoorDialog? = null
    /**
     * Raw screen point of the finger at ACTION_DOWN; used with mBeginCanvasPos to turn the
     * finger's movement into the preview's new margins.
     */
    private var mBeginDragPos = Point(0, 0)
    private var mBeginCanvasPos = Point(0, 0)
    private val mGson = Gson()
    /**
     * 1 means incoming and 2 means outgoing; any other value makes initData show an error toast,
     * and only 1 makes answering fetch robot info.
     */
    private var mCallDirection = -1
    var mUserInfo: UserInfo? = null      // 用户信息， 获取用户id 做开门检查
    private var mMediaPlayer: MediaPlayer? = null
    var player: MediaPlayer? = null
    override fun initData() {
        try {
            val intent = this.intent
            val bundle = intent.extras
            // If extras exist but have no direction key, Bundle.getInt returns 0, not -1; both
            // cases fall into the else branch below.
            mCallDirection = bundle?.getInt(KEY_CALL_INFO_DIRECTION) ?: -1
            val res = mGson.fromJson(
                DataSaveUtils.USER_INFO_JSON,
                UserInfo::class.java
            )
            mUserInfo = res
            // Defaults to 1 only when there are no extras; a missing key gives 0, which matches
            // neither case, so the orientation is left unchanged.
            val orientation = bundle?.getInt(KEY_VIEW_ORIENTATION) ?: 1;
            when (orientation) {
                1 -> requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                2 -> requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            // 1: incoming call, 2: outgoing call
            when (mCallDirection) {
                1 -> {
                    // A missing key becomes an empty string, and callIn accepts a nullable
                    // CallInfo, so the caller name may end up blank.
                    val callInfoJson = bundle?.getString(KEY_CALL_IN_INFO) ?: ""
                    val callIn = mJson.fromJson(callInfoJson, CallInfo::class.java)
                    callIn(callIn)
                }
                2 -> {
                    val callInfoJson: String? = bundle?.getString(KEY_CALL_OUT_INFO_LIST)
                    // Gson builds the list from the TypeToken's List type, and the result is then
                    // cast to ArrayList; a parse or cast failure jumps to the catch block below.
                    val callOutInfoList: ArrayList<CallInfo> = mJson.fromJson(
                        callInfoJson,
                        object :
                            TypeToken<List<CallInfo?>?>() {}.type
                    )
                    mViewModel.callAll(callOutInfoList)
                }
                else -> showToast("缺少关键参数，无法继续！")
            }
        } catch (e: java.lang.Exception) {
            XLog.e("解析传参出错，接收到了错误的数据!")
            showToast("解析传参出错，接收到了错误的数据!")
            finish()
        }
    }

    /**
     * Creates the player only once; later calls do nothing while mMediaPlayer is non-null, even
     * after stopRing has reset it.
     */
    private fun initMp() {
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(this, R.raw.call_in_ring)
            // The listener makes the ringtone loop until stopRing is called; an
            // IllegalStateException from start is only printed.
            mMediaPlayer?.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(mp: MediaPlayer?) {
                    try {
                        if (mp != null) {
                            mp.setLooping(true)
                            mp.start()
                            XLog.i("响铃。。。")
                        }
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    private fun startRing() {
        try {
            initMp()
            val am = getSystemService(AUDIO_SERVICE) as AudioManager
            // Puts audio in normal mode so the ring plays as ordinary media instead of in call
            // mode.
            am.mode = AudioManager.MODE_NORMAL
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    protected fun stopRing() {
        try {
            // stop is called only while the player is playing, but reset runs whenever a player
            // exists, so the player always returns to the idle state.
            if (mMediaPlayer != null && mMediaPlayer!!
                    .isPlaying
            ) {
                mMediaPlayer?.stop()
            }
            if (mMediaPlayer != null) {
                mMediaPlayer?.reset()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Runs on every destroy, including after noMoreCall or the hang-up button, so the ring
        // stops and term(1, null) is always sent when the screen closes.
        super.onDestroy()
        stopRing()
        mViewModel.term(1, null)
    }

    /**
     * Shared by initData and the callbean observer; shows the caller's name and reveals the answer
     * button.
     */
    private fun callIn(callInInfo: CallInfo?) {
        XLog.i("呼入： " + callInInfo)
        mActivityBinding.ownerTxtDescribe.text = "正在等待接听"
        mActivityBinding.ownerTxtName.text = callInInfo?.userName
        mActivityBinding.ownerVideoLinearAnswer.visibility = View.VISIBLE
    }

    override fun initView() {
        hideActivityBar()
        // When the view model reports that no call remains, the screen routes to /App/Main with
        // NEW_TASK and SINGLE_TOP flags and closes itself.
        mViewModel.noMoreCall.observe(this, {
            if (it) {
                showToast("呼叫结束")
                ARouter.getInstance().build("/App/Main").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation()
                finish()
            }
        })

        mViewModel.callbean.observe(this){
            when (it.callDirection) {
                // For an incoming call the caller's data is read from callOutInfo, the same field
                // the open-door button and robot lookup use.
                1 -> callIn(it.callOutInfo)
                2 -> {
                    mActivityBinding.ownerTxtDescribe.text = "正在为您呼叫"
                    mActivityBinding.ownerTxtName.text = ""
                    mActivityBinding.ownerVideoLinearAnswer.visibility = View.GONE
                }
            }
        }

        mViewModel.isAnswer.observe(this) {
            if (it) {
                stopRing()
                mActivityBinding.ownerConstaintStatus.visibility = View.GONE
                mActivityBinding.ownerVideoLinearMute.visibility = View.VISIBLE
                mActivityBinding.ownerVideoLinearAnswer.visibility = View.GONE
                // Only an answered incoming call looks up the robot by the caller's userId; the
                // result arrives through mRobot and controls the open button.
                if (mCallDirection == 1) {
                    // 获取设备信息
                    mViewModel.callbean.value?.callOutInfo?.userId?.let { it1 ->
                        mViewModel.getRobotInfoByID(
                            it1
                        )
                    };
                }
            } else {
                mActivityBinding.ownerVideoLinearAnswer.visibility = View.VISIBLE
                mActivityBinding.ownerConstaintStatus.visibility = View.VISIBLE
                mActivityBinding.ownerVideoLinearMute.visibility = View.GONE
            }
        }

        // The open-door button is shown only while robot info is loaded.
        mViewModel.mRobot.observe(this) {
            if (it != null) {
                mActivityBinding.ownerBtnOpen.visibility = View.VISIBLE
            } else {
                mActivityBinding.ownerBtnOpen.visibility = View.GONE
            }
        }


        //=============================================================== 点击监听
        mActivityBinding.ownerVideoBtnMute.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                mViewModel.muteMicrophone()
            }
        })

        mViewModel.isMuteMicrophone.observe(this) {
            if (it) {
                mActivityBinding.ownerVideoBtnMute.setImageResource(com.miretix.R.mipmap.call_icon_mute)
            } else {
                mActivityBinding.ownerVideoBtnMute.setImageResource(com.miretix.R.mipmap.call_icon_mute_cancel)
            }
        }

        // Needs both the caller's id and a logged-in user; the caller id is passed as the sn
        // argument, and the name falls back to empty when robot info is missing.
        mActivityBinding.ownerBtnOpen.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                val robotInfo = mViewModel.mRobot.value
                val id = mViewModel.callbean.value?.callOutInfo?.userId
                val user = mUserInfo?.user
                if (id != null && user != null) {
                    showOpenDialog(id, robotInfo?.robotName ?: "");
                }
            }
        });

        mActivityBinding.ownerVideoLinearAnswer.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                mViewModel.answer(null)
            }
        })
        mActivityBinding.ownerVideoBtnTerm.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                //终止呼叫
                mViewModel.term(1, null)
            }
        })

        mViewModel.localVideoView.observe(this) {
            if (it != null) {
                it.setZOrderMediaOverlay(true)
                // Sets the preview to a quarter of the screen in each direction, at the top right;
                // on a 1080x1920 screen it is 270x480, 16dp from the top, with leftMargin 810
                // minus 16dp.
                val layoutParams = FrameLayout.LayoutParams(DisplayHelper.getScreenWidth(this) / 4,
                    DisplayHelper.getScreenHeight(this) / 4)
                layoutParams.topMargin = DisplayHelper.dp2px(this, 16)
                layoutParams.leftMargin = DisplayHelper.getScreenWidth(this) * 3 /
                        4 - DisplayHelper.dp2px(this, 16)
                it.layoutParams = layoutParams
                // Index 0 puts the view below the panel's existing children; setZOrderMediaOverlay
                // above still draws its surface over the remote video.
                mActivityBinding.ownerVideoFramePanel.addView(it, 0)
                // drag the local preview around the panel
                it.setOnTouchListener(View.OnTouchListener { v: View, event: MotionEvent ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Indexing syntax on a Point calls Point.set(x, y), so this stores the
                            // finger's raw x and y.
                            mBeginDragPos[event.rawX.toInt()] = event.rawY.toInt()
                            mBeginCanvasPos[v.x.toInt()] = v.y.toInt()
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val layoutParams = FrameLayout.LayoutParams(DisplayHelper.getScreenWidth(this) / 4,
                                DisplayHelper.getScreenHeight(this) / 4)
                            // New margins equal the start position plus the finger's offset: with
                            // the view at (810, 48) and the finger moved from (900, 100) to (850,
                            // 300), left becomes 760 and top becomes 248.
                            layoutParams.topMargin =
                                mBeginCanvasPos.y + event.rawY.toInt() - mBeginDragPos.y
                            layoutParams.leftMargin =
                                mBeginCanvasPos.x + event.rawX.toInt() - mBeginDragPos.x
                            v.layoutParams = layoutParams
                        }
                    }
                    // Returning true consumes ACTION_DOWN, which is needed for the later
                    // ACTION_MOVE events to reach this listener.
                    true
                })
            }
        }

        mViewModel.otherVideoView.observe(this) {
            if (it != null) {
                // The remote view is also inserted at index 0, so the view added later ends up at
                // the bottom of the panel.
                it.holder.setFormat(PixelFormat.OPAQUE)
                mActivityBinding.ownerVideoFramePanel.addView(it, 0)
            }
        }

        mViewModel.isShowWaitDialog.observe(this){
            // The dialog is only shown here; a false value does not dismiss it.
            if (it){
                showWaitDoorDialog()
            }
        }
    }

    // 隐藏顶部菜单栏
    private fun hideActivityBar() {
        val _window = window
        val decorView = _window.decorView
        // IMMERSIVE keeps the navigation bar hidden until the user swipes from the edge, and the
        // LAYOUT flags let content draw under the hidden bars.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or  //隐藏虚拟导航栏
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE

        val actionBar = supportActionBar
        actionBar?.hide()
    }

    /**
     * The dialog is reused, but its click listener is replaced on every call, so the latest sn and
     * user id are always used.
     */
    fun showOpenDialog(sn: String, robotName: String) {
        if (null == mOpenDoorDialog) {
            mOpenDoorDialog = OpenDoorDialog(this)
        }
        mOpenDoorDialog?.setOnDialogClickListener(object : OpenDoorDialog.OnDialogClickListener {
            override fun onPositiveButtonClick(dialog: Dialog) {
                dialog.dismiss()
                // The third openDoor argument is 1 when the robot requires a visitor health-code
                // check, otherwise 0; the door request is skipped if no user id is saved.
                val i = if (mViewModel.mRobot.value?.visitorGreenCode == true) 1L else 0L;
                val userId = mUserInfo?.user?.id;
                if (userId != null) {
                    mViewModel.openDoor(sn, userId, i)
                }
            }

            override fun onNegativeButtonClick(dialog: Dialog) {
                dialog.dismiss()
            }
        })
        mOpenDoorDialog?.show()
        var contiz = "是否确认开启 \"" + robotName + "\"?"
        val robotInfo = mViewModel.mRobot.value


        // A robot with visitorGreenCode gets a second line warning that the other party's health
        // code must be checked after the door opens.
        if (robotInfo != null && robotInfo.visitorGreenCode == true) {
            contiz = contiz + " \n 开门后需要验证对方健康码"
        }
        // The text is set after show(), so it is applied to a dialog that is already visible.
        mOpenDoorDialog?.setContext(contiz)
    }

    override fun getViewModelClass(): Class<UnlockVideoViewModel> {
        return UnlockVideoViewModel::class.java
    }

    private fun showWaitDoorDialog() {
        // Created once and reused on each later isShowWaitDialog signal.
        if (null == mWaitDoorDialog) {
            mWaitDoorDialog = WaitOpenDoorDialog(this)
        }
        mWaitDoorDialog?.show()
    }

    companion object {
        /**
         * Intent extra names that the launching side must use for initData to find the call data.
         */
        const val KEY_CALL_INFO_DIRECTION = "CallInfoDirection"
        const val KEY_CALL_IN_INFO = "CallInInfo"
        const val KEY_CALL_OUT_INFO_LIST = "CallOutInfoList"
        const val KEY_MEDICAL = "Medical"
        const val KEY_VIEW_ORIENTATION = "ViewOrientation"
    }
}
