/*
 * Carries one batch of market changes, each with its odds changes, plus a server time that
 * defaults to 0. Each nested type is Serializable so the batch can be serialized whole.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import java.io.Serializable

data class IncrementalMarketUiModel(
    val markets: List<MarketUpdate>,
    val serverTime: Long = 0L,
    override var platformIdentifier: PlatformIdentifier = PlatformIdentifier.NONE,
    override var fromNetwork: Boolean = true,
) : Serializable, BaseUiModel {
    /**
     * One market's new state; placeNum may be null and isMatchEnded defaults to false.
     */
    data class MarketUpdate(
        val marketId: String,
        val status: Int,
        val marketValue: String,
        val matchHandicapStatus: Int,
        val matchStatus: Int,
        val matchOver: Int,
        val placeNum: Int?,
        val odds: List<OddUpdate>,
        val isMatchEnded:Boolean = false,
        ):Serializable
    {
        companion object {
            /**
             * Changing this value stops earlier serialized MarketUpdate data from deserializing.
             */
            private const val serialVersionUID: Long = 3410430799641089966L
        }
    }
    /**
     * Declares no serialVersionUID, so Java derives one from the class shape.
     */
    data class OddUpdate(
        val oddId: String,
        val oddsStatus: Int,
        val oddsValue: Long,
        val oddsType: String,
        val playOptions: String,
    ):Serializable
}
