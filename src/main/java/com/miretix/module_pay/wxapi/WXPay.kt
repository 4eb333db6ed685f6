package com.miretix.module_pay.wxapi

import android.app.Activity
import android.content.Context
import com.miretix.module_pay.bean.wxAppPay
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat pay: hands the order the server signed to the WeChat app; the outcome is read back from
 * the server (PayManager polls the order's pay state).
 */
object WXPay {
    fun isWeChatAppInstalled(context: Context?): Boolean =
        WXAPIFactory.createWXAPI(context, null).isWXAppInstalled

    fun pay(activity: Activity?, pay: wxAppPay) {
        val api = WXAPIFactory.createWXAPI(activity, pay.appid)
        api.registerApp(pay.appid)
        api.sendReq(PayReq().apply {
            appId = pay.appid
            partnerId = pay.partnerId
            prepayId = pay.prepayId
            packageValue = pay.packages
            nonceStr = pay.nonceStr
            timeStamp = pay.timeStamp
            sign = pay.paySign
        })
    }
}
