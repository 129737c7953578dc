/*
 * Parcelable request item carrying one nullable title. The Parcel constructor and writeToParcel
 * must handle fields in the same order, and the CREATOR companion is what Android uses to rebuild
 * instances and arrays.
 */
package com.norvonor.runtime.components.network.entity.request

import android.os.Parcel
import android.os.Parcelable

import com.welvarix.sport.sdk.core.common.IKeepInProguard

data class VoteItemDots(
    val itemTitle: String?
): IKeepInProguard, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so a null title reads back as null.
        parcel.writeString(itemTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoteItemDots> {
        override fun createFromParcel(parcel: Parcel): VoteItemDots {
            return VoteItemDots(parcel)
        }

        override fun newArray(size: Int): Array<VoteItemDots?> {
            return arrayOfNulls(size)
        }
    }
}
