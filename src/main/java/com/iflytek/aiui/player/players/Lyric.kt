/*
 * Holds one lyric line with its time text as a Parcelable, so it can be sent through an Android
 * Parcel.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class Lyric(var lineLyric: String, var time: String) : Parcelable {
    /**
     * Reads lineLyric then time, matching the order writeToParcel uses; a null string in the
     * parcel throws at the !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lineLyric)
        parcel.writeString(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Lyric> {
        override fun createFromParcel(parcel: Parcel): Lyric {
            return Lyric(parcel)
        }

        override fun newArray(size: Int): Array<Lyric?> {
            return arrayOfNulls(size)
        }
    }
}
