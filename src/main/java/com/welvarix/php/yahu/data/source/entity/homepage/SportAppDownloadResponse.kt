/*
 * Holds a downloadable app's link, logo, name and tips, and lets Android pass it between
 * components as a Parcel. writeToParcel writes the four strings in field order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.welvarix.php.yahu.data.source.entity.homepage

import android.os.Parcel
import android.os.Parcelable
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class SportAppDownloadResponse(
    var downloadUrl: String?, // 下载地址
    var logoUrl: String?, // 图标地址
    var name: String?, // app名称
    var tips: String? // 备注

) : BaseProguard, Parcelable {

    /**
     * Reads must follow writeToParcel's order exactly. Swapping two reads would put, for example,
     * the logo URL into downloadUrl with no error.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(downloadUrl)
        dest.writeString(logoUrl)
        dest.writeString(name)
        dest.writeString(tips)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which the Parcelable framework looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SportAppDownloadResponse> =
            object : Parcelable.Creator<SportAppDownloadResponse> {
                override fun createFromParcel(source: Parcel): SportAppDownloadResponse =
                    SportAppDownloadResponse(source)

                override fun newArray(size: Int): Array<SportAppDownloadResponse?> = arrayOfNulls(size)
            }
    }
}
