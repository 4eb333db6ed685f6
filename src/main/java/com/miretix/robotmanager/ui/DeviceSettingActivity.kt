/*
 * Shows and edits a robot's alarm settings for one group, whose id comes in as an intent extra.
 * initData asks the view model for the current settings, and setAlarmUi observes the result. The
 * observer fills the switches, the SMS options and the duration label, and keeps the settings
 * record id in the field id. Each listener in setListener builds a small JSON body that holds that
 * id plus one changed property. It then hands the body to the view model through editrobotAlarm or
 * editSMS, so any edit sent before the settings arrive carries an id of 0.
 */
package com.miretix.robotmanager.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.util.Log
import android.view.View

import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_user.utils.Util
import com.miretix.robotmanager.databinding.ActivityDeviceSettingBinding
import com.google.gson.Gson
import com.google.gson.JsonObject

import okhttp3.MediaType
import okhttp3.RequestBody

@Route(path = "/Owner/Device/Setting")
class DeviceSettingActivity : BaseActivity<ActivityDeviceSettingBinding,DeviceSettingViewModel>() {
    /**
     * Settings record id taken from the last observed result; it stays 0 until the first result
     * arrives, and every request body sends it.
     */
    var id:Long = 0
    /**
     * Group id read from the "crowID" extra; -1 means the extra was absent.
     */
    var crowdId:Long = -1

    override fun getViewModelClass(): Class<DeviceSettingViewModel>? {
        return DeviceSettingViewModel::class.java
    }

    override fun initData() {
        crowdId = intent.getLongExtra("crowID",-1)
        // A negative value means no group id was passed, so the screen closes without asking for
        // settings.
        if (crowdId<0)
        {
            finish()
            showToast("请先创建家庭群或者加入群")
            return
        }
        mViewModel.getRobotAlarm(crowdId)
    }

    override fun initView() {
        setAlarmUi()
        setListener()
        mActivityBinding.back.setOnClickListener(object :OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                finish()
            }

        })
    }

    private fun setAlarmUi() {
       // Shows a row only when the matching device is present. For example, if homekitUserIsExist
       // is false and imeiIsExist is true, the gas and invade rows are hidden, the vital-signs row
       // stays, and the container stays visible. If both are false, or the result is null, the
       // whole alarm section is hidden.
       mViewModel.robotAlarmUp.observe(this,{
           if (it!=null)
           {
               id = it.setAlarm.id
               if (!it.homekitUserIsExist)
               {
                   mActivityBinding.setAlarmLinear.visibility = View.VISIBLE
                   mActivityBinding.layoutLineGasAlarm.visibility = View.GONE
                   mActivityBinding.layoutLineAlarmInvadeTime.visibility = View.GONE
                   mActivityBinding.layoutLineAlarmInvade.visibility = View.GONE
               }
               if (!it.imeiIsExist)
               {
                   mActivityBinding.setAlarmLinear.visibility = View.VISIBLE
                   mActivityBinding.layoutLineVitalSignsAlarm.visibility = View.GONE
               }
               // Runs after the two checks above and sets the container's final visibility,
               // overriding the VISIBLE they may have set.
               if (!it.imeiIsExist&&!it.homekitUserIsExist)
               {
                   mActivityBinding.setAlarmLinear.visibility = View.GONE
               }
               else
               {
                   mActivityBinding.setAlarmLinear.visibility = View.VISIBLE
               }
               if (it.setAlarm.isSms)
               {
                   mActivityBinding.issms.isChecked = true
                   setSMSLayout(true)
                   // smsType 0 checks the first option and 1 checks the second; any other value
                   // leaves both unchecked.
                   mActivityBinding.smsCheck0.isChecked = it.setAlarm.smsType==0
                   mActivityBinding.smsCheck1.isChecked = it.setAlarm.smsType==1
               }
               else
               {
                   mActivityBinding.issms.isChecked = false
                   setSMSLayout(false)
               }
               Log.i("Jin",it.setAlarm.duration.toString())
               mActivityBinding.enterTime.text = it.setAlarm.duration.toString()+"秒"
               mActivityBinding.switchVitalSignsAlarm.isChecked = it.setAlarm.isHealth
               mActivityBinding.switchInvade.isChecked = it.setAlarm.isIllegal
               mActivityBinding.switchGas.isChecked = it.setAlarm.isHome
           }
           else
           {
               mActivityBinding.setAlarmLinear.visibility = View.GONE
           }
       })
    }

    fun setListener()
    {

        //生命体征的开关
        mActivityBinding.switchVitalSignsAlarm.setOnCheckedChangeListener { buttonView, isChecked ->
            val mBeanJson =  JsonObject()
            mBeanJson?.apply {
                addProperty("id",id)
                addProperty("isHealth",isChecked)
            }
            val mTypeBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(mBeanJson))

            // The integer tells the view model which setting changed: 1 vital signs, 2 invade, 3
            // gas. The duration edit below uses 0.
            mViewModel.editrobotAlarm(mTypeBody,1,isChecked)
        }
        //入境的开关
        mActivityBinding.switchInvade.setOnCheckedChangeListener { buttonView, isChecked ->

            val mBeanJson =  JsonObject()
            mBeanJson?.apply {
                addProperty("id",id)
                addProperty("isIllegal",isChecked)
            }
            val mTypeBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(mBeanJson))

            mViewModel.editrobotAlarm(mTypeBody,2,isChecked)

        }
        //煤气泄漏的开关
        mActivityBinding.switchGas.setOnCheckedChangeListener { buttonView, isChecked ->
            val mBeanJson =  JsonObject()
            mBeanJson?.apply {
                addProperty("id",id)
                addProperty("isHome",isChecked)
            }
            val mTypeBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(mBeanJson))
            mViewModel.editrobotAlarm(mTypeBody,3,isChecked)

        }
        //短信报警的开关
        mActivityBinding.issms.setOnCheckedChangeListener { buttonView, isChecked ->

            val mBeanJson =  JsonObject()
            mBeanJson?.apply {
                addProperty("id",id)
                addProperty("isSms",isChecked)
            }
            val mTypeBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(mBeanJson))
            setSMSLayout(isChecked)
            mViewModel.editSMS(mTypeBody)

        }
        //短信类型
        mActivityBinding.smstype1Layout.setOnClickListener {
            mActivityBinding.smsCheck0.isChecked = true
            mActivityBinding.smsCheck1.isChecked = false
            val mBeanJson =  JsonObject()
            mBeanJson?.apply {
                addProperty("id",id)
                addProperty("smsType",0)
            }
            val mTypeBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(mBeanJson))
            mViewModel.editSMS(mTypeBody)
        }

        mActivityBinding.smstype2Layout.setOnClickListener {
            mActivityBinding.smsCheck1.isChecked = true
            mActivityBinding.smsCheck0.isChecked = false
            val mBeanJson =  JsonObject()
            mBeanJson?.apply {
                addProperty("id",id)
                addProperty("smsType",1)
            }
            val mTypeBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(mBeanJson))
            mViewModel.editSMS(mTypeBody)
        }

        // Switches the duration area from display mode (label and edit icon) to edit mode (input
        // field and confirm button); it does nothing when Util.isFastDoubleClick returns true.
        mActivityBinding.editTimeIv.setOnClickListener {
            if (!Util.isFastDoubleClick()){
                mActivityBinding.enterTime.visibility = View.GONE
                mActivityBinding.editTimeIv.visibility = View.GONE
                mActivityBinding.editTime.visibility = View.VISIBLE
                mActivityBinding.eidtTimeEnter.visibility = View.VISIBLE
            }
        }
        mActivityBinding.eidtTimeEnter.setOnClickListener {
            if (!Util.isFastDoubleClick()){
                // Accepts non-empty text whose integer value is at most 120. For example, "90"
                // sends {"id":id,"duration":90}, returns to display mode and shows 90 with the
                // seconds suffix. Empty text or a value over 120 shows the limit message and stays
                // in edit mode.
                if (mActivityBinding.editTime.text.toString().length>0 && mActivityBinding.editTime.text.toString().toInt()<=120)
                {
                    val mBeanJson =  JsonObject()
                    mBeanJson?.apply {
                        addProperty("id",id)
                        addProperty("duration",Integer.parseInt(mActivityBinding.editTime.text.toString()))
                    }
                    val mTypeBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(mBeanJson))
                    mActivityBinding.editTime.visibility = View.GONE
                    mActivityBinding.eidtTimeEnter.visibility = View.GONE
                    mActivityBinding.enterTime.visibility = View.VISIBLE
                    mActivityBinding.editTimeIv.visibility = View.VISIBLE
                    mActivityBinding.enterTime.text = mActivityBinding.editTime.text.toString()+"秒"
                    mViewModel.editrobotAlarm(mTypeBody,0,true)
                }
                else
                {
                    Util.show(this,"紧急录像最长为120s")
                }
            }
        }
    }

    /**
     * Shows or hides both dividers and both SMS type rows together, so they always share one
     * visibility.
     */
    fun setSMSLayout(isV:Boolean)
    {
        mActivityBinding.driver1.visibility = if(isV) View.VISIBLE else View.GONE
        mActivityBinding.driver2.visibility = if(isV) View.VISIBLE else View.GONE
        mActivityBinding.smstype1Layout.visibility = if(isV) View.VISIBLE else View.GONE
        mActivityBinding.smstype2Layout.visibility = if(isV) View.VISIBLE else View.GONE
    }
}
