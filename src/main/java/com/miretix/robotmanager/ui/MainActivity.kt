/*
 * Hosts the main screen after login: a bottom navigation bar swaps four fragments by hiding and
 * showing them, while startup wires push registration, the call manager, the voice assistant, the
 * help-call listener and MQTT. With a stored user, initData registers the call callback, logs into
 * calls if needed, starts AIUI and the help-call listener, and connects MQTT under the user id;
 * without one it opens the login route and finishes once that screen arrives. The tip button asks
 * for audio and storage permissions; once they are granted, Android 11+ also needs all-files
 * access from a settings screen whose result returns to onActivityResult, and only then does AIUI
 * start. Call updates are cached in curCallBean and checked again on every resume, so an active
 * call reopens the video screen.
 */
package com.miretix.robotmanager.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.PersistableBundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.View

import androidx.collection.ArraySet
import androidx.collection.arraySetOf
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.AppManager
import com.miretix.libcommon.utils.StatusBarUtil
import com.miretix.module_call.bean.CallBean
import com.miretix.module_call.call.manger.CallManger
import com.miretix.module_call.call.manger.ICallStateCallback
import com.miretix.module_download.activity.BaseUploadAndPermissionActivity
import com.miretix.module_push.PushManager
import com.miretix.module_user.UserModuleManger
import com.miretix.robotmanager.App
import com.miretix.robotmanager.BuildConfig
import com.miretix.robotmanager.R
import com.miretix.robotmanager.aiui.AIUIUtils
import com.miretix.robotmanager.bean.UserInfo
import com.miretix.robotmanager.databinding.ActivityMainBinding
import com.miretix.robotmanager.dialog.CallDialog
import com.miretix.robotmanager.fragment.HomeFragment
import com.miretix.robotmanager.fragment.MineFragment
import com.miretix.robotmanager.fragment.RobotFragment
import com.miretix.robotmanager.fragment.SmartHomeFragment
import com.miretix.robotmanager.mqtt.RobotDoManager
import com.miretix.robotmanager.utils.DataSaveUtils
import com.miretix.robotmanager.utils.HelpCall
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.vivo.push.util.VivoPushException

import pub.devrel.easypermissions.EasyPermissions

/**
 * Registered under this ARouter path so other modules can open the activity by path rather than by
 * class.
 */
@Route(path = "/App/Main")
class MainActivity : BaseUploadAndPermissionActivity<ActivityMainBinding, MainViewModel>() {

    /**
     * Each fragment is created once with the activity and reused; switchFragment adds it to the
     * container only the first time it is selected.
     */
    private val homeFragment = HomeFragment()
    private val robotFragment = RobotFragment()

    private val smartHomeFragment = SmartHomeFragment()
    private val meFragment = MineFragment()
    /**
     * Fragment currently shown; it is hidden in the next switchFragment transaction.
     */
    private var currentFragment: Fragment? = null
    /**
     * Created lazily when a help call starts and set back to null when it ends, so the next call
     * builds a fresh dialog over whatever activity is then in front.
     */
    private var mCallDialog: CallDialog?= null
    /**
     * Read from storage when the activity is constructed and reloaded in the isRefreshUI observer;
     * null means no logged-in user and sends initData to the login route.
     */
    private var mUserInfo: UserInfo? = DataSaveUtils.getUserInfo()
    /**
     * Latest bean from onCallStateUpdate, cleared in onCallTerm; a callState of 1 makes
     * checkCallState open the video screen.
     */
    private var curCallBean: CallBean? = null
    private val mJson = Gson()
    /**
     * The setter is renamed on the JVM so it does not clash with the explicit setMCheckPermission
     * below, which would otherwise have the same signature.
     */
    @set:JvmName("putMCheckPermission")
    var mCheckPermission = arraySetOf<String>()
    fun setMCheckPermission(permissions: ArraySet<String>) { mCheckPermission = permissions }
    /**
     * Replaced with the granted list each time a grant is reported.
     */
    var hasPermission = arrayListOf<String>()

    /**
     * Request code for the all-files access settings screen, matched in onActivityResult.
     */
    val REQUEST_MANAGER_PERMISSION = 1002

    /**
     * Both flags are set before super.initView() so they are already in place for anything the
     * base class does during that call.
     */
    override fun initView() {
        isInitCheckPermissions = false
        permissionsDialogCancelFinish = false
        super.initView()
        showDebugView()
        initPush()
        UserModuleManger.moduleInit(App.instance)
        CallManger.getInstance().init(App.instance, appType = 1)
        AIUIUtils.get().firstInit(this)
        StatusBarUtil.setTransparentForImageViewInFragment(this, null)

        // A null tint list makes the navigation view draw icons in their own colors rather than
        // tinting them.
        mActivityBinding.navView.itemIconTintList = null

        initFragment()

        mActivityBinding.ivCloseTip.setOnClickListener {
            mActivityBinding.layoutTip.visibility = View.GONE
        }
        // The permission set is replaced before checking, and getCheckPermissions returns this
        // same set, so the base class works with the audio and storage permissions.
        mActivityBinding.tvToInitaiui.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                mCheckPermission = arraySetOf<String>(
                    //音频
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
                // Grant and deny results come back through the permission overrides below, which
                // continue with the all-files check.
                checkPermissions(mCheckPermission.toTypedArray())
            }
        })
    }

    private fun showDebugView() {
        // Only the QA and DEBUG flavors show the label, as flavor then build type, for example "QA
        // - release".
        if (BuildConfig.FLAVOR_ENV == "QA" || BuildConfig.FLAVOR_ENV == "DEBUG") {
            showDebugInfoFloatWindow()
        } else {
            hideDebugInfoFloatWindow()
        }
    }

    private fun hideDebugInfoFloatWindow() {
        mActivityBinding.mainTxtVerType.visibility = View.GONE
    }

    fun showDebugInfoFloatWindow() {
        mActivityBinding.mainTxtVerType.visibility = View.VISIBLE
        mActivityBinding.mainTxtVerType.text = BuildConfig.FLAVOR_ENV + " - " + BuildConfig.BUILD_TYPE
    }

    @Throws(VivoPushException::class)
    fun initPush() {
        // Init runs first, then the Huawei setup, and the register info is observed with this
        // activity as lifecycle owner, so delivery stops when the activity is destroyed.
        PushManager.get().init(this, PushManager.APPType.OwnerAPP)
        PushManager.get().initHuawei(true,this)
        PushManager.get().getMPushRegisterInfo()
            .observe(this) {
                XLog.e("推送收到的信息：${it}")
                //接受到推送消息
                if (mUserInfo != null) {
                    it.userId = mUserInfo?.user?.id!!
                    mViewModel.addPush(it)
                }
            }
    }

    override fun initData() {
        if (mUserInfo != null) {
            initCall()
            initAIUI()
            initHelp()
        } else {
            // finish() runs in onArrival, after the login screen has opened, so this activity
            // leaves the back stack only when navigation succeeds.
            ARouter.getInstance().build("/Owner/Login")
                .navigation(this, object : NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        finish()
                    }
                })
        }

        // MQTT is keyed by the user id in string form and only started for a logged-in user.
        if (mUserInfo != null) {
            XLog.e("准备初始化mqtt")
            RobotDoManager.get().initMqtt(this, mUserInfo?.user?.id.toString())
        }

        // Each refresh reloads the stored user; the tip is updated only for users with a nonempty
        // phoneRobotSn and is left as it is otherwise.
        mViewModel.isRefreshUI.observe(this) {
            if (it) {
                mUserInfo = DataSaveUtils.getUserInfo()
                if (mUserInfo?.phoneRobotSn != null && mUserInfo?.phoneRobotSn!!.length > 0) {
                    mActivityBinding.layoutTip.visibility =
                        if (checkAIUIPermissions()) View.GONE else View.VISIBLE

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // User info is fetched again on each resume, and the cached call state is checked so an
        // answered call returns to the video screen.
        mViewModel.getUserInfo(DataSaveUtils.USERNAME)
        checkCallState()
    }

    private fun checkCallState() {
        // callState 1 opens the video screen with CLEAR_TOP and the same extras as an incoming
        // call in onCallAdd, with the cached call info serialized to JSON.
        if (curCallBean != null && curCallBean!!.callState == 1) {
            ARouter.getInstance().build("/Owner/Video/Unlock")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withInt("ViewOrientation", 1)
                .withInt("CallInfoDirection", 1)
                .withString("CallInInfo", mJson.toJson(curCallBean?.callOutInfo))
                .navigation()
        }
    }

    /**
     * Releases AIUI and MQTT and removes the call callback that initCall added.
     */
    override fun onDestroy() {
        super.onDestroy()
        AIUIUtils.get().onDestory()
        RobotDoManager.get().destory()
        CallManger.getInstance().removeCallStateCallback(mCallOutStateCallBack)
    }

    private fun initFragment() {
        //设置导航选中时字体颜色
        val colorStateList = resources.getColorStateList(R.color.color_nav_selector)
        // The color state list gives navigation labels their selected and unselected text colors;
        // home is shown first.
        mActivityBinding.navView.itemTextColor = colorStateList
        // 初始显示首页Fragment
        switchFragment(homeFragment)

        // Returning true marks the item as selected; unknown ids return false and leave the
        // selection unchanged.
        mActivityBinding.navView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_home -> {
                    switchFragment(homeFragment)
                    true
                }

                R.id.navigation_mine -> {
                    switchFragment(meFragment)
                    true
                }

                R.id.navigation_robot -> {
                    switchFragment(robotFragment)
                    true
                }

                R.id.navigation_smarthome -> {
                    switchFragment(smartHomeFragment)
                    true
                }

                else -> false
            }
        }
    }

    /**
     * The base class reads the permission list here, so it reflects the latest assignment of
     * mCheckPermission.
     */
    override fun getCheckPermissions(): Array<String> {
        return mCheckPermission.toTypedArray()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The scanner parser returns null for request codes that are not its own, which lets the
        // other branches handle the settings results.
        val result: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            // Null contents means the scan was cancelled.
            if (result.contents == null) {
                XLog.e("Scanned: cancel")
            } else {
                XLog.e("Scanned: " + result.contents)
                // Only content holding the aiuiAuth deviceID query is acted on; the deviceID
                // parameter is read from the parsed URI (null if missing) and passed to the
                // bind-robot route.
                if (result.contents.contains("aiuiAuth?deviceID=")) {
                    val uri = Uri.parse(result.contents)
                    val deviceID = uri.getQueryParameter("deviceID")

                    ARouter.getInstance()
                        .build("/App/BindRobot")
                        .withString("deviceId", deviceID)
                        .navigation()
                }
            }
        } else if (requestCode == REQUEST_MANAGER_PERMISSION && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            XLog.e("全量文件权限: ${Environment.isExternalStorageManager()}")
            if (!Environment.isExternalStorageManager()) {
                requestManagerPermission()
            } else {
                mViewModel.getUserInfo(DataSaveUtils.USERNAME)
                initAIUI()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Switch to the specified Fragment
     */
    private fun switchFragment(newFragment: Fragment) {
        // In one transaction, the current fragment is hidden and the new one is shown or added, so
        // fragments keep their views and state between tabs; selecting the current tab hides and
        // re-shows the same fragment.
        val transaction = supportFragmentManager.beginTransaction()
        // Fragment hide
        currentFragment?.let {
            transaction.hide(it)
        }
        if (newFragment.isAdded) {
            transaction.show(newFragment)
        } else {
            transaction.add(mActivityBinding.navHostFragment.id, newFragment)
        }
        transaction.commit()
        // currentFragment is updated right away even though commit() applies the transaction
        // later.
        currentFragment = newFragment
    }

    private fun initCall() {
        // The callback is registered for every activity instance and removed in onDestroy; login
        // happens only when it is still needed.
        CallManger.getInstance().addCallStateCallback(mCallOutStateCallBack)
        // The callback is still added when already logged in; only the view-call login is skipped.
        if (CallManger.getInstance().isLogin) return
        XLog.i("登录call " + mUserInfo)
        mViewModel.loginViewCall(
            mUserInfo?.user?.id.toString(),
            mUserInfo?.user?.nickName.toString()
        )
    }

    private val mCallOutStateCallBack: ICallStateCallback = object : ICallStateCallback {
        override fun onCallAnswer(callBean: CallBean) {

        }

        override fun onCallAdd(callBean: CallBean) {
            // Direction 1 is an incoming call; SINGLE_TOP reuses the video screen if it is already
            // on top instead of stacking another.
            if (callBean.callDirection == 1) {

                XLog.i("呼入电话 " + callBean)
                ARouter.getInstance().build("/Owner/Video/Unlock")
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withInt("ViewOrientation", 1)
                    .withInt("CallInfoDirection", 1)
                    .withString("CallInInfo", mJson.toJson(callBean.callOutInfo))
                    .navigation()
            }
        }

        override fun onCallStateUpdate(callBean: CallBean) {
            XLog.i("更新 ：" + callBean + " ")
            // The bean is cached first, so onResume can act on it later even for calls marked with
            // the "monitor" parameter, which skip navigation here.
            curCallBean = callBean
            if (callBean.callOutInfo.param.get("Monitor") != "monitor") {
                checkCallState()
            }
        }

        override fun onCallTerm(callBean: CallBean, reason: Int, isNext: Boolean) {
            // Clearing the cache stops onResume from reopening the video screen after the call
            // ends.
            curCallBean = null
        }

        override fun onError(callBean: CallBean, message: String) {
            XLog.i("错误：" + callBean + "，消息：" + message + " ")
        }

        override fun onCallMissed(bean: CallBean) {
            super.onCallMissed(bean)
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // The bundle is emptied after the superclass has written to it, so this variant also saves
        // nothing.
        outState.clear()
    }

    // 不保存实例状态
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Tells the base class which ViewModel type to create for this activity.
     */
    override fun getViewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    private fun initHelp() {
        // Listener callbacks switch to the UI thread before touching the dialog; the dialog is
        // built on AppManager.currentActivity(), so it appears over whichever activity is in
        // front.
        HelpCall.setOnCallPhoneListener(object : HelpCall.OnCallPhoneListener {
            override fun onStartCallPhone(phone: String) {
                runOnUiThread {
                    if (mCallDialog == null) {
                        mCallDialog = CallDialog(AppManager.currentActivity(), false, null)
                    }
                    mCallDialog?.show()
                }
            }

            override fun onCallPhoneSuccess(phone: String, code: String) {
                runOnUiThread {
                    mCallDialog?.dismiss()
                    mCallDialog = null
                }
            }

            override fun onCallPhoneFail(message: String) {
                runOnUiThread {
                    mCallDialog?.dismiss()
                    mCallDialog = null
                }
            }
        })
        // The help-call service is started only when it is not already running, so repeated
        // initData calls do not start it twice.
        if (!HelpCall.isAlive()) {
            HelpCall.start()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back moves the whole task to the background instead of finishing, so this activity and
        // the services it started stay alive.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Does the same as onPermissionsGranted and also asks for notification permission.
     */
    override fun hasPermissions(perms: List<String>) {
        XLog.e("获取到权限开启" + perms)
        hasPermission.clear()
        hasPermission.addAll(perms)
        initGetRequestPermission()
        requestNotificationPermission(this)
    }

    /**
     * Below Android 11 there is no all-files access, so the check passes.
     */
    fun checkRequestPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager()
        }
        return true

    }

    /**
     * On Android 11+ without all-files access, the settings screen is opened and AIUI waits for
     * its result; otherwise AIUI starts now.
     */
    fun initGetRequestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //判断是不是安卓11系统
            if (!Environment.isExternalStorageManager()) {
                requestManagerPermission()
            } else {
                initAIUI()
            }
        } else {
            initAIUI()
        }
    }

    /**
     * True only when all three runtime permissions are held and, on Android 11+, all-files access
     * too.
     */
    fun checkAIUIPermissions(): Boolean {
        return EasyPermissions.hasPermissions(
            this,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) && checkRequestPermission()
    }

    fun initAIUI() {
        // AIUI applies only to users with a nonempty phoneRobotSn; it is initialized with the
        // crowd id only when crowdUser exists, and the tip stays visible while permissions are
        // missing.
        if (mUserInfo?.phoneRobotSn != null && mUserInfo?.phoneRobotSn!!.length > 0) {
            if (checkAIUIPermissions()) {
                mActivityBinding.layoutTip.visibility = View.GONE
                mUserInfo?.crowdUser?.let {
                    AIUIUtils.get().init(this, it.crowdId)
                }
            } else {
                mActivityBinding.layoutTip.visibility = View.VISIBLE
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        XLog.e("拒绝权限开启" + perms)
        // Denials are logged and then handed to the base class.
        super.onPermissionsDenied(requestCode, perms)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        XLog.e("获取到权限开启" + perms)
        hasPermission.clear()
        hasPermission.addAll(perms)
        initGetRequestPermission()
    }

    //悬浮窗权限
    private fun getOverlayPermission() {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        intent.data = Uri.parse("package:$packageName")
        startActivityForResult(intent, 0)
    }

    /**
     * 管理外部存储的权限
     */
    private fun requestManagerPermission() {
        // The guard repeats the caller's checks, so on older versions or with access already
        // granted nothing opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data = Uri.parse("package:$packageName")
                startActivityForResult(intent, REQUEST_MANAGER_PERMISSION)
            }
        }
    }

    /**
     * 开启通知权限
     */
    val POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS"
    /**
     * On API 33+, when the permission is denied and no rationale is due (never asked, or denied
     * permanently), the settings page opens; otherwise the system dialog asks with request code
     * 100. Older versions only check whether notifications are enabled.
     */
    fun requestNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 33) {
            //检查是否有通知权限
            if (ActivityCompat.checkSelfPermission(
                    activity,
                    POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_DENIED
            ) {

                //没有权限就申请权限
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        POST_NOTIFICATIONS
                    )
                ) {
                    enableNotification(activity)
                } else {
                    //  弹框方式申请
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(POST_NOTIFICATIONS),
                        100
                    )
                }
            }
        } else {
            val notificationEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
            if (!notificationEnabled) {
                enableNotification(activity)
            }
        }
    }

    /**
     * 跳转通知设置页面
     */
    fun enableNotification(context: Context) {
        try {
            // Package and uid are put under several extra names for different system settings
            // screens; if starting the activity throws, the app's details settings page opens
            // instead.
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            intent.putExtra("android.provider.extra.CHANNEL_ID", context.applicationInfo.uid)
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // 出现异常则跳转到应用设置界面
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
    }
}
