/*
 * Describes one selectable bet that can come from several betting platforms, with event, market
 * and odds fields, a win-amount calculation and market-state flags. The nested BetSelection holds
 * the per-wager state of a bet slip: stake, limits, payout, combo information, confirmation status
 * and observable fields bound to an amount keyboard. Calling updateAmount stores the limits and
 * potentialPayout, and getWinAmount then reads that payout and writes betAmount and winAmount back
 * onto the selection. Platform carries optional platform-specific payloads, and the companion
 * builds an empty placeholder bet.
 */
package com.welvarix.sport.sdk.core.network.entities.constraints

import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.utils.convertToFormatAmount
import com.welvarix.sport.sdk.core.network.utils.multiplyAndTruncateNoRounding
import com.welvarix.sport.sdk.core.network.utils.multiplyAndTruncateRounding
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import com.welvarix.sport.sdk.core.utils.binding.BindingListener
import com.welvarix.sport.sdk.core.utils.binding.BindingListenerWithParams

import java.io.Serializable
import java.math.BigDecimal

/**
 * Implementations must supply every member except isMatchEnded, whose default returns false unless
 * overridden.
 */
interface IBet : IKeepInProguard {
    val awayTeamName: String
    val awayTeamScore: String
    val betOn: String
    val betTeam: String
    val betTypeId: Int
    val betTypeName: String
    val displayOdd: String
    val errors: String
    val eventGroupId: Int
    val eventId: String
    val oddId: String
    val handicap: String
    val homeTeamName: String
    val homeTeamScore: String
    val leagueName: String
    val marketType: String
    val odd: Double
    val oddsType: String
    val oddsTypeText: String
    val platform: Platform
    val sportName: String
    val betSelectionItems: List<BetSelection>

    /**
     * Receives the odd string shown earlier so the implementation can report the change relative
     * to it.
     */
    fun getOddsChangeStatus(previousDisplayOdd: String): OddsChangeStatus
    fun getWinAmount(betAmount: Double): String

    fun canComboSelection(): Boolean

    val isMarketClosed: Boolean

    val isMarketSuspended: Boolean

    /**
     * 赛事是否结束
     */
    val isMatchEnded: Boolean
        get() = false

    /**
     * equals and hashCode are overridden to use only wagerId, wagerConfirmationStatus,
     * noOfCombination, comboSelectionId and comboSelection, so stakes, payouts, status text and
     * observables never affect equality; the generated copy and toString still cover every
     * constructor parameter.
     */
    data class BetSelection(
        private val platformIdentifier: PlatformIdentifier,
        val wagerId: String,
        private var wagerConfirmationStatus: String,
        private var wagerConfirmationStatusText: String? = null,
        var betAmount: Double = 0.0,//用户输入的投注金额
        var winAmount: Double = 0.0,//盈利金额
        var maxBetAmount: Double = 0.0,
        var minBetAmount: Double = 0.0,
        val noOfCombination: Int = 1,
        val comboSelectionId: String,
        val comboSelection: String,
        var potentialPayout: Double = 0.0,
        val isLastItem: Boolean,
        val defaultItemShowing: Boolean = false,
    ) : Serializable {
        /**
         * Stays null until a caller assigns it; nothing in this class invokes it.
         */
        var keyboardInputMonitoring: BindingListenerWithParams<String>? = null

        /**
         * Kept in step with maxBetAmount by updateAmount, which sets the observable and the plain
         * field together.
         */
        val maxBetAmountObservable: ObservableDouble = ObservableDouble(0.0)

        val minBetAmountObservable: ObservableDouble = ObservableDouble(0.0)

        /**
         * Starts as an empty string, not null, so bound views get text from the first read.
         */
        val inputBetAmount: ObservableField<String> = ObservableField("")

        /**
         * The collapse listener sets this to true; nothing in this class resets it to false.
         */
        val loseFocusWhenFocusChanged: ObservableBoolean = ObservableBoolean(false)

        /**
         * 当前键盘显示状态
         */
        val keyboardStatus: ObservableInt = ObservableInt(View.GONE)

        /**
         * 折叠键盘
         */
        var collapseKeyboardClickListener: BindingListener
            = BindingListener(
                execute = {
                    keyboardStatus.set(View.GONE)
                    loseFocusWhenFocusChanged.set(true)
                })

        /**
         * @param platformIdentifier 平台名称
         * @param betAmount 投注的金额
         * @param isEuropeanOddsType
         * true 欧赔, 盈利金额扣除投注金额
         * false 不扣除投注金额
         */
        @JvmOverloads
        fun getWinAmount(
            platformIdentifier: PlatformIdentifier,
            betAmount: Double,
            isEuropeanOddsType: Boolean = true
        ): String {
            // The stake is stored before any branch runs, so it is recorded even when the method
            // returns early or throws.
            this.betAmount = betAmount
            // This default survives when an IM calculation comes out negative.
            var winAmount = "0.00"
            when (platformIdentifier) {
                //赔率 * 投注金额
                PlatformIdentifier.BTI, PlatformIdentifier.FB -> {
                    // BTI and FB ignore isEuropeanOddsType and return payout times stake directly,
                    // e.g. 1.85 × 100 gives "185.00".
                    winAmount = potentialPayout.multiplyAndTruncateNoRounding(betAmount)
                }
                PlatformIdentifier.IM -> {
                    // A zero or negative payout returns before the end of the method, so
                    // this.winAmount keeps its previous value.
                    if (potentialPayout <= 0) {
                        return "0.00"
                    }
                    // A single bet is recognised either by the text "单注" or by the id "1".
                    // Example: payout 1.85 and stake 100 give 185.0; with European odds the stake
                    // is subtracted, giving "85.00".
                    if (comboSelection == "单注" || comboSelectionId == "1") {
                        // Building BigDecimal from the decimal strings keeps values such as 1.85
                        // exact during the multiplication, unlike BigDecimal(Double).
                        val decimalValue =
                            BigDecimal(potentialPayout.toString()).multiply(BigDecimal(betAmount.toString()))
                        val tempAmount = decimalValue.toDouble()
                        if (!(tempAmount < 0)) {
                            winAmount =
                                (if (isEuropeanOddsType) tempAmount - betAmount else tempAmount).toStringWithTwoDigits()
                        }
                    } else {
                        // 欧赔值 / (串关场次 - 1) * 串关场次 * 投注金额
                        val tempAmount =
                            potentialPayout / (if (noOfCombination - 1 > 0) (noOfCombination - 1) else 1) *
                                noOfCombination * betAmount
                        // Worked combo case: payout 4.0, noOfCombination 3 and stake 10 give 4.0 /
                        // 2 × 3 × 10 = 60, or "50.00" with European odds; when noOfCombination is
                        // 1 or less, the divisor is clamped to 1.
                        if (!(tempAmount < 0)) {
                            winAmount =
                                (if (isEuropeanOddsType) tempAmount - betAmount else tempAmount).toStringWithTwoDigits()
                        }
                    }
                }
                // 串关：投注金额*（赔率-串关场次）
                PlatformIdentifier.OB -> {
                    // Every OB path returns directly, so for OB this.winAmount is never updated;
                    // only the stake from the first line is stored.
                    if (potentialPayout <= 0) {
                        return "0.00"
                    }
                    if (comboSelection == "单注" || comboSelectionId == "1") {
                        val decimalValue =
                            BigDecimal(potentialPayout.toString()).multiply(BigDecimal(betAmount.toString()))
                        val tempAmount = decimalValue.toDouble()
                        if (tempAmount < 0) {
                            return "0.00"
                        }
                        // Same arithmetic as the IM single bet, but a negative product returns
                        // "0.00" here instead of falling through.
                        return (if (isEuropeanOddsType) tempAmount - betAmount else tempAmount).toStringWithTwoDigits()

                    } else {
                        // Combo gain is stake × (payout − noOfCombination). For example, stake 10,
                        // payout 5.2 and three games give 10 × 2.2 = 22; a result of zero or below
                        // yields "0.00".
                        var gainAmount =
                            betAmount.multiplyAndTruncateRounding(potentialPayout - noOfCombination)
                        if (gainAmount.toDouble() <= 0) {
                            return "0.00"
                        }
                        return gainAmount
                    }
                }

                else -> throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched,
                        "getWinAmount",
                        platformIdentifier.toString()
                    )
                )
            }
            // Reached only by the BTI, FB and IM paths that do not return early; the formatted
            // string is parsed back so winAmountWithScale reflects the value just returned.
            this.winAmount = winAmount.toDouble()
            return winAmount
        }


        /**
         * This overload leaves wagerConfirmationStatusText untouched, so an earlier override text
         * still takes precedence over the code mapping.
         */
        fun updateBetConfirmationStatus(status: String) {
            wagerConfirmationStatus = status
        }


        /**
         * Passing null clears the override, so getWagerItemConfirmationStatusText falls back to
         * mapping the status code.
         */
        fun updateBetConfirmationStatus(status: String, statusText: String?) {
            wagerConfirmationStatus = status
            wagerConfirmationStatusText = statusText
        }

        /**
         * The observables feed bound views, while the plain fields and potentialPayout are what
         * getWinAmount reads, so this should run before computing a win amount.
         */
        fun updateAmount(maxBetAmount: Double, minBetAmount: Double, potentialPayout: Double) {
            maxBetAmountObservable.set(maxBetAmount)
            minBetAmountObservable.set(minBetAmount)
            this.maxBetAmount = maxBetAmount
            this.minBetAmount = minBetAmount
            this.potentialPayout = potentialPayout
        }

        /**
         * Recomputed on every read from the last stored amount; nothing is cached.
         */
        val winAmountWithScale: CharSequence get() = this.winAmount.convertToFormatAmount()
        val betAmountWithScale: CharSequence get() = this.betAmount.convertToFormatAmount()

        /**
         * Builds a marker row for the end of a list from the given platform alone, using none of
         * this instance's fields; because its comboSelectionId is "-1", isCombo is true for the
         * footer.
         */
        fun createFooter(platformIdentifier: PlatformIdentifier): BetSelection {
            return BetSelection(
                platformIdentifier = platformIdentifier,
                potentialPayout = 0.0, winAmount = 0.0,
                isLastItem = true, wagerId = "0", noOfCombination = -1,
                comboSelection = "", comboSelectionId = "-1",
                defaultItemShowing = true, wagerConfirmationStatus = ""
            )
        }

        /**
         * Besides the amounts, platformIdentifier and wagerConfirmationStatusText are also left
         * out of the comparison.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as BetSelection
            if (wagerId != other.wagerId) return false
            if (wagerConfirmationStatus != other.wagerConfirmationStatus) return false
            if (noOfCombination != other.noOfCombination) return false
            if (comboSelectionId != other.comboSelectionId) return false
            if (comboSelection != other.comboSelection) return false
            return true
        }

        val wagerItemConfirmationStatus: String
            get() = wagerConfirmationStatus

        /**
         * An explicit status text always wins; otherwise codes "0" to "3" map to fixed messages,
         * and any other code is embedded in a generic failure message.
         */
        fun getWagerItemConfirmationStatusText(): String {
            if (wagerConfirmationStatusText != null) {
                return wagerConfirmationStatusText!!
            }
            return when(wagerConfirmationStatus) {
                "0" -> {
                    "投注成功，商家已接单。"
                }
                "1" -> {
                    "投注失败，商家已拒单。"
                }
                "2" -> {
                    "确认中，请在[未结算注单]里查看接单状态。"
                }
                "3" -> {
                    "投注失败，有新的报价。"
                }
                else -> {
                    "[$wagerConfirmationStatus]投注失败，\n" +
                            "您所选投注的赔率，盘口及有效性产生变化。"
                }
            }

        }

        /**
         * Combines exactly the fields compared in equals, so equal selections share a hash.
         */
        override fun hashCode(): Int {
            var result = wagerId.hashCode()
            result = 31 * result + wagerConfirmationStatus.hashCode()
            result = 31 * result + noOfCombination
            result = 31 * result + comboSelectionId.hashCode()
            result = 31 * result + comboSelection.hashCode()
            return result
        }

        private companion object {
            /**
             * A fixed serial version keeps serialized BetSelection instances readable while this
             * value is unchanged.
             */
            private const val serialVersionUID: Long = 7966965988227647979L
        }

        /**
         * 是否包含组合投注
         */
        val isCombo: Boolean get() = this.comboSelectionId != "0"

    }


    /**
     * Each platform payload is optional and defaults to null; which one is filled is left to the
     * code that builds the bet.
     */
    data class Platform(
        val im: IM? = null,
        val ob: OB? = null,
        val bti: BTI? = null
    ) : Serializable {
        /**
         * IM preparation result; statusCode drives both errors() and the boolean flags below.
         */
        data class IM(
            val statusCode: Int,
            val eventGroupTypeId: Int,
            val periodId: Int,
            val marketLineId: Long,   // 线路id
            val betTypeSelectionId: Int,
            val sportId: Int,
            val marketType: Int,
            val ortid: Number,
            val spf: String?,
            var refid: Long,
            var wsid: Long,
            val matchDay: Number?,
            val seasonId: Number?
        ) : Serializable {
            /**
             * Code 100 yields an empty string, meaning no error; codes without a local message are
             * delegated to SdkExceptionFactory.IM.
             */
            fun errors(): String {
                return when (statusCode) {
                    100 -> {
                        ""
                    }
                    381 -> {
                        "您的其中一项或多项选择的盘口，赔率或比分已更改。"
                    }
                    380 -> {
                        "此选项已关闭[错误：380]"
                    }
                    350 -> {
                        "检索投注信息错误。"
                    }
                    else -> {
                        SdkExceptionFactory.IM.getErrorMessage(statusCode)
                    }
                }
            }

            /**
             * These flags test the same codes that errors() maps: 100, 381 and 380.
             */
            val isSuccessful get() = statusCode == 100 //准备投注成功
            val isOddChanged get() = statusCode == 381 //盘口,赔率或比分已更改
            val isMarketsClosed get() = statusCode == 380 //盘口已关闭
        }

        /**
         * Several fields are vars, so odds, play and sport details can be updated in place on an
         * existing payload.
         */
        data class OB(
            val dataSource: String,
            val marketId: String,
            val matchId: String,
            val matchInfo: String,
            val matchName: String,
            val matchProcessId: Long,
            val matchType: Int,
            var oddFinally: String,
            var odds: Long,
            val placeNum: Int?,
            var playId: String,  // 盘口的类型Id
            var playName: String,  // 盘口的类型名称
            var playOptionName: String,
            val playOptions: String,
            val playOptionsId: String,
            var scoreBenchmark: String? = null,
            var sportId: String,  // 体育项目id
            var sportName: String,
            var tournamentId: String,
            var tournamentLevel: Int //赛事等级
        ) : Serializable

        /**
         * The BTI payload carries only a creation date and an odds style, both kept as strings.
         */
        data class BTI(
            val creationDate: String,
            val oddsStyle: String
        ) : Serializable
    }

    companion object {
        /**
         * Produces a placeholder bet with PlatformIdentifier.NONE and every other constructor
         * argument null; BetImpl defines how those nulls are read.
         */
        fun default(): IBet = BetImpl(
            PlatformIdentifier.NONE,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null
        )
    }
}
