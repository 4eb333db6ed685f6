/*
 * Carries a size text and a format text as a Parcelable, with its own toString.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class MusicSize(var size: String, var format: String) : Parcelable {
    /**
     * Reads size then format, matching the order writeToParcel uses; a null string in the parcel
     * throws at the !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    /**
     * Drops the data-class name wrapper, so MusicSize("128", "mp3") gives size='128',
     * format='mp3'.
     */
    override fun toString(): String {
        return "size='$size', format='$format'"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(size)
        parcel.writeString(format)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MusicSize> {
        override fun createFromParcel(parcel: Parcel): MusicSize {
            return MusicSize(parcel)
        }

        override fun newArray(size: Int): Array<MusicSize?> {
            return arrayOfNulls(size)
        }
    }
}
