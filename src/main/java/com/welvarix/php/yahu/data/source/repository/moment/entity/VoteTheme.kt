/*
 * Holds a vote's type, title, end time and option list, all nullable with defaults, and moves them
 * through an Android Parcel. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.welvarix.php.yahu.data.source.repository.moment.entity

import android.os.Parcel
import android.os.Parcelable

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class VoteTheme @JvmOverloads constructor(
    //投票类型
    var voteType: String? = null,
    //投票标题
    var voteTitle: String?=null,
    //投票结束时间
    var limitTimeEnd: String?= null,

    var voteItemDTOS: List<VoteItemDots>? = null
) : BaseProguard, Parcelable {
    /**
     * Reads three strings, then the option list, in the order writeToParcel wrote them.
     * createTypedArrayList builds each option through VoteItemDots' CREATOR, and a list written as
     * null comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(VoteItemDots)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(voteType)
        parcel.writeString(voteTitle)
        parcel.writeString(limitTimeEnd)
        parcel.writeTypedList(voteItemDTOS)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoteTheme> {
        override fun createFromParcel(parcel: Parcel): VoteTheme {
            return VoteTheme(parcel)
        }

        override fun newArray(size: Int): Array<VoteTheme?> {
            return arrayOfNulls(size)
        }
    }
}
