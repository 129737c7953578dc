/*
 * Builds the request body for fetching bet details: a Request pairs a Bet (the selection ids per
 * leg) with a BetSelection (the per-leg odds and market data) and an odds type. The companion
 * factories are the entry points: single and combo bets are wrapped as given, while
 * multi-select-one correct score and multi-single bets first check their leg lists and then write
 * series settings onto the caller's leg objects before wrapping them. Properties marked @Transient
 * keep their values in memory but are skipped by Java serialization.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import java.io.Serializable

/**
 * 投注详细信息请求参数
 */
class BetInfoRequest : Serializable {

    /**
     * Top-level payload and the only type the factories return; bet.idList and
     * betSelection.orderMaxBetMoney are expected to describe the same legs, which only the
     * multi-select-one and multi-single factories check by comparing their sizes.
     */
    data class Request(
        var bet: Bet,
        var betSelection: BetSelection,
        var oddsType:String,
    ) : Serializable, IBetInfoRequest

    data class Bet(
        var idList: List<Info>
    ): Serializable, IBetInfoRequest {
        data class Info(
            var sportId: String,                         //	String	是	体育ID
            var matchInfoId: String,                     //	String	是	赛事id
            var marketId: String,                        //	String	是	盘口id
            var oddsId: String,                          //	String	是	赔率id
            var chpid: String? = null,                   //	String	否	串关中该idList下已选的第一个赔率id
            var hasHandicapValue: Boolean = false,       //	boolean	否	当前赔率是否有盘口值
            var oddsType: String? = null,                //	String	否	赔率显示类型
            var playId: String,                          //	String	是	玩法id
            var placeNum: Int? = null,                    //	Integer	否	串关该项的选择数
            var matchType: Int,
            @Transient var supportHKhandicap: Boolean? = null,
            @Transient val canComboSelection: Boolean? = null,
        ) : Serializable
    }

    data class BetSelection(
        var orderMaxBetMoney: List<OrderMaxBetMoney>
    ): Serializable, IBetInfoRequest {
        /**
         * One leg's pricing and market data; seriesType and openMiltSingle are overwritten by the
         * multi-select-one and multi-single factories, and deviceType defaults to "3" unless set.
         */
        data class OrderMaxBetMoney(
            var dataSource: String,                      //	String	是	数据源
            var marketId: String,                        //	String	是	盘口id
            var matchId: String,                         //	String	是	赛事id
            var matchProcessId: String,                  //	String	是	赛事进程id
            var matchType: Int,                        //	Integer	是	赛事类型	3.冠军盘
            var oddsFinally: String,                     //	String	是	赔率
            var oddsValue: Long,                         //	Long	是	赔率值
            var playOptionId: String,                    //	String	是	盘口选项id
            @Transient var betOn: String? = null,                //	String	否
            var playId: String,                       //	String	是	玩法id
            @Transient var betTypeName: String? = null,               //	String	否	盘口内容
            @Transient var homeTeamName: String? = null,              //	String	否	主队名
            @Transient var awayTeamName: String? = null,              //	String	否	客队名
            @Transient var betTeam: String? = null,                   //	String	否	投注队伍
            @Transient var handicap: String? = null,                  //	String	否	盘口	让球/大小盘口
            @Transient var fromMainBetItemList: Boolean = false,      //	boolean	否	从主盘列表点击的
            @Transient var homeTeamScore: String? = null,             //	String	否	串关投注 主队分数
            @Transient var awayTeamScore: String? = null,             //	String	否	串关投注 客队分数
            @Transient var championsLeagueYear: String? = null,        //	String	否	欧冠最新赛季
            var playOptions: String,                 //	String	是	盘口分数
            var scoreBenchmark: String? = null,             //	String	否	得分基准值
            var seriesType: String,                   //	String	是	串关类型  1=多注单投 100=多选中一波胆
            var sportId: String,                      //	String	是	体育ID
            var tournamentId: String,               //	String	是	联赛id
            var tournamentLevel: Int,               //	Integer	是	联赛级别
            @Transient var tourname: String? = null,                  //	String	否	联赛名
            var userId: String? = null,                    //	String	否	用户id
            var tenantId: String? = null,                  //	String	否	租户id
            var deviceType: String = "3",                    //	String	是	默认3
            var openMiltSingle: Int? = null,               //	Integer  	否 	多单时传1
            var marketValue: String? = null,               //	String  	否	盘口值
            var excellentOddsBet: Int? = null               //	Integer  	否 	是否追加卓越赔率投注 0：否，1：是
            ) : Serializable {
            // True only when matchType is 3, the value the matchType field comment marks as an
            // outright market.
            fun isChampionLeague(): Boolean {
                return matchType == 3
            }
        }
    }

    companion object {
        /** 由已封装的参数直接创建请求*/
        @JvmStatic
        fun createBetInfoRequest(
            betInfo: BetInfoRequest.Bet,
            orderMaxBetMoney: BetInfoRequest.BetSelection, oddsType: String
        ): Request {
            // No validation and no copying: the given Bet and BetSelection objects are placed into
            // the request as they are.
            return Request(betInfo, orderMaxBetMoney, oddsType)
        }

        /** 串关，由投注项列表封装*/
        @JvmStatic
        fun createComboBetInfoRequest(
            betInfo: List<BetInfoRequest.Bet.Info>,
            orderMaxBetMoney: List<BetInfoRequest.BetSelection.OrderMaxBetMoney>,
            oddsType: String
        ): Request {
            // Combo legs are wrapped without checks, so mismatched or empty lists pass through
            // unchanged.
            val betInfoRequestBet = BetInfoRequest.Bet(betInfo)
            val betInfoRequestBetSelection =
                BetInfoRequest.BetSelection(orderMaxBetMoney)
            return createBetInfoRequest(
                betInfoRequestBet,
                betInfoRequestBetSelection,oddsType
            )
        }

        /** 多选中一波胆*/
        @JvmStatic
        fun createMultiSelectOneBetInfoRequest(
            betInfo: List<BetInfoRequest.Bet.Info>,
            orderMaxBetMoney: List<BetInfoRequest.BetSelection.OrderMaxBetMoney>,
            oddsType: String
        ): Request {
            // Checked first, so an empty list never reaches the set checks below; with
            // MULTI_SELECT_ONE_MIN_LEGS = 3, a two-leg list throws here.
            if (orderMaxBetMoney.size < MULTI_SELECT_ONE_MIN_LEGS) {
                throw IllegalArgumentException("多选中一波胆至少需要选满 $MULTI_SELECT_ONE_MIN_LEGS 个投注项")
            }
            // Rejects lists of different lengths, e.g. three legs in orderMaxBetMoney but two in
            // betInfo.
            require(betInfo.size == orderMaxBetMoney.size) {
                "多选中一波胆 betInfo 与 orderMaxBetMoney 腿数必须一致"
            }
            // Collapsing the playIds into a set and requiring size 1 forces every leg onto the
            // same play, and that play must be one of MULTI_SELECT_ONE_PLAY_IDS.
            require(
                orderMaxBetMoney.map { it.playId }
                    .toSet()
                    .let { playIds ->
                        playIds.size == 1 && playIds.first() in MULTI_SELECT_ONE_PLAY_IDS
                    }
            ) {
                "多选中一波胆必须为同一玩法, 且 playId 属于 1100487/1100488/1100489"
            }
            // Every leg must share one marketId.
            require(
                orderMaxBetMoney.map { it.marketId }
                    .toSet()
                    .size == 1
            ) {
                "多选中一波胆三腿必须为同一盘口"
            }
            // Every leg must share one matchId.
            require(
                orderMaxBetMoney.map { it.matchId }
                    .toSet()
                    .size == 1
            ) {
                "多选中一波胆三腿必须为同一赛事"
            }
            // Duplicate scores shrink the set: three legs with playOptions "1-0", "1-0" and "2-1"
            // give a set of size 2, not 3, so the request is rejected.
            require(
                orderMaxBetMoney.map { it.playOptions }
                    .toSet()
                    .size == orderMaxBetMoney.size
            ) {
                "多选中一波胆每腿比分必须互不相同"
            }
            // Mutates the caller's leg objects in place; since every check runs before this loop,
            // a failed check leaves the legs unchanged.
            orderMaxBetMoney.forEach { item ->
                item.seriesType = MULTI_SELECT_ONE_SERIES_TYPE
                // Set to 0 here, whereas multi-single sets 1.
                item.openMiltSingle = 0
            }
            return Request(
                Bet(betInfo),
                BetSelection(orderMaxBetMoney),
                oddsType
            )
        }

        /** 多注单投*/
        @JvmStatic
        fun createMultiSingleBetInfoRequest(
            betInfo: List<BetInfoRequest.Bet.Info>,
            orderMaxBetMoney: List<BetInfoRequest.BetSelection.OrderMaxBetMoney>,
            oddsType: String
        ): Request {
            // Together with the next check this bounds the leg count to 2..10, e.g. one leg or
            // eleven legs throw IllegalArgumentException.
            if (orderMaxBetMoney.size < MULTI_SINGLE_MIN_LEGS) {
                throw IllegalArgumentException("多注单投至少需要 $MULTI_SINGLE_MIN_LEGS 个投注项")
            }
            if (orderMaxBetMoney.size > MULTI_SINGLE_MAX_LEGS) {
                throw IllegalArgumentException("投注数量不能超过${MULTI_SINGLE_MAX_LEGS}注!")
            }
            // Same length rule as multi-select-one; unlike it, there are no same-play, same-market
            // or same-match checks.
            require(betInfo.size == orderMaxBetMoney.size) {
                "多注单投 betInfo 与 orderMaxBetMoney 腿数必须一致"
            }
            // As with multi-select-one, all checks come first, so the caller's legs are only
            // modified once the list is accepted.
            orderMaxBetMoney.forEach { item ->
                item.seriesType = MULTI_SINGLE_SERIES_TYPE
                item.openMiltSingle = MULTI_SINGLE_OPEN_MILT_SINGLE
                // Only a missing value is defaulted to 0; an explicit 1 set by the caller is kept.
                if (item.excellentOddsBet == null) {
                    item.excellentOddsBet = 0
                }
            }
            return Request(
                Bet(betInfo),
                BetSelection(orderMaxBetMoney),
                oddsType
            )
        }

        /** 单关所需要的请求*/
        @JvmStatic
        fun createSingleBetInfoRequest(
            betInfo: BetInfoRequest.Bet.Info,
            orderMaxBetMoney: BetInfoRequest.BetSelection.OrderMaxBetMoney,
            oddsType: String
        ): Request {
            // Wraps the single leg in one-element ArrayLists without any checks.
            return Request(
                Bet(arrayListOf(betInfo)),
                BetSelection(arrayListOf(orderMaxBetMoney)),
                oddsType
            )
        }
        /**
         * Series and leg-count settings used by the multi-select-one and multi-single factories.
         */
        const val MULTI_SELECT_ONE_SERIES_TYPE = "100"
        const val MULTI_SELECT_ONE_MIN_LEGS = 3
        /**
         * Private, unlike the other settings, and used only in the multi-select-one playId check.
         */
        private val MULTI_SELECT_ONE_PLAY_IDS = setOf("1100487", "1100488", "1100489")
        const val MULTI_SINGLE_SERIES_TYPE = "1"
        const val MULTI_SINGLE_OPEN_MILT_SINGLE = 1
        const val MULTI_SINGLE_MIN_LEGS = 2
        const val MULTI_SINGLE_MAX_LEGS = 10
    }
}
