/*
 * Holds one song's metadata and moves it between Android components through the Parcelable
 * protocol. writeToParcel writes the fields in declaration order, and the Parcel constructor reads
 * them back in that same order. CREATOR hands incoming parcels to that constructor. A Parcel
 * stores no field names, so the writer and the reader must keep the same sequence and types, or
 * later fields get the wrong values.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class Song(
        var artist: String,
        var releaseDate: String,
        var album: String,
        var musicSize: MutableList<MusicSize>,
        var noVipFormat: MutableList<String>,
        var format: MutableList<String>,
        var overseasCopyright: String,
        var albumId: Long,
        var artistId: Long,
        var isdownload: String,
        var isListener: String,
        var pic: String,
        var overseasPay: String,
        var duration: Int,
        var pic120: String,
        var name: String,
        var online: Int,
        var id: Long,
        var pic300: String,
        var payInfo: PayInfo,
        var pic500: String
) : Parcelable {
    /**
     * Reads a Parcel written by writeToParcel. Each !! turns a null read into a
     * NullPointerException, so a parcel from any other writer can fail here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createTypedArrayList(MusicSize.CREATOR)!!,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readParcelable(PayInfo::class.java.classLoader)!!,
            parcel.readString()!!
    ) {
    }

    /**
     * Replaces the data-class toString with no class name or braces, and puts quotes even around
     * numeric fields such as albumId.
     */
    override fun toString(): String {
        return "artist='$artist', releaseDate='$releaseDate', album='$album', musicSize=$musicSize, " +
                "noVipFormat=$noVipFormat, format=$format, overseasCopyright='$overseasCopyright', " +
                "albumId='$albumId', artistId='$artistId', isdownload='$isdownload', isListener='$isListener', " +
                "pic='$pic', overseasPay='$overseasPay', duration='$duration', pic120='$pic120', name='$name', " +
                "online='$online', id='$id', pic300='$pic300', payInfo=$payInfo, pic500='$pic500'"
    }

    /**
     * Adding or moving a field here needs the same change at the same position in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(artist)
        parcel.writeString(releaseDate)
        parcel.writeString(album)
        // Writes the element count, then each MusicSize without its class name, which is what
        // createTypedArrayList(MusicSize.CREATOR) expects.
        parcel.writeTypedList(musicSize)
        parcel.writeStringList(noVipFormat)
        parcel.writeStringList(format)
        parcel.writeString(overseasCopyright)
        parcel.writeLong(albumId)
        parcel.writeLong(artistId)
        parcel.writeString(isdownload)
        parcel.writeString(isListener)
        parcel.writeString(pic)
        parcel.writeString(overseasPay)
        parcel.writeInt(duration)
        parcel.writeString(pic120)
        parcel.writeString(name)
        parcel.writeInt(online)
        parcel.writeLong(id)
        parcel.writeString(pic300)
        // writeParcelable stores PayInfo's class name first, which is why the reader passes a
        // class loader.
        parcel.writeParcelable(payInfo, flags)
        parcel.writeString(pic500)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up. It also
     * lets SongList pass Song itself as the element creator.
     */
    companion object CREATOR : Parcelable.Creator<Song> {
        override fun createFromParcel(parcel: Parcel): Song {
            return Song(parcel)
        }

        override fun newArray(size: Int): Array<Song?> {
            return arrayOfNulls(size)
        }
    }
}
