/*
 * Shows a merchant's shop page: a header built from a CompanyInfo passed as JSON in the intent, a
 * ViewPager2 with a product tab and an optional introduction tab, and a cart summary bar.
 * ShopCartSave holds the cart as shared state. This activity listens to it between onStart and
 * onStop and redraws the bar on each successful result and on every resume. initviewpager wires
 * the tabs and creates the adapter, initData adds the pages, and the custom tab views are inflated
 * only after the adapter has been notified.
 */
package com.miretix.robotmanager.ui.shop

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.utils.StatusBarUtil
import com.miretix.robotmanager.R
import com.miretix.robotmanager.adapter.ProductPagerAdapter
import com.miretix.robotmanager.bean.CompanyInfo
import com.miretix.robotmanager.bean.DiscountProductVo
import com.miretix.robotmanager.databinding.ActivityProductListBinding
import com.miretix.robotmanager.popup.ShopCartPopup
import com.miretix.robotmanager.utils.mActivityManager
import com.bumptech.glide.Glide
import com.elvishew.xlog.XLog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

/**
 * ARouter opens this screen by this path. The class also implements the cart listener, so add and
 * remove results refresh the cart bar.
 */
@Route(path = "/Owner/Shop/ProductList")
class ProductListActivity() : BaseActivity<ActivityProductListBinding, ProductViewModel>(),
    ShopCartSave.OnShopCartListener {
    /**
     * The TabLayoutMediator lambda and setview read these titles lazily, matched to pages by
     * index. When there is no introduction, the array is replaced by a one-entry array.
     */
    private var title = arrayOf("服务商品", "商家简介")
    var productFragmentAdapter: ProductPagerAdapter? = null
    var companyInfo: CompanyInfo? = null

    override fun onResume() {
        super.onResume()
        refreshCartInfo()
    }

    override fun initData() {
        // The "CompanyInfo" intent extra is a JSON string that Gson parses into the header data.
        companyInfo =
            Gson().fromJson(intent.getStringExtra("CompanyInfo").toString(), CompanyInfo::class.java)
        // A negative companyId marks an unknown merchant, so the screen shows a toast and closes.
        if (companyInfo != null && companyInfo!!.companyId < 0) {
            showToast("未找到商家信息！")
            finish()
        } else {
            mActivityBinding.tvShopName.setText(companyInfo?.companyName)
            mActivityBinding.tvShopAddress.setText(companyInfo?.detailedAddress)
            Glide.with(this).load(companyInfo?.shopUrl).error(R.color.background)
                .into(mActivityBinding.ivShop)
        }
        // Pages are added only if initviewpager has already created the adapter. The product page
        // is always added first, so tab 0 is the product list.
        productFragmentAdapter?.viewpagerlist?.add(ProductPageFragment(companyInfo!!.companyId))
        if (!companyInfo!!.companyIntroduction.isNullOrEmpty()) {
            productFragmentAdapter?.viewpagerlist?.add(
                ProductDescirbeFragment(
                    companyInfo!!.companyIntroduction
                )
            )
        } else {
            // Shrinking the titles before notifying keeps the mediator and setview from labelling
            // a tab that has no page.
            title = arrayOf("服务商品")
        }
        // Notifying makes the TabLayoutMediator rebuild its tabs, so the custom tab views have to
        // be set afterwards in setview.
        productFragmentAdapter?.notifyDataSetChanged()
        setview()
        mActivityBinding.viewpager.setCurrentItem(0)
        // The first tab is styled directly, because the selection listener may not fire for a tab
        // that is already selected.
        var tab = mActivityBinding.tableLayout.getTabAt(0)
        tab?.let { setStatus(it) }
    }

    override fun initView() {
        // The activity registers under the "shop" tag, and onDestroy uses the count for that tag
        // to decide when to clear the cart.
        mActivityManager.addActivity(this, "shop")
        StatusBarUtil.setTransparentForImageViewInFragment(this, null)
        mActivityBinding.ivBack.setOnClickListener { finish() }
        initviewpager()
        // Swiping is turned off, so pages change only when a tab is tapped.
        mActivityBinding.viewpager.setUserInputEnabled(false)

        mActivityBinding.commodityConsCart.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                showCartView()
            }
        })

        // 结算
        mActivityBinding.shopInfoBtnPayment.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Settlement opens only when the cart is non-empty. The cart travels as a JSON
                // string, and the company id falls back to -1 when companyInfo is null.
                val item = ShopCartSave.cartItems!!.size
                if (item > 0) {
                    //跳转至结算
                    ARouter.getInstance().build("/Owner/Shop/Settlement")
                        .withString("CompanyName", companyInfo?.companyName)
                        .withString("CompanyPicPath", companyInfo?.shopUrl)
                        .withLong("CompanyId", companyInfo?.companyId ?: -1)
                        .withString("CartItemList", Gson().toJson(ShopCartSave.cartItems))
                        .navigation(this@ProductListActivity)
                } else {
                    showToast("购物车为空，请添加商品后结算！")
                }
            }
        })
    }

    /**
     * Redraws the bar from ShopCartSave. For example, totalPrice 100.0 and promotionPrice 80.0
     * show the price "80.00" and a visible savings line of "20.00". When the two prices are equal,
     * saveTotal is 0, so the savings line is hidden and its text cleared. The count badge is
     * hidden while the cart is empty.
     */
    private fun refreshCartInfo() {
        mActivityBinding.shopInfoImgCartCount
            .setVisibility(if (!ShopCartSave.cartItems!!.isEmpty()) View.VISIBLE else View.GONE)
        mActivityBinding.shopInfoTxtCartCount.setText(ShopCartSave.cartItems!!.size.toString())
        val saveTotal = ShopCartSave.totalPrice - ShopCartSave.promotionPrice
        mActivityBinding.shopInfoTxtSavings.setVisibility(if (saveTotal > 0) View.VISIBLE else View.GONE)
        mActivityBinding.shopInfoTxtCartPrice.setText(
            String.format(
                "%.2f",
                ShopCartSave.promotionPrice
            )
        )
        mActivityBinding.shopInfoTxtSavings.setText(
            if (saveTotal > 0)
                "已为您节省¥ " + String.format("%.2f", saveTotal)
            else ""
        )
    }

    private var isShowCartView = false
    /**
     * An empty cart shows a toast and returns. Otherwise a ShopCartPopup opens, anchored to the
     * cart icon.
     */
    internal fun showCartView() {
        if (ShopCartSave.cartItems!!.isEmpty()) {
            showToast("暂无商品,请先添加商品")
            return
        }
        val popup = ShopCartPopup(this)
        popup.showPopupWindow(mActivityBinding.commodityConsCart)
    }

    fun initviewpager() {
        mActivityBinding.tableLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                XLog.i("onTabSelected")
                setStatus(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        // The adapter starts empty, and initData fills its viewpagerlist afterwards.
        productFragmentAdapter = ProductPagerAdapter(this)
        mActivityBinding.viewpager.offscreenPageLimit = 1
        mActivityBinding.viewpager.adapter = productFragmentAdapter
        TabLayoutMediator(
            mActivityBinding.tableLayout,
            mActivityBinding.viewpager
        ) { tab: TabLayout.Tab, position: Int ->
            if (position < title.size) {
                tab.text = title[position]
            }
        }.attach()
    }


    /**
     * Inflates a custom view for each existing tab and labels it from title by index, so the tab
     * count must not exceed the size of title.
     */
    private fun setview() {
        for (i in 0 until mActivityBinding.tableLayout.tabCount) {
            var view = LayoutInflater.from(this).inflate(R.layout.item_tablayout_smarthome, null)
            var tv: TextView = view.findViewById(R.id.tv)
            tv.setText(title[i])
            mActivityBinding.tableLayout.getTabAt(i)?.setCustomView(view)

        }
    }

    /**
     * Restyles every tab on each selection. The selected tab's label is marked selected, 15sp and
     * bold, while every other label is unselected, 13sp and normal. The iv image is hidden in both
     * branches, and tabs without a custom view are left unchanged.
     */
    private fun setStatus(tab: TabLayout.Tab) {
        for (i in 0 until mActivityBinding.tableLayout.tabCount) {
            if (i == tab.position) {
                if (mActivityBinding.tableLayout.getTabAt(i)?.getCustomView() != null) {
                    val tv = mActivityBinding.tableLayout.getTabAt(i)?.getCustomView()
                        ?.findViewById<TextView>(R.id.tv)
                    tv!!.setSelected(true)
                    mActivityBinding.tableLayout.getTabAt(i)?.getCustomView()
                        ?.findViewById<TextView>(R.id.tv)!!
                        .setTextSize(15f)
                    mActivityBinding.tableLayout.getTabAt(i)?.getCustomView()
                        ?.findViewById<TextView>(R.id.tv)!!
                        .setTypeface(null, Typeface.BOLD)
                    mActivityBinding.tableLayout.getTabAt(i)!!.customView!!
                        .findViewById<ImageView>(R.id.iv).visibility =
                        View.GONE
                }
            } else {
                if (mActivityBinding.tableLayout.getTabAt(i)?.getCustomView() != null) {
                    val tv = mActivityBinding.tableLayout.getTabAt(i)?.getCustomView()
                        ?.findViewById<TextView>(R.id.tv)
                    tv!!.setSelected(false)
                    mActivityBinding.tableLayout.getTabAt(i)?.getCustomView()
                        ?.findViewById<TextView>(R.id.tv)!!
                        .setTextSize(13f)
                    mActivityBinding.tableLayout.getTabAt(i)?.getCustomView()
                        ?.findViewById<TextView>(R.id.tv)!!
                        .setTypeface(null, Typeface.NORMAL)
                    mActivityBinding.tableLayout.getTabAt(i)!!.customView!!
                        .findViewById<ImageView>(R.id.iv).visibility =
                        View.GONE
                }
            }
        }
    }

    override fun getViewModelClass(): Class<ProductViewModel> {
        return ProductViewModel::class.java
    }

    override fun onStart() {
        super.onStart()
        // The listener is registered only while the activity is started. Cart changes made while
        // it is stopped are picked up by refreshCartInfo in onResume.
        ShopCartSave.addShopCartListener(this)
    }

    override fun onStop() {
        super.onStop()
        ShopCartSave.removeShopCartListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mActivityManager.removeActivity(this, "shop")
        // The count is taken after this activity has removed itself. The cart is cleared once at
        // most one "shop" activity remains registered, that is when the count is 1 or 0.
        if (mActivityManager.activityCount("shop") <= 1) {
            ShopCartSave.clear()
        }
    }

    override fun addShopCartResult(
        item: DiscountProductVo,
        result: Boolean,
        resultMessage: String
    ) {
        // A successful add redraws the bar, and a failed one shows its message.
        if (result) {
            refreshCartInfo()
        } else {
            showToast(resultMessage)
        }
    }

    override fun removeShopCartResult(
        item: DiscountProductVo?,
        result: Boolean,
        resultMessage: String
    ) {
        // A failed removal changes nothing on screen and shows no message.
        if (result) {
            refreshCartInfo()
        }
    }
}
