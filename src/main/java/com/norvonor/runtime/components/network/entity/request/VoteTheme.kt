/*
 * Parcelable vote definition with type, title, end time and a list of VoteItemDots; @JvmOverloads
 * gives Java callers constructors that leave omitted trailing fields null.
 */
package com.norvonor.runtime.components.network.entity.request

import android.os.Parcel
import android.os.Parcelable

import com.welvarix.sport.sdk.core.common.IKeepInProguard

data class VoteTheme @JvmOverloads constructor(
    var voteType: String? = null,
    var voteTitle: String? = null,
    var limitTimeEnd: String? = null,
    var voteItemDTOS: List<VoteItemDots>? = null
): IKeepInProguard, Parcelable{
    /**
     * Reads three strings then the typed list, the same order writeToParcel writes them; changing
     * the order on one side only puts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(VoteItemDots)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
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
