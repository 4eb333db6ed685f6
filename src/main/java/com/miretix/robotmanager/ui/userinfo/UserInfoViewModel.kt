/*
 * Holds the user info screen's avatar change and logout actions. updateIcon uploads an image file
 * through the COS manager, posts the returned path to updateicon, and then passes it to editchild,
 * which saves it on the user's record and posts it to avatarPathLive when the reply code is
 * "0000". editchild and logout run their request on GlobalScope with the IO dispatcher. Each maps
 * JSON parse errors to code "5000" and other exceptions to "1000", and sends a "401" reply to the
 * login route. logout posts true or false to isLogout and, on success, first signs out of the call
 * manager.
 */
package com.miretix.robotmanager.ui.userinfo

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.cos.BaseCosManager
import com.miretix.libcommon.cos.CosFileBean
import com.miretix.libcommon.cos.CosFolderType
import com.miretix.libcommon.cos.FileType
import com.miretix.libcommon.cos.FileUploadManager
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.module_call.call.manger.CallManger
import com.miretix.module_user.bean.updateIoncRespnse
import com.miretix.robotmanager.net.IAppService
import com.miretix.robotmanager.net.IUserService
import com.miretix.robotmanager.utils.DataSaveUtils
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONException

class UserInfoViewModel: BaseViewModel() {
    /** 用户模块相关网络请求接口  */
    val mUserApi: IUserService = RetrofitHelper.getService("https://api.example/",IUserService::class.java, ApkType.LANDLORD)

    /** 授权模块请求接口  */
    val mApiAuth: IAppService = RetrofitHelper.getService("https://api.example/",IAppService::class.java, ApkType.LANDLORD)
    var isLogout = MutableLiveData<Boolean>()
    val updateicon = MutableLiveData<updateIoncRespnse>()
    var avatarPathLive = MutableLiveData<String>()
    /**
     * Nullable: when it is null, updateSync is never called, the path stays null and updateIcon
     * only hides the dialog.
     */
    val mCosManager: BaseCosManager? = FileUploadManager.mCosManager
    fun editchild(id: Long, avatarPath: String, avatarName: String) {
        // Sends id as a string, so 42 becomes "42", and puts the same path in both headPath and
        // headImg.
        val obj = JsonObject()
        obj.addProperty("id", id.toString())
        obj.addProperty("headPath", avatarPath)
        obj.addProperty("headImg", avatarPath)
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(obj))

        GlobalScope.launch {
            // Every branch yields an OldResponseResult, so the code below always has a msgCode to
            // test.
            val c = withContext(Dispatchers.IO) {
                try {
                    val result = mUserApi.editchild(body)
                    // 登录失效时取消请求并跳转登录
                    if (result.msgCode == "401") {
                        XLog.e("ApiCaller - request auth invalid")
                        showLoadDialog.postValue(false)
                        // The navigation on the next line still runs, since nothing suspends
                        // between cancel() and it.
                        cancel()
                        ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                    }
                    result
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    OldResponseResult<String>("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    OldResponseResult<String>("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    OldResponseResult<String>("1000", e.message)
                }
            }
            // Only "0000" counts as success; any other code, including "1000" and "5000", shows
            // msgDec or the fallback text.
            if (c.msgCode == "0000") {
                avatarPathLive.postValue(avatarPath)
            } else {
                showMessage.postValue(c.msgDec ?: "修改失败")
            }
            // Runs after either branch, closing the dialog that updateIcon opened.
            showLoadDialog.postValue(false)
        }
    }

    fun updateIcon(context: Context,userId: Long, file: File) {
        // The dialog shown here is hidden below when the upload yields no path, or else in
        // editchild.
        showLoadDialog.postValue(true)
        GlobalScope.launch {
            var path: String? = null
            val bean = CosFileBean(CosFolderType.PROD, FileType.Image, file.path)
            // Blocks this coroutine until the upload returns a path, or null or empty on failure.
            path =  mCosManager?.updateSync(context, bean)
            if (!path.isNullOrEmpty()) {
                updateicon.postValue(updateIoncRespnse(path, file.name))
                XLog.i("路径 $path 名字 ${file.name}")
                // editchild starts its own coroutine, so this returns at once while the dialog
                // stays up until the save finishes.
                editchild(userId, path, file.name)
            } else {
                showLoadDialog.postValue(false)
            }
        }
    }

    private fun generateUploadBody(file: File): RequestBody {
        return MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            addFormDataPart("multipartFile", file.name, RequestBody.create(MediaType.parse("image/*"), file))
        }.build()
    }
    fun logout(userId:Long?){
        GlobalScope.launch {
            val c = withContext(Dispatchers.IO) {
                try {
                    // Reads the token at call time, so it must already be stored; userId may be
                    // null.
                    val result = mApiAuth.logout(         "Bearer " + DataSaveUtils.TOKEN,userId,"user")
                    // 登录失效时取消请求并跳转登录
                    if (result.msgCode == "401") {
                        // Unlike editchild, this path does not hide the loading dialog.
                        XLog.e("ApiCaller - request auth invalid")
                        cancel()
                        ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                    }
                    result
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    OldResponseResult<String>("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    OldResponseResult<String>("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    OldResponseResult<String>("1000", e.message)
                }
            }
            Log.v("logout",c.toString())
            if(c.msgCode=="0000"){
                // Signs out of the call manager before posting true, so observers of isLogout
                // react only after that sign-out.
                CallManger.getInstance().signOut()
                Log.v("logout","退出成功")
                isLogout.postValue(true)
            }else{
                Log.v("logout","退出失败")
                isLogout.postValue(false)
                // msgDec is posted as is, with no fallback text, so it may be null.
                showMessage.postValue(c.msgDec)
            }
        }
    }
}
