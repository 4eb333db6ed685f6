/*
 * Base fragment that builds its view binding by reflection from its first type argument,
 * optionally creates a ViewModel, and routes a BaseViewModel's message and loading LiveData to a
 * toast and a shared loading dialog. onCreateView injects route parameters, inflates the binding,
 * creates the ViewModel, runs initView then initData, and then attaches the observers before
 * returning the binding root. Subclasses also get a throttled click listener base.
 */
package com.miretix.libcommon.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.R
import com.miretix.libcommon.adapter.SingleClickCallback
import com.miretix.libcommon.dialog.LoadingDialog
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.elvishew.xlog.XLog

import es.dmoral.toasty.Toasty

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<Binding : ViewBinding, VM : ViewModel> : Fragment() {
    lateinit var mFragmentBinding: Binding
    lateinit var mViewModel: VM

    private var mLoadingDialog: Dialog? = null

    private var toast: Toast? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Route parameters are injected first, so initView and initData can read them.
        ARouter.getInstance().inject(this)

        // 使用反射来调用静态方法 inflate
        val superClass = javaClass.genericSuperclass as ParameterizedType
        // The binding type is read from the direct superclass only, so a subclass must extend
        // BaseFragment itself with a concrete binding class.
        val modelClass = superClass.actualTypeArguments[0] as Class<*>
        try {
            val inflate = modelClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
            mFragmentBinding = inflate.invoke(null, layoutInflater) as Binding
        } catch (e: NoSuchMethodError) {
            XLog.e("注解方法未找到", e)
            e.printStackTrace()
        } catch (e: IllegalAccessError) {
            //未能访问指定的接口。 如果您试图使用不具有所需权限的方法或字段，或者试图使用非恒定的字段或方法作为常量，则会抛出此错误。
            XLog.e("无权限访问指定方法", e)
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            XLog.e("目标调用错误", e)
            e.printStackTrace()
            // Rethrows what inflate itself threw, or the wrapper when it carries no cause.
            throw e.targetException ?: e
        }

        //创建当前Fragment的ViewModel
        getViewModelClass()?.let { mViewModel = ViewModelProvider(this).get(it) }

        // Binding and ViewModel are assigned by now; when getViewModelClass returns null,
        // mViewModel stays unset and the null check below keeps the observers from touching it.
        initView()

        initData()

        // 观察 ViewModel 的 showMessage 事件
        if (getViewModelClass() != null && mViewModel is BaseViewModel) {
            (mViewModel as BaseViewModel).showMessage.observe(viewLifecycleOwner, Observer {
                it?.let {
                    if (it.isNotEmpty()) {
                        showToast(it)
                    }
                }
            })
            (mViewModel as BaseViewModel).showLoadDialog.observe(viewLifecycleOwner, Observer {
                // True shows the lazily built dialog; false only dismisses it and keeps the
                // instance for reuse.
                if (it) {
                    showLoadingDialog()
                } else {
                    mLoadingDialog?.dismiss()
                }
            })
        }

        return mFragmentBinding.root
    }

    private fun showLoadingDialog() {
        // Built once per fragment, not cancelable by the user, and reused on every later show.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(
                requireContext(),
                "加载中"
            ).apply {
                setCancelable(false)
            }
        }
        mLoadingDialog?.show()
    }

    /**
     * 初始化View
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 获取ViewModel的Class
     */
    abstract fun getViewModelClass(): Class<VM>?

    fun showToast(msg: String, duration: Int = 1) {
        // Empty text is ignored; the default duration 1 equals Toast.LENGTH_LONG.
        if (msg.isEmpty()) {
            return
        }
        Toasty.custom(
            requireContext(), msg, resources.getDrawable(
                R.drawable.ic_info_outline_white_24dp
            ), resources.getColor(R.color.normalColor), resources.getColor(
                R.color.defaultTextColor
            ), duration, false, true
        ).show()
    }

    /**
     * Drops clicks that arrive within 1000 ms of the last accepted one; each listener instance
     * keeps its own timestamp.
     */
    abstract inner class OnSingleClickListener : View.OnClickListener, SingleClickCallback {
        private var lastClickTime = 0L

        private val minClickDelayTime = 1000L

        override fun onClick(view: View?) {
            val currentTime = System.currentTimeMillis()
            // With a click accepted at 5000 ms, one at 5600 is dropped without moving the
            // timestamp, and one at 6000 passes because the gap equals the limit.
            if (currentTime - lastClickTime >= minClickDelayTime) {
                lastClickTime = currentTime
                onSingleClick(view)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        mLoadingDialog?.dismiss()
    }
}
