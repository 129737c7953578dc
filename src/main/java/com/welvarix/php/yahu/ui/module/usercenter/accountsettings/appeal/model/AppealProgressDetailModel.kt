/*
 * Holds one entry of an appeal's progress timeline so it can be passed in an Android Parcel. It
 * keeps the entry's date, description, texts shown before and after the customer-service contact,
 * and flags for the latest and oldest entry. writeToParcel and the Parcel constructor must list
 * the fields in the same order.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.model

import android.os.Parcel
import android.os.Parcelable

class AppealProgressDetailModel(
    var date: String?,
    var desc: String?,
    var isContactCustomerService: Boolean,
    /**
     * 联系客服前text
     */
    var beforeContactCustomerServiceTxt: String?,
    /**
     * 联系客服后text
     */
    var afterContactCustomerServiceTxt: String?,

    var isLatest: Boolean,
    var isOldest: Boolean
) : Parcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them. Reordering either side shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(desc)
        // Booleans travel as a byte, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true.
        parcel.writeByte(if (isContactCustomerService) 1 else 0)
        parcel.writeString(beforeContactCustomerServiceTxt)
        parcel.writeString(afterContactCustomerServiceTxt)
        parcel.writeByte(if (isLatest) 1 else 0)
        parcel.writeByte(if (isOldest) 1 else 0)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that it compiles to the static CREATOR field Android looks
     * up when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<AppealProgressDetailModel> {
        override fun createFromParcel(parcel: Parcel): AppealProgressDetailModel {
            return AppealProgressDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<AppealProgressDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
