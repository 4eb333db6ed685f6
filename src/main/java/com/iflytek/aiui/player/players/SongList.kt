/*
 * Wraps a total string together with a list of Song records and parcels them in that order. The
 * list goes through Song's own parcel code, and the Parcel constructor reads both values back in
 * the same sequence.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class SongList(
        var total: String,
        var list: MutableList<Song>
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.createTypedArrayList(Song)!!
    ) {
    }

    override fun toString(): String {
        return "total='$total', list=$list"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(total)
        // Writes a count, then each Song without its class name, which matches
        // createTypedArrayList.
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SongList> {
        override fun createFromParcel(parcel: Parcel): SongList {
            return SongList(parcel)
        }

        override fun newArray(size: Int): Array<SongList?> {
            return arrayOfNulls(size)
        }
    }
}
