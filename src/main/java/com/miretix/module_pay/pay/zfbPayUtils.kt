/*
 * Runs an Alipay payment on a background thread and turns its result into a PayStatus for the rest
 * of the app. payV2 calls PayTask, then wraps the raw result map in a Message and sends it to
 * mHandler. The SDK_PAY_FLAG branch of mHandler reads resultStatus and posts CANCEL, SUCCESS or
 * FAIL into PayManager's payStatus LiveData. mHandler uses the no-argument Handler constructor, so
 * it is bound to the looper of whichever thread first initializes this object.
 */
package com.miretix.module_pay.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log

import com.alipay.sdk.app.PayTask
import com.miretix.module_pay.PayManager
import com.miretix.module_pay.bean.PayStatus

/**
 * 支付宝
 */
object zfbPayUtils {
    //支付宝 APPID
    const val APPID = "支付宝appid"

    //支付宝 PID
    const val PID = "pid"

    /**
     * Tags for Message.what, used by handleMessage to tell a payment result from an authorization
     * result.
     */
    private const val SDK_PAY_FLAG = 1
    private const val SDK_AUTH_FLAG = 2

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // The payment result is parsed from the Map<String, String> that PayTask.payV2
                // returns, which payV2 below places in msg.obj.
                SDK_PAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String?, String?>)

                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    val resultInfo: String = payResult.result // 同步返回需要验证的信息
                    val resultStatus: String = payResult.resultStatus

                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus == "6001") {
                        // postValue is used so observers receive the status on the main thread,
                        // whichever looper this handler runs on.
                        PayManager.get().payStatus.postValue(PayStatus.CANCEL)
                    } else {
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            PayManager.get().payStatus.postValue(PayStatus.SUCCESS)
                        } else {
                            PayManager.get().payStatus.postValue(PayStatus.FAIL)
                        }
                    }

                }
                // The auth branch decodes status and result code but posts nothing, so no observer
                // learns of the authorization outcome.
                SDK_AUTH_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                    val resultStatus: String = authResult.resultStatus

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
                            authResult.resultCode,
                            "200"
                        )
                    ) {
                        // 获取alipay_open_id，调支付时作为参数extern_token 的value
                        // 传入，则支付账户为该授权账户
                    } else {
                        // 其他状态值则为授权失败
                    }
                }
                else -> {}
            }
        }
    }

    var context: Context? = null
    fun payV2(activity: Activity, orderInfo: String) {
        // The SDK call blocks until the Alipay flow ends, so it runs on a new thread and hands its
        // result back through mHandler.
        Thread {
            val alipay = PayTask(activity)
            val result = alipay.payV2(orderInfo, true)
            Log.e("msp", result.toString())

            // The message carries the raw result map. Parsing and status mapping happen only in
            // handleMessage.
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }.start()
    }

    private fun showAlert(ctx: Context, info: String) {
        showAlert(ctx, info, null)
    }

    private fun showAlert(ctx: Context, info: String, onDismiss: DialogInterface.OnDismissListener?) {
        AlertDialog.Builder(ctx)
            .setMessage(info)
            .setPositiveButton(
                "确认",
                null
            )
            .setOnDismissListener(onDismiss)
            .show()
    }
}
