/*
 * Wraps a mutable list of Lyric entries as a Parcelable, writing and rebuilding the whole list
 * through Lyric.CREATOR.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class LyricWrap(var lyric: MutableList<Lyric>) : Parcelable {
    /**
     * Rebuilds the list as an ArrayList via Lyric.CREATOR; a null list in the parcel throws at the
     * !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(Lyric.CREATOR)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(lyric)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LyricWrap> {
        override fun createFromParcel(parcel: Parcel): LyricWrap {
            return LyricWrap(parcel)
        }

        override fun newArray(size: Int): Array<LyricWrap?> {
            return arrayOfNulls(size)
        }
    }
}
