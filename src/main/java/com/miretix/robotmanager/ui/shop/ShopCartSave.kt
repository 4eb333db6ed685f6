/*
 * A single in-memory cart is shared by the whole app. addShopCart and removeShopCart match entries
 * by productId and change their quantity. They then recompute both totals before notifying every
 * registered listener. The totals change only through these calls and clear, and orderAddress is
 * held alongside for the order.
 */
package com.miretix.robotmanager.ui.shop

import com.miretix.module_user.bean.Address
import com.miretix.robotmanager.bean.DiscountProductVo
import com.elvishew.xlog.XLog

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 购物车数据结构
 */
object ShopCartSave {

    /**
     * Because this is copy-on-write, a forEach iterates over a snapshot even if the list changes
     * meanwhile.
     */
    val cartItems: MutableList<DiscountProductVo> = CopyOnWriteArrayList()

    /**
     * This sums, per item, the promotion price when promotionStatus is 2 and the price otherwise,
     * times quantity.
     */
    var promotionPrice: Float = 0f
        private set

    var totalPrice: Float = 0f
        private set

    /**
     * Listeners are notified in registration order and stay referenced until
     * removeShopCartListener is called.
     */
    private val onShopCartListener: ArrayList<OnShopCartListener> = ArrayList()

    var orderAddress: Address? = null

    interface OnShopCartListener {
        /**
         * 添加回调
         */
        fun addShopCartResult(
            item: DiscountProductVo,
            result: Boolean,
            resultMessage: String
        )

        /**
         * 删除购物车
         */
        fun removeShopCartResult(
            item: DiscountProductVo?,
            result: Boolean,
            resultMessage: String
        )

    }

    fun addShopCartListener(listener: OnShopCartListener) {
        onShopCartListener.add(listener)
    }

    fun removeShopCartListener(listener: OnShopCartListener) {
        onShopCartListener.remove(listener)
    }

    /**
     * On a first add, the passed object itself is stored with quantity 1. Later adds increment
     * that stored entry, while listeners receive the passed item.
     */
    fun addShopCart(item: DiscountProductVo) {
        val findItem = cartItems.firstOrNull {
            it.productId == item.productId
        }
        if (findItem != null) {
            // The limit applies only to promoted items with a positive limit. Example: limit 3 and
            // quantity 3 are rejected, and listeners still get a false result.
            if (findItem.promotionStatus == 2 && findItem.purchaseLimitation > 0 && findItem.purchaseLimitation <= findItem.quantity) {
                XLog.e("回调 - 已超过限购次数")
                addShopCartResult(item, false, "已超过限购次数")
                return
            }

            findItem.quantity++
            addShopCartResult(item, true, "")
        } else {
            item.quantity = 1
            cartItems.add(item)
            addShopCartResult(item, true, "")
        }
    }

    /**
     * Totals are recomputed first so listeners read up-to-date prices.
     */
    private fun addShopCartResult(
        item: DiscountProductVo,
        result: Boolean,
        message: String
    ) {
        calculatePrice()
        onShopCartListener.forEach {
            it.addShopCartResult(item, result, message)
        }
    }

    private fun removeShopCartResult(
        item: DiscountProductVo,
        result: Boolean,
        message: String
    ) {
        calculatePrice()
        onShopCartListener.forEach {
            it.removeShopCartResult(item, result, message)
        }
    }

    private fun calculatePrice() {
        calculateShopCartTotalPrice()
        calculatePromotionPrice()
    }

    fun removeShopCart(item: DiscountProductVo, num: Int = 1) {
        val findItem = cartItems.firstOrNull {
            it.productId == item.productId
        }
        if (findItem != null) {
            // Example: quantity 3, num 1 leaves 2. Quantity 1 or any num at least the quantity
            // removes the entry and sets it to 0.
            if (findItem.quantity - num > 0) {
                findItem.quantity -= num
                removeShopCartResult(findItem, true, "")

            } else {
                cartItems.remove(findItem)
                findItem.quantity = 0
                removeShopCartResult(findItem, true, "")
            }

        } else {
            // An item not in the cart is still reported as a successful removal with quantity 0.
            item.quantity = 0
            removeShopCartResult(item, true, "")
        }
    }

    /**
     * 计算原总价
     */
    private fun calculateShopCartTotalPrice() {
        totalPrice = 0f
        cartItems.forEach {
            totalPrice += it.price * it.quantity
        }
    }

    /**
     * 计算优惠总价
     */
    private fun calculatePromotionPrice() {
        promotionPrice = 0f
        cartItems.forEach {
            // Example: price 10, promotion price 8, quantity 2, status 2 adds 16 here and 20 to
            // totalPrice.
            promotionPrice += if (it.promotionStatus == 2) it.promotionPrice * it.quantity else it.price * it.quantity
        }
    }

    /**
     * This notifies no listeners and leaves orderAddress unchanged.
     */
    fun clear() {
        cartItems.clear()
        totalPrice = 0f
        promotionPrice = 0f
    }

}
