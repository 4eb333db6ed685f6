/*
 * Describes one singer with name, id, avatar, track and album counts and country, as a Parcelable;
 * albumNum is a String while musicNum is an Int, so each uses its own Parcel call.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class Singer(
    //歌手姓名
    var name: String,
    //歌手ID
    var id: Long,
    //歌手头像
    var headPic: String,
    //歌手单曲数量
    var musicNum: Int,
    //歌手国籍：
    var country: String,
    //歌手专辑数
    var albumNum: String
) : Parcelable {
    /**
     * Reads string, long, string, int, string, string in exactly the order writeToParcel writes
     * them; reordering either side misaligns every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Leaves out the class name and parentheses, so SingerList.toString prints each singer as a
     * bare field list.
     */
    override fun toString(): String {
        return "name='$name', id=$id, headPic='$headPic', musicNum=$musicNum, country='$country', albumNum='$albumNum'"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(id)
        parcel.writeString(headPic)
        parcel.writeInt(musicNum)
        parcel.writeString(country)
        parcel.writeString(albumNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Singer> {
        override fun createFromParcel(parcel: Parcel): Singer {
            return Singer(parcel)
        }

        override fun newArray(size: Int): Array<Singer?> {
            return arrayOfNulls(size)
        }
    }

}
