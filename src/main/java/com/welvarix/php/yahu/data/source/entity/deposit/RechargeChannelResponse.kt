/*
 * Describes one recharge channel with its fee, limits, amounts, pay URL, lock flag and selection
 * and title state, and makes it Parcelable so it can pass between Android components. The Parcel
 * constructor and writeToParcel must handle all fifteen fields in the same order and with the same
 * types, with each boolean stored as one byte. The display range and lock state are computed from
 * minPay, maxPay and lockFlag, not taken from stored text.
 */
package com.welvarix.php.yahu.data.source.entity.deposit

import android.os.Parcel
import android.os.Parcelable

class RechargeChannelResponse(val id: String?
                                   ,val showName: String?
                                   ,val payPlatform: String?
                                   ,val fee: Float = 0f
                                   ,val minPay: Int = 0
                                   ,val maxPay: Int = 0
                                   ,private val payInterval: String?
                                   ,val fixedAmount: String?
                                   ,val recommendAmount:String?
                                   ,val payWay:String?
                                   ,val payCenterUrl:String? // 支付地址
                                   ,private val lockFlag:String?
                                   ,private val isLock:Boolean
                                   ,var isSelected: Boolean//选中状态
                                   ,var isTitle: Boolean//标题
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(showName)
        parcel.writeString(payPlatform)
        parcel.writeFloat(fee)
        parcel.writeInt(minPay)
        parcel.writeInt(maxPay)
        parcel.writeString(payInterval)
        parcel.writeString(fixedAmount)
        parcel.writeString(recommendAmount)
        parcel.writeString(payWay)
        parcel.writeString(payCenterUrl)
        parcel.writeString(lockFlag)
        parcel.writeByte(if (isLock) 1 else 0)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeByte(if (isTitle) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getPayInterval() :String{
        // Example: minPay 100 and maxPay 50000 give "100元 - 5万元"; integer division truncates, so
        // 15000 shows as 1万元, and exactly 10000 stays in yuan.
        return if(maxPay > 10000){
            "${minPay}元 - ${maxPay/10000}万元"
        }else{
            "${minPay}元 - ${maxPay}元"
        }
    }

    fun isLock() :Boolean{
        // Only the exact string "Y" counts as locked; null or any other value returns false, and
        // the isLock constructor value is not read here.
        return "Y" == lockFlag
    }
    companion object CREATOR : Parcelable.Creator<RechargeChannelResponse> {
        override fun createFromParcel(parcel: Parcel): RechargeChannelResponse {
            return RechargeChannelResponse(parcel)
        }

        override fun newArray(size: Int): Array<RechargeChannelResponse?> {
            return arrayOfNulls(size)
        }
    }

}
