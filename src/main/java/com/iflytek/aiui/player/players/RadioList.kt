/*
 * Holds one radio station entry and makes it Parcelable; the Parcel constructor must read fields
 * in the same order writeToParcel writes them.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

//返回的电台列表内容：
data class RadioList(
    //电台封面
    var img: String,
    //电台名称
    var name: String,
    //电台Id
    var id: String
) : Parcelable {
    /**
     * Reads the three strings as img, name, id; each !! throws if a null string was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Keep this order in step with the Parcel constructor, or the fields come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img)
        parcel.writeString(name)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RadioList> {
        override fun createFromParcel(parcel: Parcel): RadioList {
            return RadioList(parcel)
        }

        override fun newArray(size: Int): Array<RadioList?> {
            return arrayOfNulls(size)
        }
    }

}
