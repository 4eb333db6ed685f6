/*
 * Base activity, generic over a ViewBinding and a ViewModel, that does the shared setup in
 * onCreate. It applies window settings from the private switches. It inflates the binding by
 * reflection, using the first type argument of the subclass's superclass declaration. It gets the
 * ViewModel from getViewModelClass, then calls initView and initData. When the ViewModel is a
 * BaseViewModel, its finishActivity, showMessage and showLoadDialog LiveData drive finish, toasts
 * and a loading dialog. The activity joins AppManager on create and leaves it on destroy.
 */
package com.miretix.libcommon.activity

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.R
import com.miretix.libcommon.adapter.SingleClickCallback
import com.miretix.libcommon.dialog.LoadingDialog
import com.miretix.libcommon.utils.StatusBarUtil
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.elvishew.xlog.XLog
import com.vivo.push.util.VivoPushException

import es.dmoral.toasty.Toasty

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.text.ParseException

/**
 * Activity基类。
 */
abstract class BaseActivity<Binding : ViewBinding, VM : ViewModel> :
    AppCompatActivity() {

    private var mLoadingDialog: Dialog? = null
    @get:JvmName("viewModel") lateinit var mViewModel: VM
    @get:JvmName("activityBinding") lateinit var mActivityBinding: Binding

    /** Subclasses read these as getters too. */
    fun getMViewModel(): VM = mViewModel
    fun getMActivityBinding(): Binding = mActivityBinding

    private var toast: Toast? = null

    /**
     * 是否显示标题
     */
    private var isShowTitle = true

    /**
     * 是否显示statusBar
     */
    private var isShowStatusBar = true

    /**
     * 是否允许屏幕旋转。
     */
    private var isAllowScreenRotate = true

    /**
     * 是否显示为白色
     */
    private var isBarWhite = true

    /**
     * 屏幕是否常亮
     */
    private var isScreenOn = false

    /**
     * The switches are read only here. The setters take effect only when called before this method
     * runs, for example in a subclass's onCreate ahead of super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注入，尝试注入
        ARouter.getInstance().inject(this)
        //Activity添加到堆栈。
        AppManager.addActivity(this)

        //是否显示标题。
        if (!isShowTitle) {
            actionBar?.hide()
            // This runs before setContentView below, which requestWindowFeature requires.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        if (isScreenOn) {
            //保持屏幕常亮。
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        if (!isAllowScreenRotate) {
            //禁止屏幕旋转。
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        }

        //设置全屏。
        if (!isShowStatusBar) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        if (isBarWhite) {
            // Status bar colouring is applied only on API levels above KITKAT (19).
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                //设置状态栏背景颜色。
                StatusBarUtil.setColor(this, resources.getColor(R.color.white), 0)
                //设置状态栏为黑色字体。
                StatusBarUtil.setLightMode(this)
            }
        }

        val genericSuperclass = this.javaClass.genericSuperclass

        // This expects the concrete class to extend BaseActivity directly with real type
        // arguments. For example, class MainActivity : BaseActivity<ActivityMainBinding,
        // MainViewModel>() yields ActivityMainBinding at index 0.
        val type = (genericSuperclass as ParameterizedType).actualTypeArguments[0]

        val claxx = type as Class<*>

        //反射获取ViewBinding对象。
        try {
            // Looks up the static inflate(LayoutInflater) of the binding class. It is called with
            // a null receiver because the method is static.
            val declaredMethod = claxx.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java
            )
            val invoke = declaredMethod.invoke(null, layoutInflater)
            mActivityBinding = invoke as Binding
            // If a caught lookup or access error occurs, no content view is set and mActivityBinding
            // stays uninitialised, so later access throws. Errors thrown by inflate are rethrown.
            setContentView(mActivityBinding.root)
        } catch (e: NoSuchMethodError) {
            XLog.e("注解方法未找到", e)
            e.printStackTrace()
        } catch (e: IllegalAccessError) {
            XLog.e("无权限访问指定方法", e)
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            XLog.e("目标调用错误", e)
            e.printStackTrace()
            throw e.cause ?: e
        }

        //获取ViewModel
        val vmClass = getViewModelClass()
        vmClass?.let {
            // ViewModelProvider(this) scopes the instance to this activity, so it survives
            // configuration changes.
            mViewModel = ViewModelProvider(this).get(vmClass)
        }


        // initView and initData run after the binding and ViewModel are assigned, so both may use
        // them.
        initView()

        initData()

        //完结，销毁
        if (getViewModelClass() != null) {
            // Reached only when getViewModelClass again returns non-null, so mViewModel was
            // assigned above.
            if (mViewModel is BaseViewModel) {
                (mViewModel as BaseViewModel).finishActivity.observe(this, {
                    finish()
                })
                (mViewModel as BaseViewModel).showMessage.observe(this, {
                    // showToast drops empty messages.
                    showToast(it)
                })

                (mViewModel as BaseViewModel).showLoadDialog.observe(this, {
                    // true shows the loading dialog. false dismisses it if one was ever built.
                    if (it) {
                        showLoadingDialog()
                    } else {
                        mLoadingDialog?.dismiss()
                    }
                })
            }
        }
    }


    private fun showLoadingDialog() {
        // The dialog is built once and reused. setCancelable(false) stops the back key from
        // cancelling it.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(this, "加载中")
            mLoadingDialog?.setCancelable(false)
        }
        mLoadingDialog?.show()

    }


    /**
     * 设置是否显示标题
     * @param showTitle 是否显示
     */
    fun setShowTitle(showTitle: Boolean) {
        this.isShowTitle = showTitle
    }

    /**
     * 设置是否显示状态栏
     * @param showStatusBar 是否显示。
     */
    fun setShowStatus(showStatusBar: Boolean) {
        this.isShowStatusBar = showStatusBar
    }

    /**
     * 设置是否变白
     * @param showBarWhite 是否变白。
     */
    fun setBarWhite(showBarWhite: Boolean) {
        this.isBarWhite = showBarWhite
    }

    /**
     * 设置屏幕常亮
     */
    fun setScreenOn(issreenon: Boolean) {
        this.isScreenOn = issreenon
    }

    /**
     * 设置是否允许旋转屏幕。
     * @param allowScreenRotate 是否允许。
     */
    fun setAllowScreenRotate(allowScreenRotate: Boolean) {
        this.isAllowScreenRotate = allowScreenRotate
    }

    /**
     * 初始化视图。
     */
    @Throws(VivoPushException::class)
    abstract fun initView()

    /**
     * 初始化操作。
     */
    @Throws(ParseException::class)
    abstract fun initData()

    /**
     * 获取ViewModel的实现。
     */
    abstract fun getViewModelClass(): Class<VM>?

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any showing dialog before the window goes away, then removes this activity
        // from AppManager's stack.
        mLoadingDialog?.dismiss()
        AppManager.finishActivity(this)
    }

    /**
     * Toast
     */
    fun showToast(msg: String, duration: Int = Toast.LENGTH_LONG) {

        // Empty messages produce no toast; duration defaults to LENGTH_LONG.
        if (msg.isEmpty()) return

        val show = Toasty.custom(
            this,
            msg,
            resources.getDrawable(R.drawable.ic_info_outline_white_24dp),
            resources.getColor(R.color.normalColor),
            resources.getColor(R.color.defaultTextColor),
            duration,
            false,
            true
        )

        show.show()

    }

    /**
     * 防止点击多次。
     */
    abstract inner class OnSingleClickListener : View.OnClickListener, SingleClickCallback {

        /**
         * Each listener instance keeps its own timestamp. It starts at 0, so the first click
         * always passes.
         */
        private var lastClickTime: Long = 0L

        private val minClickDelayTime = 1000L

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // Clicks less than 1000 ms after the last accepted one are ignored. For example, after
            // a click is accepted at 5000, a click at 5600 is dropped (600 < 1000). A click at
            // 6000 passes and becomes the new base.
            if ((currentTimeMillis - lastClickTime) >= minClickDelayTime) {
                lastClickTime = currentTimeMillis

                onSingleClick(v)
            }
        }

    }


}
