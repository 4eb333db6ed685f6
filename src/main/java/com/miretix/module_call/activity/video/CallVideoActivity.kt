/*
 * Video call screen that overrides BaseCallVideoActivity hooks: callIn and callOut fill in the
 * peer name and a status line, callAnswer switches between the ringing and talking layouts, and
 * the add…VideoView hooks place camera views in one frame panel. Button taps go to the view model
 * named by getViewModelClass.
 */
package com.miretix.module_call.activity.video

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_call.bean.CallInfo
import com.miretix.module_call.databinding.ActivityCallVideoBinding

/**
 * Registered with ARouter under this path so other modules can open the screen by path.
 */
@Route(path = "/Call/Video")
class CallVideoActivity : BaseCallVideoActivity<ActivityCallVideoBinding,CallVideoViewModel>(){

    override fun initView() {
        super.initView()
        mActivityBinding.callVideoLinearAnswer.setOnClickListener(object : BaseActivity<ActivityCallVideoBinding,CallVideoViewModel>.OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                mViewModel.answer(null)
            }
        })

        mActivityBinding.callVideoBtnTerm.setOnClickListener(object : BaseActivity<ActivityCallVideoBinding,CallVideoViewModel>.OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                mViewModel.term(1,null)
            }
        })

    }

    override fun addLocalVideoView(view: View) {
        mActivityBinding.callVideoFramePanel.addView(view)
    }

    override fun addOtherVideoView(view: View) {
        // Index 0 makes the other party's view the panel's first child, so it is drawn beneath
        // views added later, such as the local one.
        mActivityBinding.callVideoFramePanel.addView(view,0)
    }

    override fun callIn(mCallInInfo: CallInfo?) {
        mActivityBinding.callTxtDescribe.text = "正在等待接听"
        mActivityBinding.callTxtName.text = mCallInInfo?.userName
        // The answer control is shown only for incoming calls; callOut hides it.
        mActivityBinding.callVideoLinearAnswer.visibility = View.VISIBLE
    }

    override fun callOut(mCallInInfo: CallInfo?) {
        mActivityBinding.callTxtDescribe.text = "正在为您呼叫"
        mActivityBinding.callTxtName.text = mCallInInfo?.userName
        mActivityBinding.callVideoLinearAnswer.visibility = View.GONE
    }

    override fun callAnswer(answered: Boolean) {
        // Once answered, ringing stops and the answer and status overlays are hidden; otherwise
        // both are shown again.
        if (answered){
            stopRing()
            mActivityBinding.callVideoLinearAnswer.visibility = View.GONE
            mActivityBinding.callConstaintStatus.visibility = View.GONE
        }else{
            mActivityBinding.callVideoLinearAnswer.visibility = View.VISIBLE
            mActivityBinding.callConstaintStatus.visibility = View.VISIBLE
        }
    }

    override fun getViewModelClass(): Class<CallVideoViewModel> =CallVideoViewModel::class.java
}
