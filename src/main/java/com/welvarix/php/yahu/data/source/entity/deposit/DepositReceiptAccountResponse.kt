/*
 * Holds nullable account and payment strings and numbers plus a mutable force flag, and lets
 * Android pass them as a Parcel: writeToParcel flattens all seventeen fields in a fixed order, and
 * CREATOR rebuilds an instance through the Parcel constructor.
 */
package com.welvarix.php.yahu.data.source.entity.deposit

import android.os.Parcel
import android.os.Parcelable

data class DepositReceiptAccountResponse(
    val accountno: String?,
    val amount: String?,
    val area: String?,
    val bankname: String?,
    val depositId: String?,
    var force: Boolean = false,
    val massage: String?,
    val paytype: Int?,
    val qrCodeUrl: String?,
    val quota: Float?,
    val type: Int?,
    val usableAlipay: String?,
    val username: String?,
    val zfbImgCode: String?,
    val depositAmount: String?,
    val createtime: String?,
    val depositMode: String?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so changing the order on one side only shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountno)
        parcel.writeString(amount)
        parcel.writeString(area)
        parcel.writeString(bankname)
        parcel.writeString(depositId)
        // Boolean is stored as one byte, 1 or 0; the reader treats any nonzero byte as true.
        parcel.writeByte(if (force) 1 else 0)
        parcel.writeString(massage)
        // writeValue tags the type and accepts null, so a null paytype, quota or type comes back
        // as null; the safe cast also yields null on a type mismatch.
        parcel.writeValue(paytype)
        parcel.writeString(qrCodeUrl)
        parcel.writeValue(quota)
        parcel.writeValue(type)
        parcel.writeString(usableAlipay)
        parcel.writeString(username)
        parcel.writeString(zfbImgCode)
        parcel.writeString(depositAmount)
        parcel.writeString(createtime)
        parcel.writeString(depositMode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Parcelable can find it; newArray returns a null-filled array of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<DepositReceiptAccountResponse> {
        override fun createFromParcel(parcel: Parcel): DepositReceiptAccountResponse {
            return DepositReceiptAccountResponse(parcel)
        }

        override fun newArray(size: Int): Array<DepositReceiptAccountResponse?> {
            return arrayOfNulls(size)
        }
    }
}
