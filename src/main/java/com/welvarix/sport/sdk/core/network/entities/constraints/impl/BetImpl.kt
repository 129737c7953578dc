/*
 * Wraps one bet selection from one of several betting platforms, whose raw fields are all
 * nullable, and exposes it through IBet with non-null values. Each getter swaps a missing value
 * for a fixed fallback such as "", "0", "0.00", 0 or false, so callers never handle null.
 * _platformIdentifier drives the two platform-specific results: the label built for the odds type
 * and whether getWinAmount subtracts the stake from the payout. getOddsChangeStatus compares the
 * current displayOdd string with a caller-supplied earlier one. As a data class, equality and copy
 * cover every constructor field.
 */
package com.welvarix.sport.sdk.core.network.entities.constraints.impl

import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

import java.io.Serializable
import java.math.BigDecimal

/**
 * 投注信息
 */
data class BetImpl(
    private val _platformIdentifier: PlatformIdentifier,//当前盘口
    private val _platform: IBet.Platform?,//盘口信息
    private val _betSelectionItems: List<IBet.BetSelection>?,
    private val _odd: Double?,//投注赔率
    private val _displayOdd: String?,//显示赔率
    private val _oddId: String?,//赔率ID
    private val _betTypeId: Int?,//投注类型Id
    private val _betTypeName: String?,//投注类型名
    private val _oddsType: String?,//赔率类型
    private val _leagueName: String?,//联赛名称
    private val _eventId: String?,//赛事Id
    private val _eventGroupId: Int?,//赛事分组Id
    private val _error: String?,//错误信息
    private val _sportName: String?,//运动种类
    private val _homeTeamName: String?,//主队名称
    private val _awayTeamName: String?,//客队名称
    private val _betOn: String?,
    private val _betTeam: String?,
    private val _handicap: String?,//让球
    private val _homeTeamScore: String?,//主队分数
    private val _awayTeamScore: String?,//客队分数
    private val _marketType: String?,//市场类型
    private val _marketSuspended: Boolean?,//单个盘口是否封盘
    private val _marketClosed: Boolean?,//单个盘口是否关闭
    private val _canComboSelection: Boolean?, //是否可以混合过关
    private val _isMatchEnded: Boolean = false // 比赛是否结束
) : Serializable, IBet {

    companion object {
        /**
         * Fixed serial version, so serialized instances stay readable as long as this constant is
         * unchanged.
         */
        private const val serialVersionUID = -4137645889863399939L
    }

    /**
     * 是否可以混合过关
     */
    override fun canComboSelection(): Boolean {
        return try {
            // Null and false both give false, so a missing flag means the selection cannot join a
            // combo bet.
            _canComboSelection == true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 获取客队名称
     */
    override val awayTeamName: String get() {
        return try {
            _awayTeamName ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 客队分数
     */
    override val awayTeamScore: String get() {
        return try {
            // An empty string also yields "0", not just null, so an unscored match shows 0 rather
            // than a blank.
            if (_awayTeamScore.isNullOrEmpty()) {
                "0"
            } else {
                _awayTeamScore
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "0"
        }
    }

    override val betOn: String get() {
        return try {
            if (_betOn.isNullOrEmpty()) {
                ""
            } else {
                _betOn
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取投注种类
     */
    override val betSelectionItems: List<IBet.BetSelection> get() = _betSelectionItems ?: listOf()

    override val betTeam: String get() {
        return try {
            if (_betTeam.isNullOrEmpty()) {
                ""
            } else {
                _betTeam
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取投注类型id
     */
    override val betTypeId: Int get() = _betTypeId ?: 0

    /**
     * 获取投注类型名称
     */
    override val betTypeName: String get() = _betTypeName ?: ""

    /**
     * A missing display odd becomes "0.00", which getOddsChangeStatus parses as 0.0 and reports as
     * LOCKED.
     */
    override val displayOdd: String get() = _displayOdd ?: "0.00"

    /**
     * 获取错误信息
     */
    override val errors: String get() {
        return try {
            _error?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 0 stands for a missing group id, so callers cannot tell an absent value from a real 0.
     */
    override val eventGroupId: Int get() = _eventGroupId ?: 0

    override val eventId: String get() {
        return try {
            _eventId?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取让球
     */
    override val handicap: String get() {
        return try {
            // The match ignores case and also catches embedded text, so "NULL" or "0.5/null" both
            // give an empty handicap.
            if (_handicap.isNullOrEmpty() || _handicap.contains("null", true)) {
                ""
            } else {
                _handicap
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 主队名称
     */
    override val homeTeamName: String get() {
        return try {
            _homeTeamName?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    override val homeTeamScore: String get() {
        return try {
            if (_homeTeamScore.isNullOrEmpty()) {
                "0"
            } else {
                _homeTeamScore
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "0"
        }
    }

    /**
     * 获取联赛名称
     */
    override val leagueName: String get() = _leagueName ?: ""

    /**
     * 市场类型
     */
    override val marketType: String get() {
        return try {
            if (_marketType.isNullOrEmpty()) {
                ""
            } else {
                _marketType
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取投注赔率
     */
    override val odd: Double get() = _odd ?: 0.0

    /**
     * 获取赔率ID
     */
    override val oddId: String get() {
        return try {
            // A null or empty id is reported as "0".
            if (_oddId.isNullOrEmpty()) {
                "0"
            } else {
                _oddId
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Example: previous "1.80" and current displayOdd "1.95" give UP, and "1.95" against "1.95"
     * gives NORMAL.
     */
    override fun getOddsChangeStatus(previousDisplayOdd: String): OddsChangeStatus {
        // 1. 初始状态：还没有之前的对比基准
        if (previousDisplayOdd.isNullOrEmpty()) {
            // This check runs before the lock check, so an empty baseline gives INIT even when the
            // current odd is 0.
            return OddsChangeStatus.INIT
        }

        // 解析当前赔率与上一次赔率（当前赔率无法解析时兜底为 0.0）
        val currentOdd = displayOdd.toDoubleOrNull() ?: 0.0
        val previousOdd = previousDisplayOdd.toDoubleOrNull()

        // 2. 锁盘状态：赔率为 0 或小于 0（视为赔率不存在/封盘）
        if (currentOdd <= 0.0) {
            // A current odd of 0, a negative one or an unparsable one counts as locked, whatever
            // the previous value was.
            return OddsChangeStatus.LOCKED
        }

        // 3. 正常状态：上一次赔率无法解析
        if (previousOdd == null) {
            // Reached only with a valid positive current odd and an unparsable baseline, so no
            // arrow is shown.
            return OddsChangeStatus.NORMAL
        }

        // 4. 比较赔率涨跌
        return when {
            currentOdd > previousOdd -> OddsChangeStatus.UP
            currentOdd < previousOdd -> OddsChangeStatus.DOWN
            else -> OddsChangeStatus.NORMAL
        }
    }

    /**
     * 获取赔率类型
     */
    override val oddsType: String get() {
        return try {
            if (_oddsType.isNullOrEmpty()) {
                ""
            } else {
                _oddsType
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "0"
        }
    }

    override val oddsTypeText: String get() {
        val typeText = _oddsType
        // Both null and whitespace-only types give an empty label before any platform lookup.
        if (typeText.isNullOrBlank()) return ""
        // Each platform uses its own codes for the same odds formats, so the same code can mean
        // different things. Any code not matched is returned as it is.
        val text = when (_platformIdentifier) {
            PlatformIdentifier.BTI -> {
                when (typeText) {
                    "decimal" -> "欧洲盘"
                    "hk" -> "香港盘"
                    else -> typeText
                }
            }

            PlatformIdentifier.IM -> {
                // IM sends numeric codes, so "3" maps to 欧洲盘 while on FB "1" does.
                when (typeText.toInt()) {
                    1 -> "马来盘"
                    2 -> "香港盘"
                    3 -> "欧洲盘"
                    4 -> "印尼盘"
                    else -> typeText
                }
            }

            PlatformIdentifier.FB -> {
                when (typeText.toInt()) {
                    1 -> "欧洲盘"
                    2 -> "香港盘"
                    else -> typeText
                }
            }

            PlatformIdentifier.OB -> {
                // OB codes are matched with their case, so "eu" falls through and is returned
                // unchanged.
                when (typeText) {
                    "EU" -> "欧洲盘"
                    "HK" -> "香港盘"
                    else -> typeText
                }
            }

            else -> typeText
        }
        return text
    }

    /**
     * 赔率的平台信息
     */
    override val platform: IBet.Platform get() = _platform ?: IBet.Platform()

    /**
     * 获取运动种类
     */
    override val sportName: String get() {
        return try {
            if (_sportName.isNullOrEmpty()) {
                ""
            } else {
                _sportName
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取可赢金额
     */
    override fun getWinAmount(betAmount: Double): String {
        return try {
            // Both factors are built from their decimal string forms before multiplying, so the
            // product avoids extra binary rounding. Example: odd 1.85 and stake 100 give 185.0.
            var winAmount = BigDecimal(_odd.toString()).multiply(BigDecimal(betAmount.toString()))
                .toDouble()
            // A negative product returns "0.00" at once, before any platform adjustment.
            if (winAmount < 0) {
                return "0.00"
            }
            // Subtracting the stake turns the gross payout into net profit. This happens for BTI
            // always, IM code 3, FB code 1 and OB "EU". Example: BTI with 1.85 and 100 gives
            // 85.00, while IM with code 2 keeps 185.00.
            when (_platformIdentifier) {
                PlatformIdentifier.BTI -> {
                    winAmount -= betAmount
                }
                PlatformIdentifier.IM -> {
                    when (_oddsType?.toInt()) {
                        3 -> winAmount -= betAmount
                    }
                }
                PlatformIdentifier.FB -> {
                    when (_oddsType?.toInt()) {
                        // FB code 1 subtracts directly. For other FB codes, only bet types whose
                        // names start with 胜负 or 独赢 have the stake subtracted.
                        1 -> winAmount -= betAmount
                        else -> {
                            //胜负、独赢
                            if (!_betTypeName.isNullOrEmpty() && (_betTypeName.startsWith("胜负") || _betTypeName.startsWith(
                                    "独赢"
                                ))
                            ) {
                                winAmount -= betAmount
                            }
                        }
                    }

                }
                PlatformIdentifier.OB -> {
                    when (_oddsType) {
                        "EU" -> winAmount -= betAmount
                    }
                }
                else -> {}
            }
            "${winAmount.toStringWithTwoDigits()}"
        } catch (e: Exception) {
            // A null _odd becomes the text "null", which BigDecimal rejects. A non-numeric
            // oddsType on IM or FB fails in toInt. Both cases end here and give "0.00".
            e.printStackTrace()
            "0.00"
        }
    }

    override val isMarketClosed: Boolean get() {
        return try {
            // Only an explicit true closes the market, so a missing flag reads as open.
            _marketClosed == true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override val isMarketSuspended: Boolean get() {
        return try {
            // Null reads as not suspended, the same rule as isMarketClosed.
            _marketSuspended == true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override val isMatchEnded: Boolean get() {
        // Unlike the other flags, this one is not nullable and defaults to false when the
        // constructor leaves it out.
        return _isMatchEnded
    }
}
