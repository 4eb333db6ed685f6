/*
 * Holds the small value types of the pay calls: pay and product type names, an order with its
 * price and QR code, and an order's status. PayInfo is a Parcelable that carries no fields.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class PayType(var payType: String? = null)

data class ProductType(var productType: String? = null)

class PayAndProductType {
    var payTypes: List<PayType>? = null
    var productTypes: List<ProductType>? = null
}

data class OrderAndPayData(var payOrderId: String, var orderId: Long, var price: Float, var qrcode: String)

data class OrderStatus(var orderId: Long, var status: Int)

/** A song's pay terms, carried with the song. */
class PayInfo : Parcelable {
    /**
     * Nothing is written, so createFromParcel has nothing to read and just returns a fresh
     * PayInfo; any field added must be written here and read back there in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayInfo> {
        override fun createFromParcel(parcel: Parcel): PayInfo {
            return PayInfo()
        }

        override fun newArray(size: Int): Array<PayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
