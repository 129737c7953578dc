/*
 * Holds one wallet platform entry as six nullable strings and makes it Parcelable, so it can
 * travel in a Parcel and be rebuilt through CREATOR.
 */
package com.welvarix.php.yahu.data.source.entity.deposit

import android.os.Parcel
import android.os.Parcelable
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class WalletPlatsResponse(
    val cname :String?,
    val ename:String?,
    val url:String?,
    val images:String?,
    val modal:String?,
    val imgRes:String?
) :BaseProguard, Parcelable{
    /**
     * Reads the strings in the same order writeToParcel writes them; changing one order without
     * the other shifts values between fields.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(cname)
        writeString(ename)
        writeString(url)
        writeString(images)
        writeString(modal)
        writeString(imgRes)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WalletPlatsResponse> = object : Parcelable.Creator<WalletPlatsResponse> {
            override fun createFromParcel(source: Parcel): WalletPlatsResponse = WalletPlatsResponse(source)
            override fun newArray(size: Int): Array<WalletPlatsResponse?> = arrayOfNulls(size)
        }
    }
}
