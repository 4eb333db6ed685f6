package com.miretix.libcommon.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.miretix.libcommon.net.ApiCall

open class BaseViewModel : ViewModel() {

    /**
     * Each screen event is its own LiveData, so observers react to each kind separately.
     */
    val showMessage = MutableLiveData<String>()
    val showLoadDialog = MutableLiveData<Boolean>()
    val finishActivity = MutableLiveData<Boolean>()
    /**
     * Each view model gets its own ApiCall instance.
     */
    val mApiCall = ApiCall()

}
