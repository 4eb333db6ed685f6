/*
 * Shows the details of one door-open record. initData checks the record id from the intent and
 * asks the view model to load it. initView observes openDoorInfo and refills every field each time
 * it emits. Missing text is shown as "--".
 */
package com.miretix.module_unlock.activity.unlockrecords

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_unlock.databinding.ActivityUnlockRecordsDetailsBinding
import com.bumptech.glide.Glide

@Route(path = "/lock/unlockRecords/Details")
class UnlockRecordsDetailsActivity : BaseActivity<ActivityUnlockRecordsDetailsBinding,UnlockRecordsDetailsViewModel>() {

    override fun getViewModelClass(): Class<UnlockRecordsDetailsViewModel> {
        return UnlockRecordsDetailsViewModel::class.java
    }

    override fun initData() {
        val openDoorRecordId = intent.getLongExtra("OpenDoorRecordId",-1)
        // A missing extra defaults to -1, so it fails this check along with zero and negative ids.
        // Returning stops a load being requested for a screen that is finishing.
        if (openDoorRecordId<=0){
            showToast("获取开门记录详情失败！")
            finish()
            return
        }
        getMViewModel().getUnlockRecords(openDoorRecordId)
        getMActivityBinding().unlockBack.setOnClickListener {
            finish()
        }
    }

    override fun initView() {
        getMViewModel().openDoorInfo.observe(this,androidx.lifecycle.Observer{
            getMActivityBinding().run {
                unlockRecordsDetailsTxtName.text = it.deviceName
                // Code 0 means opened, 1 means not opened, and anything else means unknown. The
                // label is appended after the time in parentheses, for example time + "(未开门)" for
                // code 1.
                val openDoor=when(it.openDoor){
                    0 -> "已开门"
                    1 -> "未开门"
                    else -> "未知"
                }
                // The ID card row is hidden when the record has no ID number.
                layoutIdcard.visibility=if (it.idcardno.isNullOrEmpty()) View.GONE else View.VISIBLE
                unlockRecordsDetailsTxtTime.text=it.openDoorTime+"("+openDoor+")"
                unlockRecordsDetailsTxtRealName.text=isNullOrEmptyDefValue(it.name)
                unlockRecordsDetailsTxtType.text=isNullOrEmptyDefValue(it.personnelType)
                unlockRecordsDetailsTxtPhone.text=isNullOrEmptyDefValue(it.phone)
                unlockRecordsDetailsTxtIdcard.text=isNullOrEmptyDefValue(it.idcardno)
                // hasDanger is nullable, so the == true comparison treats null the same as false.
                if(it.hasDanger==true){
                    unlockRecordsDetailsLinearTip.visibility=View.VISIBLE
                }else{
                    unlockRecordsDetailsLinearTip.visibility=View.GONE
                }
                unlockRecordsDetailsTxtTiwu.text=isNullOrEmptyDefValue(it.temperature)
                // Gray and anomaly map to unknown, and yellow and orange both map to yellow code.
                // Null or any other value shows "--".
                val healthType=when(it.healthType){
                    "anomaly","gray" -> "未知"
                    "yellow","orange" -> "黄码"
                    "red" -> "红码"
                    "green" -> "绿码"
                    else -> "--"
                }
                // The type row shows only when communityType is 1. The let block returns Unit, so
                // the elvis branch runs only when communityType is null, and it hides the row.
                it.communityType?.let {communityType->
                    if(communityType==1) unlockRecordsDetailsLinearType.visibility=View.VISIBLE else unlockRecordsDetailsLinearType.visibility=View.GONE
                }?:apply {
                    unlockRecordsDetailsLinearType.visibility=View.GONE
                }
                unlockRecordsDetailsTxtCode.text=healthType
                unlockRecordsDetailsTxtHs.text=isNullOrEmptyDefValue(it.healthHs)
                unlockRecordsDetailsTxtHsjg.text=isNullOrEmptyDefValue(it.healthHsResult)
                unlockRecordsDetailsTxtYm.text=isNullOrEmptyDefValue(it.healthYm)
                unlockRecordsDetailsTxtFs.text=isNullOrEmptyDefValue(it.recognizeType)
                if(it.imagesUrl.isEmpty()){
                    unlockRecordsDetailsImgFace.visibility=View.GONE
                }else{
                    // Glide is bound to this activity, so the load follows the activity's
                    // lifecycle.
                    Glide.with(this@UnlockRecordsDetailsActivity).load(it.imagesUrl).into(unlockRecordsDetailsImgFace)
                }
            }
        })
    }

    /**
     * Returns "--" for null or empty input. Otherwise it returns the value, smart-cast to
     * non-null.
     */
    fun isNullOrEmptyDefValue(value:String?):String{
        return if(value.isNullOrEmpty()) "--" else value
    }
}
