/*
 * Holds the UI-side result of placing a bet: the wager items, status text, balances and the
 * request data for whichever platforms are set in the nested Platform holder. betSelectionItems
 * derives the selections to show from the wager list, depending on which platform slot is filled
 * and whether any market is suspended or closed. equals and hashCode use only the constructor
 * properties, so later changes to the body properties do not affect equality. The status value "2"
 * is the one singled out both by checkIfNeedConfirmationWagerStatus and by the FB confirmation
 * helpers.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.data.bti.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import java.io.Serializable
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest as FbPlaceBetRequest
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest as ImBetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest as ObBetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.PlaceBetRequest as ObPlaceBetRequest

/**
 * 下注结果的 UI 数据，各平台的请求数据保存在 [platform] 中。
 */
data class BetUiModel(
    var platform: Platform,
    var wagerItemList: List<IBet>,
    var isWagerComboType: Boolean,
    override var platformIdentifier: PlatformIdentifier,
    var status: String,
    var message: String,
    var marketsClosed: Boolean,
    var balance: String?,
    var shouldBeManualRequest: Boolean = false,
) : Serializable, BaseUiModel {
    /**
     * These body properties are mutable state set after construction; they are outside equals,
     * hashCode, copy and toString.
     */
    var isManualRequest: Boolean = false
    var isRetriable: Boolean = false
    var totalBetAmount: String? = null
    var totalWinAmount: String? = null

    var userBalance: String? = null

    /**
     * Plain string comparison, so only exactly "2" matches; "02" or " 2" return false.
     */
    fun checkIfNeedConfirmationWagerStatus(): Boolean = status == "2"

    /**
     * Recomputed on every access and never cached, so results follow later changes to platform or
     * wagerItemList.
     */
    val betSelectionItems: List<IBet.BetSelection>
        get() {
        return when {
            // 空数据直接返回
            wagerItemList.isEmpty() -> emptyList()

            // 没有任何平台数据时直接使用第一个注单的选项
            (platform.ob == null && platform.fb == null && platform.bti == null) -> wagerItemList[0].betSelectionItems

            else -> {
                // 有盘口暂停或关闭直接返回空列表

                val total = wagerItemList
                // A single suspended or closed wager empties the whole result even if the others
                // are open; the return exits the getter, not just the loop.
                for (betImpl in total) {
                    if (betImpl.isMarketSuspended || betImpl.isMarketClosed) {
                        return emptyList()
                    }
                }
                // 非 OB 平台直接返回第一个注单的选项
                if (platform.ob == null) {
                    // Reached only when ob is null but fb or bti is set; any selections on the
                    // later wagers are ignored.
                    wagerItemList[0].betSelectionItems
                } else {
                    // 取出每个注单的选项
                    val totalList = wagerItemList.map { it.betSelectionItems }

                    // 只要有一个为空，直接返回空列表
                    totalList.forEach {
                        // One wager without selections makes the whole result empty, even if the
                        // others have some.
                        if (it.isEmpty()) {
                            return emptyList()
                        }
                    }

                    // Despite its name this is the first wager's list. Lists are compared by
                    // reference (!==), so equal but distinct selection objects count as different.
                    // For example, wagers [A] and [A] give [A]; [A] and [B] give [A, B]; and [A]
                    // and [A, B] differ in size, so the result is [A, A, B] with the duplicate
                    // kept.
                    val last = totalList.first()

                    // 逐项比较各注单的选项，有不一致时合并全部选项，否则返回第一个注单的选项
                    if (totalList.any { currentList ->
                            currentList.size != last.size ||
                                    currentList.indices.any { index -> currentList[index] !== last[index] }
                        }) totalList.flatten() else last
                }
            }
        }
    }

    /**
     * Uses only the first wager, which must be a BetImpl for the cast to succeed; an empty list
     * yields the fixed text "0.00".
     */
    fun getWinAmount(betAmount: Double): String =
        if (wagerItemList.isEmpty()) "0.00" else (wagerItemList[0] as BetImpl).getWinAmount(betAmount)

    /**
     * Compares the nine constructor properties, in the same order as hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BetUiModel) return false

        if (platform != other.platform) return false
        if (wagerItemList != other.wagerItemList) return false
        if (isWagerComboType != other.isWagerComboType) return false
        // Compared by reference identity rather than equals, unlike the other properties.
        if (platformIdentifier !== other.platformIdentifier) return false
        if (status != other.status) return false
        if (message != other.message) return false
        if (marketsClosed != other.marketsClosed) return false
        if (balance != other.balance) return false
        if (shouldBeManualRequest != other.shouldBeManualRequest) return false

        return true
    }

    /**
     * Combines the same nine properties with the usual multiplier of 31; a null balance
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = platform.hashCode()
        result = 31 * result + wagerItemList.hashCode()
        result = 31 * result + isWagerComboType.hashCode()
        result = 31 * result + platformIdentifier.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + marketsClosed.hashCode()
        result = 31 * result + (balance?.hashCode() ?: 0)
        result = 31 * result + shouldBeManualRequest.hashCode()
        return result
    }

    /**
     * 依次为 IM、BTI、OB、FB 平台的数据
     */
    data class Platform(
        val im: IM? = null,
        val bti: BTI? = null,
        val ob: OB? = null,
        val fb: FB? = null,
    ) : Serializable {

        /**
         * IM 平台的下注数据
         *
         * - nextBetInfoRequestParams: 再次查询注单信息时使用的请求参数
         */
        data class IM(
            val bhk: List<String>? = null,
            val sdt: String? = null,
            val bist: String? = null,
            val bisthc: String? = null,
            val statusCode: Int = -1,
            val canGetBetInfoApiAgain: Boolean = false,
            val pendingWagerStatus: Int = -1,
            private val nextBetInfoRequestParams: ImBetInfoRequest?,
        ) : Serializable {
            /**
             * Only status code 100 counts as success; the default of -1 does not.
             */
            val isSuccessful get() = statusCode == 100

            /**
             * Code 350 gets a fixed closed-market message, and all other codes are resolved by
             * SdkExceptionFactory.IM.
             */
            fun errors(): String = when (statusCode) {
                350 -> "盘口已经关闭[错误：350]"
                else -> SdkExceptionFactory.IM.getErrorMessage(statusCode)
            }

            /**
             * Has no default in the constructor, but null may still be passed; this getter then
             * throws a NullPointerException.
             */
            fun getNextBetInfoRequestParams(): ImBetInfoRequest = nextBetInfoRequestParams!!
        }

        /**
         * OB 平台的下注数据
         */
        data class OB(
            val placeBetRequest: ObPlaceBetRequest.PlaceBet? = null,
            private val nextBetInfoRequestParams: ObBetInfoRequest.Request? = null,
        ) : Serializable {
            /**
             * Null-tolerant view of the same parameters, typed as the shared interface; the getter
             * below throws when they are absent.
             */
            val nextBetInfoRequestOrNull: IBetInfoRequest? get() = nextBetInfoRequestParams
            fun getNextBetInfoRequestParams(): ObBetInfoRequest.Request = nextBetInfoRequestParams!!
        }

        /**
         * FB 平台的下注数据，包含单注和串关两种请求
         */
        data class FB(
            val placeBetSingleRequest: FbPlaceBetRequest.Single? = null,
            val placeBetComboRequest: FbPlaceBetRequest.Combo? = null,
            var confirmationPendingWagerStatusRequest: List<String>? = null,
            private val nextBetInfoRequestParams: BetInfoRequest.Request? = null,
            val maxSinglePassCount: Int? = null,
        ) : Serializable {
            /**
             * Same null-tolerant view as in OB; the getter below throws when no parameters were
             * supplied.
             */
            val nextBetInfoRequestOrNull: IBetInfoRequest? get() = nextBetInfoRequestParams
            fun getNextBetInfoRequestParams(): BetInfoRequest.Request = nextBetInfoRequestParams!!

            /**
             * 待确认的注单号列表，同时保存全部注单的状态
             */
            class ConfirmationWagerStatusList(
                orderIds: Collection<String>,
                val statuses: Map<String, String>,
            ) : ArrayList<String>(orderIds), Serializable {
                /**
                 * These overrides only forward to ArrayList. The list holds only the order ids
                 * that are pending, while statuses keeps the status of every order.
                 */
                override val size: Int
                    get() = super.size

                override fun contains(element: String): Boolean {
                    return super.contains(element)
                }

                override fun indexOf(element: String): Int {
                    return super.indexOf(element)
                }

                override fun lastIndexOf(element: String): Int {
                    return super.lastIndexOf(element)
                }

                override fun removeAt(index: Int): String {
                    return super.removeAt(index)
                }

                override fun remove(element: String): Boolean {
                    return super.remove(element)
                }

                /**
                 * A fixed serialVersionUID keeps Java serialization from deriving one from the
                 * class shape.
                 */
                private companion object {
                    private const val serialVersionUID: Long = 1L
                }
            }

            /**
             * Utility function. This is an internal API.
             */
            internal fun getOrCreateConfirmationWagerStatuses(): Map<String, String> {
                // The property is copied into a local first so that the smart cast to
                // ConfirmationWagerStatusList works on the mutable var.
                val confirmationPendingWagerStatusRequest = this.confirmationPendingWagerStatusRequest
                // Already converted, so the stored map is returned and nothing is rebuilt.
                if (confirmationPendingWagerStatusRequest is ConfirmationWagerStatusList) {
                    return confirmationPendingWagerStatusRequest.statuses
                }
                val result = mutableMapOf<String, String>()
                // A null list is treated as empty. Each id is given "2", and putIfAbsent collapses
                // duplicate ids into one entry.
                for (orderId in confirmationPendingWagerStatusRequest ?: emptyList()) {
                    result.putIfAbsent(orderId, "2")
                }
                // Replaces the plain list so the next call takes the fast path above. The returned
                // map is the same instance stored as statuses, but the id list is a snapshot and
                // does not follow later changes to the map.
                updateConfirmationWagerStatuses(result)
                return result
            }

            /**
             * Utility function. This is an internal API.
             */
            internal fun updateConfirmationWagerStatuses(statuses: Map<String, String>) {
                // Keeps only the ids whose status is "2", in the map's iteration order: {a="2",
                // b="3"} gives the list [a], while statuses still holds both entries.
                this.confirmationPendingWagerStatusRequest =
                    ConfirmationWagerStatusList(
                        orderIds = statuses.filterValues { it == "2" }.keys,
                        statuses = statuses,
                    )
            }

            private companion object {
                private const val serialVersionUID: Long = -2539913796257092228L
            }
        }

        /**
         * BTI 平台的下注数据
         *
         * @see PlaceBetRequest.PlaceBet
         */
        data class BTI(
            val placeBetRequest: PlaceBetRequest.PlaceBet? = null,
            val waitingBetId: String? = null,
            var status: String? = null,
            val oddsType: String? = null,
        ) : Serializable
    }
}
