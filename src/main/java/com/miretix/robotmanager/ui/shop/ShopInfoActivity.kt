/*
 * Shows one company's discounted products in a staggered grid, builds a cart from them, and hands
 * the cart to a settlement route. Product data arrives through the view model's companyDetail
 * observer, which stores the company, replaces the product list and redraws. The add and remove
 * callbacks of both adapters change quantities on items of discountProductVoList. refreshCartUI
 * then rebuilds the shared ShopCartSave.cartItems from every item with a positive quantity and
 * recomputes the counters, totals and empty states. showCartView and disCartView toggle the cart
 * panel and its mask and keep isShowCartView in step with their visibility.
 */
package com.miretix.robotmanager.ui.shop

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.robotmanager.bean.CompanyDetail
import com.miretix.robotmanager.bean.DiscountProductVo
import com.miretix.robotmanager.bean.crowdRobot
import com.miretix.robotmanager.databinding.ActivityShopInfoBinding
import com.miretix.robotmanager.popup.ShopCallStrPopup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.util.SmartUtil

/**
 * 店铺商品信息页面 {废弃}
 */
@Deprecated(message = "因需求变动此页面不在使用")
class ShopInfoActivity : BaseActivity<ActivityShopInfoBinding, ShopViewModel>() {

    /**
     * Read lazily on first access, which happens only when the payment click navigates; the cast
     * throws if the "robot" extra is missing or of another type.
     */
    private val selectRobotInfo by lazy {
        intent.getSerializableExtra("robot") as crowdRobot
    }

    private val companyId by lazy {
        // -1 marks an absent id and is checked in initData.
        intent.getLongExtra("CompanyId", -1)
    }

    /**
     * Holds the quantities; cart items are these same objects filtered, so changing a quantity
     * here is what changes the cart.
     */
    private var discountProductVoList: ArrayList<DiscountProductVo> = ArrayList()

    // 购物车列表是否显示
    private var isShowCartView = false

    /**
     * 类名：ShopCartAdapter
     * 描述：购物车适配器
     */
    private var mCartAdapter = ShopCartAdapter { i, bean ->
        when (i) {
            // 增加
            1 -> {
                // Goes through the same purchase-limit check as the product grid's add callback;
                // action codes other than 1 and 2 do nothing.
                addItemToCart(bean)
            }
            //减少
            2 -> {
                removeItemFromCart(bean)
            }
        }
    }

    /**
     * The first callback adds one unit; the second is empty, so that event has no effect here.
     */
    private var mShopInfoAdapter = ShopInfoAdapter(
        { addItemToCart(it) },
        {
        }
    )

    private fun addItemToCart(item: DiscountProductVo) {

        // Matches by productId in the stored list, so the stored object is updated even if the
        // passed item is a different instance; with no match nothing changes, but the UI still
        // refreshes.
        val consumewares = discountProductVoList.find { it.productId == item.productId }
        consumewares?.let {
            // Example: with purchaseLimitation 3 and quantity 3, the toast shows and quantity
            // stays 3.
            if (it.quantity < it.purchaseLimitation) {
                it.quantity++
            } else {
                showToast("所选商品限购 ${it.purchaseLimitation} 件")
            }
        }
        refreshCartUI()
    }

    private fun removeItemFromCart(item: DiscountProductVo) {

        val consumewares = discountProductVoList.find { it.productId == item.productId }
        consumewares?.let {
            // Quantity never goes below 0; once it reaches 0 the next refresh drops the item from
            // the cart.
            if (it.quantity > 0) it.quantity--
        }
        refreshCartUI()
    }

    private fun refreshCartUI() {
        // Rebuilt from scratch each time so it always equals the items with positive quantities in
        // discountProductVoList.
        ShopCartSave.cartItems.clear()
        ShopCartSave.cartItems.addAll(getCartItems())

        mActivityBinding.shopInfoImgCartCount.visibility =
            if (ShopCartSave.cartItems.isNotEmpty()) View.VISIBLE else View.GONE
        // Counts distinct products, not units: two of one product plus one of another shows 2.
        mActivityBinding.shopInfoTxtCartCount.text = "${ShopCartSave.cartItems.size}"

        // Closes the panel when the last item is removed.
        if (ShopCartSave.cartItems.isEmpty())
            disCartView()

        if (discountProductVoList.isEmpty()) {
            mActivityBinding.shopInfoImgProductDef.visibility = View.VISIBLE
            mActivityBinding.shopInfoTxtProductDef.visibility = View.VISIBLE
            mActivityBinding.shopInfoConsCart.visibility = View.GONE
        } else {
            mActivityBinding.shopInfoImgProductDef.visibility = View.GONE
            mActivityBinding.shopInfoTxtProductDef.visibility = View.GONE
            mActivityBinding.shopInfoConsCart.visibility = View.VISIBLE
        }
        // 购物车信息计算
        var totalPrice = 0f
        var totalPrePrice = 0f
        // Example: price 10, promotionPrice 8, quantity 2 gives totalPrice 20, totalPrePrice 16
        // and savings 4; the displayed cart price is the promotional total.
        for (c in ShopCartSave.cartItems) {
            totalPrice += c.price * c.quantity
            totalPrePrice += c.promotionPrice * c.quantity
        }
        val totalSavings = totalPrice - totalPrePrice
        mActivityBinding.shopInfoTxtSavings.visibility = if (totalSavings > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Formats with the default locale, so the decimal separator can differ by device.
        mActivityBinding.shopInfoTxtCartPrice.text = String.format("%.2f", totalPrePrice)
        mActivityBinding.shopInfoTxtSavings.text = if (totalSavings > 0) {
            "已为您节省¥ ${String.format("%.2f", totalSavings)}"
        } else {
            ""
        }
        // Both lists are fully redrawn because any quantity may have changed.
        mShopInfoAdapter.notifyDataSetChanged()
        mCartAdapter.notifyDataSetChanged()
    }

    private fun getCartItems(): List<DiscountProductVo> = discountProductVoList.filter { it.quantity > 0 }

    override fun onResume() {
        super.onResume()
        // Refetches only when the shared cart is empty; otherwise the quantities already in the
        // list are kept and simply redrawn.
        if (ShopCartSave.cartItems.isEmpty()) {
            mViewModel.getCompanyDetail(companyId)
        }
        refreshCartUI()
    }

    override fun getViewModelClass(): Class<ShopViewModel> {
        return ShopViewModel::class.java
    }

    private var mCurrentCompany: CompanyDetail? = null

    override fun initData() {
        if (companyId < 0) {
            showToast("未找到商家信息！")
            finish()
        }
        mViewModel.getCompanyDetail(companyId)
        // Each emission replaces discountProductVoList with the fetched list, so quantities then
        // come from the fetched objects.
        mViewModel.companyDetail.observe(this) {
            refreshInfoByCompanyDetail(it)
            discountProductVoList = it.discountProductVoList
            mShopInfoAdapter.setData(discountProductVoList)
            refreshCartUI()
        }
    }

    override fun initView() {
        // 适配器初始化
        val spanCount = resources.displayMetrics.widthPixels / SmartUtil.dp2px(170F)
        val mGridLayoutManager = StaggeredGridLayoutManager(spanCount, OrientationHelper.VERTICAL)
        mActivityBinding.shopInfoRecyclerProduct.layoutManager = mGridLayoutManager
        mActivityBinding.shopInfoRecyclerProduct.adapter = mShopInfoAdapter
        // Applies only if a company detail is already stored when the views are set up.
        mCurrentCompany?.discountProductVoList?.let { mShopInfoAdapter.setData(it) }

        mActivityBinding.back.setOnClickListener { finish() }
        // 购物车列表
        mActivityBinding.shopInfoConsCart.setOnClickListener {
            // Opening reloads the cart adapter with the current cart before showing the panel.
            if (!isShowCartView) {
                mCartAdapter.setData(ShopCartSave.cartItems)
                showCartView()
            } else
                disCartView()
        }
        // mask 遮罩
        mActivityBinding.shopInfoViewMask.setOnClickListener { disCartView() }
        // 购物车适配器初始化
        val mCartManager = LinearLayoutManager(this)
        mActivityBinding.shopInfoRecyclerCart.layoutManager = mCartManager
        mActivityBinding.shopInfoRecyclerCart.adapter = mCartAdapter
        mCartAdapter.setData(ShopCartSave.cartItems)

        mActivityBinding.shopInfoBtnPayment.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (ShopCartSave.cartItems.size > 0) {
                    // The cart is passed as a JSON string under "CartItemList"; company name and
                    // picture are null if no detail has loaded.
                    ARouter.getInstance().build("/Owner/Shop/Settlement")
                        .withSerializable("robot", selectRobotInfo)
                        .withString("CompanyName", mCurrentCompany?.companyInfo?.companyName)
                        .withString("CompanyPicPath", mCurrentCompany?.companyInfo?.shopUrl)
                        .withLong("CompanyId", companyId)
                        //购物车信息
                        .withString("CartItemList", Gson().toJson(ShopCartSave.cartItems))
                        .navigation(this@ShopInfoActivity)
                } else {
                    showToast("购物车为空，请添加商品后结算！")
                }
            }
        })
        // 语音按钮交互
        mActivityBinding.shopInfoConsCall.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                run {
                    // The popup is built once from linkText on the first tap and then reused; if
                    // no company is loaded it stays null and nothing is shown.
                    if (mCallStrPopup == null) {
                        mCurrentCompany?.companyInfo?.apply {
                            if (linkText.isEmpty()) {
                                showToast("未查找到语音呼叫指令，请稍候重试！")
                                // Because run is inline, this return leaves onSingleClick without
                                // building or showing the popup.
                                return
                            }
                            mCallStrPopup = ShopCallStrPopup(this@ShopInfoActivity, linkText)
                        }
                    }
                    mCallStrPopup?.showPopupWindow()
                }
            }
        })
    }

    private fun showCartView() {
        // With an empty cart this only shows a toast, and isShowCartView stays false.
        if (ShopCartSave.cartItems.isEmpty()) {
            showToast("暂无商品,请先添加商品")
        } else {
            mActivityBinding.shopInfoConsCartList.visibility = View.VISIBLE
            mActivityBinding.shopInfoViewMask.visibility = View.VISIBLE

            isShowCartView = true
        }
    }

    /**
     * Works whether or not the panel is open; it always leaves the panel hidden and the flag
     * false.
     */
    private fun disCartView() {
        mActivityBinding.shopInfoConsCartList.visibility = View.GONE
        mActivityBinding.shopInfoViewMask.visibility = View.GONE

        isShowCartView = false
    }

    private fun refreshInfoByCompanyDetail(companyDetail: CompanyDetail?) {
        // Stored even when null, which clears the previous company used by the payment and call
        // handlers.
        mCurrentCompany = companyDetail
        companyDetail?.apply {
            val bean = companyInfo
            val requestOptions =
                RequestOptions().transform(RoundedCorners(SmartUtil.dp2px(10F).toInt()))
            Glide.with(this@ShopInfoActivity).load(bean.shopUrl).apply(requestOptions)
                .into(mActivityBinding.shopInfoHead)
            mActivityBinding.shopInfoTxtName.text = bean.companyName
            mActivityBinding.shopInfoTxtAddress.text = bean.detailedAddress
        }
    }

    //呼叫点击事项的弹窗
    private var mCallStrPopup: ShopCallStrPopup? = null

}
