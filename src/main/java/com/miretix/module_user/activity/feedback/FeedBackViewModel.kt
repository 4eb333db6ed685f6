/*
 * Collects a feedback form's attachments and submits it. Picked images are uploaded one by one
 * through the shared cloud-storage manager, and their returned URLs are added to the FeedbackBean.
 * The bean is then posted as JSON. The flags isupdate, isupdate_file and isclick are shared
 * between the upload and submit paths. The bean is sent right after an upload only when no file
 * upload is pending and the user has already tapped submit. Results reach the UI through
 * showMessage, isFinish and isclick.
 */
package com.miretix.module_user.activity.feedback

import android.content.Context
import android.content.Intent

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
import com.miretix.module_user.BuildConfig
import com.miretix.module_user.bean.FeedbackBean
import com.miretix.module_user.bean.fileItem
import com.miretix.module_user.bean.updateFileRespnse
import com.miretix.module_user.bean.updateIoncRespnse
import com.miretix.module_user.net.IFeedBackApi
import com.miretix.module_user.net.ImageApi
import com.elvishew.xlog.XLog
import com.google.gson.Gson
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

class FeedBackViewModel : BaseViewModel(){
    private val mImgApi = RetrofitHelper.getService("https://api.example/",ImageApi::class.java, ApkType.LANDLORD)
    var mCosManager: BaseCosManager? = FileUploadManager.mCosManager
    val mFeedbackApi: IFeedBackApi = RetrofitHelper.getService("https://api.example/",IFeedBackApi::class.java, ApkType.LANDLORD)

    var imglist=ArrayList<updateIoncRespnse>()
    var filelist=ArrayList<updateFileRespnse>()
    fun generateUploadBody(files: List<File>): RequestBody {
        //创建MultipartBody.Builder，用于创建MultipartBody。
        val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        //遍历filename的集合，取出里面的元素，添加到MultipartBody.Builder里去
        for (file in files) {
            builder.addFormDataPart(
                "multipartFiles",
                file.name,
                RequestBody.create(MediaType.parse("image/*"), file
                )
            )
        }
        return builder.build()
    }
    fun generateUploadBody_File(files: File): RequestBody {
        //创建MultipartBody.Builder，用于创建MultipartBody。
        val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        builder.addFormDataPart(
            "multipartFiles",
            files.name,
            RequestBody.create(MediaType.parse("multipart/form-data"), files
            )
        )
        return builder.build()
    }
    /**
     * True while picked images upload; a submit tapped meanwhile is sent when they are done.
     */
    var  isupdate=false
    fun updateImgs(context: Context,files: ArrayList<File>,feedbean: FeedbackBean)
    {
        // The coroutine outlives the screen, so it keeps only the application context rather than
        // the caller's Activity.
        val appContext = context.applicationContext
        isupdate=true
        GlobalScope.launch {
            var newFiles= ArrayList<updateIoncRespnse>()
            files.forEach {
                val cosFile: CosFileBean =
                    CosFileBean(
                        if (BuildConfig.DEBUG) CosFolderType.TEST else CosFolderType.PROD,
                        FileType.Image,
                        it.path
                    )
                // This is a blocking call. A null result, either from a failed upload or a missing
                // manager, skips this file, so newFiles can end up shorter than files.
                val url = mCosManager?.updateSync(
                    appContext,
                    cosFile
                )
                url?.let { it1 -> newFiles.add(updateIoncRespnse(it1,it.name)) }
            }
            // Example: with 3 files, 3 URLs attach and may send, 2 URLs report partial failure,
            // and 0 URLs report total failure.
            if(newFiles.size>0)
            {
                // For a partial failure the feedback is not sent; isclick is reset so the user can
                // tap submit again.
                if(newFiles.size!=files.size)
                {
                    showMessage.postValue("部分图片上传失败")
                    isclick.postValue(false)
                }else{
                    // This runs on the main thread, so reading isclick.value and changing
                    // feedbackFiles happen there. updateFeedback starts its own background
                    // coroutine.
                    withContext(Dispatchers.Main) {
                        for (index in 0 until newFiles.size) {
                            // fileItem takes the name first and then the URL, the opposite order
                            // from updateIoncRespnse.
                            var item = fileItem(newFiles[index].avatarName,newFiles[index].avatarPath)
                            feedbean.feedbackFiles.add(item)
                        }
                        isupdate=false
                        if(!isupdate_file&&isclick.value==true)
                        {
                            updateFeedback(feedbean)
                        }
                    }
                }
            }else{
                showMessage.postValue("图片上传失败")
                isclick.postValue(false)
            }
        // This runs after every outcome, so the failure branches also clear the in-progress flag.
        isupdate=false
    }
    }
    var isupdate_file=false

      /**
       * Posted true only when the server answers "0000".
       */
      var isFinish=MutableLiveData<Boolean>()

    /**
     * True while a submit is waiting or in flight. It goes back to false after any server reply
     * and after any image upload failure.
     */
    var isclick=MutableLiveData(false)
    fun updateFeedback(feedbean: FeedbackBean)
    {
        // The bean is serialized now, before the coroutine starts, so later changes to it are not
        // sent.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(feedbean))
        GlobalScope.launch {
            val result = withContext(Dispatchers.IO) {
                val response: OldResponseResult<String> = try {
                    mFeedbackApi.updateFeedback(body)
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    // Parse failures become code "5000" with an empty message. Other exceptions
                    // become "1000" carrying the exception message. Either way, flow continues to
                    // the status check below.
                    return@withContext OldResponseResult<String>("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<String>("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext OldResponseResult<String>("1000", e.message)
                }
                // Login expired: stop this call and send the user to the login page
                if (response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    // cancel() only marks this block's job as cancelled and does not throw by
                    // itself, so the login navigation on the next line still runs.
                    cancel()
                    // The new-task flag is needed because the page is started without an Activity
                    // context.
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                response
            }
            // Only "0000" counts as success. Every reply shows its msgDec text, whether it
            // succeeded or not.
            if(result.msgCode=="0000")
            {
                showMessage.postValue(result.msgDec)
                isFinish.postValue(true)
            }else{
                showMessage.postValue(result.msgDec)
            }
            isclick.postValue(false)
        }
    }
}
