/*
 * Runs an ARouter-routed video call screen that also lets the user open a robot-controlled door
 * and buy products during the call. initData loads the saved user, starts PayManager and pauses
 * AIUI audio recording, and initView ties buttons and LiveData observers to the view model.
 * Answering a call fetches robot info, which reveals the open-door button, and pushes the user's
 * ids to the peer as messages. Payment goes through getPayData, then PayManager.waiteOrderPhone,
 * then the shared payStatus, and the stored paydata is needed on SUCCESS. onDestroy undoes the
 * audio pause and clears payStatus.
 */
package com.miretix.robotmanager.ui.video

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.R
import com.miretix.module_aiui.aiui.AIUIManager
import com.miretix.module_call.activity.video.BaseCallVideoActivity
import com.miretix.module_call.bean.CallInfo
import com.miretix.module_call.call.manger.CallManger
import com.miretix.module_pay.PayManager
import com.miretix.module_pay.bean.PayStatus
import com.miretix.module_pay.bean.pay1
import com.miretix.module_unlock.dialog.OpenDoorDialog
import com.miretix.module_unlock.dialog.WaitOpenDoorDialog
import com.miretix.robotmanager.bean.DiscountProductVo
import com.miretix.robotmanager.bean.ProductChildren
import com.miretix.robotmanager.bean.UserInfo
import com.miretix.robotmanager.databinding.ActivityUnlockVideoBinding
import com.miretix.robotmanager.dialog.GoodsDialog
import com.miretix.robotmanager.popup.ShopItemPopup
import com.miretix.robotmanager.utils.DataSaveUtils
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.vivo.push.util.VivoPushException
import java.util.ArrayList

@Route(path = "/Owner/Video/Unlock")
class UnlockCallVideoActivity : BaseCallVideoActivity<ActivityUnlockVideoBinding, UnlockCallVideoViewMode>() {

    /**
     * Intent extra keys; initData reads KEY_CALL_NAME and KEY_MEDICAL from the launching intent.
     */
    companion object {
        const val KEY_CALL_NAME = "CallName"
        const val KEY_ROBOT_SN = "RobotSN"
        const val KEY_MEDICAL = "Medical"
    }

    /**
     * Both door dialogs are created on first use and reused for the rest of the activity's life.
     */
    private var mOpenDoorDialog: OpenDoorDialog? = null

    private var mWaitDoorDialog: WaitOpenDoorDialog? = null

    private val mGson = Gson()


    private var mCallName: String = ""

    /**
     * Stays -1 when the intent has no extras. Bundle.getLong gives 0 for a missing key, and
     * callAnswer only sends values above 0, so either default sends nothing.
     */
    private var medicalId: Long = -1

    /**
     * Parsed from the JSON held in DataSaveUtils. The crowd id, user id and phoneRobotSn read
     * later all come from this object.
     */
    internal var mUserInfo: UserInfo? = null


    override fun getViewModelClass(): Class<UnlockCallVideoViewMode> {
        return UnlockCallVideoViewMode::class.java
    }

    override fun initData() {
        super.initData()
        mUserInfo = mGson.fromJson(DataSaveUtils.USER_INFO_JSON, UserInfo::class.java)
        PayManager.get().init()
        AIUIManager.get().stopRecordAudio()
        mUserInfo = mGson.fromJson(DataSaveUtils.USER_INFO_JSON, UserInfo::class.java)
        // A user without a crowd id cannot use this screen, so a toast is shown and the activity
        // is finished.
        if (mUserInfo?.crowdUser?.crowdId==null){
            showToast("请先绑定机器人")
            finish()
        }
        mViewModel.isEndCall.observe(this) {
            if (it) {
                showToast("呼叫结束")
                finish()
            }
        }

        // The whole cart is replaced on each non-null emission. The shop card is shown only when
        // the new list has at least one product.
        mViewModel.getCompanyDetail().observe(this) {
            if (it != null) {
                cartItemList.clear()
                cartItemList.addAll(it)
                if (cartItemList.isNotEmpty()) {
                    mActivityBinding.ownerVideoCardShop.visibility = View.VISIBLE
                } else {
                    mActivityBinding.ownerVideoCardShop.visibility = View.GONE
                }
            }
        }

        mCallName = intent.extras?.getString(KEY_CALL_NAME) ?: ""

        medicalId = intent.extras?.getLong(KEY_MEDICAL) ?: -1


    }

    @Throws(VivoPushException::class)
    override fun initView() {
        super.initView()

        // Robot info arrives only after getRobotInfoByID in callAnswer, so the open-door button
        // stays hidden until an outgoing call is answered.
        mViewModel.getMRobot().observe(this) {
            if (it != null) {
                mActivityBinding.ownerBtnOpen.visibility = View.VISIBLE
            } else {
                mActivityBinding.ownerBtnOpen.visibility = View.GONE
            }
        }

        mViewModel.isShowWaitDialog.observe(this) {
            if (it) {
                showWaitDoorDialog()
            }
        }

        mActivityBinding.ownerVideoLinearAnswer.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                mViewModel.answer(null)

            }
        })


        mActivityBinding.ownerVideoBtnMute.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                mViewModel.muteMicrophone()
            }
        })
        mViewModel.isMuteMicrophone.observe(this) {
            if (it) {
                mActivityBinding.ownerVideoBtnMute.setImageResource(R.mipmap.call_icon_mute)
            } else {
                mActivityBinding.ownerVideoBtnMute.setImageResource(R.mipmap.call_icon_mute_cancel)
            }
        }
        // finish is called right after term instead of waiting for the isTerm observer, so the
        // screen closes even if that flag never turns true.
        mActivityBinding.ownerVideoBtnTerm.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                mViewModel.term(1, null)
                finish()
            }
        })


        // The popup is built on the first click with cartItemList and reused afterwards.
        mActivityBinding.ownerVideoCardShop.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                if (mShopItemPopup == null) {
                    mShopItemPopup = ShopItemPopup(
                        this@UnlockCallVideoActivity, cartItemList
                    )
                }
                mShopItemPopup!!.showPopupWindow()
            }
        })

        mViewModel.isTerm.observe(this) {
            if (it) {
                finish()
            }
        }

        // Needs both the peer's userId from the call bean and a logged-in user id, and does
        // nothing if either is missing. The robot name falls back to an empty string for the
        // dialog text.
        mActivityBinding.ownerBtnOpen.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                val robot = mViewModel.getMRobot().value

                val robotSN =  mViewModel.callbean.value?.callOutInfo?.userId ?: return
                mUserInfo?.user?.id ?: return
                showOpenDialog( robotSN, robot?.robotName ?: "")
            }
        })
        mViewModel.getProductChildren().observe(this) {
            if (it != null) {
                XLog.e("测试商品信息 $it")
                showProductDialog(it)
            }

        }

        // The pay entity is kept in paydata because the SUCCESS branch below needs it. getPayData
        // must therefore emit before a successful payment is reported.
        mViewModel.getPayData().observe(this) {
            paydata = it
            XLog.d("订单实体：$it")
            PayManager.get().waiteOrderPhone(it, this@UnlockCallVideoActivity)
        }


        // payStatus belongs to the PayManager singleton. CANCEL and FAIL show a toast and call
        // stopPayResult, SUCCESS finishes the order, and null or other states are ignored.
        PayManager.get().payStatus.observe(this) {
            when (it) {
                PayStatus.CANCEL -> {
                    showToast("支付取消")
                    PayManager.get().stopPayResult()
                }
                PayStatus.FAIL -> {
                    showToast("支付失败")
                    PayManager.get().stopPayResult()
                }
                PayStatus.SUCCESS -> {
                    PayManager.get().successOrder(this@UnlockCallVideoActivity, paydata!!)
                }
                else -> {

                }
            }
        }


    }

    var paydata: pay1? = null


    /**
     * The local preview is appended as the last child, so it draws above views added earlier.
     */
    override fun addLocalVideoView(view: View) {
        mActivityBinding.ownerVideoFramePanel.addView(view)
    }

    /**
     * Inserting at index 0 puts the remote video first in child order, beneath the local preview.
     */
    override fun addOtherVideoView(view: View) {
        mActivityBinding.ownerVideoFramePanel.addView(view, 0)
    }

    /**
     * On answer, the ringing stops and the answer controls give way to the in-call layout. On no
     * answer, the answer controls stay visible.
     */
    override fun callAnswer(answered: Boolean) {
        if (answered) {
            stopRing()
            mActivityBinding.ownerVideoLinearAnswer.visibility = View.GONE
            mActivityBinding.ownerConstaintStatus.visibility = View.VISIBLE
            mActivityBinding.ownerTxtDescribe.visibility = View.GONE
            mActivityBinding.ownerTxtName.visibility = View.GONE
            mActivityBinding.ownerLinearlayout.visibility = View.VISIBLE
            if (intent.extras != null) {
                // Only when the intent's CallInfoDirection is 1 does the remote userId get used to
                // load robot info. That load feeds getMRobot and the open button.
                if (intent.extras!!.getInt("CallInfoDirection") == 1) {
                    val str = mViewModel.callbean.value?.callOutInfo?.userId
                    if (str != null) {
                        mViewModel.getRobotInfoByID(str)
                    }
                }
            }
            // For example, KEY_MEDICAL 42 sends the message "medicalId" with the value "42". A
            // value of 0 or -1 is skipped.
            if (medicalId > 0) {
                mViewModel.sendMessage("medicalId", medicalId.toString())
            }

            // The crowd id and phone robot SN are sent only when present. An empty phoneRobotSn is
            // skipped by TextUtils.isEmpty.
            val crowdId = mUserInfo?.crowdUser?.crowdId
            if (crowdId!=null){
                mViewModel.sendMessage("CrowdId", crowdId.toString())
            }
            val phoneRobotSn = mUserInfo?.phoneRobotSn
            if (!TextUtils.isEmpty(phoneRobotSn)){
                mViewModel.sendMessage("PhoneSN", phoneRobotSn!!)
            }



        } else {
            mActivityBinding.ownerTxtDescribe.visibility = View.VISIBLE
            mActivityBinding.ownerVideoLinearAnswer.visibility = View.VISIBLE
            mActivityBinding.ownerConstaintStatus.visibility = View.VISIBLE
        }
    }


    /**
     * checkCallState runs before the labels are filled, and the caller name may be null.
     */
    override fun callIn(mCallInInfo: CallInfo?) {
        mViewModel.checkCallState()
        mActivityBinding.ownerTxtDescribe.text = "正在等待接听"
        mActivityBinding.ownerTxtName.text = mCallInInfo?.userName
        mActivityBinding.ownerVideoLinearAnswer.visibility = View.VISIBLE
    }

    /**
     * Outgoing calls hide the answer button and ask the view model for company details. Those
     * details fill the cart observed in initData.
     */
    override fun callOut(mCallInInfo: CallInfo?) {
        mActivityBinding.ownerTxtDescribe.text = "正在呼叫"
        mActivityBinding.ownerVideoLinearAnswer.visibility = View.GONE
        mViewModel.getCompanyDetail(mCallInInfo)
    }


    private val cartItemList: ArrayList<DiscountProductVo> = ArrayList()

    private var mShopItemPopup: ShopItemPopup? = null


    /**
     * The listener is set again on every call, so sn and robotName always come from the latest
     * click. The type is 1 when the robot's visitorGreenCode is true and 0 otherwise. It is read
     * when the positive button is pressed, not when the dialog opens.
     */
    internal fun showOpenDialog(sn: String,robotName : String) {
        if (mOpenDoorDialog == null) {
            mOpenDoorDialog = OpenDoorDialog(this)
        }
        mOpenDoorDialog?.setOnDialogClickListener(object : OpenDoorDialog.OnDialogClickListener {
            override fun onPositiveButtonClick(dialog: Dialog) {
                dialog.dismiss()
                var type: Long = 0
                if (mViewModel.getMRobot().value?.visitorGreenCode == true) {
                    type = 1
                }
                val userId = mUserInfo?.user?.id?: return
                mViewModel.openDoor(sn, userId, type)

            }

            override fun onNegativeButtonClick(dialog: Dialog) {
                dialog.dismiss()
            }
        })

        mOpenDoorDialog?.show()
        // The text is set after show, and an extra line is added when visitorGreenCode is true.
        var context = """
            是否确认开启 "$robotName"?
            """.trimIndent()
        if (mViewModel.getMRobot().value?.visitorGreenCode == true) {
            context += " \n 开门后需要验证对方健康码"
        }
        mOpenDoorDialog?.setContext(context)
    }

    /**
     * Shown each time isShowWaitDialog emits true. This code never dismisses it.
     */
    private fun showWaitDoorDialog() {
        if (mWaitDoorDialog == null) {
            mWaitDoorDialog = WaitOpenDoorDialog(this)
        }
        //展示对话框
        mWaitDoorDialog?.show()
    }

    /**
     * Normal back handling only applies when the call state equals 8. Otherwise the press ends the
     * call through term and does not close the screen by itself.
     */
    override fun onBackPressed() {
        if (CallManger.instance.mCall.callState == 8) {
            super.onBackPressed()
        } else {
            mViewModel.term(1, null)
        }
    }

    /**
     * Restarts the audio recording paused in initData. Posting null to payStatus keeps a finished
     * payment from being delivered again to the next observer.
     */
    override fun onDestroy() {
        stopRing()
        AIUIManager.get().startRecordAudio()
        PayManager.get().onDestory()
        PayManager.get().payStatus.postValue(null)
        super.onDestroy()
    }

    private var mDialogView: GoodsDialog? = null
    /**
     * Any open product dialog is cancelled first, the single GoodsDialog instance is created once,
     * and then it is refilled with the new product and shown.
     */
    private fun showProductDialog(productChildren: ProductChildren) {
        XLog.e("测试商品信息 $productChildren")

        //隐藏对话框
        mDialogView?.cancel()

        //新建弹窗对话框
        if (mDialogView == null) {
            //实例化信息弹出对话框
            mDialogView = GoodsDialog(this)
            mDialogView?.setOnDialogClickListener(object : GoodsDialog.OnDialogClickListener {
                override fun onVideoViewClick(url: String, view: View, currentPosition: Int) {

                }

                override fun onImageViewClick(url: String, view: View) {

                }

                override fun close() {
                    mDialogView?.dismiss()
                }

            })
        }

        mDialogView?.setGoodInfo(productChildren)

        mDialogView!!.show()
    }

}
