/*
 * Holds one bank or payment option from a deposit bank list and makes it Parcelable, so it can
 * pass between Android components along with its selection state; fields are written and read in
 * one fixed order.
 */
package com.welvarix.php.yahu.data.source.entity.deposit

import android.os.Parcel
import android.os.Parcelable

data class DepositChooseBankListResponse(
    val id: String?,
    val payType: String?,
    val bankCode: String?,
    val bankZHName: String?,
    val bankENName: String?,
    val imageUrl: String?,
    val itemSort: Int?,
    val description: String?,
    val useable: String?,
    val recommend: String?,
    private val useableBool: Boolean?,
    private val recommendBool: Boolean?,
    var isSelected: Boolean?
) :
    Parcelable {

    /**
     * Rebuilds an instance from a Parcel, so the reads must follow the exact order of
     * writeToParcel; readValue with a safe cast keeps a null Int or Boolean as null instead of
     * turning it into a default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    val isRecommendBool: Boolean
        get() {
            "Y".apply {
                // The return leaves the getter from inside apply, so the result is true only when
                // recommend is exactly "Y"; null or "y" give false.
                return this == recommend
            }
        }

    val isUsableBool: Boolean
        get() {
            "Y".apply {
                // Same rule for useable: true only for exactly "Y".
                return this == useable
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(payType)
        parcel.writeString(bankCode)
        parcel.writeString(bankZHName)
        parcel.writeString(bankENName)
        parcel.writeString(imageUrl)
        // Unlike a primitive write, writeValue records a type tag, so a null value survives the
        // round trip.
        parcel.writeValue(itemSort)
        parcel.writeString(description)
        parcel.writeString(useable)
        parcel.writeString(recommend)
        parcel.writeValue(useableBool)
        parcel.writeValue(recommendBool)
        // isSelected is parcelled too, so a selection mark survives passing the object on.
        parcel.writeValue(isSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DepositChooseBankListResponse> {
        override fun createFromParcel(parcel: Parcel): DepositChooseBankListResponse {
            return DepositChooseBankListResponse(parcel)
        }

        override fun newArray(size: Int): Array<DepositChooseBankListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
