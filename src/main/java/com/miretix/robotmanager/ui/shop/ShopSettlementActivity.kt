/*
 * Runs the checkout screen for a shop order: it reads the cart lines, company details and a robot
 * from the launching intent, shows totals taken from ShopCartSave, and lets the user pick a
 * delivery address and a pay way. Tapping pay runs generateOrder and passes the result to
 * mViewModel.addPromotionOrder. The orderPay observer then stores paydata and starts
 * PayManager.phonePay. When payResult reports status 3, a success dialog appears, and closing it
 * opens the order list, clears the cart and closes the shop screens. Address picks come back
 * through onActivityResult. PayManager is set up in initData and reset in onDestroy.
 */
package com.miretix.robotmanager.ui.shop

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_pay.PayManager
import com.miretix.module_pay.SuccessPayPhoneDialog
import com.miretix.module_pay.bean.OrderPay
import com.miretix.module_pay.bean.PayStatus
import com.miretix.module_user.bean.Address
import com.miretix.robotmanager.bean.BuyProductVo
import com.miretix.robotmanager.bean.DiscountProductVo
import com.miretix.robotmanager.bean.PromotionOrder
import com.miretix.robotmanager.bean.UserInfo
import com.miretix.robotmanager.bean.crowdRobot
import com.miretix.robotmanager.databinding.ActivityShopSettlementBinding
import com.miretix.robotmanager.dialog.AddressDialog
import com.miretix.robotmanager.utils.DataSaveUtils
import com.miretix.robotmanager.utils.mActivityManager
import com.bumptech.glide.Glide
import com.elvishew.xlog.XLog
import com.google.gson.Gson

/**
 * Registered with ARouter under this path, so other screens open it by path with the extras read
 * below.
 */
@Route(path = "/Owner/Shop/Settlement")
class ShopSettlementActivity : BaseActivity<ActivityShopSettlementBinding, ShopViewModel>() {

    // 购买的商品对象
    private val selectRobotInfo: crowdRobot by lazy { intent.getSerializableExtra("robot") as crowdRobot }

    // 商户
    private val companyId: Long by lazy { intent.getLongExtra("CompanyId", -1L) }
    /**
     * Read lazily, so it is null if the extra is absent; it goes straight into the shop name
     * TextView.
     */
    private val companyName: String? by lazy { intent.getStringExtra("CompanyName") }
    private val companyPicPath: String? by lazy { intent.getStringExtra("CompanyPicPath") }

    /**
     * One Gson instance parses both the cart JSON and the address JSON returned by the address
     * list.
     */
    private val mJson = Gson()
    /**
     * Starts from the address saved with the cart. refreshAddressUI replaces it, and generateOrder
     * refuses to build an order while it is null.
     */
    private var mAddress: Address? = ShopCartSave.orderAddress
    /**
     * Parsed once, on first access, from a JSON array. A missing or empty extra gives an empty
     * list, so an order can still be built with no items.
     */
    private val cartItemList: List<DiscountProductVo> by lazy {
        val cartItemListJson = intent.getStringExtra("CartItemList")
        if (!cartItemListJson.isNullOrEmpty()) {
            mJson.fromJson(cartItemListJson, Array<DiscountProductVo>::class.java).toList()
        } else arrayListOf()
    }
    /**
     * Shows the cart lines read-only; it is filled once in initView.
     */
    private val mSettlementAdapter = ShopSettlementAdapter()

    /**
     * Snapshot taken when the activity is constructed. initData and generateOrder read the crowd
     * and user ids from it.
     */
    private var mUserInfo: UserInfo? = DataSaveUtils.getUserInfo()
    /**
     * Used only by the two address card listeners in initView. userId below comes from user.id,
     * while generateOrder takes crowdUser.userId.
     */
    val crowdId:Long ?= DataSaveUtils.getUserInfo()?.crowdUser?.crowdId
    val userId:Long ?= DataSaveUtils.getUserInfo()?.user?.id

    // 支付方式
    private var payWay = PAY_TYPE_NON

    // 支付方式的 Click 监听器
    private val payWayClickListener = object : OnSingleClickListener() {
        // Each checkbox and its label map to the same pay way; clicks from any other view are
        // ignored.
        override fun onSingleClick(v: View?) {
            when (v?.id) {
                mActivityBinding.settlementCheckZhifu.id,
                mActivityBinding.settlementTxtZhifu.id -> switchPayWay(PAY_TYPE_ZHIFU)
                mActivityBinding.settlementCheckWeixin.id,
                mActivityBinding.settlementTxtWeixin.id -> switchPayWay(PAY_TYPE_WEIXIN)
            }
        }
    }
    /**
     * Created at most once, in initData, and shown only when showAddressDialog emits true.
     */
    private var mAddressDialog:AddressDialog ?= null


    /**
     * The chosen constant is sent as payWay in PromotionOrder. PAY_TYPE_NON means nothing is
     * chosen, and generateOrder rejects it.
     */
    companion object {
        const val PAY_TYPE_NON = -1
        const val PAY_TYPE_WEIXIN = 2
        const val PAY_TYPE_ZHIFU = 4
    }
    /**
     * Set by the orderPay observer before phonePay starts; the success handler reads it with !!.
     */
    var paydata: OrderPay?=null
    override fun onDestroy() {
        super.onDestroy()
        // Posts null so the shared PayManager no longer holds this screen's last FAIL or CANCEL
        // status, then tears PayManager down.
        PayManager.get().payStatus.postValue(null)
        PayManager.get().onDestory()
    }

    override fun initData() {
        // Must run before payViewModel is read below; if payViewModel is null there, no payResult
        // observer is registered.
        PayManager.get().init()
        // Captured once, so the dialog and success callbacks use the crowd id as it was when
        // initData ran.
        val currentCrowdId = mUserInfo?.crowdUser?.crowdId

        if (mAddressDialog == null) {
            mAddressDialog = AddressDialog(this, true, null)
        }
        mAddressDialog?.setOnDialogClickListener(object : AddressDialog.OnAddressDialogClickListener {
            override fun onChangeBtnClick(dialog: Dialog) {
                // If either id is missing, nothing opens, but the dialog is still dismissed.
                if (currentCrowdId !=null && userId !=null){
                    // Request code 1000; the picked address returns through onActivityResult.
                    ARouter.getInstance()
                        .build("/robotapp/AddressList")
                        .withLong("userId",userId!!)
                        .withInt("SelectState",1)
                        .withLong("crowID",currentCrowdId)
                        .navigation(this@ShopSettlementActivity,1000)
                }
                dialog.dismiss()
            }

            override fun onIKnowBtnClick(dialog: Dialog) {
                dialog.dismiss()
            }
        })
        // 控制地址弹窗显示逻辑
        mViewModel.showAddressDialog.observe(this) { isShow ->
            if (isShow == true) {
                // Only true shows the dialog; false or null leaves it as it is.
                mAddressDialog?.show()
            }
        }

        // Each order response turns the loading dialog on, copies the three pay fields into
        // paydata and starts the phone payment.
        mViewModel.orderPay.observe(this,{
            mViewModel.showLoadDialog.postValue(true)
            paydata = OrderPay(it.aliPay,it.orderNo,it.wxPay)
            PayManager.get().phonePay(this,paydata!!)
        })

        PayManager.get().payViewModel?.payResult?.observe(this,{
            // Only a `payStatus` of 3 opens the success dialog; other values, and the null a failed
            // request posts, count as not paid. `paydata` was set by the `orderPay` observer.
            if(it?.payStatus == 3){
                // Hides loading and stops the result polling before the success dialog opens, so
                // the dialog is shown once per success.
                mViewModel.showLoadDialog.postValue(false)
                PayManager.get().stopPayResult()
                PayManager.get().successPhoneOrder(this, paydata!!, it.accountPaid, object : SuccessPayPhoneDialog.OnFinishClickListener {
                    override fun onFinish() {
                        // Without a crowd id, only a toast appears; the cart is kept and the
                        // screen stays open.
                        if (currentCrowdId !=null){
                            ARouter.getInstance()
                                .build("/robotapp/Order")
                                .withLong("crowID",currentCrowdId)
                                .navigation()
                            // Runs after navigation starts: clear the cart, close the activities
                            // tagged "shop", then ask the view model to finish this screen.
                            ShopCartSave.clear()
                            mActivityManager.closeActivityByTag("shop")
                            mViewModel.finishActivity.postValue(true)
                        }else {
                            showToast("未查询到群组，请重新登录后重试！")
                        }

                    }
                })
            }
        })
        PayManager.get().payStatus.observe(this,{

            // FAIL and CANCEL both hide loading, show a toast and stop the result polling; any
            // other status, including null, is ignored.
            when (it) {
                PayStatus.FAIL -> {
                    mViewModel.showLoadDialog.postValue(false)
                    showToast("支付失败")
                    PayManager.get().stopPayResult()
                }
                PayStatus.CANCEL -> {
                    mViewModel.showLoadDialog.postValue(false)
                    showToast("支付取消")
                    PayManager.get().stopPayResult()
                }
                else -> {}
            }
        })

    }

    override fun initView() {
        // 强制默认为支付宝支付
        switchPayWay(PAY_TYPE_ZHIFU)
        // 默认地址
        refreshAddressUI(mAddress)

        // Logs the address the screen starts with, which may be null.
        XLog.e("地址： $mAddress")
        mActivityBinding.back.setOnClickListener {
            finish()
        }
        Glide.with(this).load(companyPicPath).into(mActivityBinding.settlementImgShopPic)
        mActivityBinding.settlementTxtShopName.text = companyName

        mActivityBinding.settlementRecyclerItem.layoutManager = LinearLayoutManager(this)
        mActivityBinding.settlementRecyclerItem.adapter = mSettlementAdapter
        // The adapter gets the same list that generateOrder turns into BuyProductVo items.
        mSettlementAdapter.setData(cartItemList as MutableList<DiscountProductVo>)


        // Discount shown is total minus promotion price, e.g. 100.00 - 85.50 gives "- ¥14.50".
        // Zero or less hides both discount views.
        val priceOffer = ShopCartSave.totalPrice - ShopCartSave.promotionPrice
        mActivityBinding.settlementTxtPrice.text = "¥" + String.format("%.2f", ShopCartSave.totalPrice)
        mActivityBinding.settlementTxtOffer.text = "- ¥" + String.format("%.2f", priceOffer)

        if (priceOffer <= 0f) {
            mActivityBinding.settlementTxtOffer.visibility = View.GONE
            mActivityBinding.settlementTxtOfferTxt.visibility = View.GONE
        } else {
            mActivityBinding.settlementTxtOffer.visibility = View.VISIBLE
            mActivityBinding.settlementTxtOfferTxt.visibility = View.VISIBLE
        }
        // The amount to pay is the promotion price, not the total.
        mActivityBinding.settlementTxtPay.text = "¥" + String.format("%.2f", ShopCartSave.promotionPrice)

        // 修改地址
        mActivityBinding.settlementCardAddressDef.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (crowdId !=null && userId !=null){
                    ARouter.getInstance()
                        .build("/robotapp/AddressList")
                        .withLong("userId",userId!!)
                        .withInt("SelectState",1)
                        .withLong("crowID",crowdId!!)
                        .navigation(this@ShopSettlementActivity,1000)
                }else {
                    showToast("未查询到群组，请重新登录后重试！")
                }
            }
        })
        // The filled address card opens the same picker as the empty one.
        mActivityBinding.settlementCardAddress.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (crowdId !=null && userId !=null){
                    ARouter.getInstance()
                        .build("/robotapp/AddressList")
                        .withLong("userId",userId!!)
                        .withInt("SelectState",1)
                        .withLong("crowID",crowdId!!)
                        .navigation(this@ShopSettlementActivity,1000)
                }else{
                    showToast("未查询到群组，请重新登录后重试！")
                }

            }
        })

        // Button text shows the same promotion price as the payable amount.
        mActivityBinding.settlementBtnSettlement.text = "立即支付 " + String.format("%.2f", ShopCartSave.promotionPrice)

        // 立即支付按钮
        mActivityBinding.settlementBtnSettlement.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                try {
                 // generateOrder shows its own toast and returns null on a bad input. Exceptions
                 // thrown while building, such as a failed non-null assertion, are caught here and
                 // show their message if there is one.
                 val order = generateOrder()
                 if (order != null) {
                    mViewModel.addPromotionOrder(order)
                 }
                }catch (e: Exception){
                    e.message?.let { showToast(it) }
                }
            }
        })

        // All four views share one listener, which tells them apart by view id.
        mActivityBinding.settlementCheckZhifu.setOnClickListener(payWayClickListener)
        mActivityBinding.settlementTxtZhifu.setOnClickListener(payWayClickListener)
        mActivityBinding.settlementCheckWeixin.setOnClickListener(payWayClickListener)
        mActivityBinding.settlementTxtWeixin.setOnClickListener(payWayClickListener)
    }

    override fun getViewModelClass(): Class<ShopViewModel> = ShopViewModel::class.java

    // 从界面数据生成订单对象
    fun generateOrder(): PromotionOrder? {

        // One BuyProductVo per cart line, carrying only quantity and product id.
        val items = mutableListOf<BuyProductVo>()
        for (data in cartItemList) {
            items.add(BuyProductVo(data.quantity, data.productId))
        }
        // The checks run in this order: pay way, then address, then company, crowd and user ids.
        // Each of the first three shows a toast and returns null.
        return if (payWay != PAY_TYPE_NON) {
            if (mAddress != null) {
                // -1 is the default used when the CompanyId extra is missing; this branch also
                // closes the screen.
                if (companyId == -1L) {
                    showToast("错误的商店信息，请重新登录后重试")
                    finish()
                    return null
                }
                // Both ids come from the mUserInfo snapshot's crowdUser.
                val realCrowdId = mUserInfo?.crowdUser?.crowdId
                val realUserId = mUserInfo?.crowdUser?.userId
                if (realCrowdId == null) {
                    showToast("错误的群组信息，请重新登录后重试")
                    finish()
                }
                if (realUserId == null) {
                    showToast("错误的用户信息，请重新登录后重试")
                    finish()
                }
                // PromotionOrder takes the items, company id, address id, crowd id, pay way and
                // user id, in that order.
                PromotionOrder(items, companyId, mAddress!!.id, realCrowdId!!, payWay, realUserId!!)
            } else {
                showToast("请选择正确的收货地址！")
                null
            }
        } else {
            showToast("请选择正确的支付方式！")
            null
        }

    }

    /**
     * Returns the same instance attached to the four pay way views.
     */
    fun getPayWayClickListener(): OnSingleClickListener {
        return payWayClickListener
    }

    /**
     * Locks on the activity instance. Any other value is stored in payWay but leaves both
     * checkboxes unchanged.
     */
    @Synchronized
    fun switchPayWay(payWay: Int) {
        this.payWay = payWay
        when (payWay) {
            PAY_TYPE_WEIXIN -> {
                mActivityBinding.settlementCheckZhifu.isChecked = false
                mActivityBinding.settlementCheckWeixin.isChecked = true
            }
            PAY_TYPE_ZHIFU -> {
                mActivityBinding.settlementCheckZhifu.isChecked = true
                mActivityBinding.settlementCheckWeixin.isChecked = false
            }
            else -> {}
        }
    }

    /**
     * Writes mAddress in both branches, so passing null clears the selection and shows the empty
     * address card.
     */
    private fun refreshAddressUI(address: Address?) {
        mAddress = address
        if (address != null) {
            mActivityBinding.settlementTxtCommunity.text = address.communityName + " " + address.street
            mActivityBinding.settlementCardAddressDef.visibility = View.GONE
            mActivityBinding.settlementCardAddress.visibility = View.VISIBLE
            mActivityBinding.settlementTxtName.text = address.realName
            mActivityBinding.settlementTxtPhone.text = address.telphone
            mActivityBinding.settlementTxtAddress.text = address.address
        } else {
            mActivityBinding.settlementCardAddressDef.visibility = View.VISIBLE
            mActivityBinding.settlementCardAddress.visibility = View.GONE
        }
    }

    /**
     * Every request code is handled the same way; only the "address" extra matters.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        XLog.e("requestCode:$requestCode , $resultCode")
        // toString on a null result gives "null", so no data or no address extra yields "null",
        // and the check below skips it.
        val adjson = data?.extras?.getString("address").toString()
        if (adjson.isNotEmpty() && adjson.toString() != "null") {
            refreshAddressUI(mJson.fromJson(adjson, Address::class.java))
        }
    }
}
