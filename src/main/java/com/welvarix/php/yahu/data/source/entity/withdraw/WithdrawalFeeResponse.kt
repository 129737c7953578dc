/*
 * Holds a fee result and makes it Parcelable so it can pass between Android components.
 * writeToParcel and the Parcel constructor must handle the five fields in the same order and with
 * the same types, because a Parcel stores no field names.
 */
package com.welvarix.php.yahu.data.source.entity.withdraw

import android.os.Parcel
import android.os.Parcelable

data class WithdrawalFeeResponse(
    val withdrawType: Int,
    val fee: Double,
    val flang : Int,
    val minMax: String?,
    val newAmount: Double
):Parcelable {
    /**
     * Reads fields back in writeToParcel's order; minMax can come back null, since readString
     * returns null for a written null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),     // withdrawType
            parcel.readDouble(),  // fee
            parcel.readInt(),
            parcel.readString(),
            parcel.readDouble()   // newAmount
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(withdrawType)
        parcel.writeDouble(fee)
        parcel.writeInt(flang)
        parcel.writeString(minMax)
        parcel.writeDouble(newAmount)
    }

    companion object CREATOR : Parcelable.Creator<WithdrawalFeeResponse> {

        override fun createFromParcel(parcel: Parcel): WithdrawalFeeResponse {
            return WithdrawalFeeResponse(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawalFeeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
