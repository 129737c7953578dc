/*
 * Carries one nullable vote option title through an Android Parcel: writeToParcel writes it and
 * CREATOR reads it back via the Parcel constructor.
 */
package com.welvarix.php.yahu.data.source.repository.moment.entity

import android.os.Parcel
import android.os.Parcelable

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class VoteItemDots(
    /*投票项标题*/
    val itemTitle: String?

) : BaseProguard, Parcelable {
    /**
     * Reads the title as the single string writeToParcel writes, so the two must change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
        ) {}


    override fun writeToParcel(parcel: Parcel, flags: Int) {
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
