/*
 * Holds one row of the appeal progress query list, with appeal number, reset type, status code,
 * status text and its color, creation date, and whether to draw a bottom divider. It moves through
 * a Parcel using writeToParcel and the Parcel constructor, which use the same field order.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.model

import android.os.Parcel
import android.os.Parcelable

class AppealProgressQueryModel @JvmOverloads constructor(
    /**
     * 申诉编号
     */
    var appealNumber: String?,
    /**
     * 重置类型
     */
    var resetWhat: String?,
    /**
     * 状态
     */
    var status: Int,
    /**
     * 状态文案
     */
    var statusTxt: String?,
    /**
     * 状态文案color
     */
    var statusTxtColor: Int,
    /**
     * 创建时间
     */
    var createDate: String?,

    var isShowBottomLine: Boolean = false
) : Parcelable {

    /**
     * Reads in writeToParcel order. The last int turns true only when it equals 1.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readInt(),
        source.readString(),
        1 == source.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appealNumber)
        dest.writeString(resetWhat)
        dest.writeInt(status)
        dest.writeString(statusTxt)
        dest.writeInt(statusTxtColor)
        dest.writeString(createDate)
        // The divider flag is written as an int, 1 or 0, to match the reader's check for 1.
        dest.writeInt(if (this.isShowBottomLine) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppealProgressQueryModel> =
            object : Parcelable.Creator<AppealProgressQueryModel> {
                override fun createFromParcel(source: Parcel): AppealProgressQueryModel {
                    return AppealProgressQueryModel(source)
                }

                override fun newArray(size: Int): Array<AppealProgressQueryModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
