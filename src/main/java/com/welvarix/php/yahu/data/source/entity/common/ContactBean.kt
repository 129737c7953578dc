/*
 * Parcelable contact entry with three nullable strings and an onlineRes int that defaults to 0,
 * written to a Parcel by writeToParcel and rebuilt through CREATOR.
 */
package com.welvarix.php.yahu.data.source.entity.common

import android.os.Parcel
import android.os.Parcelable

/**
 * JvmOverloads adds a three-argument constructor for Java callers, which leaves onlineRes at 0.
 */
data class ContactBean @JvmOverloads constructor(
    val icon: String?,
    val content: String?,
    val title: String?,
    val onlineRes: Int = 0,
) : Parcelable {
    /**
     * Must read icon, content, title and then onlineRes, matching the order writeToParcel uses.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(icon)
        writeString(content)
        writeString(title)
        writeInt(onlineRes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactBean> = object : Parcelable.Creator<ContactBean> {
            override fun createFromParcel(source: Parcel): ContactBean = ContactBean(source)
            override fun newArray(size: Int): Array<ContactBean?> = arrayOfNulls(size)
        }
    }
}
