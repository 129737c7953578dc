/*
 * Turns backend error results into SdkException values that carry a code string, display text, a
 * platform description, an optional payload, the request URL and the RequestTag. Each nested
 * object handles one backend's input shape: IM reads an integer code plus the raw OkHttp Response,
 * and FB, BTI, OB and APP take parsed result objects plus the HttpUrl. In each, a few special
 * codes (illegal IP, login expired, maintenance) are checked first and get fixed resource strings,
 * and other codes fall through to a code-to-text table. IM, OB and APP may return null so that the
 * caller raises nothing. APP can also trigger re-login, parameter rebuilding or a maintenance
 * notice through App, and FB writes to the tag. Branches that read string resources need
 * App.context to be available.
 */
package com.welvarix.sport.sdk.core.common

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.data.bti.model.BTIErrorHttpResult
import com.welvarix.sport.sdk.core.data.fb.model.FBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.request.RequestBuilder
import com.welvarix.sport.sdk.core.network.exception.SdkException
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import okhttp3.HttpUrl
import okhttp3.Response

/**
 * Holds no state of its own; the only writes are FB's update of tag.info and the App calls made by
 * the APP factory.
 */
object SdkExceptionFactory {
    /**
     * Works from the numeric code and the raw OkHttp Response, unlike the other factories, which
     * receive parsed results.
     */
    object IM {

        @JvmStatic
        fun createSdkException(code: Int, response: Response): SdkException? {
            // toUrl().toString() gives the full URL text; the 380 branch below searches this text
            // for a path fragment, so its form matters.
            val url = response.request.url.toUrl().toString()
            // OkHttp returns null when no tag of this class was attached to the request, and that
            // null is passed on to SdkException unchanged.
            val requestTag = response.request.tag(RequestTag::class.java)
            // Declared without a value and assigned exactly once in each branch that builds an
            // exception, as Kotlin's definite-assignment rule requires.
            val description: String
            // Branch order matters: 40002 is tested before the expired-token list, and any code in
            // that list that also has a later branch, such as 380, would take the login-expired
            // path instead.
            return when (code) {
                40002 -> {
                    val message =
                        App.context.getString(R.string.sdk_illegal_ip)
                    description = PlatformIdentifier.IM.description
                    SdkException(code.toString(), message, description, null, url,requestTag)
                }
                in ApiStatus.tokenHasExpiredCodeList -> {
                    val message =
                        App.context.getString(R.string.sdk_login_expired_please_log_in_again)

                    description = PlatformIdentifier.IM.description
                    SdkException(code.toString(), message, description, null,url, requestTag)
                }
                // 380 becomes an exception only for the event-by-ids request, and on any other URL
                // the caller gets null. Its message is fixed and has no [code] suffix, unlike the
                // table text.
                380 -> {
                    // contains matches the fragment anywhere in the URL text, including the query
                    // part.
                    if (url.contains("Event/GetEventByIds")) {
                        description = PlatformIdentifier.IM.description
                        SdkException(code.toString(), "盘口已关闭", description, null,url, requestTag)
                    } else null
                }
                // These codes never produce an SdkException on any IM request, because null tells
                // the caller to raise nothing.
                350, 381 -> {
                    null
                }
                else -> {
                    // Every code not caught above, unknown codes included, gets table text; for
                    // example, 1103 gives the balance text followed by "[1103]".
                    val message = getErrorMessage(code)
                    // Only this branch attaches the response body as the exception payload; the
                    // fixed-text branches pass null.
                    val body = response.body
                    description = PlatformIdentifier.IM.description
                    SdkException(code.toString(), message, description, body,url,requestTag)
                }
            }
        }

        /**
         * Maps an IM code to display text with the code appended in brackets. 100 maps to an empty
         * string, and unknown codes map to a generic retry text that still ends in [code].
         * createSdkException never sends 350, 380 or 381 here, so those entries serve direct
         * callers only.
         */
        fun getErrorMessage(code: Int): String {
            return when (code) {
                100 -> ""
                1001 -> "赔率更新中[$code]"
                101 -> "无效时间戳[$code]"
                102 -> "无效令牌[$code]"
                107 -> "无效开始时间[$code]"
                108 -> "无效结束时间[$code]"
                202 -> "无效用户名或账号在其他端登录[$code]"
                210 -> "无效商户[$code]"
                305 -> "无效语言编码[$code]"
                311 -> "无效时间范围[$code]"
                313 -> "无效体育ID[$code]"
                330 -> "无效赛事类型[$code]"
                // Some codes share one text, and repeated wording, as with 339 and 343 or 344 and
                // 346, still shows each code's own number.
                331, 334 -> "无效比赛ID[$code]"
                332 -> "无效盘口[$code]"
                380 -> "盘口已关闭[$code]"
                381 -> "您的其中一项或多项选择的盘口，赔率或比分已更改。[$code]"
                333-> "无效操作会话[$code]"
                335 -> "无效投注类型[$code]"
                336, 337, 338 -> "无效投注选项ID[$code]"
                339 -> "无效定位类型[$code]"
                340 -> "无效连串过关选项[$code]"
                341 -> "无效投注金额[$code]"
                342 -> "无效投注类型选项ID[$code]"
                343 -> "无效定位类型[$code]"
                344 -> "无效赔率类型[$code]"
                345 -> "无效让球盘[$code]"
                346 -> "无效赔率类型[$code]"
                347 -> "无效主队得分[$code]"
                348 -> "无效客队得分[$code]"
                349 -> "无效投注状态[$code]"
                350 -> "盘口已关闭[$code]"
                351 -> "无效服务器IP地址[$code]"
                352 -> "无效客户MAC地址[$code]"
                353 -> "无效用户代理[$code]"
                360 -> "无效投注限额组别[$code]"
                361 -> "无效时段ID[$code]"
                395 -> "投注单来自受限国家[$code]"
                500 -> "不授权访问[$code]"
                600 -> "Delta过期[$code]"
                700 -> "维护中[$code]"
                710 -> "访问地区受限[$code]"
                1000 -> "投注错误[$code]"
                1102 -> "会员账户不活跃[$code]"
                1103 -> "账户余额不足[$code]"
                1105 -> "投注金额超出投注上限[$code]"
                1106 -> "投注未达到最少投注金额要求[$code]"
                1107 -> "赔率已更改[$code]"
                1108 -> "该赛事的总投注金额超出赛事投注限额[$code]"
                1126 -> "所选赛事不支持连串过关投注[$code]"
                1132 -> "无效投注金额[$code]"
                1135 -> "赛日验证失败[$code]"
                1141 -> "非公司支持的体育项目[$code]"
                1200 -> "投注被拒[$code]"
                1554 -> "无效投注[$code]"
                2102 -> "快速连串过关投注金额不能低于最低投注限额[$code]"
                2103 -> "快速连串过关投注金额不能高于最高投注限额[$code]"
                // when compares values, not positions, so this out-of-order block of codes is
                // matched like the rest; if a code already listed above were added again, the
                // later entry would never be reached.
                355 -> "超出赌注上限[$code]"
                356 -> "无效时区[$code]"
                357 -> "无效单项快速投注[$code]"
                358 -> "无效连串过关快速投注[$code]"
                364 -> "无效价格ID[$code]"
                365 -> "无效赌注金额[$code]"
                366 -> "无效派彩[$code]"
                367 -> "价格ID过期[$code]"
                368 -> "赌注无法出售，上一个请求正在进行中[$code]"
                369 -> "注单已售给提前兑现[$code]"
                370 -> "找不到注单或注单已结算[$code]"
                397 -> "无效排序[$code]"
                398 -> "无效页面大小[$code]"
                399 -> "无效运营商[$code]"
                400 -> {
                    "系统错误[$code]"
                }
                401 -> "无效筛选[$code]"
                405 -> "无效赛季[$code]"
                406 -> "无效赛日[$code]"
                407 -> "无效 Bet Radar 赛事ID[$code]"
                408 -> "无效每页记录数[$code]"
                else -> {
                    "我们暂时无法处理您的请求，请稍候再试。[$code]"
                }

            }
        }
    }

    /**
     * Builds exceptions from an FBHttpResult and never returns null, so every FB error code
     * produces an exception.
     */
    object FB {

        @JvmStatic
        fun createSdkException(result: FBHttpResult<*>, httpUrl: HttpUrl, tag: RequestTag?): SdkException {
            val url = httpUrl.toString()

            // The tag's tokenType picks the prefix used only in the maintenance message; a null
            // tag or any other type gives "FB".
            val tokenType = if (tag?.tokenType == TokenType.NFB) "NFB" else "FB"
            val description: String

            // Each branch returns directly, so description is assigned once on every path.
            when (result.code) {
                // Code 8 is stored as code "20006" in the exception, while every other branch
                // keeps result.code.
                8 -> {
                    // Matches a bracketed pair of 10 to 13 digit numbers separated by a hyphen
                    // with optional spaces, e.g. "[1700000000 - 1700003600]".
                    val regex = Regex("""\[(\d{10,13})\s*-\s*(\d{10,13})\]""")
                    val zone = ZoneId.of("Asia/Shanghai") // "Asia/Shanghai"  +8
                    // The output pattern gives the year-month-day and 24-hour time in the zone set
                    // above.
                    val outFmt = DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mm:ss")

                    // This local helper captures regex, zone, outFmt and tag, and returns the
                    // input unchanged when no bracketed pair is found.
                    fun formatMaintenanceWindow(input: String): String {
                        // 10 digits are seconds, 13 digits are milliseconds
                        fun toMillis(s: String): Long = if (s.length == 10) s.toLong() * 1000 else s.toLong()

                        // find takes only the first bracketed pair; any later pairs stay as raw
                        // numbers in the text.
                        val m = regex.find(input) ?: return input
                        // startRaw and endRaw are the two capture groups, in the order they appear
                        // in the text.
                        val (startRaw, endRaw) = m.destructured

                        // toMillis treats only exactly 10 digits as seconds and multiplies them by
                        // 1000; 11, 12 or 13 digits are used as milliseconds as they stand. So
                        // "[1700000000-1700003600000]" gives a start of 1700000000000 ms and an
                        // end of 1700003600000 ms.
                        val startStr = ZonedDateTime.ofInstant(Instant.ofEpochMilli(toMillis(startRaw)), zone).format(outFmt)
                        val endStr   = ZonedDateTime.ofInstant(Instant.ofEpochMilli(toMillis(endRaw)), zone).format(outFmt)

                        // The formatted window is stored on tag.info before the text is returned,
                        // so holders of the tag can read it separately; with a null tag it exists
                        // only inside the message.
                        val converted = "[$startStr - $endStr]"
                        tag?.info = converted
                        // replaceRange swaps only the matched span and keeps any text around the
                        // brackets.
                        return input.replaceRange(m.range, converted)
                    }

                    // A null or empty message skips formatting and falls back to the fixed
                    // maintenance text.
                    val str = result.message?.takeIf { it.isNotEmpty() }?.let(::formatMaintenanceWindow) ?: "系统维护中"

                    // The final text joins the platform prefix, a fixed separator and the window
                    // text, so an NFB tag gives a message that starts with "NFB".
                    val message = "${tokenType}体育，$str"

                    // tag.platform replaces the default description whenever a tag with a platform
                    // is present, and every FB branch uses this same rule.
                    description = tag?.platform ?: PlatformIdentifier.FB.description
                    return SdkException("20006", message, description, null, url, tag)
                }

                5047 -> {
                    // The server's own message comes first here; the illegal-IP resource is used
                    // only when that message is null, so an empty message is kept.
                    val message = result.message ?: App.context.getString(R.string.sdk_illegal_ip)

                    description = tag?.platform ?: PlatformIdentifier.FB.description
                    return SdkException(result.code.toString(), message, description, null, url, tag)
                }

                // These five codes always get the login-expired resource text and ignore the
                // server message.
                4, 5004, 5005, 14009, 14010 -> {
                    val message = App.context.getString(R.string.sdk_login_expired_please_log_in_again)

                    description = tag?.platform ?: PlatformIdentifier.FB.description
                    return SdkException(result.code.toString(), message, description, null, url, tag)
                }

                else -> {
                    // Unlisted codes pass the server message through untranslated, and a null
                    // message gives an empty text.
                    val message = result.message ?: ""

                    description = tag?.platform ?: PlatformIdentifier.FB.description
                    return SdkException(result.code.toString(), message, description, null, url, tag)
                }

            }
        }

    }

    /**
     * Builds exceptions from a BTIErrorHttpResult; whether Data is present decides between a
     * code-based message and a list of decline reasons.
     */
    object BTI {

        @JvmStatic
        fun createSdkException(result: BTIErrorHttpResult, httpUrl: HttpUrl, tag: RequestTag?): SdkException {
            val url = httpUrl.toString()

            // Without Data, the message comes from the code table, which is given the first server
            // error message if there is one.
            if (result.Data.isNullOrEmpty()) {
                // A null ErrorCode is looked up as 0. When no server message exists, "" rather
                // than null is passed, so an unmatched code then gives an empty text instead of
                // the generic fallback.
                val message = getErrorMessage(result.ErrorCode ?: 0, result.ErrorMessages?.firstOrNull()?.Message ?: "")

                val description = PlatformIdentifier.BTI.description
                return SdkException(result.ErrorCode.toString(), message, description, null, url, tag)
            }

            val message = getDeclineReasons(result.Data)

            // Data is attached as the exception payload only on this path, so callers can inspect
            // each reason.
            val data = result.Data

            val description = PlatformIdentifier.BTI.description
            return SdkException(result.ErrorCode.toString(), message, description, data, url, tag)
        }

        /**
         * Translates one decline reason by its name, and several names share one text, such as the
         * three *Suspended names. Unknown names put the reason's string form inside a generic
         * bet-failed text.
         */
        private fun getReasonName(reason: BTIErrorHttpResult.Reasons.DeclineReason): String {
            return when (reason.name) {
                // Validation errors
                "InvalidExactScoreMarket" -> "无效的比分！"
                "InvalidOverUnder" -> "投注信息已失效，请重试！"
                "InvalidPoints" -> "无效的球头信息！"
                "InvalidSelectionName" -> "盘口选项名已失效！"
                "InvalidSessionId" -> "无效的会话Id！"
                "InvalidLiveState" -> "投注信息已失效，请重试！"
                "InvalidData" -> "无效的数据，无法投注！"
                "SystemBetNotAllowed" -> "部分盘口不支持系统串关！"
                "CombinationNotAllowed" -> "部分盘口不支持组合串关！"
                "ComboBetNotAllowed" -> "部分盘口不支持串关！"
                "SingleBetNotAllowed" -> "盘口不支持单投！"
                "TeaserBetNotAllowed" -> "部分盘口不支持预约串关！"
                "CrossBetCombinationNotAllowed" -> "不支持这样的投注！"
                "BetBuilderNotAllowed" -> "不支持这样的投注！"
                "BetBuilderCombinationNotAllowed" -> "不支持这样的投注！"
                "BetBuilderSportIdNotAllowed" -> "不支持这样的投注！"
                "BetBuilderInvalidPointsFormat" -> "无效的分数格式！"
                "BetBuilderInvalidCalculation" -> "计算错误，投注失败！"
                "StaleSportsData" -> "无效的体育数据！"
                "CollectSportsDataFailed" -> "收集运动数据失败！"
                "ValidationError" -> "验证失败，请重试！"
                "WebChecksFailed" -> "Web检查失败！"
                "RejectTraderNewOffer" -> "拒绝交易者新的报价，请重试！"
                "IgnoredAutoNewOffer" -> "已忽略交易者新的报价，请重试！"
                "IgnoredTraderNewOffer" -> "已忽略交易者新的报价，请重试！"
                "RejectAutoNewOffer" -> "拒绝交易者新的报价，请重试！"
                "TraderDecline" -> "交易被拒绝，请重试！"
                "PlayerDeclineWithoutOffer" -> "玩家在没有提供的情况下拒绝！"
                "UnhandledWaitingBet" -> "等待中的投注还未处理！"
                "UnhandledAcceptedOffer" -> "已接受的报价还未处理！"

                // Selection/Market Status (盘口已锁盘、已关闭)
                "SelectionSuspended" -> "盘口已锁盘，请稍后再试！"
                "EventSuspended" -> "盘口已锁盘，请稍后再试！"
                "MarketSuspended" -> "盘口已锁盘，请稍后再试！"
                "SelectionClosed" -> "盘口已关闭，不支持购买！"
                "EventClosed" -> "盘口已关闭，不支持购买！"
                "MarketClosed" -> "盘口已关闭，不支持购买！"
                "MarketNotFound" -> "无效的市场类型！"
                "SelectionNotFound" -> "投注项已失效！"
                "VirtualSelectionOddsNotMach" -> "投注项已失效！"
                "EventNotFound" -> "无效的赛事！"
                "PlacementExpired" -> "投注信息已失效，请重试！"

                // Odds / Score / Points (賠率、比分、球頭)
                "ClientOddsNotMatch" -> "客户端匹配不匹配！"
                "OddsNotMatch" -> "赔率已变更，请再次确认！"
                "PointsNotMatch" -> "球头已变更，请再次确认！"
                "GlobalOddsValidationFailed" -> "赔率验证失败！"
                "GlobalPointsValidationFailed" -> "球头信息验证失败！"
                "GlobalScoreValidationFailed" -> "比分验证失败！"
                "GlobalDataCallFailed" -> "投注失败，请重试！"

                // Risk Limits (风险限制)
                "RiskPerBetAmountLimitReached" -> "已达到每注风险限额，无法投注！"
                "RiskPerBetSeamlessLimitReached" -> "已达到每注风险Seamless限制，无法投注！"
                "RiskPerBetPercentLimitReached" -> "已达到每注风险百分比限额，无法投注！"
                "RiskPerEventLimitReached" -> "已达到每个事件的风险限制，无法投注！"
                "RiskPerEventSeamlessLimitReached" -> "已达到每个事件的Seamless限制，无法投注！"
                "ProfitLimitReached" -> "已超出最大盈利最大上限！"

                // Money / Stake Errors (余额、投注金额)
                "NotEnoughMoney" -> "余额不足！"
                "StakeTooLow" -> "不满足最低投注金额！"
                "StakeLimitReached" -> "已超出最大投注金额！"
                "BonusServiceCallFailed" -> "奖金服务呼叫失败，无法投注！"
                "BonusServiceInvalidResponse" -> "奖金服务已失效，无法投注！"
                "BonusServiceValidationFailed" -> "奖金服务验证失败！"
                "BonusValidationFailed" -> "奖金验证失败！"
                "FreeBetValidationFailed" -> "免费投注验证失败！"
                "SeamlessServiceCallFailed" -> "Seamless服务呼叫失败，无法投注！"
                "SeamlessServiceInvalidResponse" -> "Seamless服务已失效，无法投注！"

                // QA / Site / Repeated Bets
                "QueryToAerospikeFailed" -> "查询 Aerospike 失败！"
                "QAParamsNotMatch" -> "QA 参数不匹配！"
                "SiteIdNotMatch" -> "SiteId 不匹配！"
                "RepeatedBetsLimitReached" -> "已达到重复投注限额，无法投注！"

                // Waiting Bets / Purchase
                "AddWaitingBetFailed" -> "添加等待投注失败！"
                "DuplicatedWaitingBet" -> "重复的投注，请重试！"
                "DuplicatedPurchase" -> "重复购买，无效的投注！"
                "PurchaseIsLocked" -> "购买已锁定！"
                "PurchaseEnrichmentFailed" -> "购买失败！"
                "BettingServiceCallFailed" -> "投注失败，请重试！"

                // Sports / Player / Currency Data
                "SportsDataMappingFailed" -> "运动数据映射失败！"
                "CollectSeamlessLimitsFailed" -> "收集Seamless受限制！"
                "CollectPlayerDataFailed" -> "收集玩家数据失败！"
                "CollectCurrencyDataFailed" -> "收集货币数据失败！"

                // Default
                else -> "投注失败[$reason]！"
            }

        }

        /**
         * Joins the translated decline reasons into one text. Numbering restarts at [1] for each
         * Reasons entry, and newlines go only between items of the same entry. For example, two
         * Reasons with two items each give "[1]A\n[2]B[1]C\n[2]D", with no break between B and C.
         */
        fun getDeclineReasons(reasons: List<BTIErrorHttpResult.Reasons>?): String {
            val sb = StringBuilder()
            // A null list, or a Reasons entry with null declineReasons, adds nothing, so the
            // result can be empty.
            reasons?.forEach { reason ->
                reason.declineReasons?.forEachIndexed { idx, r ->
                    sb.append("[${idx + 1}]${getReasonName(r)}")
                    // The !! re-reads the list that is already being iterated, so it is non-null
                    // here; the check skips the newline after the last item.
                    if (idx != reason.declineReasons!!.size - 1) {
                        sb.append("\n")
                    }
                }
            }
            return sb.toString()
        }

        /**
         * Translates a BTI error code. Codes 1500 to 1508 and 1000 to 1003 always get fixed text
         * with the code appended; every other code goes to the nested rules below.
         */
        fun getErrorMessage(code: Int, errorMsg: String? = null, onlyReturnCodeIfCanNotMatches: Boolean = false): String {
            return when (code) {
                1500-> "token 过期[$code]"
                1501-> "wallet API 验证失败[$code]"
                1502-> "wallet API 验证流程失败[$code]"
                1503-> "wallet API 无法解析 token[$code]"
                1504-> "登入玩家验证失敗[$code]"
                1505-> "token 验证失敗[$code]"
                1506-> "seamless API 回传错误[$code]"
                1507-> "seamless API 验证失败[$code]"
                1508-> "seamless API 玩家验证失败[$code]"

                in 1000..1003 -> "JWT 过期[$code]"

                else -> {
                    // The exact server text "Bet was declined" wins even when
                    // onlyReturnCodeIfCanNotMatches is true. Next, the flag returns just "[code]".
                    // Otherwise the server text is used, or, if it is null, a generic text naming
                    // the unmatched code. For example, code 42 with "Bet was declined" gives the
                    // declined text ending in [42].
                    when {
                        errorMsg == "Bet was declined" -> "抱歉，投注被商家拒绝了[$code]"
                        onlyReturnCodeIfCanNotMatches -> "[$code]"
                        else -> errorMsg ?: "我们暂时无法处理您的请求，请稍候再试。\n[SDK无法匹配错误码$code]"
                    }
                }
            }
        }
    }

    /**
     * OB codes are strings compared exactly, so leading zeros matter: "402008" would not match
     * "0402008".
     */
    object OB {

        /**
         * This overload takes a parsed OBHttpResult and, unlike the code-only overload, attaches
         * result.data as the payload for table-mapped codes.
         */
        @JvmStatic
        fun createSdkException(result: OBHttpResult<*>, httpUrl: HttpUrl, filterPlaceBetApi: Boolean, requestTag: RequestTag?): SdkException? {
            val url = httpUrl.toString()

            val description: String
            // The illegal-IP and login-expired codes are checked before the null filter, so they
            // always produce an exception.
            if(result.code == "40002") {
                val message = App.context.getString(R.string.sdk_illegal_ip)
                description = PlatformIdentifier.OB.description
                return SdkException(result.code, message, description, null, url, requestTag)
            }
            if(result.code == "40001") {
                val message = App.context.getString(R.string.sdk_login_expired_please_log_in_again)
                description = PlatformIdentifier.OB.description
                return SdkException(result.code, message, description, null, url, requestTag)
            }
            // && binds tighter than ||, so "0402008" returns null whatever filterPlaceBetApi is,
            // while "0402012" returns null only when filterPlaceBetApi is true.
            if(filterPlaceBetApi && result.code == "0402012" || result.code == "0402008") {
                return null
            }

            // Unmatched codes get the generic retry text, since onlyReturnCodeIfCanNotMatches is
            // left false.
            val message = getErrorMessage(result.code)
            description = PlatformIdentifier.OB.description
            return SdkException(result.code, message, description, result.data, url, requestTag)
        }

        /**
         * Follows the same rules as the overload above, for callers that hold only a code string;
         * the payload is always null, and "0402012" is filtered only when the caller asks for it.
         */
        @JvmStatic
        fun createSdkException(code: String, httpUrl: HttpUrl, requestTag: RequestTag?, filterPlaceBetApi: Boolean = false): SdkException? {
            val url = httpUrl.toString()

            val message: String
            val description: String
            if(code == "40002") {
                message = App.context.getString(R.string.sdk_illegal_ip)
                description = PlatformIdentifier.OB.description
                return SdkException(code, message, description, null, url, requestTag)
            }
            if(code == "40001") {
                message = App.context.getString(R.string.sdk_login_expired_please_log_in_again)
                description = PlatformIdentifier.OB.description
                return SdkException(code, message, description, null, url, requestTag)
            }
            // The same precedence applies here, so "0402008" always returns null.
            if(filterPlaceBetApi && code == "0402012" || code == "0402008") {
                return null
            }

            message = getErrorMessage(code)
            description = PlatformIdentifier.OB.description
            return SdkException(code, message, description, null, url, requestTag)
        }

        /**
         * Most OB texts carry no code suffix; only "0408007" includes it, and "0000000" and
         * "0401013" map to empty text. A null code matches no entry and falls to the else branch,
         * which gives "[null]" when the flag is set.
         */
        fun getErrorMessage(code: String?, onlyReturnCodeIfCanNotMatches: Boolean = false): String {
            return when (code) {
                "0000000" -> ""
                "9999999" -> "失败"
                "0400032" -> "请求地址、IP 受限"
                "0400033" -> "记录已存在"
                "0400034" -> "记录不存在或此赛未被收藏"
                "0400035" -> "不存在的语言类型"
                "0400300" -> "非法参数"
                "0400301" -> "参数不能为空"
                "0400401" -> "认证失败"
                "0400403" -> "无权限访问"
                "0400404" -> "请求地址不存在"
                "0400405" -> "请求超时"
                "0400450" -> "心跳异常"
                "0400451" -> "盘口接受时间异常, 无法投注"
                "0400452" -> "上游数据没有下发比分"
                "0400453" -> "用户账户异常, 不可投注，请联系管理员"
                "0400454" -> "用户金额为 0, 请先充值"
                "0400455" -> "用户金额不足, 请先充值"
                "0400456" -> "注单串关数量异常"
                "0400457" -> "注单串关非发组合, 不能有相同的赛事"
                "0400458" -> "注单串关投注金额不一致, 请检查"
                "0400459" -> "盘口确认中, 请稍等"
                "0400460" -> "用户单关非发投注, 一次请求只允许一个"
                "0400461" -> "投注项违反时间区间检查规则, 禁止投注"
                "0400462" -> "投注失败, 请再试一次吧"
                "0400463" -> "投注失败, 请再试一次吧"
                "0400464" -> "投注失败, 请再试一次吧"
                "0400465" -> "投注未成功, 订单金额最多两位小数"
                "0400466" -> "投注失败, 订单投注组合异常, 一次只能单个单关或者单个或者多个串关组合投注"
                "0400467" -> "投注失败, 您所选投注项的盘口, 赔率及有效性产生变化"
                "0400468" -> "比分已变更, 再试一次吧"
                "0400469" -> "您所选投注项的盘口, 赔率及有效性产生变化"
                "0400470" -> "投注失败, 未定义的赛事类型"
                "0400471" -> "冠军赛事不能同普通赛事组成串关"
                "0400472" -> "冠军赛事状态未开售"
                "0400473" -> "冠军玩法赛事结束时间已过期"
                "0400475" -> "额度已变更, 再试一次吧"
                "0400476" -> "投注禁止（异常情况, 业务侧无法正常接收上游数据）"
                "0400477" -> "不允许投注, 串关当中相同球队不能组合投注"
                "0400478" -> "不允许投注, 串关当中相同球员不能组合投注"
                "0400479" -> "盘口确认中, 请稍等"
                "0400480" -> "虚拟赛事投注过了开赛时间禁止投注"
                "0400481" -> "您所在的商户未开放虚拟体育投注"
                "0400483", "0400484", "0400485" -> "服务繁忙, 请再试一次吧"
                "0400486" -> "余额不足"
                "0400488" -> "投注项失效, 请再试一次吧"
                "0400496" -> "提交申请失败, 该注单已成功结算"
                "0400500" -> "服务器处理失败, 请重试"
                "0400502" -> "网关错误"
                "0400517" -> "投注金额低于最小限额"
                "0400519" -> "投注失败, 请再试一次吧"
                "0400524" -> "提交申请成功, 请等待确认"
                "0400527" -> "提前结算功能暂停中, 请稍后再试"
                "0400529" -> "提交申请失败, 该注单已成功结算"
                "0400531" -> "提交申请失败, 提前结算时比分已变更"
                "0400537" -> "提交申请失败, 提前结算金额已变更"
                "0400601" -> "无权限操作"
                "0401001" -> "验证码错误"
                "0401002" -> "请先登录"
                "0401003" -> "用户不存在"
                "0401004" -> "账户不存在或已删除"
                "0401005" -> "用户已冻结"
                "0401006" -> "业务逻辑错误"
                "0401007" -> "密码错误"
                "0401008" -> "用户账号不能为空"
                "0401009" -> "用户密码不能为空"
                "0401010" -> "用户手机号不能为空"
                "0401011" -> "用户已存在"
                "0401012" -> "手机号已存在"
                "0401013" -> ""
                "0401014" -> "账户已被锁定, 请联系客服"
                "0401015" -> "您的余额已不足, 请先充值"
                "0401017" -> "RPC 接口异常"
                "0401018" -> "cf 传值异常"
                "0401019" -> "账户不存在"
                "0401020" -> "赛事收藏错误"
                "0401021" -> "取消赛事收藏异常"
                "0401022" -> "联赛收藏异常"
                "0401023" -> "取消联赛收藏异常"
                "0401024" -> "赔率类型和赔率数值不匹配"
                "0401025" -> "uid 不能为空"
                "0401026" -> "cuid 不能为空"
                "0401027" -> "赛事状态错误，不能收藏"
                "0401028" -> "赛事不存在或比赛已经结束"
                "0401029" -> "赛事已收藏"
                "0401030" -> "联赛不存在"
                "0401031" -> "联赛已收藏"
                "0401032" -> "cuid 和 euid 不能为空"
                "0401033" -> "注单取消接口配置操作用户为空，请联系管理员"
                "0401034" -> "用户操作类型异常"
                "0401035" -> "非法操作用户或者没有配置没有操作权限"
                "0401036" -> "接口操作配置异常，请联系管理员"
                "0401038" -> "当前操作频繁, 请稍后再试"
                "0401318" -> "当前操作频繁, 请稍后再试"
                "0402001" -> "赛事状态异常"
                "0402002" -> "比赛结束"
                "0402003" -> "比赛关闭"
                "0402004" -> "比赛取消"
                "0402005" -> "比赛放弃"
                "0402006" -> "比赛延迟"
                "0402007" -> "比赛中断"
                "0402008" -> "盘口失效"
                "0402009" -> "您所选投注项的赔率已产生变化"
                "0402010" -> "您所选投注项的盘口值已经产生变化"
                "0402011" -> "投注项已无效"
                "0402012" -> "该盘口投注项信息相关数据不存在"
                "0402013" -> "投注成功"
                "0402014" -> "注单赛事类型数据异常"
                "0402015" -> "串关类型异常"
                "0402016" -> "盘口不存在或无效"
                "0402017" -> "参数错误, 串关类型同投注项数量不对应"
                "0402018" -> "网络异常, 请稍后再试"
                "0402019" -> "订单风控处理异常"
                "0402020" -> "注单金额异常, 投注金额不能为 0"
                "0402021" -> "（提交风控矩阵）未知异常"
                "0402022" -> "比赛操作状态不可投注"
                "0402023" -> "比赛结束状态不可投注"
                "0402024" -> "盘口状态异常"
                "0402025" -> "赛事操作状态异常"
                "0402026" -> "赛事结束状态异常"
                "0402027" -> "投注项最终赔率不一致"
                "0402028" -> "网络异常, 请稍后再试"
                "0402029" -> "网络异常, 服务器熔断"
                "0402030" -> "入参异常,请检查入参后再次调用"
                "0402031" -> "页码不能为空"
                "0402032" -> "页数不能为空"
                "0402033" -> "ID 不能为空"
                "0402034" -> "搜索条件不能为空"
                "0402035" -> "余额不足"
                "0402036" -> "验证未通过"
                "0402037" -> "响应失败"
                "0402038" -> "投注风控 RPC 接口异常"
                "0402039" -> "数据类型验证异常"
                "0402040" -> "投注早盘不能有基准分"
                "0402041" -> "投注滚球需要传基准分"
                "0402042" -> "无此商户"
                "0402043" -> "比赛延期"
                "0402044" -> "比赛暂停"
                "0402045" -> "比赛赛事阶段不匹配"
                "0402046" -> "该赛事阶段没有此玩法"
                "0402047" -> "该赛事无此阶段"
                "0402048" -> "未知的球类"
                "0402049" -> "投注项违反比分检查规则, 禁止投注"
                "0403001" -> "网关限流"
                "0403002" -> "警告提醒消息赔率数值有变请确认"
                "0403003" -> "赛程或玩法不存在"
                "0403004" -> "盘口已关闭"
                "0404001" -> "派彩异常"
                "0405001" -> "结算异常"
                "0406001" -> "定时任务异常"
                "0407001" -> "实时数据推送异常"
                "0408001" -> "赛程模块异常"
                "0408002" -> "请求参数错误"
                "0408003" -> "调用 RPC 服务异常"
                "0408004" -> "上游接口异常"
                "0408005" -> "该体育类型无玩法集数据"
                "0408006" -> "菜单类型不能为空"
                "0408007" -> "赛事 ID 不能为空[$code]"
                "0408010" -> "根据赛事和玩法 IDS 找不到对应的盘口值"
                "0408011" -> "参数查询时间, 结束时间应该大于开始时间"
                "0408012" -> "参数查询时间, 查询时间区间在 7 天之内"
                else -> {
                    // With the flag set, unknown codes become just "[code]"; otherwise they get a
                    // generic retry text with no code.
                    if(onlyReturnCodeIfCanNotMatches) "[$code]"
                    else "我们暂时无法处理您的请求，请稍候再试。"
                }
            }
        }
    }

    /**
     * Besides building the exception, this factory may rebuild request parameters, trigger
     * re-login or report maintenance through App.
     */
    object APP {

        @JvmStatic
        fun createSdkException(result: AppHttpResult<*>, httpUrl: HttpUrl?, requestTag: RequestTag?): SdkException? {
            val url = httpUrl.toString()

            // The value from result.code() drives all matching below, while the exception stores
            // result.codeOrEmpty().
            val code = result.code()

            // A message containing this text makes a logged-in user's shared request parameters be
            // rebuilt. Processing then continues, and an exception is still built.
            if(result.message?.contains("请求参数不完整") == true) {
                if (App.get().isLoggedIn()) RequestBuilder.buildRequestNecessaryParams()
            }

            // Expired-token codes go to App.reLogin with "[code]" plus the server message, or the
            // login-expired resource text if the message is null. Returning null means the caller
            // raises nothing for them.
            if (ApiStatus.tokenHasExpiredCodeList.contains(code)) {
                App.get().reLogin(code, "[$code]${result.message ?: App.context.getString(R.string.sdk_login_expired_please_log_in_again)}")
                return null
            }

            // Only 40002 replaces the server text with a resource string without changing App
            // state.
            val message = when(code) {
                40002 -> {
                    App.context.getString(R.string.sdk_illegal_ip)
                }
                // 444444 first notifies App of maintenance for the APP platform, then gives the
                // maintenance resource text prefixed with "[444444]".
                444444 -> {
                    App.get().notifyAppCatchUnderMaintenanceStatus(PlatformIdentifier.APP, null)
                    "[$code]${App.context.getString(R.string.sdk_system_is_under_maintenance)}"
                }
                else -> result.message ?: ""
            }

            // The description is always the APP platform's; unlike FB, tag.platform is not
            // consulted.
            return SdkException(result.codeOrEmpty(), message, PlatformIdentifier.APP.description, null, url, requestTag)
        }

    }
}
