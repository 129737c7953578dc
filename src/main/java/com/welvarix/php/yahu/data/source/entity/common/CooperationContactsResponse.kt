/*
 * Parcelable response that bundles an optional list of ContactBean with three optional strings.
 * writeToParcel writes the typed list first and then the strings. The Parcel constructor reads
 * them back in that same order and hands each contact to ContactBean.CREATOR.
 */
package com.welvarix.php.yahu.data.source.entity.common

import android.os.Parcel
import android.os.Parcelable

data class CooperationContactsResponse(
    val contactList:List<ContactBean>?,
    val cooperationAgreement:String?,
    val exclusiveBenefits:String?,
    val wechatImg:String?,
):Parcelable{
    /**
     * When a null list was written, createTypedArrayList returns null, so contactList stays null
     * across parcelling.
     */
    constructor(source: Parcel) : this(
        source.createTypedArrayList(ContactBean.CREATOR),
        source.readString(), source.readString(), source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeTypedList(contactList)
        writeString(cooperationAgreement)
        writeString(exclusiveBenefits)
        writeString(wechatImg)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CooperationContactsResponse> = object : Parcelable.Creator<CooperationContactsResponse> {
            override fun createFromParcel(source: Parcel): CooperationContactsResponse = CooperationContactsResponse(source)
            override fun newArray(size: Int): Array<CooperationContactsResponse?> = arrayOfNulls(size)
        }
    }
}
