/*
 * Builds the bet-placement request bodies that Gson serialises, plus a holder that pairs order
 * numbers with a bet UI model. PlaceBet holds one or more BetSelectionItem groups, and each group
 * wraps WagerItem legs. The companion factories decide the grouping: one group per leg for
 * multi-single, one group holding every leg for multi-select-one, and caller-built groups for
 * single and combo bets. The precheck factories turn each orderMaxBetMoney entry of a
 * BetInfoRequest.Request into a WagerItem and then call the matching validating factory. The
 * validating factories change the passed WagerItems in place before building the request, so the
 * same objects appear in seriesOrders and feed the id lists.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import java.io.Serializable
import java.util.UUID

/**
 * PlaceBetRequest holds no state of its own; it only groups the nested request types and the
 * companion factories.
 */
class PlaceBetRequest {

    /**
     * Stands apart from PlaceBet: it carries an order-number string together with a BetUiModel,
     * and both properties take part in the generated equals and copy.
     */
    data class ConfirmationPendingWagerStatus(
        var orderNos: String,
        var betUiModel: BetUiModel,
    ) : Serializable, IPlaceBetRequest

    data class PlaceBet (
        var currencyCode: String = "CNY",
        var deviceImei: String = "deviceImei",
        var deviceType: String = "3",
        var seriesOrders: List<BetSelectionItem>,
        var tenantId: Int? = null,
        var userId: String? = null,
        var acceptOdds: Int? = null,
        var openMiltSingle: Int,
        var preBet: Int? = null,
        var developers: String? = null,
        var timeZone: Int? = null,
        @SerializedName("bet_mode_type")
        var betModeType: String? = null,
        @SerializedName("front_bet_ids")
        var frontBetIds: List<String>? = null,
        @SerializedName("ol_bet_only_ids")
        var olBetOnlyIds: List<String>? = null,
        var fpId: String? = null,
        /**
         * 是否为香港赔率
         */
        @Transient
        var isHKOddsType: Boolean = false,
        @Transient
        var confirmationWagerStatus: Boolean = false,
    ) : Serializable, IPlaceBetRequest {

        /**
         * Declared in the body rather than the constructor, so it is not part of the generated
         * equals, hashCode, toString or copy, and a copy() starts with it null. No factory here
         * sets it. It is not transient, so Gson writes it whenever it is non-null.
         */
        var failedMarketIds: Set<String>? = null

        /**
         * One series group, whose wagerItems list is sent under the key orderDetailList.
         * createMultiSingleBet builds one group per leg with seriesType 1. createMultiSelectOneBet
         * puts all legs in a single group with seriesType 100 and no seriesValues.
         */
        data class BetSelectionItem (
            var fullBet: Int,
            @SerializedName("orderDetailList")
            var wagerItems: List<WagerItem>,
            var seriesSum: Int,
            var seriesType: Int,
            var seriesValues: String? = null
        ) : Serializable

        /**
         * One leg of a bet. frontBetId, olBetOnlyId, excellentOddsBet, marketValue and
         * scoreBenchmark default to null. The validating factories fill the first three, and
         * createWagerItem leaves all of them null.
         */
        data class WagerItem (
            var betAmount: String,
            var dataSource: String,
            var marketId: String,
            var marketTypeFinally: String,
            var matchId: String,
            var matchInfo: String,
            var matchName: String,
            var matchProcessId: Long?,
            var matchType: Int,
            var oddFinally: String,
            var odds: Long,
            var placeNum: Int?,
            var playId: String,
            var playName: String,
            var playOptionName: String,
            var playOptions: String,
            var playOptionsId: String,
            var scoreBenchmark: String? = null,
            var sportId: String,
            var sportName: String,
            var tournamentId: String,
            var tournamentLevel: Int,
            var marketValue: String? = null,
            var excellentOddsBet: Int? = null,
            @SerializedName("front_bet_id")
            var frontBetId: String? = null,
            @SerializedName("ol_bet_only_id")
            var olBetOnlyId: String? = null,
        ) : Serializable
    }

    /**
     * These constants set the leg-count limits that the require checks enforce, and they supply
     * the seriesType, seriesValues and betModeType values written into the requests.
     */
    companion object {
        /** 多注单单注金额输入最大注单数量 */
        const val MULTI_SINGLE_MAX_LEGS = 10
        /** 多注单单注金额输入最小注单数量 */
        const val MULTI_SINGLE_MIN_LEGS = 2
        /** 多注单串关类型值 */
        const val MULTI_SINGLE_SERIES_TYPE = 1
        /** 多注单串关值，单关 */
        const val MULTI_SINGLE_SERIES_VALUES = "单关"
        /** 多注单投注模式类型 */
        const val MULTI_SINGLE_BET_MODE_TYPE = "is_single"

        /** 多选中一波胆串关类型值 */
        const val MULTI_SELECT_ONE_SERIES_TYPE = 100
        /** 多选中一波胆最少串关数量 */
        const val MULTI_SELECT_ONE_MIN_LEGS = 3

        /**
         * 构建多选中一波胆 PlaceBetRequest 实例, 包含校验.
         *
         * 校验项:
         *   - wagerItems.size >= 3 (MULTI_SELECT_ONE_MIN_LEGS)
         *   - 所有条目的 marketId 必须一致 (同一盘口)
         *   - 所有条目的 matchId 必须一致 (同一赛事)
         *   - playId 必须一致 (同一玩法)
         */
        @JvmStatic
        @JvmOverloads
        fun createMultiSelectOneBet(
            wagerItems: List<PlaceBet.WagerItem>,
            automaticallyAcceptHigherOdds: Int? = null,
            isHKOddsType: Boolean = false,
            deviceImei: String? = null,
            confirmationWagerStatus: Boolean = false,
            fpId: String? = null,
            userId: String? = null
        ): PlaceBet {
            // Each require throws IllegalArgumentException with its message, and the checks run in
            // order, so the first failure decides which message is reported. An empty list or two
            // legs fails here, before any id is compared.
            require(wagerItems.size >= MULTI_SELECT_ONE_MIN_LEGS) {
                "多选中一波胆至少需要 $MULTI_SELECT_ONE_MIN_LEGS 个投注项"
            }

            // 同一盘口
            val marketIds = wagerItems.map { it.marketId }
            // Turning the ids into a set merges duplicates. For example, marketIds "A","A","A"
            // give a set of size 1 and pass, while "A","A","B" give size 2 and throw. Because at
            // least three legs are guaranteed above, the set is never empty.
            require(marketIds.toSet().size == 1) {
                "多选中一波胆三腿必须为同一盘口"
            }

            // 同一赛事
            val matchIds = wagerItems.map { it.matchId }
            require(matchIds.toSet().size == 1) {
                "多选中一波胆三腿必须为同一赛事"
            }

            // 同一投注类型
            val playIds = wagerItems.map { it.playId }
            require(playIds.toSet().size == 1) {
                "多选中一波胆三腿必须为同一玩法"
            }

            // 默认值填充, 与 createMultiSingleBet 一致
            wagerItems.forEach { wagerItem ->
                wagerItem.frontBetId = wagerItem.playOptionsId
                // frontBetId on the line above is overwritten with playOptionsId every time, even
                // if the caller already set it. olBetOnlyId is replaced only when it is null or
                // blank, so calling the factory twice on the same items keeps the UUIDs from the
                // first call.
                if (wagerItem.olBetOnlyId.isNullOrBlank()) {
                    wagerItem.olBetOnlyId = UUID.randomUUID().toString()
                }
                if (wagerItem.excellentOddsBet == null) {
                    // Only null is replaced with 0; any value the caller already set is kept.
                    wagerItem.excellentOddsBet = 0
                }
            }

            // The BetSelectionItem holds the caller's list, so the WagerItems it sends are the
            // ones just changed above. The id lists are built after that filling step, so
            // mapNotNull drops nothing and both lists line up index for index with the legs.
            // betModeType is the literal wave_bild and openMiltSingle is 0, unlike the
            // multi-single factory.
            return PlaceBet(
                seriesOrders = listOf(
                    PlaceBet.BetSelectionItem(
                        fullBet = 0,
                        wagerItems = wagerItems,
                        seriesSum = 1,
                        seriesType = MULTI_SELECT_ONE_SERIES_TYPE
                    )
                ),
                deviceImei = deviceImei.takeIf { !it.isNullOrBlank() } ?: "deviceImei",
                tenantId = 1,
                userId = userId ?: App.storageManager.userStorage().getString("ob_cuid"),
                acceptOdds = automaticallyAcceptHigherOdds,
                openMiltSingle = 0,
                preBet = 0,
                developers = "ty",
                timeZone = 20,
                betModeType = "wave_bild",
                frontBetIds = wagerItems.map { item -> item.playOptionsId },
                olBetOnlyIds = wagerItems.mapNotNull { item -> item.olBetOnlyId },
                fpId = fpId,
                isHKOddsType = isHKOddsType,
                confirmationWagerStatus = confirmationWagerStatus
            )
        }

        /**
         * 构建多注单单注金额输入 PlaceBetRequest 实例, 包含校验
         */
        @JvmStatic
        @JvmOverloads
        fun createMultiSingleBet(
            wagerItems: List<PlaceBet.WagerItem>,
            automaticallyAcceptHigherOdds: Int? = null,
            isHKOddsType: Boolean = false,
            deviceImei: String?  = null,
            confirmationWagerStatus: Boolean = false,
            fpId: String? = null,
            userId: String? = null
        ) : PlaceBet {
            // The allowed window is 2 to 10 legs, both ends included. For example, 1 or 11 legs
            // throw, while exactly 2 or exactly 10 pass. Unlike multi-select-one, there is no
            // check that legs share a market, match or play.
            require(wagerItems.size >= MULTI_SINGLE_MIN_LEGS) {
                "多注单投至少需要 $MULTI_SINGLE_MIN_LEGS 个投注项"
            }
            require(wagerItems.size <= MULTI_SINGLE_MAX_LEGS) {
                "投注数量不能超过${MULTI_SINGLE_MAX_LEGS}注!"
            }

            // Fills the same defaults as createMultiSelectOneBet: frontBetId is always set to
            // playOptionsId, a missing or blank olBetOnlyId gets a new UUID, and a null
            // excellentOddsBet becomes 0.
            wagerItems.forEach { wagerItem ->
                wagerItem.frontBetId = wagerItem.playOptionsId
                if (wagerItem.olBetOnlyId.isNullOrBlank()) {
                    wagerItem.olBetOnlyId = UUID.randomUUID().toString()
                }
                if (wagerItem.excellentOddsBet == null) {
                    wagerItem.excellentOddsBet = 0
                }
            }

            // Each leg becomes its own group. For example, three legs give three
            // BetSelectionItems, each holding a one-element wagerItems list with seriesSum 1,
            // seriesType 1 and seriesValues MULTI_SINGLE_SERIES_VALUES, and the two id lists get
            // three entries in leg order. A null or blank deviceImei falls back to the literal
            // "deviceImei".
            return PlaceBet(
                seriesOrders = wagerItems.map { wagerItem ->
                    PlaceBet.BetSelectionItem(
                        fullBet = 0,
                        wagerItems = listOf(wagerItem),
                        seriesSum = 1,
                        seriesType = MULTI_SINGLE_SERIES_TYPE,
                        seriesValues = MULTI_SINGLE_SERIES_VALUES
                    )
                },
                deviceImei = deviceImei.takeIf { !it.isNullOrBlank() } ?: run { "deviceImei" },
                tenantId = 1,
                userId = userId ?: App.storageManager.userStorage().getString("ob_cuid"),
                acceptOdds = automaticallyAcceptHigherOdds,
                openMiltSingle = 1,
                preBet = 0,
                developers = "ty",
                timeZone = 20,
                betModeType = MULTI_SINGLE_BET_MODE_TYPE,
                frontBetIds = wagerItems.map { wagerItem -> wagerItem.playOptionsId },
                olBetOnlyIds = wagerItems.mapNotNull { wagerItem -> wagerItem.olBetOnlyId },
                isHKOddsType = isHKOddsType,
                fpId = fpId,
                confirmationWagerStatus = confirmationWagerStatus
            )
        }

        /**
         * 从投注单预计算返回结果构建多注单单注金额输入 PlaceBetRequest 实例, 包含校验
         */
        @JvmStatic
        @JvmOverloads
        fun createMultiSingleBetFromPrecheck(
            precheck: BetInfoRequest.Request,
            betAmounts: List<String>,
            oddsType: String,
            automaticallyAcceptHigherOdds: Int? = null,
            isHKOddsType: Boolean = false,
            deviceImei: String?  = null,
            confirmationWagerStatus: Boolean = false,
            fpId: String? = null,
            userId: String? = null
        ) : PlaceBet {
            // Each orderMaxBetMoney entry becomes one leg, and betAmounts is matched to the
            // entries by position.
            val orderMaxBetMoneys = precheck.betSelection.orderMaxBetMoney
            // For example, three entries with betAmounts ["10","20"] throw before any WagerItem is
            // built. The 2 to 10 leg-count check runs later, inside createMultiSingleBet. In the
            // mapping, missing team names still leave " v " before trim, so two null names give
            // "v". A non-numeric matchProcessId becomes null, a non-integer sportId looks up
            // sportName for 0, marketValue falls back to handicap, and playOptionName uses
            // playOptions only when betOn is null or empty.
            require(orderMaxBetMoneys.size == betAmounts.size) {
                "多注单投 betAmounts 与预投注腿数必须一致"
            }

            // 从预计算接口返回的单注信息构建多注单单注金额输入 PlaceBetRequest
            return createMultiSingleBet(
                wagerItems = orderMaxBetMoneys.mapIndexed { index, orderMaxBetMoney -> PlaceBet.WagerItem(
                    betAmount = betAmounts[index],
                    dataSource = orderMaxBetMoney.dataSource,
                    marketId = orderMaxBetMoney.marketId,
                    marketTypeFinally = oddsType,
                    matchId = orderMaxBetMoney.matchId,
                    // 例如：马德里竞技 v 塞尔塔
                    matchInfo = "${orderMaxBetMoney.homeTeamName.orEmpty()} v ${orderMaxBetMoney.awayTeamName.orEmpty()}".trim(),
                    matchName = orderMaxBetMoney.tourname.orEmpty(),
                    matchProcessId = orderMaxBetMoney.matchProcessId.toLongOrNull(),
                    matchType = orderMaxBetMoney.matchType,
                    oddFinally = orderMaxBetMoney.oddsFinally,
                    odds = orderMaxBetMoney.oddsValue,
                    placeNum = null,
                    playId = orderMaxBetMoney.playId,
                    playName = orderMaxBetMoney.betTypeName.orEmpty(),
                    // 玩法选项名称（优先使用 betOn，为空时使用 playOptions）
                    playOptionName = orderMaxBetMoney.betOn.orEmpty().ifEmpty { orderMaxBetMoney.playOptions },
                    playOptions = orderMaxBetMoney.playOptions,
                    playOptionsId = orderMaxBetMoney.playOptionId,
                    scoreBenchmark = orderMaxBetMoney.scoreBenchmark,
                    sportId = orderMaxBetMoney.sportId,
                    // OB 体育名
                    sportName = SportId.OB.sportName(orderMaxBetMoney.sportId.toIntOrNull() ?: 0),
                    tournamentId = orderMaxBetMoney.tournamentId,
                    tournamentLevel = orderMaxBetMoney.tournamentLevel,
                    marketValue = orderMaxBetMoney.marketValue ?: orderMaxBetMoney.handicap,
                ) },
                automaticallyAcceptHigherOdds = automaticallyAcceptHigherOdds,
                isHKOddsType = isHKOddsType,
                deviceImei = deviceImei,
                confirmationWagerStatus = confirmationWagerStatus,
                fpId = fpId,
                userId = userId
            )
        }

        /**
         * 从投注单预计算返回结果构建多选中一波胆 PlaceBetRequest 实例, 包含校验
         */
        @JvmStatic
        @JvmOverloads
        fun createMultiSelectOneBetFromPrecheck(
            precheck: BetInfoRequest.Request,
            betAmount: String,
            oddsType: String,
            automaticallyAcceptHigherOdds: Int? = null,
            isHKOddsType: Boolean = false,
            deviceImei: String? = null,
            confirmationWagerStatus: Boolean = false,
            fpId: String? = null,
            userId: String? = null
        ): PlaceBet {
            // Nothing is checked here; createMultiSelectOneBet checks the leg count and the shared
            // market, match and play on the mapped items, so an empty precheck throws there.
            val orderMaxBetMoneys = precheck.betSelection.orderMaxBetMoney

            // The mapping matches createMultiSelectOneBetFromPrecheck's counterpart above, except
            // that every leg gets the same betAmount rather than a per-leg amount.
            return createMultiSelectOneBet(
                wagerItems = orderMaxBetMoneys.map { orderMaxBetMoney -> PlaceBet.WagerItem(
                    betAmount = betAmount,
                    dataSource = orderMaxBetMoney.dataSource,
                    marketId = orderMaxBetMoney.marketId,
                    // 使用传入的 oddsType 参数
                    marketTypeFinally = oddsType,
                    matchId = orderMaxBetMoney.matchId,
                    // 例如：马德里竞技 v 塞尔塔
                    matchInfo = "${orderMaxBetMoney.homeTeamName.orEmpty()} v ${orderMaxBetMoney.awayTeamName.orEmpty()}".trim(),
                    matchName = orderMaxBetMoney.tourname.orEmpty(),
                    matchProcessId = orderMaxBetMoney.matchProcessId.toLongOrNull(),
                    matchType = orderMaxBetMoney.matchType,
                    oddFinally = orderMaxBetMoney.oddsFinally,
                    odds = orderMaxBetMoney.oddsValue,
                    placeNum = null,
                    playId = orderMaxBetMoney.playId,
                    playName = orderMaxBetMoney.betTypeName.orEmpty(),
                    // 玩法选项名称（优先使用 betOn，为空时使用 playOptions）
                    playOptionName = orderMaxBetMoney.betOn.orEmpty().ifEmpty { orderMaxBetMoney.playOptions },
                    playOptions = orderMaxBetMoney.playOptions,
                    playOptionsId = orderMaxBetMoney.playOptionId,
                    scoreBenchmark = orderMaxBetMoney.scoreBenchmark,
                    sportId = orderMaxBetMoney.sportId,
                    // OB 体育名
                    sportName = SportId.OB.sportName(orderMaxBetMoney.sportId.toIntOrNull() ?: 0),
                    tournamentId = orderMaxBetMoney.tournamentId,
                    tournamentLevel = orderMaxBetMoney.tournamentLevel,
                    marketValue = orderMaxBetMoney.marketValue ?: orderMaxBetMoney.handicap,
                ) },
                automaticallyAcceptHigherOdds = automaticallyAcceptHigherOdds,
                isHKOddsType = isHKOddsType,
                deviceImei = deviceImei,
                confirmationWagerStatus = confirmationWagerStatus,
                fpId = fpId,
                userId = userId
            )
        }
        
        /**
         * Wraps one group that the caller built, with no validation and no default filling, so its
         * WagerItems keep whatever frontBetId and olBetOnlyId they already have. There is no
         * userId or fpId parameter: the user id always comes from user storage under "ob_cuid".
         * openMiltSingle is 1.
         */
        @JvmStatic
        @JvmOverloads
        fun createSingleBet(
            betSelectionItem: PlaceBet.BetSelectionItem,
            automaticallyAcceptHigherOdds: Int? = null,
            isHKOddsType: Boolean = false,
            deviceImei: String? = null,
            confirmationWagerStatus: Boolean = false
        ): PlaceBet {
            // Arguments left out keep the constructor defaults: currencyCode "CNY", deviceType
            // "3", and null tenantId, preBet, developers, timeZone, betModeType, frontBetIds,
            // olBetOnlyIds and fpId.
            return PlaceBet(
                seriesOrders = listOf(betSelectionItem),
                deviceImei = deviceImei.takeIf { !it.isNullOrBlank() } ?: run { "deviceImei" },
                userId = App.storageManager.userStorage().getString("ob_cuid"),
                acceptOdds = automaticallyAcceptHigherOdds,
                openMiltSingle = 1,
                isHKOddsType = isHKOddsType,
                confirmationWagerStatus = confirmationWagerStatus
            )
        }

        /**
         * Works like createSingleBet but sends the caller's whole list as seriesOrders and sets
         * openMiltSingle to 0. The list is not checked, so an empty list yields a request with no
         * groups.
         */
        @JvmStatic
        @JvmOverloads
        fun createComboBet(
            betSelectionItems: List<PlaceBet.BetSelectionItem>,
            automaticallyAcceptHigherOdds: Int? = null,
            isHKOddsType: Boolean = false,
            deviceImei: String? = null,
            confirmationWagerStatus: Boolean = false
        ) : PlaceBet {
            // Unlike the multi factories, no frontBetIds or olBetOnlyIds are built here, and the
            // groups are sent exactly as the caller built them.
            return PlaceBet(
                seriesOrders = betSelectionItems,
                deviceImei = deviceImei.takeIf { !it.isNullOrBlank() } ?: run { "deviceImei" },
                userId = App.storageManager.userStorage().getString("ob_cuid"),
                acceptOdds = automaticallyAcceptHigherOdds,
                openMiltSingle = 0,
                isHKOddsType = isHKOddsType,
                confirmationWagerStatus = confirmationWagerStatus
            )
        }

        /**
         * Turns one bet's OB platform model into a leg, using the amount and oddsType the caller
         * supplies; the caller then groups these legs for createSingleBet or createComboBet.
         */
        @JvmStatic
        fun createWagerItem(
            betAmount: String,
            oddsType: String,
            iBet: IBet
        ): PlaceBet.WagerItem {
            // The !! throws NullPointerException when the bet has no OB model, and nothing here
            // catches it.
            val obModel = iBet.platform.ob!!
            // Copies fields straight from the OB model. placeNum and scoreBenchmark are null, and
            // marketValue, excellentOddsBet, frontBetId and olBetOnlyId keep their null defaults,
            // unlike the precheck mapping, which fills scoreBenchmark and marketValue.
            return PlaceBet.WagerItem(
                betAmount = betAmount,
                dataSource = obModel.dataSource,
                marketId = obModel.marketId,
                marketTypeFinally = oddsType,
                matchId = obModel.matchId,
                matchInfo = obModel.matchInfo,
                matchName = obModel.matchName,
                matchProcessId = obModel.matchProcessId,
                matchType = obModel.matchType,
                oddFinally = obModel.oddFinally,
                odds = obModel.odds,
                placeNum = null,
                playId = obModel.playId,
                playName = obModel.playName,
                playOptionName = obModel.playOptionName,
                playOptions = obModel.playOptions,
                playOptionsId = obModel.playOptionsId,
                scoreBenchmark = null,
                sportId = obModel.sportId,
                sportName = obModel.sportName,
                tournamentId = obModel.tournamentId,
                tournamentLevel = obModel.tournamentLevel
            )
        }

        @JvmStatic
        fun createConfirmationPendingWagerStatus(
            orderNos: String,
            betUiModel: BetUiModel,
        ): ConfirmationPendingWagerStatus = ConfirmationPendingWagerStatus(
            orderNos = orderNos,
            betUiModel = betUiModel
        )

    }
}
