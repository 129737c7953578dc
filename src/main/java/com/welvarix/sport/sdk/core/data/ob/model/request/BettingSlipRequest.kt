/*
 * Builds the request objects for the betting-slip endpoints: unsettled and settled lists, cash-out
 * detail, status and updates, and cash-out submission. Callers use the companion's static
 * factories, which fill in defaults, and Java callers get overloads through @JvmOverloads. The two
 * polling requests give a fingerprint string for the polling code and keep a polling flag that
 * Java serialization skips.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import com.welvarix.sport.sdk.core.data.ob.domainhealth.OBPollingRequest
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import java.io.Serializable

class BettingSlipRequest : Serializable {

    companion object {

        @JvmStatic
        @JvmOverloads
        fun createCashOutStatusListRequest(preSettledWagerIds: List<String>, polling: Boolean = false): CashOutStatusListRequest {

            return CashOutStatusListRequest(preSettledWagerIds, polling = polling)
        }

        @JvmStatic
        @JvmOverloads
        fun createCashOutUpdatesRequest(polling: Boolean = false): CashOutUpdatesRequest {
            // The class has no constructor parameters, so the flag is set on the new instance.
            return CashOutUpdatesRequest().apply { this.polling = polling }
        }

        @JvmStatic
        @JvmOverloads
        fun createSettledBettingSlipRequest(page: Int = 1, size: Int = 50, timeType: Int = 1): Settled {

            return Settled(page, size, timeType)
        }

        @JvmStatic
        @JvmOverloads
        fun createSubmitCashOutRequest(item: BettingSlipUiModel.Record.Item? = null): SubmitCashOutRequest {

            // The request carried by the item is returned as is
            item?.cashOutRequest?.ob?.request?.let {
                SubmitCashOutRequest(it.orderNo, it.settleAmount, it.frontSettleAmount)
                return it
            }

            // Reached when item or any of cashOutRequest, ob or request is null, so a caller
            // without a prepared request gets an IllegalArgumentException.
            throw IllegalArgumentException("[熊猫体育]提前结算参数为空.")
        }

        @JvmStatic
        fun createCashOutDetailRequest(wagerId: String): CashOutDetailRequest {

            return CashOutDetailRequest(wagerId)
        }

        @JvmStatic
        fun createUnSettledBettingSlipRequest() = UnSettled()

    }

    /**
     * 未结算注单
     */
    data class UnSettled(
        var page: Int = 1,
        var size: Int = 50
    ) : Serializable, IBettingSlipRequest

    /**
     * 已结算注单
     */
    data class Settled(
        var page: Int,
        var size: Int = 50,
        var timeType: Int
    ) : Serializable, IBettingSlipRequest

    /**
     * Unlike its siblings this is not an IBettingSlipRequest, and no factory here builds it;
     * orderBy defaults to 2 and timeType to null.
     */
    data class RealRequest(
        var page: Int,
        var size: Int,
        var userId: String?,
        var orderStatus: String,
        var orderBy: Int = 2,
        var timeType: Int? = null
    ) : Serializable

    data class CashOutDetailRequest(
        var orderNo: String
    ) : Serializable, IBettingSlipRequest

    data class SubmitCashOutRequest(
        var orderNo: String,
        var settleAmount: Double,
        var frontSettleAmount: String,
        var deviceType: Int = 3
    ) : Serializable, IBettingSlipRequest

    data class CashOutStatusListRequest(
        var preSettledOrderNoList: List<String>,
        @Transient override var polling: Boolean = false
    ) : Serializable, IBettingSlipRequest, OBPollingRequest {

        /**
         * The key depends on id order: ["a","b"] hashes "a,b", while ["b","a"] hashes "b,a".
         */
        override fun pollingFingerprint(): String = "orders.cashOut|ids=${preSettledOrderNoList.toList().joinToString(",").hashCode()}"
    }

    class CashOutUpdatesRequest : Serializable, IBettingSlipRequest, OBPollingRequest {

        @Transient
        override var polling: Boolean = false

        /**
         * A fixed key, so every instance gives the same fingerprint.
         */
        override fun pollingFingerprint(): String = "orders.list"
    }
}
