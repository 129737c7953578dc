/*
 * Derives betting-slip display text from a WagerItem and binds it to TextViews. Period detection
 * uses two sources: the text from buildBetDescription matched against the period regexes, and
 * matchPeriodId. supportsPeriodScore combines both with the basketball check and decides, in every
 * score builder, between a section-labelled prefix and a generic one. Scores come from
 * participant, where slots 2–3 hold the live or settled pair written by setParticipantTeams and
 * slots 4–5 are read as the bet-time pair. The score binders hide their view whenever the built
 * text is empty or null.
 */
package com.norvonor.sport.ui.pages.bettingslip

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvonor.runtime.R
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem

/**
 * Matches a period marker ending in 节, 盘 or 局, such as '第二节' or '第3局'; it has no capture group, so
 * it only detects markers and extracts labels.
 */
private val PERIOD_SUFFIX_REGEX = Regex("第[\\d一二三四五六七八九十]+[节盘局]")
/**
 * matchPeriodId values treated as periods; getPeriodIndex and getSectionLabel map 3005–3008 to the
 * first to fourth section.
 */
private val MATCH_PERIOD_ID_RANGE = 3005..3008
/**
 * Accepts only the 节 suffix and captures the number, so '第2盘' is found by PERIOD_SUFFIX_REGEX but
 * yields no index here.
 */
private val SECTION_NUMBER_REGEX = Regex("第([\\d一二三四五六七八九十]+)节")

internal fun parseScorePair(raw: String?): Pair<String, String>? {
    if (raw.isNullOrBlank() || raw == "-") return null
    // Splits on '-', ':' or full-width '：' and keeps the first two parts: '3：5' gives (3, 5),
    // '1-2-3' gives (1, 2), and '1-' gives null because the second part is empty.
    val parts = raw.split("-", ":", "：").map { it.trim() }
    if (parts.size < 2 || parts[0].isEmpty() || parts[1].isEmpty()) return null
    return parts[0] to parts[1]
}

/**
 * Puts one space between appended words but never adds a leading space to an empty builder.
 */
internal fun appendWithSpace(builder: StringBuilder, text: String) {
    if (builder.isNotEmpty()) {
        builder.append(" ")
    }
    builder.append(text)
}

internal fun TextView.bindStatusColor(status: String) {
    // '赢' and '赢半' share one color, the three '输' statuses share another, and any other status
    // gets a third color.
    val colorRes = when (status) {
        "赢", "赢半" -> R.color.color_ee504c
        "输", "输半", "输一半" -> R.color.color_09b71a
        else -> R.color.color_8a90a2
    }
    setTextColor(context.getColor(colorRes))
}

/**
 * Maps only one to four written in Chinese; other text falls back to toIntOrNull, so '12' gives 12
 * while '五' gives null.
 */
internal fun parseChineseNumber(text: String): Int? = when (text) {
    "一", "1" -> 1
    "二", "2" -> 2
    "三", "3" -> 3
    "四", "4" -> 4
    else -> text.toIntOrNull()
}

internal fun parseSectionNumber(text: String?): Int? {
    if (text.isNullOrBlank()) {
        return null
    }
    // Example: '第三节' captures '三' and returns 3; text without a 节 marker returns null.
    return SECTION_NUMBER_REGEX.find(text)
        ?.groupValues
        ?.getOrNull(1)
        ?.let(::parseChineseNumber)
}

/**
 * Looks in timePart first and falls back to marketType only when timePart yields no number.
 */
internal fun WagerItem.getSectionIndex(): Int? = parseSectionNumber(timePart) ?: parseSectionNumber(marketType)

internal fun WagerItem.getSectionLabel(): String? {
    // A marker in the description wins over matchPeriodId, so '第2局' in the text is returned even
    // when the id is in 3005–3008.
    return PERIOD_SUFFIX_REGEX.find(buildBetDescription())?.value ?: when (matchPeriodId.toIntOrNull()) {
        3005 -> "第一节"
        3006 -> "第二节"
        3007 -> "第三节"
        3008 -> "第四节"
        else -> null
    }
}

/**
 * Joins the non-empty betType, betOn and marketType with single spaces; the final trim removes the
 * trailing space left when marketType is empty.
 */
internal fun WagerItem.buildBetDescription(): String {
    val description = buildString {
        if (betType.isNotEmpty()) {
            append(betType)
            append(' ')
        }
        if (betOn.isNotEmpty()) {
            append(betOn)
            append(' ')
        }
        if (marketType.isNotEmpty()) {
            append(marketType)
        }
    }
    return description.trim()
}

internal fun WagerItem.isBasketball(): Boolean {
    // True when the sport name contains '篮球' or sportId equals one of the listed ids.
    return sportName.contains("篮球") ||
            sportId == "2" || sportId == "3" ||
            sportId == "178" || sportId == "2" ||
            sportId == "2"
}

internal fun WagerItem.isSectionMarket(): Boolean {
    return PERIOD_SUFFIX_REGEX.containsMatchIn(buildBetDescription())
}

internal fun WagerItem.isInPeriodRange(): Boolean {
    return matchPeriodId.toIntOrNull() in MATCH_PERIOD_ID_RANGE
}

internal fun WagerItem.supportsPeriodScore(): Boolean {
    // Gates every section-labelled score path: the item must pass isBasketball and either carry a
    // period marker in its description or have a matchPeriodId in 3005–3008.
    return isBasketball() && (isSectionMarket() || isInPeriodRange())
}

internal fun WagerItem.getPeriodIndex(): Int? = when (matchPeriodId.toIntOrNull()) {
    3005 -> 1
    3006 -> 2
    3007 -> 3
    3008 -> 4
    else -> parseSectionNumber(getSectionLabel() ?: buildBetDescription())
}

internal fun WagerItem.resolveScorePair(event: EventUiModel): Pair<String, String>? {
    // Returns null when the event belongs to a different wager.
    if (event.eventId != eventId) return null

    if (supportsPeriodScore()) {
        val currentPeriod = getPeriodIndex()
        // The event's timePart is tried first, and the wager's own section index is the fallback.
        val eventPeriod = parseSectionNumber(event.timePart) ?: getSectionIndex()
        // If the wagered period comes after the event's current period, 0-0 is returned before any
        // score is read, e.g. a period-3 bet against an event in period 2.
        if (currentPeriod != null && eventPeriod != null && currentPeriod > eventPeriod) {
            return "0" to "0"
        }
    }

    val score = event.score ?: return null
    return if (supportsPeriodScore()) {
        // 当前比分为空或 "-" 时退回到比分板的第二项
        parseScorePair(score.scoreboard?.currentScores?.takeUnless { it.isBlank() || it == "-" } ?: score.scoreBoardPair?.second)
    } else {
        // Non-period bets need both full-match team scores; if either is empty the result is null.
        val home = score.homeTeamScore.orEmpty()
        val away = score.awayTeamScore.orEmpty()
        if (home.isNotEmpty() && away.isNotEmpty()) home to away else null
    }
}

internal fun WagerItem.setParticipantTeams(home: String, away: String) {
    // If either team score is empty, participant is left unchanged.
    if (home.isEmpty() || away.isEmpty()) {
        return
    }

    // Pads the list with empty strings to at least four entries so indices 2 and 3 can be set,
    // e.g. [a, b] becomes [a, b, home, away]; entries from index 4 on are kept.
    participant = participant.toMutableList().apply {
        while (size < 4) add("")
        this[2] = home
        this[3] = away
    }
}

internal fun WagerItem.isLeadingInPeriod(): Boolean {
    // Finished matches and non-period bets are never treated as leading.
    if (!supportsPeriodScore() || isMatchOver()) {
        return false
    }
    val currentPeriod = getPeriodIndex() ?: return false
    val eventPeriod = getSectionIndex() ?: return false
    // Unlike resolveScorePair, the current period comes only from the item's own timePart or
    // marketType, not from an event.
    return currentPeriod > eventPeriod
}

internal fun WagerItem.getLiveScorePair(): Pair<String, String>? {
    // A wager on a later period shows 0-0 even when showLiveScores is false.
    if (isLeadingInPeriod()) {
        return "0" to "0"
    }
    if (!showLiveScores()) {
        return null
    }
    val home = participant.getOrNull(2).orEmpty()
    val away = participant.getOrNull(3).orEmpty()
    return if (home.isNotEmpty() && away.isNotEmpty()) home to away else null
}

internal fun WagerItem.getBetOnDisplay(): String {
    // With a betType or a '冠军' market the whole betOn is shown; otherwise the first two
    // space-separated words are dropped when there are at least three, e.g. 'A B C D' gives 'C D'.
    // This matches bindWagerItemViews, which takes parts[1] as the market name.
    return when {
        betType.isNotEmpty() -> betOn
        marketType.contains("冠军") -> betOn
        else -> betOn.split(" ").let { parts ->
            if (parts.size >= 3) parts.drop(2).joinToString(" ") else betOn
        }
    }
}

internal fun WagerItem.buildCurrentScoreText(): String {
    if (isMatchOver()) return ""
    val scorePair = getLiveScorePair() ?: return ""
    val (homeScore, awayScore) = scorePair
    // Example: label '第二节' and pair (10, 8) give '第二节比分: 10-8'; without a label the prefix falls
    // back to '节比分: '.
    val prefix = if (supportsPeriodScore()) {
        "${getSectionLabel() ?: "节"}比分: "
    } else {
        "当前比分: "
    }
    return "$prefix$homeScore-$awayScore"
}

internal fun WagerItem.buildSettledScoreText(): String {
    // Reads the settled pair from participant slots 2 and 3, which setParticipantTeams writes.
    if (!showSettleScores()) return ""
    val homeScore = participant.getOrNull(2).orEmpty()
    val awayScore = participant.getOrNull(3).orEmpty()
    val prefix = if (supportsPeriodScore()) "${getSectionLabel() ?: "节"}比分: " else "结算比分: "
    return "$prefix$homeScore-$awayScore"
}

internal fun TextView.bindCurrentScore(wagerItem: WagerItem) {
    val scoreText = wagerItem.buildCurrentScoreText()
    if (scoreText.isNotEmpty()) {
        visibility = View.VISIBLE
        text = scoreText
        return
    }
    visibility = View.GONE
}

/**
 * 仅当 betSettlementStatus 为 1 时显示比分，依次尝试分节比分、下注比分与全场比分
 */
internal fun TextView.bindSettlementScore(betSettlementStatus: Int, wagerItem: WagerItem?) {
    if (betSettlementStatus != 1 || wagerItem == null) {
        visibility = View.GONE
        return
    }
    // Branches are tried in order and the first match wins. A period bet leading in its period
    // shows 0-0 before any stored score, and the bet-time score in slots 4–5 is preferred over the
    // full-match score in slots 2–3.
    val scoreText = when {
        wagerItem.supportsPeriodScore() && wagerItem.isLeadingInPeriod() ->
            "${wagerItem.getSectionLabel() ?: "节"}比分 0-0"
        wagerItem.supportsPeriodScore() && wagerItem.showSettleScores() -> {
            val homeScore = wagerItem.participant.getOrNull(2).orEmpty()
            val awayScore = wagerItem.participant.getOrNull(3).orEmpty()
            "${wagerItem.getSectionLabel() ?: "节"}比分 $homeScore-$awayScore"
        }
        wagerItem.showBetScores() -> {
            val homeScore = wagerItem.participant.getOrNull(4).orEmpty()
            val awayScore = wagerItem.participant.getOrNull(5).orEmpty()
            "下注比分 $homeScore-$awayScore"
        }
        wagerItem.showSettleScores() -> {
            val homeScore = wagerItem.participant.getOrNull(2).orEmpty()
            val awayScore = wagerItem.participant.getOrNull(3).orEmpty()
            "全场比分 $homeScore-$awayScore"
        }
        else -> null
    }
    if (scoreText != null) {
        visibility = View.VISIBLE
        text = scoreText
        return
    }
    visibility = View.GONE
}

internal fun TextView.bindScore(wagerItem: WagerItem, isSettled: Boolean) {
    // Chooses the settled or the live builder; both return empty when there is nothing to show,
    // which hides the view.
    val scoreText = if (isSettled) wagerItem.buildSettledScoreText() else wagerItem.buildCurrentScoreText()
    if (scoreText.isNotEmpty()) {
        visibility = View.VISIBLE
        text = scoreText
        return
    }
    visibility = View.GONE
}

/**
 * 分节玩法显示为 "X节比分 主-客"，其余显示当前比分文本
 */
internal fun TextView.bindPeriodScore(wagerItem: WagerItem) {
    var scoreText: CharSequence = wagerItem.buildCurrentScoreText()
    if (scoreText.isEmpty()) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    // For period bets the text is rebuilt without the colon, e.g. '第二节比分: 10-8' becomes '第二节比分
    // 10-8'. getLiveScorePair is non-null here because buildCurrentScoreText returned non-empty
    // text.
    if (wagerItem.supportsPeriodScore()) {
        val label = wagerItem.getSectionLabel() ?: "节"
        val scorePair = wagerItem.getLiveScorePair()
        if (scorePair != null) {
            scoreText = "${label}比分 ${scorePair.first}-${scorePair.second}"
        }
    }
    text = scoreText
}

/**
 * 绑定玩法描述，隐藏单独的赔率控件，并以高亮色显示 "下注选项 @赔率" 中的赔率部分
 */
internal fun bindWagerItemViews(tvBetOn: TextView, tvOdd: TextView, tvSportName: TextView, wagerItem: WagerItem) {
    val sportName = wagerItem.sportName
    // A non-empty participant slot 4 also marks the bet as live, even when isLive is false.
    val isLive = wagerItem.participant.getOrNull(4)?.isNotEmpty() == true
    val liveState = if (wagerItem.isLive || isLive) "滚球" else "早盘"
    // Uses the same split as getBetOnDisplay: word index 1 when betOn has at least three words,
    // and nothing for '冠军' markets.
    val marketName = when {
        wagerItem.betType.isNotEmpty() -> wagerItem.betType
        wagerItem.marketType.contains("冠军") -> ""
        else -> wagerItem.betOn.split(" ").let { parts ->
            if (parts.size >= 3) parts[1] else ""
        }
    }
    val home = wagerItem.participant.getOrNull(4).orEmpty()
    val away = wagerItem.participant.getOrNull(5).orEmpty()
    val eventName = if (home.isNotEmpty() && away.isNotEmpty()) "$home-$away" else ""

    // Example: sport '篮球', live, market 'X' and teams A and B give '篮球 滚球 X (A-B)', followed by '
    // (oddsType)' when an odds type is set.
    tvBetOn.text = buildString {
        if (sportName.isNotEmpty()) {
            append(sportName)
        }
        appendWithSpace(this, liveState)
        if (marketName.isNotEmpty()) {
            appendWithSpace(this, marketName)
        }
        if (eventName.isNotEmpty()) {
            append(" ($eventName)")
        }
        if (wagerItem.oddsType.isNotEmpty()) {
            append(" (${wagerItem.oddsType})")
        }
    }

    // The odds are shown inside tvSportName instead, so the separate odds view is always hidden.
    tvOdd.visibility = View.GONE

    val displayBetOn = wagerItem.getBetOnDisplay()
    val oddsDisplay = "@${wagerItem.odds}"
    val display = if (displayBetOn.isNotEmpty()) "$displayBetOn $oddsDisplay" else oddsDisplay
    val spannableString = SpannableString(display)
    val boldColor = ContextCompat.getColor(tvSportName.context, R.color.color_ffa800)
    // 着色从 displayBetOn 长度 + 1（空格）处开始
    val start = if (displayBetOn.isNotEmpty()) displayBetOn.length + 1 else 0
    // Example: 'Over 2.5' (8 characters) with odds 1.9 gives 'Over 2.5 @1.9', and the span covers
    // index 9 to the end, i.e. '@1.9'; with an empty betOn the whole text is colored.
    spannableString.setSpan(ForegroundColorSpan(boldColor), start, display.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
    tvSportName.text = spannableString
}
