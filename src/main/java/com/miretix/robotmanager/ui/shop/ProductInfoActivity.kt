/*
 * Shows one shop product's detail screen: an image banner, the price with promotion styling,
 * description text and images, shop info, other products and a cart summary bar. The product id
 * arrives through the ARouter route, onStart asks ShopViewModel for that product, and its
 * productInfo LiveData feeds refreshUIByProduct, which redraws every section. ShopCartSave is the
 * shared cart: when it holds an entry with the same productId, that entry is shown instead of the
 * fetched object, so cart quantities appear on screen. Its add and remove callbacks, registered
 * only between onStart and onStop, trigger the same redraw. The banner and list adapters hold this
 * activity's own lists, so refreshes change those lists in place and then notify.
 */
package com.miretix.robotmanager.ui.shop

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.utils.ScreenUtils
import com.miretix.robotmanager.bean.DetailsImages
import com.miretix.robotmanager.bean.DiscountProductVo
import com.miretix.robotmanager.databinding.ActivityCommodityInfoBinding
import com.miretix.robotmanager.popup.ShopCartPopup
import com.miretix.robotmanager.utils.mActivityManager
import com.bumptech.glide.Glide
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.youth.banner.indicator.CircleIndicator

@Route(path = "/Owner/Product/Info")
class ProductInfoActivity : BaseActivity<ActivityCommodityInfoBinding, ShopViewModel>(),
    ShopCartSave.OnShopCartListener {

    /**
     * Set from the "productId" extra by the ARouter injector; it stays -1 when the extra is
     * missing, and initData treats any value of zero or below as no product.
     */
    @JvmField
    var productId: Long = -1L

    /**
     * The product on screen, which may be the ShopCartSave entry rather than the fetched object,
     * so its quantity follows the cart.
     */
    var mDiscountProductVo: DiscountProductVo? = null

    /**
     * The banner adapter keeps a reference to this list, so it is cleared and refilled rather than
     * replaced.
     */
    private val mBannerProductImagesList = ArrayList<DetailsImages>()
    /**
     * Shared with mDescriptionAdapter by reference, so it is refilled in place for the same
     * reason.
     */
    private val mProduceDescriptionImagesList = ArrayList<DetailsImages>()
    /**
     * Shared with mShopInfoAdapter by reference; refreshOtherProduct rebuilds its contents and
     * then notifies the adapter.
     */
    private var otherProductList = ArrayList<DiscountProductVo>()
    /**
     * The item button adds that product to the cart, and tapping the card opens this same route
     * with the tapped productId, which starts another detail screen on top of this one.
     */
    private var mShopInfoAdapter  = ShopInfoAdapter(onItemBtnClickListener = {
        ShopCartSave.addShopCart(it)
    }, onItemClickListener = {
        XLog.e("点击商品 $it")
        ARouter.getInstance()
            .build("/Owner/Product/Info")
            .withLong("productId", it.productId)
            .navigation()
    })
    private var mDescriptionAdapter = ProductImgAdapter()

    override fun getViewModelClass(): Class<ShopViewModel> {
        return ShopViewModel::class.java
    }

    override fun initData() {
        // An id of zero or below cannot be looked up, so the screen shows a toast and finishes.
        if (productId <= 0L) {
            showToast("未查询到商品信息")
            finish()
        }
        /**
         * 根据商品id查询商品
         */
        mViewModel.productInfo.observe(this) {
            // A null value means the lookup failed.
            if (it == null) {
                showToast("获取商品信息失败，请重试")
                finish()
                return@observe
            }
            // The cart's entry is preferred so its quantity is shown; only companyInfo is copied
            // onto it from the fresh result.
            mDiscountProductVo = ShopCartSave.cartItems.firstOrNull { item -> item.productId == it.productId }
            if (mDiscountProductVo == null) {
                mDiscountProductVo = it
            } else {
                mDiscountProductVo!!.companyInfo = it.companyInfo
            }
            if (mDiscountProductVo == null) {
                return@observe
            }
            refreshUIByProduct(mDiscountProductVo!!)
        }
        mViewModel.otherProductInfo.observe(this) {
            refreshOtherProduct(it)
        }
    }

    /**
     * Redraws every section from one product. It also re-applies the last cached otherProductInfo
     * value so that quantities in the other-products grid stay in step with the cart.
     */
    private fun refreshUIByProduct(productInfo: DiscountProductVo) {
        mDiscountProductVo = productInfo
        refreshOtherProduct(mViewModel.otherProductInfo.value)
        mBannerProductImagesList.clear()
        productInfo.productImagesList?.let {
            mBannerProductImagesList.addAll(it)
        }
        mActivityBinding.commodityBanner.adapter.notifyDataSetChanged()

        refreshImgDescription(mDiscountProductVo)

        refreshPrice(productInfo)

        mActivityBinding.commodityTxtName.text = mDiscountProductVo?.name
        refreshDescription(mDiscountProductVo)

        refreshShopInfo(mDiscountProductVo)

        refreshCartInfo()
    }

    /**
     * The badge count is the number of cart entries, not the sum of their quantities. For example,
     * totalPrice 30.00 and promotionPrice 25.50 give a saving of 5.50, shown as "已为您节省¥ 5.50"; a
     * saving of zero or less hides that line.
     */
    private fun refreshCartInfo() {
        mActivityBinding.shopInfoImgCartCount.visibility =
            if (ShopCartSave.cartItems.isNotEmpty()) View.VISIBLE else View.GONE
        mActivityBinding.shopInfoTxtCartCount.text = ShopCartSave.cartItems.size.toString()
        val saving = ShopCartSave.totalPrice - ShopCartSave.promotionPrice
        mActivityBinding.shopInfoTxtSavings.visibility =
            if (saving > 0) View.VISIBLE else View.GONE
        mActivityBinding.shopInfoTxtCartPrice.text = String.format("%.2f", ShopCartSave.promotionPrice)
        mActivityBinding.shopInfoTxtSavings.text =
            if (saving > 0) {
                "已为您节省¥ ${String.format("%.2f", saving)}"
            } else {
                ""
            }
    }

    /**
     * 仅多余一个商品时显示
     */
    private fun refreshOtherProduct(otherProduct: List<DiscountProductVo>?) {
        if (otherProduct == null || otherProduct.size < 2) {
            mActivityBinding.commodityConsOtherProduct.visibility = View.GONE
            return
        }
        mActivityBinding.commodityConsOtherProduct.visibility = View.VISIBLE
        otherProductList.clear()
        // Each product is swapped for the cart entry with the same productId when one exists, so
        // its card shows the quantity already in the cart.
        otherProduct.forEach { productItem ->
            val findItem = ShopCartSave.cartItems.firstOrNull { cartItem ->
                cartItem.productId == productItem.productId
            }
            if (findItem != null) {
                otherProductList.add(findItem)
            } else {
                otherProductList.add(productItem)
            }
        }
        mShopInfoAdapter.notifyDataSetChanged()
    }

    private fun refreshImgDescription(productVo: DiscountProductVo?) {
        if (productVo == null) {
            mActivityBinding.commodityConsImgDescription.visibility = View.GONE
            return
        }
        // A null or empty list of detail images hides the whole image-description section.
        if (productVo.detailsImagesList == null || productVo.detailsImagesList.isEmpty()) {
            mActivityBinding.commodityConsImgDescription.visibility = View.GONE
            return
        }
        mActivityBinding.commodityConsImgDescription.visibility = View.VISIBLE
        mProduceDescriptionImagesList.clear()
        mProduceDescriptionImagesList.addAll(productVo.detailsImagesList)
        mActivityBinding.commodityRecyclerDescription.adapter?.notifyDataSetChanged()
    }

    private fun refreshShopInfo(productVo: DiscountProductVo?) {
        // The shop section needs companyInfo with a positive companyId; otherwise it is hidden.
        if (productVo == null || productVo.companyInfo == null || productVo.companyInfo.companyId <= 0) {
            mActivityBinding.commodityConsShopInfo.visibility = View.GONE
            return
        }
        // 有店铺信息
        mActivityBinding.commodityConsShopInfo.visibility = View.VISIBLE
        mActivityBinding.commodityShopTxtName.text = productVo.companyInfo.companyName
        // No image load is started once the activity is finishing.
        if (!isFinishing) {
            Glide.with(this).load(productVo.companyInfo.shopUrl)
                .into(mActivityBinding.commodityShopImgIcon).waitForLayout()
        }
    }

    private fun refreshDescription(productVo: DiscountProductVo?) {
        // 优先判断描述是否为空，为空时隐藏描述布局
        if (productVo == null || productVo.productDescription.isNullOrEmpty()) {
            mActivityBinding.commodityConsDescription.visibility = View.GONE
            return
        }
        mActivityBinding.commodityConsDescription.visibility = View.VISIBLE
        mActivityBinding.commodityTxtDescription.text = productVo.productDescription
    }

    private fun refreshPrice(productInfo: DiscountProductVo) {
        // Status 2 is the promoted case: the original price is shown struck through and
        // promotionPrice becomes the main price. Any other status hides the original price and
        // shows price.
        val showPrice = if (productInfo.promotionStatus == 2) {
            mActivityBinding.itemShopInfoPrice.visibility = View.VISIBLE
            val priceStr = "¥ ${productInfo.price}"
            val spannableString = SpannableString(priceStr)
            spannableString.setSpan(
                StrikethroughSpan(),
                0,
                priceStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mActivityBinding.itemShopInfoPrice.text = spannableString
            productInfo.promotionPrice
        } else {
            mActivityBinding.itemShopInfoPrice.visibility = View.GONE
            productInfo.price
        }
        // 将价格分割为小数点前和小数点后，并修改样式
        val showPriceStr = showPrice.toString()
        val priceSpannable = SpannableString(showPriceStr)
        // Digits after the first '.' are drawn at 60% size; for example, "12.5" keeps "12." at
        // full size and shrinks "5". pointIndex > 0 requires at least one digit before the point,
        // and text without a '.' is shown as it is.
        val pointIndex = showPriceStr.indexOf(".")
        mActivityBinding.itemShopInfoPromotionPrice.text = if (pointIndex > 0) {
            priceSpannable.setSpan(
                RelativeSizeSpan(0.6f),
                pointIndex + 1,
                showPriceStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            priceSpannable
        } else {
            showPriceStr
        }

        // Once the product is in the cart with a positive quantity, the plus/minus stepper
        // replaces the add-to-cart icon.
        if (productInfo.quantity > 0) {
            mActivityBinding.commodityImgAddCart.visibility = View.GONE
            mActivityBinding.commodityConsQuantity.visibility = View.VISIBLE
            mActivityBinding.commodityTxtQuantity.text = "${productInfo.quantity}"
        } else {
            mActivityBinding.commodityConsQuantity.visibility = View.GONE
            mActivityBinding.commodityImgAddCart.visibility = View.VISIBLE
        }

        // 限购展示
        if (productInfo.promotionStatus == 2 && productInfo.purchaseLimitation > 0) {
            mActivityBinding.commodityTxtLimited.visibility = View.VISIBLE
            mActivityBinding.commodityTxtLimited.text = "限购${productInfo.purchaseLimitation}份"
        } else {
            mActivityBinding.commodityTxtLimited.visibility = View.GONE
        }
    }

    override fun initView() {
        // Registered under the "shop" group here and removed from it in onDestroy.
        mActivityManager.addActivity(this, "shop")

        initCartOperation()

        initOtherProduct()

        initBanner()

        initProduceDescription()

        mActivityBinding.shopInfoBtnPayment.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Checkout needs at least one cart entry. It sends the shown product's company
                // details, with companyId falling back to -1, and the whole cart serialized as
                // JSON.
                if (ShopCartSave.cartItems.size <= 0) {
                    showToast("购物车为空，请添加商品后结算！")
                    return
                }
                ARouter.getInstance().build("/Owner/Shop/Settlement")
                    .withString("CompanyName", mDiscountProductVo?.companyInfo?.companyName)
                    .withString("CompanyPicPath", mDiscountProductVo?.companyInfo?.shopUrl)
                    .withLong("CompanyId", mDiscountProductVo?.companyInfo?.companyId ?: -1L)
                    .withString("CartItemList", Gson().toJson(ShopCartSave.cartItems))
                    .navigation(this@ProductInfoActivity)
            }
        })

        // 跳转店铺内全部商品
        mActivityBinding.commodityConsShopInfo.setOnClickListener(object :OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // The company id is passed under the key "communityId" as a Serializable, and it
                // may be null when no product or company is loaded.
                ARouter.getInstance().build("/Owner/Shop/ProductList")
                    .withSerializable("communityId", mDiscountProductVo?.companyInfo?.companyId)
                    .withString("CompanyInfo", Gson().toJson(mDiscountProductVo?.companyInfo))
                    .navigation(this@ProductInfoActivity)
            }
        })

        mActivityBinding.back.setOnClickListener {
            finish()
        }

        mActivityBinding.backOut.setOnClickListener {
            finish()
        }

        mActivityBinding.commodityConsCart.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (ShopCartSave.cartItems.isEmpty()) {
                    showToast("暂无商品,请先添加商品")
                } else {
                    ShopCartPopup(this@ProductInfoActivity).showPopupWindow(mActivityBinding.commodityConsCart)
                }
            }
        })

        // The toolbar fades in over the first 50 dp of scroll: a scrollY of 25 dp gives an alpha
        // of 0.5, and 50 dp or more gives full opacity.
        mActivityBinding.commodityScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (ScreenUtils.pxToDp(scrollY.toFloat()) < 50) {
                mActivityBinding.toolbar.alpha = ScreenUtils.pxToDp(scrollY.toFloat()) / 50.toFloat()
            } else {
                mActivityBinding.toolbar.alpha = 1f
            }
        })
    }

    private fun initProduceDescription() {
        // The adapter is given the list reference, so later in-place refills show up after
        // notifyDataSetChanged.
        mActivityBinding.commodityRecyclerDescription.adapter = mDescriptionAdapter
        mDescriptionAdapter.setData(mProduceDescriptionImagesList)
    }

    /**
     * The add icon and the plus button both add one more of the shown product, and minus removes
     * one. The UI updates only through the addShopCartResult and removeShopCartResult callbacks,
     * not here.
     */
    private fun initCartOperation() {
        mActivityBinding.commodityImgAddCart.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                mDiscountProductVo?.run {
                    ShopCartSave.addShopCart(this)
                }
            }
        })
        mActivityBinding.commodityImgQuantityAdd.setOnClickListener {
            mDiscountProductVo?.run {
                ShopCartSave.addShopCart(this)
            }
        }
        mActivityBinding.commodityImgQuantityMinus.setOnClickListener {
            mDiscountProductVo?.run {
                ShopCartSave.removeShopCart(this)
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // The product is fetched again every time the screen becomes visible, which redraws cart
        // changes made while the listener was unregistered.
        mActivityBinding.commodityBanner.start()

        mViewModel.getProductInfoById(productId)
        // This registration is paired with the removal in onStop, so callbacks only reach a
        // visible screen.
        ShopCartSave.addShopCartListener(this)
    }

    override fun onStop() {
        super.onStop()
        mActivityBinding.commodityBanner.stop()


        ShopCartSave.removeShopCartListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mActivityManager.removeActivity(this, "shop")

        // Releases the banner after the base class has finished its own teardown.
        mActivityBinding.commodityBanner.destroy()
    }

    private fun initBanner() {
        // The adapter wraps mBannerProductImagesList, which refreshUIByProduct refills before it
        // calls notifyDataSetChanged.
        mActivityBinding.commodityBanner
            // 添加生命周期观察者
            .addBannerLifecycleObserver(this)
            .setAdapter(ProductBannerImgAdapter(mBannerProductImagesList))
            .setIndicator(CircleIndicator(this))
    }

    private fun initOtherProduct() {
        // The other products are laid out in a vertical staggered grid with two columns.
        mActivityBinding.shopInfoRecyclerProduct.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        mActivityBinding.shopInfoRecyclerProduct.adapter = mShopInfoAdapter
        mShopInfoAdapter.setData(otherProductList);
    }

    /**
     * On success, if the changed item is the shown product, it becomes the current product and the
     * screen is redrawn. On failure, the cart's message is shown as a toast.
     */
    override fun addShopCartResult(item: DiscountProductVo, result: Boolean, resultMessage: String) {
        XLog.e("添加商品回调 $result $resultMessage")
        if (result) {
            if (item.productId == mDiscountProductVo?.productId) {
                mDiscountProductVo = item
            }
            mDiscountProductVo?.run {
                refreshUIByProduct(mDiscountProductVo!!)
            }
            refreshCartInfo()
        } else {
            showToast(resultMessage)
        }
    }

    override fun removeShopCartResult(item: DiscountProductVo?, result: Boolean, resultMessage: String) {
        // The item may be null. The screen is redrawn whatever the result flag says, so quantities
        // match the cart after any removal attempt.
        if (item?.productId == mDiscountProductVo?.productId) {
            mDiscountProductVo = item
        }
        refreshCartInfo()
        mDiscountProductVo?.run {
            refreshUIByProduct(mDiscountProductVo!!)
        }
    }
}
