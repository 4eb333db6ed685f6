/*
 * Backs the medical-record screens: it loads a crowd's records, adds, updates and deletes single
 * records through the Retrofit medical API, and uploads images through the shared COS manager.
 * Every operation runs in a GlobalScope coroutine and reports back only through LiveData with
 * postValue, because the work runs off the main thread. medicalRecordList and imageList carry
 * data, isFinish turns true after a successful write, and showMessage and showLoadDialog carry
 * text and progress. Each API call follows one pattern: the request runs on Dispatchers.IO,
 * exceptions become an OldResponseResult with a local code, and only msgCode "0000" counts as
 * success.
 */
package com.miretix.module_user.activity.medical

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
import com.miretix.module_user.bean.MedicalRecord
import com.miretix.module_user.bean.updateIoncRespnse
import com.miretix.module_user.net.IMedicalApi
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

class MedicalViewModel : BaseViewModel() {
    /**
     * Used by the four record calls below; it is built with the same base URL and ApkType as
     * mImageAuth.
     */
    val mApiAuth: IMedicalApi =
        RetrofitHelper.getService("https://medical.example/", IMedicalApi::class.java, ApkType.LANDLORD)
    private val mImageAuth: ImageApi =
        RetrofitHelper.getService("https://medical.example/", ImageApi::class.java, ApkType.LANDLORD)

    /**
     * Gets the fetched records on success and an empty list on any failure, so observers always
     * get a value after a refresh with a valid id.
     */
    var medicalRecordList = MutableLiveData<List<MedicalRecord>>()
    var imageList = MutableLiveData<ArrayList<updateIoncRespnse>>()
    /**
     * Starts false and is only set to true, after a successful update, save or delete.
     */
    var isFinish = MutableLiveData<Boolean>(false)
    /**
     * Media type given to each file part built in generateUploadBody.
     */
    private val multiPartFormData = MediaType.parse("multipart/form-data; charset=utf-8")
    /**
     * Builds one form part per file, all under the same field name multipartFiles. The list must
     * hold at least one file, because OkHttp's MultipartBody.Builder will not build a body with no
     * parts.
     */
    private fun generateUploadBody(fileList: ArrayList<File>): RequestBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        fileList.forEach {
            builder.addFormDataPart("multipartFiles", it.name, RequestBody.create(multiPartFormData, it))
        }
        return builder.build()
    }

    /**
     * Read from FileUploadManager once, when the view model is created. If it is null, every
     * upload in updateImgs is skipped and the plain failure message is shown.
     */
    var mCosManager: BaseCosManager? = FileUploadManager.mCosManager

    /**
     * Shows the loading dialog, uploads each file to the TEST folder in debug builds or PROD
     * otherwise, then publishes what succeeded.
     */
    fun updateImgs(context: Context, files: ArrayList<File>) {
        showLoadDialog.postValue(true)
        // The application context is passed down so the background coroutine does not reference
        // the caller's context.
        val appContext = context.applicationContext
        GlobalScope.launch {
            val result = ArrayList<updateIoncRespnse>()
            // Uploads run one after another in this coroutine. A null from updateSync, or a null
            // manager, skips that file, so result can be shorter than files.
            files.forEach { file ->
                mCosManager?.updateSync(
                    appContext,
                    CosFileBean(
                        if (BuildConfig.DEBUG) CosFolderType.TEST else CosFolderType.PROD,
                        FileType.Image,
                        file.path
                    )
                )?.run {
                    // The value returned by updateSync is used for both constructor arguments.
                    result.add(
                        updateIoncRespnse(
                            this,
                            this
                        )
                    )
                }
            }
            // With 3 files and 2 uploads succeeding, the partial-failure message is shown and the
            // 2 results are still posted. With 0 successes, or an empty file list, only the
            // failure message is shown and imageList is left unchanged.
            if (result.size > 0) {
                if (result.size != files.size)
                    showMessage.postValue("部分图片上传失败")
                imageList.postValue(result)
            } else {
                showMessage.postValue("图片上传失败")
            }
            // Runs after either branch, so the dialog is hidden whether or not any upload worked.
            showLoadDialog.postValue(false)
        }
    }

    fun refreshMedicalList(crowdId: Long?) {
        // A null id or -1 makes the call do nothing; no LiveData is posted.
        if (crowdId != null && crowdId != -1L) {
            GlobalScope.launch {
                mApiCall
                // The block's value, either the server response or a locally built error result,
                // becomes the receiver of the run block below.
                withContext(Dispatchers.IO) {
                    try {
                        val response = mApiAuth.getMedicalRecordByCrowdId(crowdId)
                        // Expired login: stop this scope and send the user to the login page
                        if (response.msgCode == "401") {
                            XLog.e("ApiCaller - request auth invalid")
                            // Cancelling the withContext job makes withContext throw
                            // CancellationException once the block returns. The outer coroutine
                            // then ends without running the run block, so nothing is posted.
                            cancel()
                            ARouter.getInstance().build("/LibCommon/NeedLogin")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                        }
                        response
                    } catch (e: JSONException) {
                        XLog.e("ApiCaller - jsonException", e)
                        OldResponseResult<List<MedicalRecord>>("5000", "")
                    } catch (e: JsonParseException) {
                        XLog.e("ApiCaller - jsonException", e)
                        OldResponseResult<List<MedicalRecord>>("5000", "")
                    } catch (e: Exception) {
                        XLog.e("ApiCaller - request error", e)
                        OldResponseResult<List<MedicalRecord>>("1000", e.message)
                    }
                }.run {
                    if (this.msgCode == "0000") {
                        medicalRecordList.postValue(this.msgData)
                    } else {
                        // Posting an empty list clears any records shown earlier, alongside the
                        // error text.
                        medicalRecordList.postValue(ArrayList())
                        showMessage.postValue(msgDec)
                    }
                }
            }
        }
    }

    /**
     * Sends the whole record as a JSON body to updateMedicalRecord. On success it shows a
     * confirmation and sets isFinish; otherwise it shows the server or local error text.
     */
    fun update(mMedicalRecord: MedicalRecord) {


        var gson = Gson()

        // Serialization runs on the calling thread before the coroutine starts, so the body
        // reflects the record as it was at call time.
        val jsonString = gson.toJson(mMedicalRecord)
        var requestBody =
            RequestBody.create(MediaType.parse("application/json"), jsonString);
        GlobalScope.launch {
            mApiCall
            withContext(Dispatchers.IO) {
                try {
                    val response = mApiAuth.updateMedicalRecord(requestBody)
                    // Expired login: stop this scope and send the user to the login page
                    if (response.msgCode == "401") {
                        XLog.e("ApiCaller - request auth invalid")
                        cancel()
                        ARouter.getInstance().build("/LibCommon/NeedLogin")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                    }
                    response
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    OldResponseResult<MedicalRecord>("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    OldResponseResult<MedicalRecord>("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    OldResponseResult<MedicalRecord>("1000", e.message)
                }
            }.run {
                // A 401 response never reaches here, because the job was cancelled. Any code other
                // than "0000", including the local "5000" and "1000", goes to the else branch.
                if (this.msgCode == "0000") {
                    showMessage.postValue("更新既往病史信息成功!")
                    isFinish.postValue(true)
                } else {
                    showMessage.postValue(msgDec)
                }
            }
        }
    }

    /**
     * Same flow as update, but posts to addMedicalRecord and shows its own success text.
     */
    fun save(mMedicalRecord: MedicalRecord) {
        var gson = Gson()

        val jsonString = gson.toJson(mMedicalRecord)

        var requestBody =
            RequestBody.create(MediaType.parse("application/json"), jsonString);
        GlobalScope.launch {
            mApiCall
            withContext(Dispatchers.IO) {
                try {
                    val response = mApiAuth.addMedicalRecord(requestBody)
                    // Expired login: stop this scope and send the user to the login page
                    if (response.msgCode == "401") {
                        XLog.e("ApiCaller - request auth invalid")
                        cancel()
                        ARouter.getInstance().build("/LibCommon/NeedLogin")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                    }
                    response
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    OldResponseResult<MedicalRecord>("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    OldResponseResult<MedicalRecord>("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    OldResponseResult<MedicalRecord>("1000", e.message)
                }
            }.run {
                if (this.msgCode == "0000") {
                    showMessage.postValue("提交既往病史信息成功!")
                    isFinish.postValue(true)
                } else {
                    showMessage.postValue(msgDec)
                }
            }
        }
    }

    /**
     * Deletes by id through deleteMedicalRecord. Its response payload is typed as String and is
     * not read; only msgCode and msgDec are used.
     */
    fun del(id: Long) {
        GlobalScope.launch {
            mApiCall
            withContext(Dispatchers.IO) {
                try {
                    val response = mApiAuth.deleteMedicalRecord(id)
                    // Expired login: stop this scope and send the user to the login page
                    if (response.msgCode == "401") {
                        XLog.e("ApiCaller - request auth invalid")
                        cancel()
                        ARouter.getInstance().build("/LibCommon/NeedLogin")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                    }
                    response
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
            }.run {
                // Success also sets isFinish, the same signal used after save and update.
                if (this.msgCode == "0000") {
                    showMessage.postValue("删除成功!")
                    isFinish.postValue(true)
                } else {
                    showMessage.postValue(msgDec)
                }
            }
        }
    }
}
