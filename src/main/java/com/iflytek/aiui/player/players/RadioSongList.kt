/*
 * Parcelable wrapper for a list of Song items, written and read as one typed list through Song's
 * CREATOR.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class RadioSongList(
    var musicList: List<Song>
) : Parcelable {
    /**
     * createTypedArrayList needs Song to expose a Parcelable.Creator named CREATOR; !! throws on a
     * null list.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(Song)!!
    ) {
    }

    /**
     * Produces the same text the data class would generate by default.
     */
    override fun toString(): String {
        return "RadioSongList(musicList=$musicList)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(musicList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RadioSongList> {
        override fun createFromParcel(parcel: Parcel): RadioSongList {
            return RadioSongList(parcel)
        }

        override fun newArray(size: Int): Array<RadioSongList?> {
            return arrayOfNulls(size)
        }
    }

}
