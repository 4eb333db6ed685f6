/*
 * Models a nested zone category that travels through Android Parcels. writeToParcel and the Parcel
 * constructor share one field order: id, name, child flag, child list, with children recursing
 * through CREATOR. Reading zoneId always returns zone_id, which only the Parcel constructor sets,
 * so a value assigned to zoneId is replaced on the next read.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

class VIPZoneCategory() : Parcelable {
   private var zone_id =0

    // Reading always resyncs the stored value from zone_id
    var zoneId: Int = -1
        get() {
            field = zone_id
            return field
        }
    var name: String
    var haveChild: Int
    var childList: List<VIPZoneCategory>? = null


    constructor(parcel: Parcel) : this() {
       zone_id =parcel.readInt()
        name = parcel.readString()!!
        haveChild = parcel.readInt()
        childList = parcel.createTypedArrayList(CREATOR)
    }

    init {
        name = ""
        haveChild = 0
    }

    override fun toString(): String {
        return "VIPZoneCategory(name='$name', haveChild=$haveChild, childList=$childList, zoneId=$zoneId)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes zone_id, not zoneId, so a value assigned to zoneId is never parceled.
        parcel.writeInt(zone_id)
        parcel.writeString(name)
        parcel.writeInt(haveChild)
        parcel.writeTypedList(childList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VIPZoneCategory> {
        override fun createFromParcel(parcel: Parcel): VIPZoneCategory {
            return VIPZoneCategory(parcel)
        }

        override fun newArray(size: Int): Array<VIPZoneCategory?> {
            return arrayOfNulls(size)
        }
    }

}
