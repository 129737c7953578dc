/*
 * Holds a paged response of bet records and turns their raw codes and text into display values.
 * BettingSlipResponse carries paging totals plus records, either as a map of grouped results or as
 * a flat list. getRecordsFromMap merges the map's groups into one list. Each RecordDetailResponse
 * describes one order and holds its selections as Detail and OrderVOS entries. The helpers on
 * these types map numeric or string status codes to labels, and parse matchInfo, settleScore and
 * score strings into team names and scores. No instance state changes after construction; every
 * helper only derives a value.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import android.util.ArrayMap
import androidx.annotation.Keep
import com.welvarix.sport.sdk.core.network.utils.SportTimePartUtils
import com.welvarix.sport.sdk.core.network.utils.millisecondsTommssText
import java.io.Serializable

@Keep
data class BettingSlipResponse(
    val betTotalAmount: String,
    val profit: String,
    val hasNext: Boolean,
    val hasPrevious: Boolean,
    val record:ArrayMap<String,RecordsResponse>?,
    val records: List<RecordDetailResponse>? = emptyList(),
    val searchCount: Boolean,
    val size: String,
    val total: String,
    val current: String,
    val pages: String,
    val optimizeCountSql: Boolean,
    val ascs: Any?,
    val descs: Any?
) : Serializable {
    // 获取所有记录
    fun getRecordsFromMap(recordMap: ArrayMap<String,RecordsResponse>?): List<RecordDetailResponse> {
        // A null map gives an empty list. Otherwise the data list of every group is appended in
        // the map's iteration order.
        return recordMap?.let { record ->
            val allRecords = mutableListOf<RecordDetailResponse>()
            for ((key, value) in record) {
                /**
                 * data is non-null in RecordsResponse, so a group with no records adds nothing.
                 * For example, groups holding 2 and 3 records give a list of 5.
                 */
                allRecords.addAll(value.data)
            }
            allRecords
        } ?: emptyList()
    }
    /**
     * 注单记录
     */
    data class RecordDetailResponse(
        val acCode: String,
        val addition: Int,
        val betTime: String,
        val betTimeStr: String,
        val langCode: String,
        val managerCode: Int,
        val marketType: String,
        val backAmount: Double?,
        val orderNo: String,
        val orderVOS: List<OrderVOS>?,
        val detailList: List<Detail>?,
        val seriesSum: Int,
        val seriesType: String,
        /// 串关具体类型
        val seriesValue: String,
        val enablePreSettle: Boolean,
        val initPresettleWs: Boolean,
        val maxCashout: Double?,
        val maxWinAmount: Double,
        val orderAmountTotal: Double,
        val orderStatus: String,
        val odds: String?,
        val outcome: Int?,
        val preBetAmount: Double?,
        val frontSettleAmount: String?,
        val preSettleBetAmount: Double?,
        val preSettleOrderStatus: Int?,
        val profitAmount: Double?,
        val settleTime: String?,
        val settleType: Int?,
        val id: String?,
        val modifyTime: String?,
        val modifyTimeStr: String?,
        val languageName: String?,
        val orderType: Int?,
        val preOrder: Any?,
        val preOrderStatus: Any?,
        val preOrderVoList: Any?,
        val settledAmount: Any?
    ):Serializable{

        /**
         * Only the exact codes "EU" and "HK" get fixed labels. Any other marketType, including an
         * empty one, is returned as it is. Detail and OrderVOS repeat the same mapping.
         */
        fun getOddsType():String{
            if (marketType == "EU"){
                return "欧洲盘"
            } else if (marketType == "HK"){
                return "香港盘"
            }
            return marketType
        }

        // 是否为单注投注
        fun isSingleBet(): Boolean {
            // A seriesType of exactly "1" marks a single bet, and every other value is treated as
            // not single. Putting the literal first keeps the comparison free of receiver
            // concerns.
            return "1" == seriesType
        }

        /**
         * Status "0" and "1" both give the success label. Codes other than "0" to "4" give an
         * empty string rather than failing.
         */
        fun betConfirmationStatus(): String {
            return when (orderStatus) {
                "0",
                "1" -> "投注成功"

                "2" -> "注单已取消"
                "3" -> "待确认"
                "4" -> "投注失败"
                else -> ""
            }
        }
        /**
         * Converts orderStatus into a separate status code set used by the UI model. "0" becomes
         * "1", "1" becomes "6", "4" becomes "5", "2" and "3" pass through unchanged, and unknown
         * codes become "".
         */
        fun getOrderStatusForUiModel(): String {
            return when (orderStatus) {
                "0" ->"1"
                "1" -> "6"
                "2" -> "2"
                "3" -> "3"
                "4" ->"5"
                else -> ""
            }
        }
        /**
         * outcome is read only when orderStatus is "1". For any other status listed, the order
         * status alone decides the text, and unlisted statuses give "".
         */
        fun getOrderStatusText(): String {
            // 投注状态
            return when (orderStatus) {
                "1" -> {
                    // A null outcome gives an empty label. Codes outside 2..8, such as 0 or 9,
                    // fall through and show as their raw digits, so 9 displays as "9".
                    when (outcome) {
                        null -> ""
                        2 -> "走水"
                        3 -> "输"
                        4 -> "赢"
                        5 -> "赢半"
                        6 -> "输半"
                        7 -> "赛事取消"
                        8 -> "赛事延期"
                        else -> "$outcome"
                    }
                }
                "2" -> "注单取消"
                "3" -> "确认中"
                "4" ->"商家拒单"
                else -> ""
            }
        }
    }
    /**
     * One group in the record map, with summary amounts beside its records. data is non-null, and
     * getRecordsFromMap relies on this when it appends without checks.
     */
    data class RecordsResponse(
        val betAmount: Double?,
        val totalOrders: Int?,
        val profit: Double?,
        val data: List<RecordDetailResponse>
    ) : Serializable

    /***
     * 注单detailList 集合
     */
    data class Detail(
        val acceptBetOdds: Any,
        val awayName: String?,
        val backAmount: String,
        val batchNo: String,
        val beginTime: String,
        val betAmount: Any,
        val betNo: String?,
        //注单结算结果 0：无结果 2：走水 3：输 4：赢 5：赢半 6：输半 12：比赛中断 16：异常盘口 15：比赛放弃 13 未知 7: 赛事取消 8:赛事延期 11：比赛延迟
        val betResult: Int,
        // 结算状态：1.已结算
        val betStatus: Int,
        val betTime: Any,
        val cancelType: Int,
        // 玩法Id
        val childPlayId: String,
        val closingTime: String,
        val createTime: Any,
        //数据源编码
        val dataSourceCode:String,
        val firstNum: Any,
        val homeName: String?,
        val isValid: Any,
        val marketId: String,
        val marketName: String,
        //盘口类型
        val marketType: String,
        //盘口
        val marketValue: String,
        //赛事ID
        val matchId: String,
        // 球队 "$homeName v $awayName"
        val matchInfo: String?,
        val matchManageType: Int?,
        // 赛事名称
        val matchName: String,
        //赛事玩法结算标识
        val matchOver: Int,
        //赛事阶段Id
        val matchPeriodId: String?,
        val matchStatusId: Any,
        val matchTestScore: String?,
        //赛事类型 1=未来赛 2=滚球盘
        val matchType: Int?,
        //赛事视频标记
        val matchVideoTag: Int,
        val oddFinally: String,
        val oddsValue: Long,
        val optionValue: String,
        val orderAmountTotal: String,
        val orderNo: String,
        // 冠军玩法赛事年份
        val outrightYear: String,
        //赛事期数
        val phase: String,
        val placeNum: Double?,
        //玩法Id
        val playId: Int,
        //玩法名称
        val playName: String,
        //投注类型名称
        val playOptionName: String,
        //投注类型
        val playOptions: String,
        // 投注项ID
        val playOptionsId: String,
        val playOptionsRange: String,
        // 注单备注
        val remark: String,
        val riskEvent: String,
        //实时赛事比分
        val score: String?,
        val scoreBenchmark: String?,
        val secondNum: Any,
        //滚球时间，单位秒
        val secondsMatchStart: String?,
        //赛事全场总比分
        val settleScore: String?,
        val sportId: Int,
        val sportName: String,
        val startTime: String,
        val tournamentId: String,
        //联赛 图标
        val tournamentPic: String?,
        val uid: Any,
        val userId: String,
        /**
         * day=日期	matchDay	string
         * matchProcessId=赛事进程	matchProcessId	integer
         * originalMarketValue=原始盘口	originalMarketValue	string
         * thirdMatchId=第三方赛事id	thirdMatchId	string
         * tournamentLevel=联赛级别	tournamentLevel	integer
         */
        val matchDay: String?,
        val matchProcessId: Int?,
        val originalMarketValue: String?,
        val thirdMatchId: String?,
        val tournamentLevel: Int?
    ):Serializable{

        // Returns six slots: home name, away name, settled home and away scores, then the scores
        // taken from matchInfo. Any slot left unfilled stays "". Outright bets return a
        // one-element list instead, so callers must check the size before indexing.
        fun getParticipantList(): MutableList<String> {
            // matchType() yields the outright label for any matchType other than 1 or 2, including
            // null.
            if (matchType() == "冠军") return mutableListOf("冠军投注")
            val participantList = mutableListOf("", "", "", "", "", "")
            val settleScores = getHomeAndAwaySettleScores()
            val matchInfoStr = matchInfo
            if (!matchInfoStr.isNullOrBlank()) {
                // The pattern reads a lazy home name, "v" with optional spaces around it, a lazy
                // away name, and an optional trailing "(digits-digits)". For example, "A v B(2-1)"
                // gives "A", "B", "2", "1". Without the parentheses the two score groups
                // destructure to "". A string with no "v" gives no match and leaves every slot
                // blank.
                val regex = Regex("(.+?)\\s*v\\s*(.+?)(?:\\((\\d+)-(\\d+)\\))?$")
                val matchResult = regex.find(matchInfoStr)
                matchResult?.destructured?.let { (home, away, score1, score2) ->
                    participantList[0] = home.trim()
                    participantList[1] = away.trim()
                    // If matchPeriodId is not "999" and the bet is not settled (betStatus 1), the
                    // matchInfo scores go into slots 4 and 5. Otherwise the settled scores go into
                    // slots 2 and 3.
                    if (matchPeriodId != "999"&&betStatus!=1){
                        participantList[4] = score1 // 主队分数
                        participantList[5] = score2
                    }else {
                        // Slots 2 and 3 are filled only when both parsed scores are non-blank. For
                        // example, settleScore "3-1" gives "3" and "1".
                        if (settleScores.size > 1 && settleScores[0].isNotBlank() && settleScores[1].isNotBlank()) {
                            participantList[2] = settleScores[0] // 主队分数
                            participantList[3] = settleScores[1] // 客队分数
                        }
                    }
                }
            }
            return participantList
        }
        // 获取赛事阶段展示文字
        fun timePart(): String? {
            // Returns whatever SportTimePartUtils.obTimePart gives for sportId and matchPeriodId.
            // matchPeriodId may be null here, and the result may also be null.
            return SportTimePartUtils.obTimePart(sportId, matchPeriodId)
        }
        // 注单类型  赛前 滚球 冠军
        fun matchType(): String {
            // 1 gives the pre-match label and 2 gives the live label. Any other value, including
            // null, gives the outright label.
            return if (1 == matchType){
                "赛前"
            }else if (2 == matchType){
                "滚球"
            }else {
                "冠军"
            }
        }
        // 获取主客队比分
        fun getHomeAndAwaySettleScores(): List<String> {
            // 优先从 settleScore 解析
            settleScore?.let {
                // settleScore is used only when it is non-blank and contains "-". Only the home
                // part is cut at its first space. Otherwise the method falls through to the score
                // field.
                if (it.isNotBlank() && it.contains("-")) {
                    val settleScores = it.split("-")
                    return if (settleScores.size > 1) {
                        listOf(
                            settleScores[0].substringBefore(" "),
                            settleScores[1]
                        )
                    } else {
                        listOf("", "")
                    }
                }
            }
            // 从 score 字段解析：S1|主队:客队
            score?.let {
                // For example, ["S1|2:1","S2|1:0"] loses its brackets, is split on commas and has
                // its quotes trimmed. The entry starting with "S1|" then yields "2:1", which
                // becomes ["2","1"]. A missing S1 entry, a blank value, no colon, or any exception
                // gives two blanks.
                return try {
                    it.trim('[', ']')
                        .split(",")
                        .map { str -> str.trim('"') }
                        .find { str -> str.startsWith("S1|") }
                        ?.substringAfter("S1|")
                        ?.takeIf { str -> str.isNotBlank() }
                        ?.split(":")
                        ?.takeIf { parts -> parts.size >= 2 }
                        ?.let { parts -> listOf(parts[0], parts[1]) }
                        ?: listOf("", "")
                } catch (e: Exception) {
                    listOf("", "")
                }
            }
            // Reached when both fields are null, or when settleScore is unusable and score is
            // null.
            return listOf("", "")
        }
        // 根据盘口类型 显示对应类型盘  港盘/欧盘
        fun getOddsType():String{
            // Uses the same EU/HK label mapping as the order-level getOddsType.
            if (marketType == "EU"){
                return "欧洲盘"
            } else if (marketType == "HK"){
                return "香港盘"
            }
            return marketType
        }
        // 判断是否是滚球
        fun isLive():Boolean{
            // A bet counts as live only when matchType is 2 and matchOver is not 1.
            return this.matchType != null &&
                    2 == matchType && matchOver != 1
        }
        // 获取滚球时间，单位秒
        fun getMinutesMatchStart():String{
            // Only live bets with a non-null secondsMatchStart produce text. Every other case
            // returns "".
            return if (isLive()&& secondsMatchStart !=null){
                // The text is parsed as a double and truncated, so "125.7" becomes 125.
                // Non-numeric text becomes 0.
                val seconds = secondsMatchStart?.toDoubleOrNull()?.toLong() ?: 0L
                // Zero or negative values give "". A null from the formatter also falls back to
                // "".
                if (seconds > 0L) seconds.millisecondsTommssText() ?: "" else ""
            }else{
                ""
            }
        }
        // betResult 0 shows the no-result label only once betStatus is 1 (settled), and "" before
        // that. Unlisted codes such as 1 or 9 show as their digits.
        fun wagerItemSettlementStatus(): String {
            return when (betResult) {
                0 -> {
                    if (betStatus == 1)
                        "无结果"
                    else
                        ""
                }
                4 -> "赢"
                3 -> "输"
                2 -> "走水"
                5 -> "赢半"
                6 -> "输半"
                7 -> "赛事取消"
                8 -> "赛事延期"
                11 -> "比赛延迟"
                12 -> "比赛中断"
                13 -> "未知"
                15 -> "比赛放弃"
                16 -> "异常盘口"
                else -> betResult.toString()
            }
        }
        // 判断是否有进行中的局
        fun containsNumberedPeriod(): Boolean {
            // 匹配第二个字符为数字，后面含有节/盘/局的玩法名称
            val regex = "^.\\d.*([节盘局]).*"
            // matches requires the whole playName to fit the pattern. "第1节让球" matches because its
            // second character is a digit and it contains 节. "全场让球" does not match.
            return playName.matches(Regex(regex))
        }
    }

    /***
     * 顶级orderVOS 集合
     */
    data class OrderVOS(
        val batchNo: String?,
        val beginTime: String,
        //betResult	注单结算结果 0：无结果 2：走水 3：输 4：赢 5：赢半 6：输半
        // 12：比赛中断 16：异常盘口 15：比赛放弃 13 未知 7: 赛事取消 8:赛事延期 11：比赛延迟
        val betResult: Int,
        val betStatus: Int,
        val cancelType: Int,
        val closingTime: String?,
        val marketId: String,
        //盘口类型
        val marketType: String,
        //盘口
        val marketValue: String,
        val matchDay: String?,
        //赛事ID
        val matchId: String,
        // 球队 --"$home v $away"
        val matchInfo: String,
        // 赛事名称
        val matchName: String,
        // 比赛类型：1=赛前，2=滚球，3=冠军
        val matchType: Int,
        val oddFinally: String,
        val oddsValue: String?,
        // 年份
        val outrightYear: String?,
        //玩法Id
        val playId: Int,
        //玩法名称
        val playName: String,
        //投注类型
        val playOptions: String,
        //投注项ID
        val playOptionsId: String,
        val scoreBenchmark: String?,
        //实时赛事比分 -- 全场比分 3-2
        val settleScore: String,
        val sportId: Int,
        val sportName: String,
        //联赛Id
        val tournamentId: String,
        //联赛 图标
        val tournamentPic: String?
    ) : Serializable {
        /**
         * seriesValue comes from the parent order record. Any value other than 单关 or 冠军 is treated
         * as a series bet and checked first, so "2串1" gives "串关 2串1" even when matchType is 3.
         */
        fun getBetTypeForDisplay(seriesValue: String): String {
            return when {
                seriesValue != "单关" && seriesValue != "冠军" -> {
                    // 串关：显示串关类型，如 "串关 2串1"
                    "串关 $seriesValue"
                }
                // A non-series bet with matchType 3 shows the outright market label. Every other
                // case joins matchType() and playName, for example "赛前 全场让球" for matchType 1.
                matchType == 3 -> {
                    // 冠军：显示冠军盘口
                    "冠军盘口"
                }
                else -> {
                    // 单关：显示比赛类型和玩法，如 "赛前 全场让球(0-1)"
                    "${matchType()} $playName"
                }
            }
        }
        // 根据盘口类型 显示对应类型盘  港盘/欧盘
        fun getOddsType():String{
            // Uses the same EU/HK label mapping as the order-level getOddsType.
            if (marketType == "EU"){
                return "欧洲盘"
            } else if (marketType == "HK"){
                return "香港盘"
            }
            return marketType
        }
        /**
         * Expects the form "全场比分 h-a". For example, "全场比分 3-2" gives ["3","2"]. Text without that
         * prefix, or without a dash after it, returns the whole settleScore in both places. A
         * blank settleScore gives two empty strings.
         */
        fun getHomeAndAwaySettleScores(): List<String>{
            if(settleScore.isNotBlank()){
                val list= settleScore.split("全场比分 ")
                if (list.size>1){
                    val scoreList = list[1].split("-")
                    return if (scoreList.size>1){
                        listOf(
                            scoreList[0],
                            scoreList[1]
                        )
                    }else{
                        listOf(
                            settleScore,
                            settleScore
                        )
                    }
                }else{
                    return listOf(
                        settleScore,
                        settleScore
                    )
                }
            }else{
                return listOf(
                    "",
                    ""
                )
            }
        }
        /* 滚球、赛前、冠军 */
        fun matchType(): String {
            // Here matchType is a non-null Int. 3, and any value other than 1 or 2, gives the
            // outright label.
            return if (1 == matchType){
                "赛前"
            }else if (2 == matchType){
                "滚球"
            }else {
                "冠军"
            }
        }
        /**
         * Returns four slots: home, away, home score, away score. Outright bets return a
         * single-element list. Because the settle parser returns a non-blank settleScore without
         * the prefix as a whole, that full text then lands in both score slots.
         */
        fun getParticipantList(): List<String> {
            if (matchType() == "冠军") return mutableListOf("冠军投注")
            val participantList = mutableListOf("", "", "", "")
            val settleScores = getHomeAndAwaySettleScores()
            val matchInfoStr = matchInfo
            // matchInfo is non-null here, so only a blank check is needed. The same pattern as
            // Detail splits names from an optional "(h-a)".
            if (matchInfoStr.isNotBlank()) {
                val regex = Regex("(.+?)\\s*v\\s*(.+?)(?:\\((\\d+)-(\\d+)\\))?$")
                val matchResult = regex.find(matchInfoStr)
                matchResult?.destructured?.let { (home, away, score1, score2) ->
                    participantList[0] = home.trim()
                    participantList[1] = away.trim()
                    // 实时比分二选一
                    if (settleScores.size >= 2 && settleScores[0].isNotBlank() && settleScores[1].isNotBlank()) {
                        participantList[2] = settleScores[0] // 主队分数
                        participantList[3] = settleScores[1] // 客队分数
                    } else {
                        participantList[2] = score1 // 主队分数
                        participantList[3] = score2 // 客队分数
                    }
                }
            }
            return participantList
        }
        /**
         * Uses the same betResult mapping as Detail. 0 shows the no-result label only after
         * settlement, and unlisted codes show their digits.
         */
        fun wagerItemSettlementStatus(): String {
            return when (betResult) {
                0 -> {
                    if (betStatus == 1)
                        "无结果"
                    else
                        ""
                }
                4 -> "赢"
                3 -> "输"
                2 -> "走水"
                5 -> "赢半"
                6 -> "输半"
                7 -> "赛事取消"
                8 -> "赛事延期"
                11 -> "比赛延迟"
                12 -> "比赛中断"
                13 -> "未知"
                15 -> "比赛放弃"
                16 -> "异常盘口"
                else -> betResult.toString()
            }
        }
    }
}
