/*
 * Wraps a station count and a list of RadioList entries as one Parcelable; total travels
 * separately and is never checked against the list size.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class RadioLists(
    //电台总数
    var total: Int,
    //电台列表
    var radioList: List<RadioList>
) : Parcelable {
    /**
     * Reads total first, then rebuilds the list through the RadioList CREATOR; !! throws if a null
     * list was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.createTypedArrayList(RadioList)!!
    ) {
    }

    /**
     * Writes total before the list, matching the read order above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeTypedList(radioList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RadioLists> {
        override fun createFromParcel(parcel: Parcel): RadioLists {
            return RadioLists(parcel)
        }

        override fun newArray(size: Int): Array<RadioLists?> {
            return arrayOfNulls(size)
        }
    }

}
