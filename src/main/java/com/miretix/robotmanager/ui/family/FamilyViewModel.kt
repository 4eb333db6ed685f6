/*
 * Backs the family screens: it loads a community's family list and a single family, and it
 * deletes, adds and updates families, resyncs members and uploads a family picture. Each action
 * starts a coroutine, runs its request through apiCall on the IO dispatcher, and checks the
 * response code against Global.API_CALL_SUCCESS_CODE. It posts the outcome to one of the LiveData
 * fields and posts any error text to the inherited showMessage. postValue is used throughout
 * because results arrive off the main thread.
 */
package com.miretix.robotmanager.ui.family

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.cos.BaseCosManager
import com.miretix.libcommon.cos.CosFileBean
import com.miretix.libcommon.cos.CosFolderType
import com.miretix.libcommon.cos.FileType
import com.miretix.libcommon.cos.FileUploadManager
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.ResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.robotmanager.Global
import com.miretix.robotmanager.bean.FamilyBean
import com.miretix.robotmanager.bean.FamilyPageList
import com.miretix.robotmanager.net.IFamilyService
import com.elvishew.xlog.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class FamilyViewModel:BaseViewModel() {

    /**
     * Set to null when a request fails, so observers must treat null as "load failed" and not as
     * an empty list.
     */
    val familyList = MutableLiveData<FamilyPageList?>()
    val familyInfo = MutableLiveData<FamilyBean ?>()
    /**
     * The three state flags start false. Each call posts true on success and false on failure, and
     * add and update share saveState.
     */
    val deleteState = MutableLiveData<Boolean>(false)
    val syncState = MutableLiveData<Boolean>(false)
    val saveState = MutableLiveData<Boolean>(false)

    private val mFamilyApi: IFamilyService = RetrofitHelper.getService(
        "https://api.service.example/",
        IFamilyService::class.java,
        ApkType.LANDLORD
    )
    /**
     * Read once when the ViewModel is created, so a manager set on FileUploadManager later is not
     * picked up here.
     */
    private var mCosManager: BaseCosManager? = FileUploadManager.mCosManager

    // Runs a request on the IO dispatcher; an auth failure (401) cancels the call and opens the login page
    private suspend inline fun <T> apiCall(crossinline call: suspend () -> ResponseResult<T>): ResponseResult<T> {
        // The request runs on the IO dispatcher, so callers may start apiCall from any dispatcher.
        return withContext(Dispatchers.IO) {
            try {
                val result = call()
                // An auth failure counts when either the numeric code is 401 or the string msgCode
                // is "401".
                if (result.code == 401 || (result.msgCode != null && result.msgCode == "401")) {
                    XLog.e("ApiCaller - request auth invalid")
                    showLoadDialog.postValue(false)
                    // cancel() only marks this scope cancelled and does not throw, so the login
                    // navigation below still runs. When the block ends, withContext reports the
                    // cancellation, and the calling coroutine stops instead of handling the
                    // result.
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                result
            } catch (e: Exception) {
                XLog.e("ApiCaller - request error", e)
                ApiCall.ApiException.build(e).toResponse()
            }
        }
    }

    fun getFamilyListInfo(id :Long){
        GlobalScope.launch {
            val response = apiCall { mFamilyApi.findFamilyList(id) }
            // On failure the LiveData gets null before the message is posted, and return skips the
            // success post.
            if (response.code != Global.API_CALL_SUCCESS_CODE){
                familyList.postValue(null)
                showMessage.postValue(response.msg)
                return@launch
            }
            familyList.postValue(response.data)
        }
    }

    fun getFamilyInfo(familyId :Long){
        GlobalScope.launch {
            val response = apiCall { mFamilyApi.findFamilyInfo(familyId) }
            if (response.code != Global.API_CALL_SUCCESS_CODE){
                familyInfo.postValue(null)
                showMessage.postValue(response.msg)
                return@launch
            }
            familyInfo.postValue(response.data)
        }
    }

    fun deleteFamily(familyId: Long){
        GlobalScope.launch {
            val response = apiCall { mFamilyApi.delFamilyInfo(familyId) }
            if (response.code != Global.API_CALL_SUCCESS_CODE){
                deleteState.postValue(false)
                showMessage.postValue(response.msg)
                return@launch
            }
            deleteState.postValue(true)
        }
    }

    fun addFamily(familyBean: FamilyBean,userId: Long){
        // The loading dialog is shown before the coroutine starts and hidden after either branch.
        // On a 401, apiCall has already hidden it.
        showLoadDialog.postValue(true)
        GlobalScope.launch {
            val response = apiCall { mFamilyApi.addFamilyInfo(
                userId,
                familyBean.name,
                familyBean.picUri
            ) }
            if (response.code != Global.API_CALL_SUCCESS_CODE){
                saveState.postValue(false)
                showMessage.postValue(response.msg)
            }else{
                saveState.postValue(true)
            }
            showLoadDialog.postValue(false)
        }
    }

    /**
     * The family is identified by familyBean.id. Unlike addFamily, this shows no loading dialog.
     */
    fun updateFamily(familyBean: FamilyBean){
        GlobalScope.launch {
            val response=apiCall {mFamilyApi.updateFamilyInfo(
                familyBean.id,
                familyBean.name,
                familyBean.picUri)}
            if (response.code != Global.API_CALL_SUCCESS_CODE){
                saveState.postValue(false)
                showMessage.postValue(response.msg)
            } else {
                saveState.postValue(true)
            }
        }
    }

    //重新同步家庭下的成员
    fun userMemberAgainSync(communityId:Long,id:Long,sn :String){
        GlobalScope.launch {
            val response=apiCall {mFamilyApi.userMemberAgainSync(communityId,id,sn)}
            if (response.code!=Global.API_CALL_SUCCESS_CODE){
                syncState.postValue(false)
                showMessage.postValue(response.msg)
            }else{
                syncState.postValue(true)
            }
        }
    }

    /**
     * 上传图片文件到cos
     */
    fun updateImg(context: Context, files: File) {
        showLoadDialog.postValue(true)
        GlobalScope.launch {
            // The picture goes to the PROD folder as an Image, using the file's path.
            val bean =
                CosFileBean(CosFolderType.PROD, FileType.Image, files.path)
            // mCosManager is read once when the ViewModel is created; if it is null, nothing is
            // uploaded and the dialog is hidden here, otherwise the upload result hides it.
            mCosManager?.upload(context, bean)
            if (mCosManager == null) showLoadDialog.postValue(false)
        }
    }

    /**
     * Builds a form-data body with one part named "multipartFile" that carries the file's contents
     * under its own file name.
     */
    fun generateUploadBody_File(files: File): RequestBody {
        return MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                "multipartFile",
                files.name,
                RequestBody.create(MediaType.parse("multipart/form-data"), files)
            )
            .build()
    }

}
