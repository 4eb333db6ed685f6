/*
 * Loads pages of chat history and sends or resends chat messages for a robot device through a
 * Retrofit chat service, publishing the results to LiveData. Each public method first checks its
 * inputs, then launches a GlobalScope coroutine that calls the service on Dispatchers.IO. Thrown
 * errors are turned into OldResponseResult objects with code "5000" for JSON parse failures or
 * "1000" for other exceptions. Back in the coroutine, "0000" counts as success. History goes to
 * messageList, sent or resent messages go to mChatMessageBean, and errors go to the inherited
 * showMessage and finishActivity.
 */
package com.miretix.robotmanager.ui.chat

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.robotmanager.bean.MessageBean
import com.miretix.robotmanager.bean.Page
import com.miretix.robotmanager.net.IChatMessage
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException

class ChatViewModel : BaseViewModel() {
    companion object {
        /**
         * Default page size for getHisMessage, passed to the service as pageSize.
         */
        const val PAGE_MESSAGE_MAX_NUM = 10
    }

    /**
     * Only used here as the default page for getHisMessage. Nothing in this class changes it, so
     * callers must advance it themselves.
     */
    var mPage = 0
    var messageList = MutableLiveData<List<MessageBean>>()
    private val mApi = RetrofitHelper.getService(
        "https://chat-api.example/",
        IChatMessage::class.java,
        ApkType.LANDLORD
    )
    var mChatMessageBean = MutableLiveData<MessageBean>()
    var mRefreshChatMessagePosition = MutableLiveData<Long>()
    var mRefreshChatMessageFailPosition = MutableLiveData<Long>()

    fun getHisMessage(userId: Long?, deviceId: String?, page: Int = mPage, pageSize: Int = PAGE_MESSAGE_MAX_NUM) {
        // A missing user or device id shows a message and closes the screen without making any
        // request.
        userId ?: kotlin.run {
            showMessage.postValue("用户信息获取失败，请登录后重试！")
            finishActivity.postValue(true)
            return
        }
        deviceId ?: kotlin.run {
            showMessage.postValue("机器人信息获取失败，请重试！")
            finishActivity.postValue(true)
            return
        }
        GlobalScope.launch {
            val result = withContext(Dispatchers.IO) {
                val response = try {
                    mApi.getChatMessage(
                        userId!!,
                        deviceId!!,
                        pageSize,
                        page
                    )
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    // Parse failures get an empty description, so the failure branch below posts
                    // an empty string to showMessage.
                    return@withContext OldResponseResult<Page<MessageBean>>("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<Page<MessageBean>>("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    // Other exceptions, such as network errors, carry the exception message as the
                    // description, which may be null.
                    return@withContext OldResponseResult<Page<MessageBean>>("1000", e.message)
                }
                // Invalid login: stop this request and open the login page
                if (response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    // This cancels the withContext coroutine. The navigation below still runs, but
                    // withContext then throws CancellationException when it returns. The launch
                    // block stops there, so on a 401 no LiveData is posted.
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                response
            }
            if (result.msgCode == "0000") {
                // A success with null msgData or null content still posts an empty list. Observers
                // therefore always receive a non-null list.
                val list = result.msgData?.content ?: ArrayList()
                messageList.postValue(list)
            } else {
                // On failure an empty list is posted before the error text, which clears any list
                // an observer is showing.
                messageList.postValue(ArrayList())
                showMessage.postValue(result.msgDec)
            }
        }
    }

    fun retrySendMessage(messageContext: MessageBean, deviceId: String?) {
        // isBlank alone would also cover the empty case. Either way, whitespace-only text such as
        // "  " is rejected here.
        if (messageContext.messageText.isEmpty() || messageContext.messageText.isBlank()) {
            showMessage.postValue("不能发送空消息")
            return
        }
        // Unlike sendMessage, a bad device id here only shows a message and leaves the screen
        // open.
        if (deviceId.isNullOrEmpty()) {
            showMessage.postValue("错误的机器人ID")
            return
        }
        // A non-zero id goes to the resend endpoint. An id of 0L falls through to sendMessage, so
        // a bean with id 0 is added as a new message, while id 42 is resent.
        if (messageContext.id != 0L) {
            // The whole bean is serialized with Gson as the JSON request body, so every serialized
            // field of MessageBean is sent.
            val body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                Gson().toJson(messageContext)
            )
            GlobalScope.launch {
                val result = withContext(Dispatchers.IO) {
                    val response = try {
                        mApi.reSendChatMessage(
                            body
                        )
                    } catch (e: JSONException) {
                        XLog.e("ApiCaller - jsonException", e)
                        return@withContext OldResponseResult<MessageBean>("5000", "")
                    } catch (e: JsonParseException) {
                        XLog.e("ApiCaller - jsonException", e)
                        return@withContext OldResponseResult<MessageBean>("5000", "")
                    } catch (e: Exception) {
                        XLog.e("ApiCaller - request error", e)
                        return@withContext OldResponseResult<MessageBean>("1000", e.message)
                    }
                    // Invalid login: stop this request and open the login page
                    if (response.msgCode == "401") {
                        XLog.e("ApiCaller - request auth invalid")
                        cancel()
                        ARouter.getInstance().build("/LibCommon/NeedLogin")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                    }
                    response
                }
                if (result.msgCode == "0000") {
                    mChatMessageBean.postValue(result.msgData)
                } else {
                    // Both branches post msgData, so observers of mChatMessageBean also get failed
                    // results and must cope with whatever msgData holds.
                    mChatMessageBean.postValue(result.msgData)
                    showMessage.postValue(result.msgDec)
                }
            }
        } else {
            sendMessage(messageContext)
        }
    }

    //添加问题
    fun sendMessage(messageBean: MessageBean) {
        if (messageBean.messageText.isEmpty() || messageBean.messageText.isBlank()) {
            showMessage.postValue("不能发送空消息")
            return
        }
        val userId = messageBean.userId
        val deviceId = messageBean.deviceId
        // The device id comes from the bean itself. When it is missing, the screen is closed as
        // well as showing the error.
        if (deviceId.isNullOrEmpty()) {
            showMessage.postValue("错误的机器人ID")
            finishActivity.postValue(true)
            return
        }
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            Gson().toJson(messageBean)
        )
        // The same request pattern as getHisMessage is used: the exception mapping and the 401
        // cancel-and-login handling behave identically.
        GlobalScope.launch {
            val result = withContext(Dispatchers.IO) {
                val response = try {
                    mApi.addChatMessage(
                        body
                    )
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<MessageBean>("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<MessageBean>("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext OldResponseResult<MessageBean>("1000", e.message)
                }
                // Invalid login: stop this request and open the login page
                if (response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                response
            }
            if (result.msgCode == "0000") {
                // A successful add posts the server's returned bean so the screen can update the
                // sent message.
                mChatMessageBean.postValue(result.msgData)
            } else {
                mChatMessageBean.postValue(result.msgData)
                showMessage.postValue(result.msgDec)
            }
        }
    }
}
