/*
 * A shop screen with three lists: top-level categories on the left, a horizontal strip of
 * sub-categories, and a paged product list. Category taps, pull-to-refresh and load-more all
 * change the same fields (page, type, productCategoryId, productCategoryPid) and pass them to
 * mViewModel.getProduct. The productResponse observer then rebuilds the sub-category strip and the
 * product list from the reply. After each load, and after each successful cart add or remove,
 * product rows are replaced by the matching items held in ShopCartSave. The cart listener is
 * registered in setData and removed in onDestroyView.
 */
package com.miretix.robotmanager.ui.shop

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.os.bundleOf

import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.fragment.BaseFragment
import com.miretix.robotmanager.adapter.ProductLeftAdapter
import com.miretix.robotmanager.adapter.ProductRightAdapter
import com.miretix.robotmanager.adapter.ProductTwoTypeAdapter
import com.miretix.robotmanager.bean.DiscountProductVo
import com.miretix.robotmanager.bean.FirstCategory
import com.miretix.robotmanager.bean.ProductCategoryVosItem
import com.miretix.robotmanager.databinding.FragmentProductPageBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

class ProductPageFragment(companyId: Long = 0) :
    BaseFragment<FragmentProductPageBinding, ProductViewModel>() {

    /**
     * companyId goes into the arguments bundle, and the getter below reads it back from there, so
     * every use takes the bundle value rather than the constructor parameter.
     */
    init { arguments = bundleOf("companyId" to companyId) }
    val companyId get() = requireArguments().getLong("companyId")

    var leftAdapter: ProductLeftAdapter? = null
    var productTwoTypeAdapter: ProductTwoTypeAdapter? = null
    var rightAdapter: ProductRightAdapter? = null

    var leftlist: ArrayList<FirstCategory> = ArrayList()
    var twolist: ArrayList<ProductCategoryVosItem> = ArrayList() // 二类
    var productlist: ArrayList<DiscountProductVo> = ArrayList()
    /**
     * Pages count from 1. Every selection and refresh resets it to 1, and load-more increments it;
     * the product observer clears productlist only when it is 1.
     */
    var page = 1
    /**
     * The left-list handler also sets 3 when a real top-level category is chosen.
     */
    var type = 1 // 1全部 2优惠
    var productCategoryId: Long = 0 // 二类id
    var productCategoryPid: Long = 0 // 一类id
    /**
     * This reference is kept so that the same instance can be unregistered in onDestroyView.
     */
    var cartListener: ShopCartSave.OnShopCartListener? = null

    override fun getViewModelClass(): Class<ProductViewModel> {
        return ProductViewModel::class.java
    }

    override fun initView() {
        // Refresh and load-more reuse the current filter fields; only page changes.
        mFragmentBinding.swipelayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                mViewModel.getProduct(companyId, page, productCategoryId, productCategoryPid, type)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                mViewModel.getProduct(companyId, page, productCategoryId, productCategoryPid, type)
            }
        })
        val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mFragmentBinding.recyclerTwoType.layoutManager = manager
        // A sub-category tap keeps productCategoryPid and type, so the request stays within the
        // chosen top-level category and narrows to the tapped sub-category id.
        productTwoTypeAdapter = ProductTwoTypeAdapter { data, i ->
            page = 1
            twolist[i].isSelected = true
            productTwoTypeAdapter?.setSelectedPosition(i)
            productCategoryId = data.productCategoryId
            mViewModel.getProduct(companyId, page, productCategoryId, productCategoryPid, type)
            productTwoTypeAdapter?.notifyDataSetChanged()
        }

        // The callbacks open the product detail, add to the cart and remove from the cart; cart
        // results come back through cartListener.
        rightAdapter = ProductRightAdapter(productlist, {
            ARouter.getInstance().build("/Owner/Product/Info")
                .withLong("productId", it.productId).navigation()
        }, {
            // 加入购物车
            ShopCartSave.addShopCart(it)
        }, {
            // 从购物车删除
            ShopCartSave.removeShopCart(it)
        })
        // Pids -2 and -3 mark the synthetic entries added in setData. For those, the sentinel is
        // sent in the first request, but the productCategoryPid field stays 0, so a later refresh
        // or load-more sends 0 with the same type.
        leftAdapter = ProductLeftAdapter(leftlist) { bean, i ->
            if (bean.productCategoryPid == -2L) {
                page = 1
                mFragmentBinding.recyclerTwoType.visibility = View.GONE
                productCategoryId = 0
                productCategoryPid = 0
                type = 1
                mViewModel.getProduct(companyId, page, productCategoryId, bean.productCategoryPid, type)
            } else if (bean.productCategoryPid == -3L) {
                page = 1
                mFragmentBinding.recyclerTwoType.visibility = View.GONE
                productCategoryId = 0
                productCategoryPid = 0
                type = 2
                mViewModel.getProduct(companyId, page, productCategoryId, bean.productCategoryPid, type)
            } else {
                // A real category shows the strip, clears the sub-category id and requests with
                // type 3.
                page = 1
                mFragmentBinding.recyclerTwoType.visibility = View.VISIBLE
                productCategoryId = 0
                productCategoryPid = bean.productCategoryPid
                type = 3
                mViewModel.getProduct(
                    companyId,
                    page,
                    productCategoryId,
                    bean.productCategoryPid,
                    type
                )
            }
            leftAdapter?.setSelectedPosition(i)
            leftAdapter?.notifyDataSetChanged()
        }
        mFragmentBinding.recyclerTwoType.adapter = productTwoTypeAdapter
        mFragmentBinding.recyclerSort.adapter = leftAdapter
        mFragmentBinding.recyclerProduct.adapter = rightAdapter

    }

    override fun initData() {
        // The reply fills leftlist through the observer that setData registers.
        mViewModel.getFirstCategory(companyId)

        setData()
        // twolist is handed over once; the observer changes this same list in place rather than
        // replacing it.
        productTwoTypeAdapter?.setData(twolist)

        mFragmentBinding.recyclerTwoType.visibility = View.GONE
        productTwoTypeAdapter?.notifyDataSetChanged()


        // The first load runs with page 1, type 1 and both ids 0.
        mViewModel.getProduct(companyId, page, productCategoryId, productCategoryPid, type)
    }

    fun setData() {
        // The synthetic entries come first, with the discount entry only when promotion is true,
        // followed by the server categories; the selection resets to index 0.
        mViewModel.firstCategoryResponse.observe(this@ProductPageFragment) {
            if (it != null) {
                leftlist.clear()
                val one = FirstCategory("全部", -2, false)
                leftlist.add(one)
                if (it.promotion) {
                    val two = FirstCategory("优惠", -3, false)
                    leftlist.add(two)
                }
                leftlist.addAll(it.firstCategorys)
                leftAdapter?.setSelectedPosition(0)
                leftAdapter?.notifyDataSetChanged()
            }
        }
        mViewModel.productResponse.observe(this@ProductPageFragment) {
            // One observer serves both refresh and load-more, so both indicators are stopped,
            // before the null check, so they stop even on a null reply.
            mFragmentBinding.swipelayout.finishLoadMore()
            mFragmentBinding.swipelayout.finishRefresh()
            if (it == null) {
                return@observe
            }
            // Page 1 replaces the list; later pages append to it.
            if (page == 1) {
                productlist.clear()
            }
            if (it.type == 3) {
                // 二类页面
                twolist.clear()
                // The synthetic entry has id 0, so when no sub-category is chosen
                // (productCategoryId 0) it is the one marked. The break marks at most one entry.
                val c0 = ProductCategoryVosItem(0, "全部", false)
                twolist.add(c0)
                twolist.addAll(it.productCategoryVos)
                for (i in 0 until twolist.size) {
                    if (twolist[i].productCategoryId == it.productCategoryId) {
                        // 选中状态
                        twolist[i].isSelected = true
                        break
                    }
                }
            } else twolist.clear()
            productlist.addAll(it.products)
            // This runs after appending, so cart state overrides the freshly loaded rows.
            compareCart()
            productTwoTypeAdapter?.notifyDataSetChanged()
            rightAdapter?.notifyDataSetChanged()

        }

        // 购物车增删成功后重新对比
        cartListener = object : ShopCartSave.OnShopCartListener {
            override fun addShopCartResult(item: DiscountProductVo, result: Boolean, resultMessage: String) {
                if (result) {
                    compareCart()
                }
            }

            override fun removeShopCartResult(item: DiscountProductVo?, result: Boolean, resultMessage: String) {
                if (result) {
                    compareCart()
                }
            }
        }
        // Registration happens on every call to setData, meaning on every initData.
        ShopCartSave.addShopCartListener(cartListener!!)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Added again with the next view, in setData.
        cartListener?.let { ShopCartSave.removeShopCartListener(it) }
    }

    // 对比购物车，更新
    fun compareCart() {
        // For each cart item, the first row with the same productId is replaced by the cart's
        // object. For example, a cart item with productId 7 replaces the row whose productId is 7.
        // The cost is the cart size times the list size.
        for (v in ShopCartSave.cartItems) {
            for (i in 0 until productlist.size) {
                if (productlist[i].productId == v.productId) {
                    productlist[i] = v
                    break
                }
            }
        }
        rightAdapter?.notifyDataSetChanged()
    }
}
