/*
 * Builds the request bodies for the FB platform's betting-slip calls: settled and unsettled bet
 * lists, plus cash-out status, price, submit and update queries. Each nested request type extends
 * FBHttpRequest and implements IBettingSlipRequest. The companion factories set languageType after
 * construction, with "CMN" as the default. The settled and unsettled overloads each add one
 * default and call the next, ending in two functions that actually build the list request. The
 * submit factory creates nothing new; it returns the request already held by a UI item.
 */
package com.welvarix.sport.sdk.core.data.fb.model.request

import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.io.Serializable
import java.time.ZoneId

/**
 * Only a holder for the nested request types and the companion factories; it keeps no state of its
 * own.
 */
class BettingSlipRequest : Serializable {
    /**
     * isSettled chooses settled or unsettled. The timeType field receives the factories' orderBy
     * number, not their String timeType. When built directly, current defaults to 1 and size to
     * 50.
     */
    data class BettingSlipListRequest(
        var isSettled: Boolean,
        //fb的orderBy类型号
        var timeType: Int,
        var current: Int = 1,
        var size: Int = 50,
        var startTime: Long? = null,
        var endTime: Long? = null,
        var currencyId: Int? = null,

        ) : FBHttpRequest(), Serializable, IBettingSlipRequest {
        /**
         * Prints only the constructor properties, so fields set afterwards, such as languageType,
         * do not appear.
         */
        override fun toString(): String {
            return "BettingSlipRequest(isSettled=$isSettled, timeType=$timeType, current=$current, size=$size, startTime=$startTime, endTime=$endTime, currencyId=$currencyId)"
        }
    }

    /**============================================CashOut相关===============================================================**/
    data class CashOutStatusListRequest(
        var orderIds: List<String>,

        ) : FBHttpRequest(), Serializable, IBettingSlipRequest

    /**
     * Has the same single orderIds field as CashOutStatusListRequest; only the type differs.
     */
    data class CashOutPriceRequest(
        var orderIds: List<String>,

        ) : FBHttpRequest(), Serializable, IBettingSlipRequest

    data class SubmitCashOutRequest(
        var orderId: String,
        var cashOutStake: Number,
        var acceptOddsChange: Boolean,//是否接受赔率变化
        var parlay: Boolean,
        var unitCashOutPayoutStake: Number,
        var deviceId: String? = null,
        @Transient var status: Int,

        ) : FBHttpRequest(), Serializable, IBettingSlipRequest

    /**
     * The field is named ids and is filled from the cashOutIds argument of
     * createCashOutUpdatesRequest.
     */
    data class CashOutUpdatesRequest(
        var ids: List<String>,

        ) : FBHttpRequest(), Serializable, IBettingSlipRequest
    /**=======================================================================================================================**/

    companion object {

        /**
         * 创建默认的已结算的方法
         */
        @JvmStatic
        fun createSettledBettingSlipRequest(pageNumber: Int): BettingSlipListRequest {
            // Uses a page size of 100 and an empty timeType, so the request carries no start or
            // end time.
            return createSettledBettingSlipRequest(pageNumber, 100, "")
        }

        /**
         * 创建默认的未结算的方法
         */
        @JvmStatic
        fun createUnSettledBettingSlipRequest(): BettingSlipListRequest {
            // The 1 here is the orderBy value, not a page number; the language defaults to "CMN".
            return createUnSettledBettingSlipRequest(
                1,
                "CMN"
            )
        }

        /**
         * 创建已结算默认的方法
         */
        @JvmStatic
        fun createSettledBettingSlipRequest(pageNumber: Int, pageSize: Int): BettingSlipListRequest {
            // An empty timeType makes the final builder leave startTime and endTime null.
            return createSettledBettingSlipRequest(pageNumber, pageSize, "")
        }

        /**
         * 创建未结算默认的方法
         */
        @JvmStatic
        fun createUnSettledBettingSlipRequest(orderBy: Int): BettingSlipListRequest {
            // Uses the default language "CMN".
            return createUnSettledBettingSlipRequest(orderBy, "CMN")
        }

        /**
         * 创建已结算请求对象
         * @param pageSize Int
         * @param timeType String
         */
        @JvmStatic
        fun createSettledBettingSlipRequest(pageNumber: Int, pageSize: Int, timeType: String): BettingSlipListRequest {
            // Uses orderBy 2 by default, the same default as the final settled builder.
            return createSettledBettingSlipRequest(pageNumber, pageSize, timeType, 2)
        }

        /**
         * 创建未结算请求对象
         * @param orderBy Int
         * @param languageType String
         */
        @JvmStatic
        fun createUnSettledBettingSlipRequest(orderBy: Int, languageType: String): BettingSlipListRequest {
            // A null currencyId leaves the currency unset in the request.
            return createUnSettledBettingSlipRequest(orderBy, languageType, null)
        }

        /**
         * 创建已结算请求对象
         * @param pageSize Int
         * @param timeType String
         * @param orderBy Int
         */
        @JvmStatic
        fun createSettledBettingSlipRequest(pageNumber: Int, pageSize: Int, timeType: String, orderBy: Int): BettingSlipListRequest {
            // Adds the default language "CMN" before delegating.
            return createSettledBettingSlipRequest(pageNumber, pageSize, timeType, orderBy, "CMN")
        }

        /**
         * 创建未结算请求对象
         * @param orderBy Int
         * @param languageType String
         * @param currencyId Int?
         */
        @JvmStatic
        fun createUnSettledBettingSlipRequest(orderBy: Int, languageType: String, currencyId: Int?): BettingSlipListRequest {
            // false is isSettled and orderBy goes into the timeType field. current and size keep
            // their defaults of 1 and 50, and startTime and endTime stay null, so no date range is
            // sent.
            return BettingSlipListRequest(false, orderBy, currencyId = currencyId).also {
                // languageType is not a constructor parameter, so it has to be set on the built
                // object.
                it.languageType = languageType
            }
        }

        /**
         * 创建已结算请求对象
         * @param pageSize Int
         * @param timeType String
         * @param orderBy Int
         * @param languageType String
         */
        @JvmStatic
        fun createSettledBettingSlipRequest(pageNumber: Int, pageSize: Int, timeType: String, orderBy: Int, languageType: String): BettingSlipListRequest {
            // Passes a null currencyId to the full builder.
            return createSettledBettingSlipRequest(pageNumber, pageSize, timeType, orderBy, languageType, null)
        }

        /**
         * 创建已结算请求对象
         * @param pageSize Int
         * @param timeType String
         * @param orderBy Int
         * @param languageType String
         * @param currencyId Int?
         */
        @JvmStatic
        fun createSettledBettingSlipRequest(
            pageNumber: Int,
            pageSize: Int = 100,
            timeType: String = "",
            orderBy: Int = 2,
            languageType: String = "CMN",
            currencyId: Int? = null
        ): BettingSlipListRequest {
            // An empty timeType skips TimeZoneHelper entirely and gives a pair of nulls for the
            // two bounds.
            val date = if (timeType.isEmpty()) {
                Pair(null, null)
            } else {
                // "Etc/GMT+4" uses the POSIX sign convention, so it means UTC−4, not UTC+4.
                TimeZoneHelper.getTimePeriod(
                    timeType,
                    ZoneId.of("Etc/GMT+4"),
                    null
                )
            }
            // The first component of the pair is the start bound and the second is the end bound.
            val startTime: String? = date.component1()
            val endTime: String? = date.component2()
            // Null or empty bound strings become null. Any other string is parsed with toLong,
            // which throws NumberFormatException if the string is not numeric.
            return BettingSlipListRequest(
                true,
                orderBy,
                current = pageNumber,
                size = pageSize,
                startTime = if (startTime.isNullOrEmpty()) null else startTime.toLong(),
                endTime =  if (endTime.isNullOrEmpty()) null else endTime.toLong(),
                currencyId = currencyId,
            ).also {
                // Set after construction, as in the unsettled builder.
                it.languageType = languageType
            }
        }

        /**============================================CashOut相关===============================================================**/

        /**
         * 批量查询提前结算状态
         * @param orderIds List<String>
         */
        @JvmStatic
        fun createCashOutStatusListRequest(orderIds: List<String>, languageType: String = "CMN"): CashOutStatusListRequest {
            // The same orderIds list reference is stored in the request.
            return CashOutStatusListRequest(orderIds).also {
                it.languageType = languageType
            }
        }

        /**
         * 查询提前兑换更新数据
         * @param cashOutIds List<String>
         * @param languageType String
         */
        @JvmStatic
        fun createCashOutUpdatesRequest(cashOutIds: List<String>, languageType: String = "CMN"): CashOutUpdatesRequest {
            // Maps cashOutIds onto the request's ids field.
            return CashOutUpdatesRequest(cashOutIds).also {
                it.languageType = languageType
            }
        }

        /**
         * 提前结算请求
         * @param item Item?
         * @param languageType String
         * @return SubmitCashOutRequest
         */
        @JvmStatic
        fun createSubmitCashOutRequest(item: BettingSlipUiModel.Record.Item? = null, languageType: String = "CMN"): SubmitCashOutRequest {
            // Throws IllegalArgumentException if item or any link in the cashOutRequest.fb.request
            // chain is null. Otherwise it returns the stored object itself, so setting
            // languageType also changes the instance held by the item.
            return (item?.cashOutRequest?.fb?.request ?: throw IllegalArgumentException("[FB平台]提前结算参数为空.")).also {
                it.languageType = languageType
            }
        }
        /**=======================================================================================================================**/
    }
}
