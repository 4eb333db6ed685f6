/*
 * Base ViewModel that gives subclasses LiveData for messages, loading-dialog state and finishing
 * the activity, plus one ApiCall per instance.
 */
package com.miretix.libcommon.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.miretix.libcommon.net.ApiCall

open class BaseViewModel : ViewModel() {

    /**
     * JvmName renames the generated getter so that getShowMessage below doesn't clash with it in
     * the JVM signature.
     */
    @get:JvmName("showMessageData") val showMessage = MutableLiveData<String>()
    @get:JvmName("showLoadDialogData") val showLoadDialog = MutableLiveData<Boolean>()
    val finishActivity = MutableLiveData<Boolean>()
    @get:JvmName("apiCall") val mApiCall = ApiCall()

    /** Subclasses read these as getters too. */
    fun getShowMessage() = showMessage
    fun getShowLoadDialog() = showLoadDialog
    fun getMApiCall() = mApiCall

}
