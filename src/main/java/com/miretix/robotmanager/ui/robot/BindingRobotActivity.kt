/*
 * Binds a device, whose id comes from the launching intent, to the logged-in user, and then gives
 * it the name typed into the form. A confirm click calls bindRobot on the view model. A
 * bind-success observer then calls setPandaRobotAlias, which posts the name as JSON to
 * updateRobotName. A name-success observer then opens the address-add route and closes this
 * screen. The user id set in initData is what bindRobot receives. Input is limited to digits and
 * CJK ideographs, at most 10 characters.
 */
package com.miretix.robotmanager.ui.robot

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.InputFilter
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.robotmanager.bean.RobotInfo
import com.miretix.robotmanager.bean.robotName
import com.miretix.robotmanager.databinding.ActivityBindingRobotBinding
import com.miretix.robotmanager.utils.DataSaveUtils
import com.google.gson.Gson
import java.util.regex.Matcher
import java.util.regex.Pattern
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 添加机器人
 */
@Route(path = "/App/BindRobot")
class BindingRobotActivity: BaseActivity<ActivityBindingRobotBinding,RobotViewModel>() {

    private var mDeviceId : String? = null

    private var mRobotInfo: RobotInfo? = null


    override fun initData() {
        // Read once here; both the bind request and the rename request use this same id.
        mDeviceId = intent.getStringExtra("deviceId")
        val userInfo = DataSaveUtils.getUserInfo()
        if (userInfo == null){
            showToast("请先去登录")
            finish()
        }else{

            val mUserId = DataSaveUtils.getUserInfo()?.user?.id
            userId = mUserId!!
        }
        // The character filter runs before the length filter. A rejected character never reaches
        // the length check.
        mActivityBinding.bindingRobotTextName.filters = arrayOf(nameFilter(),InputFilter.LengthFilter(10))
        mActivityBinding.bindingRobotBtnConfirm.setOnClickListener{
            val name = mActivityBinding.bindingRobotTextName.text.toString()
            if (name.isNotEmpty()){
                requestPandaAuth(mDeviceId!!,name)
            }else{
                showToast("机器人名称不能为空")
            }
        }
    }


    /**
     * Stays -1 until initData copies the logged-in user's id into it.
     */
    var userId: Long = -1

    /**
     * Clearing old observers first keeps repeated confirm clicks from stacking several rename
     * callbacks.
     */
    private fun requestPandaAuth(deviceid: String,name:String){
        mViewModel.isBindSuccess.removeObservers(this)
        // The flag turns true only after the observer is registered. Any value delivered during
        // registration is ignored, so only a result that arrives after the flag is set starts the
        // rename.
        var requested = false
        mViewModel.isBindSuccess.observe(this) { success ->
            if(requested && success){
                setPandaRobotAlias(name)
            }
        }
        requested = true
        mViewModel.bindRobot(userId,deviceid)
    }

    /**
     * 修改机器人 名称
     */
    private fun setPandaRobotAlias(mAliasName: String){
        if (mAliasName.isNotEmpty() && mDeviceId != null){
            val robotName = robotName(mDeviceId!!,mAliasName)
            // Gson serializes the robotName object pairing the device id with the new alias, and
            // sends it as a UTF-8 JSON body.
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),Gson().toJson(robotName))
            mViewModel.updateRobotName(body)
            mViewModel.isUpdateNameSuccess.removeObservers(this)
            mViewModel.isUpdateNameSuccess.observe(this){ success ->
                if (success){
                    // Navigation and finish only happen when the user has a crowd id. Without one,
                    // the screen stays open after a successful rename.
                    val crowdId = DataSaveUtils.getUserInfo()?.crowdUser?.crowdId
                    if (crowdId != null) {
                        ARouter.getInstance().build("/robotapp/v2/AddressAdd")
                            .withInt("addressType", 1)
                            .withInt("addType", 2)
                            .withLong("crowID", DataSaveUtils.getUserInfo()?.crowdUser?.crowdId!!)
                            .withString("sn", mDeviceId)
                            .withLong("userId", DataSaveUtils.getUserInfo()!!.user.id)
                            .navigation()
                        finish()
                    }
                }
            }
        }
    }

    override fun initView() {
        mActivityBinding.back.setOnClickListener{ finish() }
    }

    override fun getViewModelClass(): Class<RobotViewModel> = RobotViewModel::class.java


    /**
     * Returning "" drops the typed or pasted text, and returning null keeps it. The whole source
     * must match, so typing "12" is kept, while pasting "12a" drops all three characters.
     */
    private fun nameFilter(): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            //说明：代码中第一个参数source，就是需要输入的字符。
            val p = Pattern.compile("[0-9一-龥]+") //这里我设置的是数字和汉字都可以
            val m: Matcher = p.matcher(source.toString())
            if (!m.matches()) "" else null
        }
    }

}
