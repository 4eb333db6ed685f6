/*
 * Turns incoming MQTT command payloads into device HTTP requests and publishes each outcome back
 * over MQTT. Most handlers parse the JSON in commonData.data into a request bean, build the
 * matching IYDKService call and run it through callExecute. publish then reuses the same
 * CommonData as the reply, overwriting data and code before sending it to the client's
 * robotPublish topic. callExecute uses execute(), so these handlers block the thread that calls
 * them. faceCreateByUrl is the exception: it runs in its own coroutine and only logs the result.
 */
package com.miretix.module_mqtt.net

import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.net.YDKResponseResult
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.module_mqtt.MqttManager
import com.miretix.module_mqtt.bean.CommonData
import com.miretix.module_mqtt.bean.FaceCreateByUrlBean
import com.miretix.module_mqtt.bean.FaceDeleteBean
import com.miretix.module_mqtt.bean.OpenDoorBean
import com.miretix.module_mqtt.bean.PersonBean
import com.miretix.module_mqtt.bean.PersonDeleteBean
import com.miretix.module_mqtt.bean.PersonFindBean
import com.miretix.module_mqtt.util.Base64Utils
import com.elvishew.xlog.XLog
import com.google.gson.Gson

import retrofit2.Call

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class YDKViewModel : BaseViewModel() {

    /**
     * This is built once per instance against a fixed base URL. It is a var, so it can be swapped
     * after construction.
     */
    var mApi = RetrofitHelper.getService("http://192.168.3.49:8090/", IYDKService::class.java)
    private val mGson = Gson()

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Any result other than 1 gives code 2000. That includes a null res, such as from a non-2xx
     * response, and the failure object from callExecute. For example, result 1 gives code 1000 and
     * result 0 gives 2000. Both branches publish to the same topic; data always holds the JSON of
     * res, which is the string "null" when res is null.
     */
    fun publish(commonData: CommonData, res: YDKResponseResult<Any>?) {
        commonData.data = Gson().toJson(res)
        if (res?.result == 1) {
            commonData.code = 1000
            MqttManager.getInstance().publish(
                "YDK/robotPublish/${MqttManager.getInstance().clientId}",
                Gson().toJson(commonData)
            )
        } else {
            commonData.code = 2000
            MqttManager.getInstance().publish(
                "YDK/robotPublish/${MqttManager.getInstance().clientId}",
                Gson().toJson(commonData)
            )
        }

    }

    /**
     * The incoming data is ignored here, and only the reply envelope is reused.
     */
    fun getDeviceKey(commonData: CommonData) {
        publish(commonData, callExecute(mApi.getDeviceKey()))
    }

    /**
     * Returns the parsed body, which Retrofit leaves null for unsuccessful HTTP statuses. Any
     * thrown exception is logged and replaced with a YDKResponseResult built from 0 and the
     * exception message, so callers never see the exception.
     */
    private fun <T> callExecute(call: Call<YDKResponseResult<T>>): YDKResponseResult<T>? {
        return try {
            val response = call.execute()
            response?.body()
        } catch (e: Exception) {
            XLog.e("ApiCaller - request error" + e.message)
            YDKResponseResult(0, e.message)
        }
    }


    fun openDoor(commonData: CommonData) {
        // commonData.data must contain OpenDoorBean JSON, and only its pass value is forwarded.
        val bean = Gson().fromJson(commonData.data, OpenDoorBean::class.java)
        publish(commonData, callExecute(mApi.openDoorControl(bean.pass)))
    }

    fun personRegister(commonData: CommonData) {
        // The nested person object is re-serialised to a JSON string and sent as the person query
        // parameter.
        val bean = Gson().fromJson(commonData.data, PersonBean::class.java)
        publish(
            commonData,
            callExecute<Any>(mApi.personRegister(bean.pass, Gson().toJson(bean.person)))
        )
    }

    fun personUpdate(commonData: CommonData) {
        // The payload has the same shape as in personRegister, and the re-serialised person goes
        // to the update endpoint.
        val bean = Gson().fromJson(commonData.data, PersonBean::class.java)
        publish(
            commonData,
            callExecute<Any>(mApi.personUpdate(bean.pass, Gson().toJson(bean.person)))
        )
    }

    fun personFind(commonData: CommonData) {
        val bean = Gson().fromJson(commonData.data, PersonFindBean::class.java)
        publish(commonData, callExecute<Any>(mApi.personFind(bean.pass, bean.id)))
    }

    fun personDelete(commonData: CommonData) {
        val bean = Gson().fromJson(commonData.data, PersonDeleteBean::class.java)
        publish(commonData, callExecute<Any>(mApi.personDelete(bean.pass, bean.id)))
    }

    fun faceCreateByBase64(commonData: CommonData) {
        // The bean's imgUrl is converted on this device by Base64Utils.encodeImageToBase64, so the
        // request carries encoded image data rather than the URL.
        val bean = Gson().fromJson(commonData.data, FaceCreateByUrlBean::class.java)
        publish(
            commonData, callExecute<Any>(
                mApi.faceCreateByBase64(
                    bean.pass,
                    bean.personId,
                    bean.faceId,
                    Base64Utils.encodeImageToBase64(bean.imgUrl),
                    bean.isSendRegisterCallback
                )
            )
        )
    }

    fun faceUpdate(commonData: CommonData) {
        // The same conversion as faceCreateByBase64 is done here, but the result goes to the
        // update endpoint.
        val bean = Gson().fromJson(commonData.data, FaceCreateByUrlBean::class.java)
        publish(
            commonData, callExecute<Any>(
                mApi.faceUpdate(
                    bean.pass,
                    bean.personId,
                    bean.faceId,
                    Base64Utils.encodeImageToBase64(bean.imgUrl),
                    bean.isSendRegisterCallback
                )
            )
        )
    }

    fun faceDelete(commonData: CommonData) {
        val bean = Gson().fromJson(commonData.data, FaceDeleteBean::class.java)
        publish(commonData, callExecute<Any>(mApi.faceDelete(bean.pass, bean.personId)))
    }

    /**
     * This takes plain arguments instead of a CommonData payload and returns at once. The request
     * runs in a GlobalScope coroutine that is not tied to this ViewModel's lifecycle, and the
     * outcome is only logged, never published.
     */
    fun faceCreateByUrl(pass: String, personId: String, faceId: String, imgUrl: String) {
        GlobalScope.launch {
            try {
                val call = mApi.faceCreateByUrl(pass, personId, faceId, imgUrl)
                val response = call.execute()
                val body = response?.body()
                val result = body?.result?.toInt()
                XLog.i("faceCreateByUrl - result " + result)
            } catch (e: Exception) {
                XLog.e("faceCreateByUrl - request error" + e.message)
            }
        }
    }

    companion object
}
