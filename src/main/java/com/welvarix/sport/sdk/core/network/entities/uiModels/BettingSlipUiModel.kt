/*
 * Holds the data behind a betting-record list: paging totals, a map of dated Record groups, each
 * listing Item wagers, plus cash-out request and response holders with one slot per provider (IM,
 * OB, FB, BTI). Parcelable is written by hand at each of three levels: writeToParcel and the
 * matching CREATOR must read and write fields in the same order. Records and Items are written
 * inline through their own writeToParcel, while Platform, CashOutResponse and CashOutRequest go
 * through Java serialization. Record also acts as an expandable, hoverable list group, and Item
 * carries observable cash-out text and state that updateCashOutAmount pushes into whichever
 * provider request is set.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import android.os.Parcel
import android.os.Parcelable
import android.util.ArrayMap
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemHover
import com.drake.brv.item.ItemPosition
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.CashOutStatusListResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.CashOutUpdatesResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.PlaceCashOutNewOfferResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutSuccessResponse
import com.welvarix.sport.sdk.core.data.ob.model.request.MatchTimingInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutDetailResponse
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigitsScaled
import com.blankj.utilcode.util.SpanUtils
import java.io.Serializable
import timber.log.Timber

/**
 * Paging values (size, current, pages) and the totals are kept as strings, with size defaulting to
 * "50" and current and pages to "1". recordList is keyed by a string chosen by the caller, and its
 * iteration order decides the order in which Records are parceled.
 */
data class BettingSlipUiModel(
    var platform: Platform = Platform(),
    override var platformIdentifier: PlatformIdentifier,
    var recordList: Map<String, Record> = emptyMap(),
    var cashOut: CashOutResponse = CashOutResponse(),
    var totalStakes: String = "0",
    var totalProfits: String = "0",
    var totalOrders: String = "0",
    var hasNext: Boolean = false,
    var hasPrevious: Boolean = false,
    var size: String="50",
    var current: String="1",
    var pages: String="1",
    var isSettled: Boolean=false
) : Serializable, Parcelable, BaseUiModel {
    /**
     * Only the OB slot exists here; it carries the match-timing request for that provider.
     */
    data class Platform(
        val ob: OB? = null
    ) : Serializable{
        data class OB(
            val matchTimeInfoRequest: MatchTimingInfoRequest.Request
        ) : Serializable
    }

    /**
     * Each slot is nullable and defaults to null, so code reading a provider's results has to
     * null-check the slot that matches the active platform.
     */
    data class CashOutResponse(
        var im: IM? = null,
        var ob: OB? = null,
        var fb: FB? = null,
        var bti: BTI? = null
    ) : Serializable {

        /**
         * betTradeStatus and pricingId have no defaults, so this slot can only be built when both
         * are known.
         */
        data class IM(
            var submitCashOutResponse: com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutResponse? = null,
            var submitCashOutSuccessResponse: SubmitCashOutSuccessResponse? = null,
            var betTradeStatus: Int,
            var pricingId: String?
        ) : Serializable

        data class OB(
            val cashOutStatusListResponse: List<com.welvarix.sport.sdk.core.data.ob.model.response.CashOutStatusListResponse>? = null,
            val submitCashOutResponse: com.welvarix.sport.sdk.core.data.ob.model.response.SubmitCashOutResponse? = null,
            val cashOutUpdatesResponse: List<com.welvarix.sport.sdk.core.data.ob.model.response.CashOutUpdatesResponse>? = null,
            val cashOutDetailResponse:List<CashOutDetailResponse>? = null
        ) : Serializable

        data class FB(
            val cashOutStatusListResponse: com.welvarix.sport.sdk.core.data.fb.model.response.CashOutStatusListResponse? = null,
            val submitCashOutResponse: com.welvarix.sport.sdk.core.data.fb.model.response.SubmitCashOutResponse? = null,
            val cashOutUpdatesResponse: List<com.welvarix.sport.sdk.core.data.fb.model.response.CashOutUpdatesResponse>? = null
        ) : Serializable

        data class BTI(
            val submitCashOutResponse: SubmitCashOutResponse? = null,
            val cashOutStatusListResponse: ArrayMap<String, CashOutStatusListResponse>? = null,
            val cashOutUpdatesResponse: List<CashOutUpdatesResponse>? = null,
            val placeCashOutNewOfferResponse: PlaceCashOutNewOfferResponse? = null
        ) : Serializable
    }

    /**
     * Per-provider cash-out request slots; updateCashOutAmount writes the current amount into each
     * one that is non-null.
     */
    data class CashOutRequest(
        var im: IM? = null,
        var ob: OB? = null,
        var fb: FB? = null,
        var bti: BTI? = null
    ) : Serializable {

        data class IM(
            var betTradeStatus: Int,
            var pricingId: String?
        ) : Serializable

        data class OB(
            val request: com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest.SubmitCashOutRequest
        ) : Serializable

        data class FB(
            val request: com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest.SubmitCashOutRequest
        ) : Serializable

        data class BTI(
            val request: BettingSlipRequest.SubmitCashOutRequest
        ) : Serializable
    }


    /**
     * One dated group of wagers. equals, hashCode and copy cover only the constructor parameters,
     * so the list-state fields in the body never affect equality.
     */
    data class Record(
        var date: String,
        var totalStakes: Double=0.00,
        var totalProfits: String,
        var totalOrders: Int,
        var isSettled: Boolean=false,
        var itemList: List<Item>
    ) : BaseObservable(), Serializable, Parcelable, ItemPosition, ItemExpand, ItemHover {

        /**
         * key is copied from date once, at construction; assigning date later leaves key
         * unchanged.
         */
        override var key: String = date
        override var itemPosition: Int = 0
        override var itemGroupPosition: Int = 0
        override var itemHover: Boolean = true
        /**
         * Groups start expanded. The setter calls notifyChange so that data binding re-reads every
         * bound getter, including arrowRotation.
         */
        override var itemExpand: Boolean = true
            set(value) {
                field = value
                notifyChange()
            }
        override var itemSublist: List<Any?>? = null
        override var isLiveGroup: Boolean = false

        /**
         * Returns 0 degrees when expanded and 180 when collapsed.
         */
        fun arrowRotation(): Float = if (itemExpand) 0f else 180f

        /**
         * The loop multiplies the m falling factors from `n` down, so (4, 2) gives 12 and (3, 0)
         * gives 1. A large `n` or `m` overflows `Int` without any error.
         */
        private fun permutations(n: Int, m: Int): Int {
            var ret = 1
            var i = m
            while (i > 0) {
                ret *= n - i + 1
                i--
            }
            return ret
        }

        /**
         * With one event the result is 0, and with two it is 1. Otherwise betType is parsed as
         * "m串n": an exact "m串n" match on all events returns n, or 1 when n is 1. Every other case
         * returns C(size, m) = P(size, m) / m!, and m is replaced by size - m when it is above
         * half, which gives the same value with fewer factors. Example: size 4, "2串1" gives 12 / 2
         * = 6. Size 5, "4串1" turns m into 1 and gives 5 / 1 = 5.
         */
        fun getNoOfCombination(betType: String, eventListSize: Int): Int {
            if (eventListSize == 1) {
                return 0
            } else if (eventListSize == 2) {
                return 1
            }
            // A betType without "串" throws IndexOutOfBounds at splitResult[1], and non-numeric
            // parts throw NumberFormatException; both are caught below and the method returns 0.
            try {
                val splitResult: List<String> = betType.split("串")
                // Spaces are removed, so "3 串 1" parses the same as "3串1".
                var m: Int = splitResult[0].trim().replace(" ", "").toInt()
                val n: Int = splitResult[1].trim().replace(" ", "").toInt()

                if (eventListSize == m && n > 1) {
                    return n
                } else if (eventListSize == m && n == 1) {
                    return 1
                } else if (m > eventListSize / 2) {
                    m = eventListSize - m
                }
                return permutations(eventListSize, m) / permutations(m, m)

            } catch (e: Exception) {
                Timber.e("Failed to . ${e.message}")
                e.printStackTrace()
                return 0
            }
        }

        /**
         * Builds a styled line in which the order count and stake total are bold. The profit part
         * is appended only for settled groups; totalProfits is a preformatted string and is shown
         * as is.
         */
        fun getTitle(): CharSequence {
            val stringBuilder = SpanUtils()
                    .append("笔数 ")
                    .append(totalOrders.toString()).setBold()
                    .append(" 单 投注 ")
                    .append(totalStakes.toStringWithTwoDigits()).setBold()
            if(isSettled){
                stringBuilder.append(" 输/赢 ")
                    .append(totalProfits).setBold()
            }
            return stringBuilder.create()
        }


        /**
         * One wager inside a group. cashOutRequest defaults to an empty holder with every provider
         * slot null.
         */
        data class Item(
            var cashOutRequest: CashOutRequest = CashOutRequest(),
            var wagerId: String,
            var comboSelection: String,
            var comboOdds: String = "",
            var oddsType: String,
            var totalStakes: String,
            var maximumPotentialPayout: String,
            var refundAmount: Double = 0.0,
            var winLoseAmount: Double=0.0,
            var wagerCreationDateTime: String,
            var wagerItemList: List<WagerItem>,
            var orderStatus: String,
            var outcome: Int=1,// 2 走水 3 输 4 赢 5 赢半 6 输半 7 赛事取消 8 赛事延期 9 已拒绝（危险球取消） 10 商家拒单
            var betSettlementStatus: Int,
            var cashOutAmount:Double = 0.00,
            var canSell:Boolean,
            var settleType: Int = 1

        ):BaseObservable(), Serializable, Parcelable, ItemPosition{
            override var itemPosition: Int = 0

            /**
             * Reads the global App.platformIdentifier, not the enclosing model's
             * platformIdentifier. On BTI the value is the purchase id from the BTI cash-out
             * request, or an empty string when that request is missing; every other platform uses
             * wagerId.
             */
            val purchaseId: String
                get() {
                    return when (App.platformIdentifier) {
                        PlatformIdentifier.BTI -> {
                            cashOutRequest.bti?.request?.PurchaseId?:""
                        }
                        else -> {
                            wagerId
                        }
                    }
                }


            /**
             * Returns null when the wager has no items, so callers must handle null.
             */
            fun getFirstWagerItem(): WagerItem? {
                return if (wagerItemList.isNotEmpty()) {
                    wagerItemList[0]
                } else {
                    null
                }
            }

            /**
             * While betSettlementStatus is 0, the text comes from orderStatus alone. Otherwise,
             * for orderStatus "0", "1" and "6", a known outcome code wins, and the order-status
             * text is used only as a fallback. For example, settled with "6" and outcome 4 gives
             * "赢", while the default outcome 1 gives "已结算". Unknown codes give an empty string.
             */
            fun getOrderStatusText(): String {

                return if (betSettlementStatus == 0) {
                    when(orderStatus){
                        "0" -> "创建成功"
                        "1" -> "商家接单"
                        "2" -> "注单取消"
                        "3" -> "确认中"
                        "4" -> "已拒绝（危险球取消）"
                        "5" -> "商家拒单"
                        "6" -> "已结算"
                        else -> ""
                    }
                }else{
                    when(orderStatus){
                        "0", "1", "6" -> when (outcome) {
                            2 -> "走水"
                            3 -> "输"
                            4 -> "赢"
                            5 -> "赢半"
                            6 -> "输半"
                            7 -> "赛事取消"
                            8 -> "赛事延期"
                            9 -> "已拒绝（危险球取消）"
                            10 -> "商家拒单"
                            else -> when(orderStatus){
                                "0"-> "创建成功"
                                "1"-> "投注成功"
                                "6"-> "已结算"
                                else -> ""
                            }
                        }
                        "2" -> "注单取消"
                        "3" -> "确认中"
                        "4" -> "已拒绝（危险球取消）"
                        "5" -> "商家拒单"
                        else -> ""
                    }
                }
            }


            fun getCreatedOrderTime(): String {
                return "投注时间 " + wagerCreationDateTime
            }

            /**
             * Not set in the constructor and not parceled, so it is null until assigned and again
             * after a parcel round trip.
             */
            var wagerItemListWithFooter: List<WagerItem>? = null

            /**
             * Filled from the constructor's cashOutAmount only once. Assigning cashOutAmount later
             * does not refresh this text until updateCashOutAmount runs.
             */
            val cashOutAmountText: ObservableField<CharSequence> = ObservableField(cashOutAmount.toStringWithTwoDigitsScaled())
            /**
             * Starts as Available and is not parceled, so a recreated Item is Available again.
             */
            val cashOutUIState = ObservableField(CashOutState.Available)

            /**
             * Starts empty and is not parceled.
             */
            var cashOutErrorMessage: ObservableField<String> = ObservableField("")


            /**
             * Refreshes the bound text first, then copies the amount into each provider request
             * that is present. OB and IM both receive the two-decimal string, which replaces IM's
             * pricingId. BTI gets the raw Double. FB gets the amount per unit of stake: 50.0 on a
             * stake of "100" gives 0.5. totalStakes must parse as a number, and a stake of "0"
             * yields Infinity, or NaN when the amount is also 0, rather than an error.
             */
            fun updateCashOutAmount() {
                cashOutAmountText.set(cashOutAmount.toStringWithTwoDigitsScaled())
                val amountInString: String = cashOutAmount.toStringWithTwoDigits() //round to 2 Decimals
                cashOutRequest.ob?.request?.frontSettleAmount = amountInString
                cashOutRequest.im?.pricingId = amountInString
                cashOutRequest.fb?.request?.unitCashOutPayoutStake = cashOutAmount / totalStakes.toDouble()
                cashOutRequest.bti?.request?.CashOutAmount = cashOutAmount
            }


            /**
             * Value set for cashOutUIState; the shown code only ever sets Available.
             */
            enum class CashOutState {
                Available,
                Pending,
                Rejected,
                Accepted,
                Suspended,
                NewOffer
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Item> {
                    // Reads fields in exactly the order writeToParcel writes them. The `!!` reads
                    // throw if a string in the parcel is null, and canSell returns from its 1/0
                    // integer form.
                    override fun createFromParcel(parcel: Parcel): Item {
                        val cashOutRequest: CashOutRequest = parcel.readSerializable() as CashOutRequest
                        val wagerId: String = parcel.readString()!!
                        val comboSelection: String = parcel.readString()!!
                        val comboOdds: String = parcel.readString()!!
                        val oddsType: String = parcel.readString()!!
                        val totalStakes: String = parcel.readString()!!
                        val maximumPotentialPayout: String = parcel.readString()!!
                        val refundAmount: Double = parcel.readDouble()
                        val winLoseAmount: Double = parcel.readDouble()
                        val wagerCreationDateTime: String = parcel.readString()!!
                        // The wager items are read as a count prefix followed by that many
                        // WagerItems. A different count or order on the write side would shift
                        // every read that follows.
                        val wagerItemListSize: Int = parcel.readInt()
                        val wagerItemList: MutableList<WagerItem> = ArrayList(wagerItemListSize)
                        repeat(wagerItemListSize) {
                            wagerItemList.add(WagerItem.CREATOR.createFromParcel(parcel))
                        }
                        val orderStatus: String = parcel.readString()!!
                        val outcome: Int = parcel.readInt()
                        val betSettlementStatus: Int = parcel.readInt()
                        val cashOutAmount: Double = parcel.readDouble()
                        val canSell: Int = parcel.readInt()
                        val settleType: Int = parcel.readInt()

                        return Item(cashOutRequest, wagerId, comboSelection, comboOdds, oddsType, totalStakes,
                            maximumPotentialPayout, refundAmount, winLoseAmount, wagerCreationDateTime, wagerItemList,
                            orderStatus, outcome, betSettlementStatus, cashOutAmount, canSell != 0, settleType)
                    }

                    override fun newArray(size: Int): Array<Item?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Writes cashOutRequest through Java serialization and the WagerItems inline.
             * itemPosition and the observable cash-out fields are not written.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeSerializable(cashOutRequest)
                parcel.writeString(wagerId)
                parcel.writeString(comboSelection)
                parcel.writeString(comboOdds)
                parcel.writeString(oddsType)
                parcel.writeString(totalStakes)
                parcel.writeString(maximumPotentialPayout)
                parcel.writeDouble(refundAmount)
                parcel.writeDouble(winLoseAmount)
                parcel.writeString(wagerCreationDateTime)
                // The count goes first so the reader knows how many WagerItems to read back.
                parcel.writeInt(wagerItemList.size)
                wagerItemList.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
                parcel.writeString(orderStatus)
                parcel.writeInt(outcome)
                parcel.writeInt(betSettlementStatus)
                parcel.writeDouble(cashOutAmount)
                parcel.writeInt(if (canSell) 1 else 0)
                parcel.writeInt(settleType)
            }

            override fun describeContents(): Int {
                return 0
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Record> {
                override fun createFromParcel(parcel: Parcel): Record {

                    val date: String = parcel.readString()!!
                    val totalStakes: Double = parcel.readDouble()
                    val totalProfits: String = parcel.readString()!!
                    val totalOrders: Int = parcel.readInt()
                    val isSettled: Int = parcel.readInt()
                    val itemListSize: Int = parcel.readInt()
                    // Items are added in the order they were written, which keeps the group's
                    // display order.
                    val itemList: MutableList<Item> = mutableListOf()
                    repeat(itemListSize) {
                        itemList.add(Item.CREATOR.createFromParcel(parcel))
                    }

                    return Record(date, totalStakes, totalProfits, totalOrders,isSettled != 0, itemList)
                }

                override fun newArray(size: Int): Array<Record?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The field order here must match Record.CREATOR, and isSettled is stored as 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(date)
            parcel.writeDouble(totalStakes)
            parcel.writeString(totalProfits)
            parcel.writeInt(totalOrders)
            parcel.writeInt(if (isSettled) 1 else 0)
            parcel.writeInt(itemList.size)
            itemList.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Declared outside the constructor, so it is left out of equals, copy and toString. It is also
     * not parceled and comes back as null after recreation.
     */
    var items: MutableList<Record>? = null

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BettingSlipUiModel> {
            // Reads in the order writeToParcel writes. platformIdentifier returns by enum name
            // through valueOf, which throws IllegalArgumentException for a name the enum lacks.
            override fun createFromParcel(parcel: Parcel): BettingSlipUiModel {
                val platform = parcel.readSerializable() as Platform
                val platformIdentifier = PlatformIdentifier.valueOf(parcel.readString()!!)
                val recordListSize: Int = parcel.readInt()
                // mutableMapOf keeps insertion order, so the records come back in the order they
                // were written.
                val recordList: MutableMap<String, Record> = mutableMapOf()
                repeat(recordListSize) {
                    val key: String = parcel.readString()!!
                    val value: Record = Record.CREATOR.createFromParcel(parcel)
                    recordList[key] = value
                }
                // Java deserialization of the whole cash-out holder; every nested value must
                // itself be serializable for this to succeed.
                val cashOut: CashOutResponse = parcel.readSerializable() as CashOutResponse
                val totalStakes: String = parcel.readString()!!
                val totalProfits: String = parcel.readString()!!
                val totalOrders: String = parcel.readString()!!
                val hasNext: Int = parcel.readInt()
                val hasPrevious: Int = parcel.readInt()
                val size: String = parcel.readString()!!
                val current: String = parcel.readString()!!
                val pages: String = parcel.readString()!!
                val isSettled: Int = parcel.readInt()
                // The flags return from their 1/0 integer form, and the three paging strings
                // return unchanged.
                return BettingSlipUiModel(platform,platformIdentifier, recordList, cashOut, totalStakes, totalProfits, totalOrders, hasNext != 0, hasPrevious != 0,size,current,pages, isSettled != 0)
            }

            override fun newArray(size: Int): Array<BettingSlipUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(platform)
        // Stored by name so that CREATOR can restore it with valueOf.
        parcel.writeString(platformIdentifier.name)
        parcel.writeInt(recordList.size)
        // Each entry is written as its key followed by the Record, matching the reads in CREATOR.
        recordList.forEach { (key, value) ->
            parcel.writeString(key)
            value.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(cashOut)
        parcel.writeString(totalStakes)
        parcel.writeString(totalProfits)
        parcel.writeString(totalOrders)
        parcel.writeInt(if (hasNext) 1 else 0)
        parcel.writeInt(if (hasPrevious) 1 else 0)
        parcel.writeString(size)
        parcel.writeString(current)
        parcel.writeString(pages)
        // The last field written, matching the last field CREATOR reads.
        parcel.writeInt(if (isSettled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }


}
