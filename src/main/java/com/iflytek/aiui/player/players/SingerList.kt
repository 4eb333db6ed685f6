/*
 * Bundles a singer search result, a total held as a String and a mutable list of Singer, and
 * passes it through a Parcel with total first and the list second.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class SingerList(
    // 搜索到的歌手数量
    var total: String,
    // 歌手列表
    var list: MutableList<Singer>
) : Parcelable {
    /**
     * The rebuilt list is an ArrayList, so list stays mutable after unparceling; !! throws on a
     * null string or list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createTypedArrayList(Singer)!!
    ) {
    }

    override fun toString(): String {
        return "total='$total', list=$list"
    }

    /**
     * writeTypedList writes each Singer through its own writeToParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(total)
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingerList> {
        override fun createFromParcel(parcel: Parcel): SingerList {
            return SingerList(parcel)
        }

        override fun newArray(size: Int): Array<SingerList?> {
            return arrayOfNulls(size)
        }
    }

}
