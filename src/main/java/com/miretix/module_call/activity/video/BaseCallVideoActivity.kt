/*
 * Hosts a video call screen: once camera and microphone permissions are held, it reads the call
 * direction and call data from the launch intent. It hands an incoming call to the subclass or an
 * outgoing list to the view model, and plays a looping ring. After that, the view model's LiveData
 * streams drive the screen: answer state, call beans and the two video SurfaceViews, which
 * subclasses place through the abstract add methods, the local one as a draggable quarter-screen
 * overlay. Call setup can be reached from onResume or from the permission callbacks, so a flag
 * makes it run once per activity instance. Destroying the screen stops and releases the player and
 * ends the call through the view model.
 */
package com.miretix.module_call.activity.video

import android.Manifest
import android.content.pm.ActivityInfo
import android.graphics.Point
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.miretix.libcommon.activity.BasePermissionsActivity
import com.miretix.module_call.R
import com.miretix.module_call.bean.CallInfo
import com.miretix.module_call.util.DisplayHelper
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseCallVideoActivity<T : ViewBinding, VM : BaseCallVideoViewModel> : BasePermissionsActivity<T,VM>() {


    /**
     * Created by initMp from one of the ring resources; released and cleared only in onDestroy.
     */
    private var mMediaPlayer: MediaPlayer? = null
    private val mJson = Gson()
    /**
     * Set on the first callProcessor run, so later resumes or permission callbacks do not parse
     * the intent again or start a second call.
     */
    private var mCallProcessed = false

    /**
     * Bluetooth scan and connect are requested only on releases above Android S. Both lists start
     * with camera and microphone, the two that the grant callbacks check.
     */
    override fun getCheckPermissions(): Array<String> {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BLUETOOTH
            )
        }
    }


    override fun onResume() {
        super.onResume()
        // Nothing happens here while any requested permission, Bluetooth included, is missing;
        // call setup then waits for a grant callback.
        if (EasyPermissions.hasPermissions(this, *getCheckPermissions())) {
            callProcessor()
        }
    }

    fun callProcessor() {
        if (mCallProcessed) return
        mCallProcessed = true
        // With no extras the direction stays null; with extras but no direction key, getInt yields
        // 0. Both fall to the empty branch, so no call is set up, yet startRing below still runs
        // and plays the incoming tone.
        val extras = intent.extras
        var callDirection: Int? = null
        if (extras != null) {
            callDirection = extras.getInt(KEY_CALL_INFO_DIRECTION)
        }
        // 1 来电   2 去电
        when (callDirection) {
            1 -> {
                // Expects KEY_CALL_IN_INFO as JSON for one CallInfo; a missing string makes
                // fromJson return null, which callIn receives.
                val callInInfoStr = extras!!.getString(KEY_CALL_IN_INFO)
                val callInInfo = mJson.fromJson(callInInfoStr, CallInfo::class.java)
                callIn(callInInfo)
            }
            2 -> {
                val callOutInfoListStr = extras!!.getString(KEY_CALL_OUT_INFO_LIST)

                // Outgoing calls carry a JSON array of CallInfo. The whole list goes to the view
                // model in one callAll, and the subclass's callOut is reached later through the
                // callbean observer.
                val callOutInfoList = mJson.fromJson<List<CallInfo>>(
                    callOutInfoListStr,
                    object : TypeToken<List<CallInfo>>() {}.type
                ) as ArrayList<CallInfo>

                mViewModel.callAll(callOutInfoList)
            }
            else -> {

            }
        }

        //响铃
        startRing(callDirection)
    }

    /**
     * Only camera and microphone decide success, so a result lacking Bluetooth still starts the
     * call. One lacking either of the two only shows a warning toast and leaves the call unset
     * until a later grant or resume.
     */
    override fun hasPermissions(perms: List<String>) {
        if (perms.contains(Manifest.permission.CAMERA) && perms.contains(Manifest.permission.RECORD_AUDIO)) {
            //已授权
            callProcessor()
        } else {
            //拒绝(可能是拒绝不在询问)
            showToast("权限异常,可能无法正常通话,请检查并设置正确的权限!")
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsDenied(requestCode, perms)
    }

    /**
     * Same two-permission test as hasPermissions, but nothing is shown when it fails.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (perms.contains(Manifest.permission.CAMERA) && perms.contains(Manifest.permission.RECORD_AUDIO)) {
            //已授权
            callProcessor()
        }
    }

    override fun initData() {

        try {
            val extras = intent.extras
            // Portrait is the default only when the intent has no extras at all. A bundle without
            // the orientation key gives 0, which matches neither branch and leaves the current
            // orientation.
            var orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            if (extras != null) {
                orientation = extras.getInt(KEY_VIEW_ORIENTATION)
            }
            when (orientation) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                    //设置竖屏方向
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                // The launch contract uses 2 for landscape, so this compares against that literal
                // rather than an ActivityInfo constant.
                2 -> {
                    //设置横屏方向
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
                else -> {}
            }

        } catch (e: Exception) {
            // Any failure while reading the extras closes the screen after a log entry and a
            // toast.
            XLog.e("解析传参出错，接收到了错误的数据!")
            showToast("解析传参出错，接收到了错误的数据!")
            finish()
        }
    }

    /**
     * Subclasses may override these raw resource ids to change the incoming and outgoing tones.
     */
    open fun getCallInRing(): Int {
        return R.raw.call_def_in_ring
    }

    open fun getCallOutRing(): Int {
        return R.raw.call_def_out_ring
    }

    abstract fun callIn(mCallInInfo: CallInfo?)

    abstract fun callOut(mCallInInfo: CallInfo?)

    abstract fun callAnswer(isAnswer: Boolean)

    abstract fun addLocalVideoView(localVideoView: View)

    abstract fun addOtherVideoView(otherVideoView: View)

    /**
     * When true, the screen finishes as soon as the view model reports that no further call
     * follows; subclasses can set it false to stay open.
     */
    var onMoreCallFinish: Boolean = true

    /**
     * <p>
     * 来电和去电需要传递不同的数据给当前页面
     * <p>
     * ignore_Point_Below
     * <p>
     * extras:
     * <p>
     * int：KEY_CALL_INFO_DIRECTION             data:1         //1 来电   2 去电
     * <p>
     * <p>
     * <p>
     * <p>
     *     如果传递的呼叫是呼入   则需要穿如如下呼入呼叫的呼叫信息
     * <p>
     * <p>
     * String：KEY_CALL_IN_INFO                data:Json     //解析对象为   CallInfo
     * <p>
     * <p>
     * <p>
     * 如果传递的呼叫是呼出   则需要穿如如下呼出呼叫的呼叫信息
     * <p>
     * <p>
     * String：KEY_CALL_OUT_INFO_LIST          data:Json     //解析对象为   ArrayList<CallInfo>
     * <p>
     * <p>
     * <p>
     * int：KEY_VIEW_ORIENTATION               data:1         //VieW方向 1 竖屏   2 横屏
     */
    override fun initView() {
        super.initView()
        // Only a true value can finish the screen. term posts false when the call state is 8, so
        // that path leaves the screen open.
        mViewModel.noMoreCall.observe(this) { b ->
            if (b) {
                if (onMoreCallFinish) {
                    finish()
                }
            }
        }

        // Routes call beans to the subclass hooks by direction. Both branches pass callOutInfo,
        // and other directions are ignored.
        mViewModel.callbean.observe(this) { bean ->
            when (bean.callDirection) {
                1 -> callIn(bean.callOutInfo)
                2 -> callOut(bean.callOutInfo)
                else -> {

                }
            }
        }

        mViewModel.isAnswer.observe(this) { b -> callAnswer(b) }

        mViewModel.localVideoView.observe(this) { view ->
            if (null != view) {
                // Keeps the local preview surface drawn above the remote video surface.
                view.setZOrderMediaOverlay(true)
                // The preview takes a quarter of the screen in each dimension and is pinned 16dp
                // from the top and right edges. On a 1080 by 1920 screen where 16dp is 48px, it is
                // 270 by 480 with left margin 810 - 48 = 762, so its right edge lands at 1032,
                // 48px inside the screen.
                val layoutParams = FrameLayout.LayoutParams(
                    DisplayHelper.getScreenWidth(this) / 4,
                    DisplayHelper.getScreenHeight(this) / 4
                )
                val dp2px = DisplayHelper.dp2px(this, 16)
                layoutParams.topMargin = dp2px
                layoutParams.leftMargin =
                    (DisplayHelper.getScreenWidth(this) * 3 / 4 - DisplayHelper.dp2px(this, 16))
                view.setLayoutParams(layoutParams)
                addLocalVideoView(view)
                view.setOnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Drag start: remember the raw finger position and the view's position
                            // at this moment. MOVE offsets from these, not from the previous
                            // event.
                            mBeginDragPos.set(event.rawX.toInt(), event.rawY.toInt())
                            mBeginCanvasPos.set(v.x.toInt(), v.y.toInt())
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val layoutParams = FrameLayout.LayoutParams(
                                DisplayHelper.getScreenWidth(this) / 4,
                                DisplayHelper.getScreenHeight(this) / 4
                            )
                            // Margins equal the start position plus finger travel. With the view
                            // at (762, 48), the finger down at (900, 100) and now at (850, 300),
                            // left becomes 712 and top 248; nothing clamps the view to the screen.
                            layoutParams.topMargin =
                                mBeginCanvasPos.y + event.rawY.toInt() - mBeginDragPos.y
                            layoutParams.leftMargin =
                                mBeginCanvasPos.x + event.rawX.toInt() - mBeginDragPos.x
                            v.setLayoutParams(layoutParams)
                        }
                    }
                    // Consuming every event, ACTION_DOWN included, keeps the MOVE events coming to
                    // this listener.
                    true
                }

            }
        }

        mViewModel.otherVideoView.observe(this
        ) { view -> if (null != view) addOtherVideoView(view) }
    }

    /**
     * Direction 2 picks the outgoing tone; 1, null and any other value use the incoming one. An
     * existing player is reused as is, and MediaPlayer.create can return null, which the check
     * below skips.
     */
    open fun initMp(callDirection: Int?) {
        if (mMediaPlayer == null) {
            mMediaPlayer = if (callDirection != null && callDirection == 1) {
                MediaPlayer.create(this, getCallInRing())
            } else if (callDirection != null && callDirection == 2) {
                MediaPlayer.create(this, getCallOutRing())
            } else {
                MediaPlayer.create(this, getCallInRing())
            }
        }
        if (mMediaPlayer != null) {
            // Looping and start happen only inside the prepared callback; an IllegalStateException
            // there is printed and ignored.
            mMediaPlayer!!.setOnPreparedListener { mediaPlayer ->
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.isLooping = true
                        mediaPlayer.start()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    open fun startRing(direction:Int?) {
        try {
            initMp(direction)
            //设置系统模式
            val systemService = getSystemService(AUDIO_SERVICE)
            if (systemService?.let { systemService as AudioManager }!=null){
                val audioManager = systemService as AudioManager
                audioManager.mode = AudioManager.MODE_NORMAL
            }else{
                // This NullPointerException is not an IOException, so unlike failures caught
                // below, it leaves startRing to the caller.
                throw  NullPointerException("null cannot be cast to non-null type android.media.AudioManager")
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the player only if it is playing, then resets it to idle. The instance stays in
     * mMediaPlayer until onDestroy releases it, and any exception is printed.
     */
    open fun stopRing() {
        try {
            if (mMediaPlayer != null) {
                if (mMediaPlayer!!.isPlaying) mMediaPlayer?.stop()
            }
            if (mMediaPlayer != null && mMediaPlayer != null) mMediaPlayer?.reset()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop and reset come before release. The reference is then dropped so no later stopRing
        // touches a released player, and the call ends last, with reason 1, through the view
        // model.
        stopRing()
        mMediaPlayer?.release()
        mMediaPlayer = null
        mViewModel.term(1, null)
    }

    /**
     * Intent extra keys of the launch contract described above initView.
     */
    companion object {
        const val KEY_CALL_INFO_DIRECTION = "CallInfoDirection"
        const val KEY_CALL_IN_INFO = "CallInInfo"
        const val KEY_CALL_OUT_INFO_LIST = "CallOutInfoList"
        const val KEY_VIEW_ORIENTATION = "ViewOrientation"
    }

    /**
     * Drag anchors written on ACTION_DOWN and read on ACTION_MOVE by the local preview's touch
     * listener; being shared, they track only one drag at a time.
     */
    private val mBeginDragPos = Point()
    private val mBeginCanvasPos = Point()


}
