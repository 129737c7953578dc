package com.norvonor.sport.ui.pages.detail.platform.ob

import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * OB "multi-select, one wins" correct score (多选中一波胆): several scores of one correct-score
 * market are backed together and the bet wins when any of them is the final score. The plays are
 * 1100487, 1100488 and 1100489; such a request carries series type 100 on every leg.
 */
object OBMultiSelectOneCorrectScore {
    private val PLAY_IDS = setOf("1100487", "1100488", "1100489")

    /** Whether the bet type (the OB play id) is one of the multi-select correct score plays. */
    fun isMultiSelectOneBetType(betTypeId: String): Boolean = betTypeId in PLAY_IDS

    /** Whether the odd belongs to a multi-select correct score market. */
    fun isCorrectScoreOdd(odd: Market.Odd): Boolean {
        val playId = odd.platform.ob?.orderMaxBetMoney?.playId ?: return false
        return playId in PLAY_IDS
    }

    /** Whether the bet-info request is a multi-select correct score request. */
    fun isMultiSelectOneCorrectScore(request: IBetInfoRequest?): Boolean {
        val legs = (request as? BetInfoRequest.Request)?.betSelection?.orderMaxBetMoney ?: return false
        return legs.size >= BetInfoRequest.MULTI_SELECT_ONE_MIN_LEGS &&
            legs.all { it.seriesType == BetInfoRequest.MULTI_SELECT_ONE_SERIES_TYPE && it.playId in PLAY_IDS }
    }

    /** The chosen scores, e.g. "1:0 / 2:0 / 2:1"; null when the request is not multi-select. */
    fun getMultiSelectOneCorrectDesc(request: IBetInfoRequest?): String? {
        if (!isMultiSelectOneCorrectScore(request)) return null
        return (request as BetInfoRequest.Request).betSelection.orderMaxBetMoney.joinToString(" / ") { it.playOptions }
    }

    /**
     * The odds of the whole bet with the stake spread so that every score pays the same:
     * 1 / (1/o1 + 1/o2 + ...), two decimals. Null when a value is not above 0 or the list is empty.
     */
    fun getMultiSelectOneCorrectOddCombination(odds: List<BigDecimal>): String? {
        if (odds.isEmpty() || odds.any { it.signum() <= 0 }) return null
        val inverseSum = odds.fold(BigDecimal.ZERO) { sum, odd -> sum.add(BigDecimal.ONE.divide(odd, MathContext.DECIMAL64)) }
        return BigDecimal.ONE.divide(inverseSum, MathContext.DECIMAL64).setScale(2, RoundingMode.DOWN).toPlainString()
    }

    /** The rows of the bet result: one row for a multi-select bet (all legs are the same match). */
    fun buildMatchModels(request: IBetInfoRequest?, wagerItems: List<IBet>): List<IBet> =
        if (isMultiSelectOneCorrectScore(request)) wagerItems.take(1) else wagerItems
}
