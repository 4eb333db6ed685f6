/*
 * Backs a screen that binds a user to a community. It loads existing user and binding records,
 * submits add, update and delete requests, uploads images to cloud storage and checks ID-number
 * format. Each network method launches on GlobalScope, runs its request through apiCall on the IO
 * dispatcher and publishes the outcome through LiveData fields that the UI observes. Image uploads
 * go through the shared storage manager. They publish their URLs through headUrl and photoFiles
 * rather than changing any bean.
 */
package com.miretix.robotmanager.ui.community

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
import com.miretix.robotmanager.bean.BindCommunityBean
import com.miretix.robotmanager.bean.CommunityUserBean
import com.miretix.robotmanager.net.IBindCommunityApi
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

/**
 * Every LiveData here is written with postValue from background coroutines. Observers therefore
 * receive values on the main thread, and several posts made before the main thread runs may
 * collapse into only the last one.
 */
class BindCommunityViewModel : BaseViewModel() {

    var time = MutableLiveData<String>("")
    var headUrl = MutableLiveData<String>()

    /**
     * Upload state as updateFiles sets it: -1 initial, 1 uploading, 2 succeeded, 3 failed.
     */
    var isUpload = MutableLiveData<Int>(-1)

    /**
     * Built once per instance with ApkType.LANDLORD, and every request below goes through apiCall.
     */
    private val mBindCommunityApi: IBindCommunityApi = RetrofitHelper.getService(
        "https://api.example/",
        IBindCommunityApi::class.java,
        ApkType.LANDLORD
    )
    /**
     * Posted false when a delete fails and true when it succeeds.
     */
    var isDelete = MutableLiveData<Boolean>(false)
    val communityUser = MutableLiveData<CommunityUserBean>()
    val bindCommunityUser = MutableLiveData<BindCommunityBean>()
    /**
     * Set true after a successful add, update or delete, and never reset to false in this class.
     */
    val isFinish = MutableLiveData<Boolean>(false)

    /**
     * Holds the URLs of contract images uploaded by updatePhotoFiles, posted only when at least
     * one upload succeeded.
     */
    val photoFiles = MutableLiveData<List<String>>()

    /**
     * Read once when the ViewModel is created. If it is null, every upload yields null, so
     * updateFiles reports failure and updatePhotoFiles reports that all images failed.
     */
    private var mCosManager: BaseCosManager? = FileUploadManager.mCosManager

    //=================================================================================================
    //                                          文件上传
    //=================================================================================================

    fun updateFiles(context: Context, files: File) {
        // Posted before the coroutine starts, so the UI can show the uploading state at once.
        isUpload.postValue(1)
        GlobalScope.launch {
            // A null from updateSync, or a null manager, falls to the elvis branch. The success
            // block ends with postValue, which returns Unit rather than null, so a successful
            // upload never also runs the failure branch.
            mCosManager?.updateSync(
                context,
                CosFileBean(CosFolderType.PROD, FileType.Image, files.path)
            )?.run {
                isUpload.postValue(2)
                headUrl.postValue(this)
            } ?: run {
                isUpload.postValue(3)
                getShowMessage().postValue("图片上传失败")
            }
        }
    }

    /**
     * Builds a single-part form body under the field name "multipartFile", using the file's name
     * as the part filename.
     */
    fun generateUploadBody_File(files: File): RequestBody {
        val muti = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                "multipartFile", files.name,
                RequestBody.create(MediaType.parse("multipart/form-data"), files)
            ).build()
        return muti
    }

//=================================================================================================
    //                                        获取业主信息
    //=================================================================================================

    fun getCommunityUserInfo(userId: Long) {
        // The loading dialog is shown before launching, and both result branches hide it again.
        getShowLoadDialog().postValue(true)
        GlobalScope.launch {
            val result = apiCall {
                mBindCommunityApi.findCommunityUserById(
                    userId
                )
            }
            // apiCall turns thrown exceptions into a response object, so request failures also
            // reach this code check rather than throwing. On failure communityUser keeps its
            // previous value.
            if (result.code != Global.API_CALL_SUCCESS_CODE) {
                getShowMessage().postValue(result.msg)
                getShowLoadDialog().postValue(false)
            } else {
                communityUser.postValue(result.data)
                getShowLoadDialog().postValue(false)
            }
        }
    }
    //=================================================================================================
    //                                        获取业主绑定提交信息
    //=================================================================================================

    fun getBindCommunityUserInfo(userId: Long) {
        getShowLoadDialog().postValue(true)
        GlobalScope.launch {
            val result = apiCall {
                mBindCommunityApi.findBindCommunityByUserId(
                    userId
                )
            }
            if (result.code != Global.API_CALL_SUCCESS_CODE) {
                getShowMessage().postValue(result.msg)
                getShowLoadDialog().postValue(false)
            } else {
                // result.data is posted as received, so observers may get null if the server sent
                // no data.
                bindCommunityUser.postValue(result.data)
                getShowLoadDialog().postValue(false)
            }
        }
    }

    //=================================================================================================
    //                                      添加业户绑定小区
    //=================================================================================================
    fun addBindCommunity(bindCommunityBean: BindCommunityBean) {
        getShowLoadDialog().postValue(true)
        GlobalScope.launch {
            // Copying the list keeps the caller's bean unchanged when the placeholder is removed.
            val tenantContractImgs = ArrayList<String>()
            tenantContractImgs.addAll(bindCommunityBean.tenantContractImgs)
            // remove drops only the first "no". For example, ["a","no","no"] becomes ["a","no"].
            tenantContractImgs.remove("no")
            val result = apiCall {
                mBindCommunityApi.addUser(
                    bindCommunityBean.userId,
                    bindCommunityBean.communityId,
                    bindCommunityBean.cardNo,
                    bindCommunityBean.dpsStoreyNum,
                    bindCommunityBean.dpsTenantExpireTime,
                    bindCommunityBean.dpsType,
                    bindCommunityBean.picUri,
                    bindCommunityBean.realName,
                    bindCommunityBean.sbIdCode,
                    bindCommunityBean.sbRoomId,
                    bindCommunityBean.storiedBuildingId,
                    bindCommunityBean.roomNum,
                    bindCommunityBean.sex,
                    tenantContractImgs
                )
            }
            if (result.code != Global.API_CALL_SUCCESS_CODE) {
                getShowMessage().postValue(result.msg)
                getShowLoadDialog().postValue(false)
            } else {
                // isFinish is posted only on success, so a failed submit leaves the screen open
                // with the server message.
                isFinish.postValue(true)
                getShowLoadDialog().postValue(false)
            }
        }
    }

    //=================================================================================================
    //                                       修改业户绑定信息
    //=================================================================================================
    fun updateBindCommunityInfo(bindCommunityBean: BindCommunityBean) {
        // Unlike addBindCommunity, this does not show the loading dialog first, yet both branches
        // still post false to it.
        GlobalScope.launch {
            val tenantContractImgs = ArrayList<String>()
            tenantContractImgs.addAll(bindCommunityBean.tenantContractImgs)
            // As in addBindCommunity, only the first "no" placeholder is removed from the copied
            // list.
            tenantContractImgs.remove("no")
            val result = apiCall {
                mBindCommunityApi.updateCommunityUser(
                    bindCommunityBean.userId,
                    bindCommunityBean.communityId,
                    bindCommunityBean.cardNo,
                    bindCommunityBean.dpsStoreyNum,
                    bindCommunityBean.dpsTenantExpireTime,
                    bindCommunityBean.dpsType,
                    bindCommunityBean.picUri,
                    bindCommunityBean.realName,
                    bindCommunityBean.sbIdCode,
                    bindCommunityBean.sbRoomId,
                    bindCommunityBean.storiedBuildingId,
                    bindCommunityBean.roomNum,
                    bindCommunityBean.sex,
                    tenantContractImgs
                )
            }
            if (result.code != Global.API_CALL_SUCCESS_CODE) {
                getShowMessage().postValue(result.msg)
                getShowLoadDialog().postValue(false)
            } else {
                isFinish.postValue(true)
                getShowLoadDialog().postValue(false)
            }
        }
    }

    //=================================================================================================
    //                                       上传租房合同图片
    //=================================================================================================
    fun updatePhotoFiles(context: Context, files: ArrayList<File>) {
        GlobalScope.launch {
            // Posted inside the coroutine, so the dialog may appear slightly after the call
            // returns.
            getShowLoadDialog().postValue(true)
            val photoList = ArrayList<String>()
            // Files upload one after another, and a failed upload is skipped without stopping the
            // loop. For example, with 3 files of which 2 succeed, photoList holds 2 URLs in input
            // order.
            for (file in files) {
                mCosManager?.updateSync(context, CosFileBean(CosFolderType.PROD, FileType.Image, file.path))
                    ?.run {
                        photoList.add(this)
                    }
            }
            if (photoList.size > 0) {
                // A size mismatch means some uploads returned null. The successful URLs are still
                // posted, together with a partial-failure message.
                if (photoList.size != files.size) {
                    getShowMessage().postValue("部分图片上传失败")
                }
                photoFiles.postValue(photoList)
            } else {
                getShowMessage().postValue("图片上传失败")
            }
            // Reached on every path, so the dialog is always dismissed once the loop ends.
            getShowLoadDialog().postValue(false)
        }

    }

    //=================================================================================================
    //                                       验证身份证
    //=================================================================================================
    fun checkIdNum(cardNum: String): Boolean {
        var cardNum = cardNum
        // Upper-casing lets a lowercase final x pass the 18-digit pattern.
        cardNum = cardNum.toUpperCase();
        //身份证正则表达式(15位)
        val isIDCard1 = "(^\\d{15}$)"
        //身份证正则表达式(18位)
        val isIDCard2 = "(^\\d{17}([0-9]|X)$)"
        //验证身份证
        val sb = StringBuilder()
        sb.append(isIDCard1)
        sb.append("|")
        sb.append(isIDCard2)
        // Regex.matches must cover the whole input, so the value must be exactly 15 digits, or 17
        // digits followed by a digit or X. For example, "11010519491231002x" passes after
        // upper-casing. Only the format is checked, not a checksum or a date.
        val regex = Regex(sb.toString())
        return regex.matches(cardNum)

    }

    //=================================================================================================
    //                                       删除业户
    //=================================================================================================
    fun deleteCommunityUser(userId: Long, communityId: Long) {
        getShowLoadDialog().postValue(true)
        GlobalScope.launch {
            val result = apiCall {
                // The API takes communityId first and userId second, which is the reverse of this
                // method's parameter order.
                mBindCommunityApi.deleteCommunityUser(
                    communityId, userId
                )
            }
            if (result.code != Global.API_CALL_SUCCESS_CODE) {
                getShowMessage().postValue(result.msg)
                getShowLoadDialog().postValue(false)
                isDelete.postValue(false)
            } else {
                // On success the toast, isFinish and isDelete are all posted, so observers of
                // either flag can close the screen.
                getShowMessage().postValue("删除成功")
                getShowLoadDialog().postValue(false)
                isFinish.postValue(true)
                isDelete.postValue(true)
            }
        }
    }


    //=================================================================================================
    //                                            工具方法
    //=================================================================================================

    // Runs the request on IO; failures become an error response, and an invalid login
    // cancels the request scope and opens the login page.
    private suspend inline fun <T> apiCall(crossinline block: suspend () -> ResponseResult<T>): ResponseResult<T> {
        // Runs the block on IO and returns its response to the caller's coroutine, which then
        // posts results from there.
        return withContext(Dispatchers.IO) {
            val result = try {
                block()
            } catch (e: Exception) {
                XLog.e("ApiCaller - request error", e)
                // Only Exception subclasses are caught and turned into a response. An Error still
                // propagates to the caller.
                return@withContext ApiCall.ApiException.build(e).toResponse()
            }
            // An expired login can be signalled either by the numeric code 401 or by the string
            // msgCode "401".
            if (result.code == 401 || (result.msgCode != null && result.msgCode == "401")) {
                XLog.e("ApiCaller - request auth invalid")
                // No suspension point follows cancel(), so the navigation and the return of result
                // still run in this block.
                cancel()
                // FLAG_ACTIVITY_NEW_TASK is needed because this navigation has no Activity context
                // to start from.
                ARouter.getInstance().build("/LibCommon/NeedLogin")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
            }
            result
        }
    }

    /**
     * Each file becomes its own part under the shared field name "multipartFiles". OkHttp's
     * build() throws if the list is empty, because a multipart body needs at least one part.
     */
    private fun generateUploadBody(files: ArrayList<File>): RequestBody {
        val muti = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (file in files) {
            muti.addFormDataPart(
                "multipartFiles", file.name,
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
            )
        }
        return muti.build()
    }

}
