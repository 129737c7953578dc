/*
 * Holds one red-list plan record as deserialized from JSON, with lenient Gson adapters on several
 * fields, and turns it into display text and visibility flags. Most methods build styled
 * CharSequences by pairing CenterImageSpan icons (each created with `app` and a drawable resource)
 * with ColorSpan text colors around the plan's counts, league name and result codes. The remaining
 * methods are boolean checks on status codes and counters. They read only the constructor fields
 * and keep no other state, so they can be called in any order; `numberBuyer`, `whetherBuyer`,
 * `follow` and `totalBetAmount` are `var`, so a later call reflects any update made to them.
 */
package com.welvarix.php.yahu.data.source.repository.redlist.entity

import android.text.SpannableStringBuilder
import com.drake.engine.base.app
import com.drake.engine.utils.a
import com.drake.engine.utils.b
import com.drake.spannable.a
import com.drake.spannable.c
import com.drake.spannable.span.CenterImageSpan
import com.drake.spannable.span.ColorSpan
import com.google.gson.annotations.JsonAdapter
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import com.welvarix.php.yahu.data.source.entity.deposit.LenientStringJsonDeserializer
import com.welvarix.php.yahu.data.source.utils.converters.LenientFloatJsonDeserializer
import com.welvarix.php.yahu.data.source.utils.converters.LenientIntJsonDeserializer
import com.welvarix.yahu.R
import java.util.Locale

/**
 * Optional fields default to null, except `id`, which defaults to 0, and `meOf`, which defaults to
 * "1"; counters such as `numberClick` and `lianHong` are non-null and default to 0.
 */
data class RedListPlanCommonModel(
    val id: Int? = 0,
    val leagueId: Int? = null,
    val leagueName: String? = null,
    val matchId: Int? = null,
    val matchTime: String? = null,
    @JsonAdapter(LenientIntJsonDeserializer::class)
    val matchType: Int? = null,
    val homeTeamName: String? = null,
    val homeLogoUrl: String? = null,
    val awayTeamName: String? = null,
    val awayLogoUrl: String? = null,
    val betItemsList: List<PlanBetItem>? = null,
    val createTime: String? = null,
    val buyCreateTime: String? = null,
    val competitionResults: String? = null,
    @JsonAdapter(LenientIntJsonDeserializer::class)
    val eventStatus: Int? = null,
    val matchTimeOne: Long = 0,
    val lianHong: Int = 0,
    var numberBuyer: Long = 0,
    val numberClick: Long = 0,
    val numberFollowers: Int = 0,
    val price: Int? = null,
    val pushOrderContent: String? = null,
    val pushOrderOption: String? = null,
    var whetherBuyer: Int = 0,
    val title: String? = null,
    val score: String? = null,
    val authentication: String? = null,
    val competitionResultsList: List<String>? = null,
    @JsonAdapter(LenientIntJsonDeserializer::class)
    val fireIcon: Int? = null,
    val headUrl: String? = null,
    @JsonAdapter(LenientFloatJsonDeserializer::class)
    val hitRateStr: Float? = null,
    val levelConfigIdName: String? = null,
    val nickName: String? = null,
    val userId: Int? = null,
    val userName: String? = null,
    val meOf: String = "1",
    val distanceTime: String? = null,
    val distanceTimeLong: Long? = null,
    var follow: Int = 0,
    @JsonAdapter(LenientStringJsonDeserializer::class)
    var totalBetAmount: String? = null, //红单发布者的投注额
) : BaseProguard {

    /**
     * @return 点击数，一万及以上以W为单位
     */
    private fun getNumberClickCount(): String =
        if (numberClick >= 10000) {
            // Dividing by 10000.0 keeps the fraction, for example 15000 gives 1.5 and 20000 gives
            // 2.0.
            val result = numberClick / 10000.0
            // A zero remainder means a whole multiple of ten thousand, so 20000 becomes "2W" with
            // no decimal part.
            if (result % 1 == 0.0) {
                "${result.toInt()}W"
            } else {
                // Rounds to two decimals and then trims trailing zeros and a bare trailing dot:
                // 15000 becomes "1.50", then "1.5W"; 10001 becomes "1.00", then "1.", then "1W";
                // 19999 rounds up to "2.00" and ends as "2W".
                String.format(Locale.getDefault(), "%.2f", result)
                    .replace(Regex("0+$"), "")
                    .replace(Regex("\\.$"), "") + "W"
            }
        } else {
            // Counts below 10000 are shown as plain digits, for example 9999 stays "9999".
            numberClick.toString()
        }

    /**
     * 设置红单总投注额
     */
    fun setTotalBetAmount() = "(红单发布者的投注额：".c(totalBetAmount.toString(), ColorSpan("#FFC964"))
        .a(")")

    // Starts from an empty CharSequence and adds one piece per item, with `one` wrapped in
    // full-width brackets, in list order. A null or empty list returns the empty start value.
    fun setBetItemText() = (betItemsList ?: emptyList()).fold<PlanBetItem, CharSequence>("") { acc, model ->
        acc.a("（${model.one}）")
    }

    /**
     * 近10场战绩标签
     */
    fun setCompetitionResultsList(): CharSequence {
        // The header text always comes first, whether or not any results follow.
        val builder = SpannableStringBuilder("方案 (近10场战绩) ")
        // Both a null list and an empty list take this branch, so the header is followed only by
        // the dash placeholder.
        if (competitionResultsList.isNullOrEmpty())
            return builder.a("——")
        competitionResultsList.forEach {
            // Codes "1" to "4" become 红, 黑, 和 and X on different background drawables, each
            // followed by a space. Any other code adds nothing, unlike setCurrentPlanResult, whose
            // else branch turns unknown codes into X.
            when (it) {
                "1" -> builder.c(
                    "红",
                    listOf(
                        CenterImageSpan(app, R.drawable.bg_shape_ee504c).a(14.a, 14.a).j(8.a).l(),
                        ColorSpan("#ffffff")
                    )
                ).a(" ")

                "2" -> builder.c(
                    "黑",
                    listOf(
                        CenterImageSpan(app, R.drawable.bg_shape_000000).a(14.a, 14.a).j(8.b).l(),
                        ColorSpan("#ffffff")
                    )
                ).a(" ")

                "3" -> builder.c(
                    "和",
                    listOf(
                        CenterImageSpan(app, R.drawable.bg_shape_52a46e).a(14.a, 14.a).j(8.b).l(),
                        ColorSpan("#ffffff")
                    )
                ).a(" ")

                "4" -> builder.c(
                    "X",
                    listOf(
                        CenterImageSpan(app, R.drawable.bg_shape_cbac71).a(14.a, 14.a).j(8.b).l(),
                        ColorSpan("#ffffff")
                    )
                ).a(" ")
            }
        }
        return builder
    }

    /**
     * 当前方案结果标签
     */
    fun setCurrentPlanResult() = when (competitionResults) {
        "0" -> "".c(
            "?",
            listOf(
                CenterImageSpan(app, R.drawable.bg_shape_ee504c).a(18.a, 18.a).j(10.b).l(),
                ColorSpan("#ffffff")
            )
        ).a(" ")

        "1" -> "".c(
            "红",
            listOf(
                CenterImageSpan(app, R.drawable.bg_shape_ee504c).a(18.a, 18.a).j(10.b).l(),
                ColorSpan("#ffffff")
            )
        ).a(" ")

        "2" -> "".c(
            "黑",
            listOf(
                CenterImageSpan(app, R.drawable.bg_shape_000000).a(18.a, 18.a).j(10.b).l(),
                ColorSpan("#ffffff")
            )
        ).a(" ")

        "3" -> "".c(
            "和",
            listOf(
                CenterImageSpan(app, R.drawable.bg_shape_52a46e).a(18.a, 18.a).j(10.b).l(),
                ColorSpan("#ffffff")
            )
        ).a(" ")

        else -> "".c(
            "X",
            listOf(
                CenterImageSpan(app, R.drawable.bg_shape_cbac71).a(18.a, 18.a).j(10.b).l(),
                ColorSpan("#ffffff")
            )
        ).a(" ")
    }

    // Only `matchType == 0` selects the football icon; any other value, including null, selects
    // the basketball icon.
    fun setLeagueNameWithIcon() = "".c(
        "icon",
        CenterImageSpan(
            app,
            if (matchType == 0) R.drawable.icon_red_list_football else R.drawable.icon_red_list_basketball
        ).b(11.a).d(0.a, 5.a)
    ).a("$leagueName")

    // The click count goes through getNumberClickCount, so 12345 is shown as "1.23W", and two
    // spaces separate it from the second icon. The buyer count is shown in full with no
    // abbreviation.
    fun setWatchAndBoughtCountText() = "".c(
        "image1",
        CenterImageSpan(
            app,
            R.drawable.icon_watch
        ).b(12.a).e(5.a)
    )
        .a("${getNumberClickCount()}  ")
        .c(
            "image2",
            CenterImageSpan(
                app,
                R.drawable.icon_sales_volume
            ).b(12.a).e(5.a)
        )
        .a("$numberBuyer")

    // The two stream-win checks are exact opposites at a threshold of 3: a `lianHong` of 2 hides
    // the tag and 3 shows it.
    fun isHideStreamWinTag() = lianHong < 3

    // Must stay the negation of isHideStreamWinTag, so change the threshold in both methods
    // together.
    fun isShowStreamWinTag() = lianHong >= 3

    /**
     * 是否隐藏近10场战绩
     */
    fun isHideRecently10Results() =
        competitionResultsList.isNullOrEmpty() || competitionResultsList.size < 10

    /**
     * 是否隐藏V标签
     */
    fun isHideVTag() = authentication != "0"

    /**
     * 是否已购买
     */
    fun isBoughtPlan() = whetherBuyer == 1

    /**
     * 比赛结束或者取消
     */
    fun isMatchCancelOrFinished() = eventStatus == 2 || eventStatus == 4

    /**
     * 比赛未开始|进行中
     */
    fun isMatchNotStartOrProcess() = eventStatus == 0 || eventStatus == 1
}
