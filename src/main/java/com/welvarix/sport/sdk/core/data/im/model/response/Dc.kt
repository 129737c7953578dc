/*
 * Turns change records, each a code a with eid, sid and a loose payload v, into typed models, and
 * merges new events into an existing sports list. getVModel re-parses v through a JSON round trip
 * into the nested shape that a selects, and falls back to the raw value when that fails. A3or4.V
 * applies one W entry to a BetItem, deriving its key, odds, odds status and formatted handicap
 * text. In the companion, addNewEventsByDelta sorts incoming SelsModel events and fills their
 * display fields with createEventUiModel. createNewItems then places each event into a sport group
 * and a league, building new ones with createExpandGroup and createLeagueGroup when needed,
 * editing groups that origin already holds in place and sharing groups made during the call
 * through one accumulating list.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.im.builder.IMEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.im.transform.combinationSubHandicap
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.getNoMoreThanTwoDigits
import com.welvarix.sport.sdk.core.network.utils.isBeforeStartDate
import com.welvarix.sport.sdk.core.network.utils.isWithinRangeDate
import com.welvarix.sport.sdk.core.network.utils.timeFormatForIM
import com.welvarix.sport.sdk.core.network.utils.TimeUtils
import timber.log.Timber
import java.io.Serializable
import kotlin.math.abs

/**
 * 数据变动通知
 */
data class Dc(
    val a: Int,
    val eid: Int,
    val sid: Int,
    val v: Any?,
) : Serializable {

    /**
     * 获取 vModel,如果获取不到,返回 v
     */
    fun getVModel(): Any? {
        // A null payload returns null at once, so no branch below ever sees null.
        if (this.v == null) return null

        val rawValue = this.v
        try {
            // The code a picks the target type; a value of 1 and any unlisted code hand v back
            // untouched.
            return when (this.a) {
                0 -> {
                    // Each parsing branch serializes v back to JSON with GsonUtils and parses it
                    // again with the TypeToken's type, so a generic structure becomes typed
                    // models; for a == 0 a JSON array yields List<SelsModel>.
                    GsonUtils.fromJson(
                        GsonUtils.toJson(rawValue),
                        object : TypeToken<List<SelsModel>>() {}.type
                    )
                }
                1 -> rawValue
                3, 4 -> {
                    GsonUtils.fromJson(
                        GsonUtils.toJson(rawValue),
                        object : TypeToken<List<A3or4.V>>() {}.type
                    )
                }
                5 -> {
                    GsonUtils.fromJson(
                        GsonUtils.toJson(rawValue),
                        object : TypeToken<A5.V>() {}.type
                    )
                }
                // Codes 6 and 10 only cast; if v holds another runtime type, the
                // ClassCastException is caught below and the raw v is returned.
                6 -> this.v as String

                10 -> this.v as Double

                11 -> {
                    GsonUtils.fromJson(
                        GsonUtils.toJson(rawValue),
                        object : TypeToken<List<A11.V>>() {}.type
                    )
                }
                14 -> {
                    GsonUtils.fromJson(
                        GsonUtils.toJson(rawValue),
                        object : TypeToken<A14.V>() {}.type
                    )
                }
                else -> rawValue
            }
        } catch (e: Exception) {
            // Any parse or cast failure is logged and swallowed, and control falls through to
            // return the original v, so callers must check the result's type rather than assume
            // they got the parsed model.
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
        return this.v
    }

    /**
     * 按本对象的类型解析给定的 v,解析失败时原样返回
     */
    fun getVModel(v: Any): Any {
        // Uses the same code-to-type mapping as the no-argument overload, but applies it to the
        // argument rather than the stored v, and on failure returns that argument, not this.v.
        try {
            return when (this.a) {
                0 -> GsonUtils.fromJson(
                    GsonUtils.toJson(v),
                    object : TypeToken<List<SelsModel>>() {}.type
                )
                14 -> GsonUtils.fromJson(
                    GsonUtils.toJson(v),
                    object : TypeToken<A14.V>() {}.type
                )
                3, 4 -> GsonUtils.fromJson(
                    GsonUtils.toJson(v),
                    object : TypeToken<List<A3or4.V>>() {}.type
                )
                5 -> GsonUtils.fromJson(
                    GsonUtils.toJson(v),
                    object : TypeToken<A5.V>() {}.type
                )
                6 -> v as String
                10 -> v as Double
                11 -> GsonUtils.fromJson(
                    GsonUtils.toJson(v),
                    object : TypeToken<List<A11.V>>() {}.type
                )
                else -> v
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            return v
        }
    }

    /**
     * A shape with only a, eid and sid and no payload.
     */
    data class A1(
        val a: Int,
        val eid: Int,
        val sid: Int,
    ) : Serializable

    data class A10(
        val a: Int,
        val eid: Int,
        val sid: Int,
        val v: Int,
    ) : Serializable

    data class A6(
        val a: Int,
        val eid: Int,
        val sid: Int,
        val v: String?,
    ) : Serializable

    /**
     * A shape with a loose list payload; getVModel turns code-0 payloads into List<SelsModel>
     * rather than into this class.
     */
    data class A0(
        val a: Int,
        val eid: Int,
        val sid: Int,
        val v: List<Any>? = emptyList()
    ) : Serializable

    /**
     * The shape for code 11; getVModel returns List<A11.V> directly, not this wrapper.
     */
    data class A11(
        val a: Int,
        val eid: Int,
        val sid: Int,
        val v: List<V>? = emptyList()
    ) : Serializable {
        data class V(
            val `as`: Int,
            val egti: Int,
            val hs: Int,
        ) : Serializable
    }

    /**
     * The shape for code 14; getVModel yields only the inner V.
     */
    data class A14(
        val a: Int,
        val eid: Int,
        val sid: Int,
        val v: V?
    ) : Serializable {
        data class V(
            val srv: String?,
            val bon: Int,
            val hp: String?,
            val ap: String?,
        ) : Serializable
    }

    /**
     * The shape shared by codes 3 and 4; each V carries one line with its ws entries, and the
     * methods of V write a W onto a BetItem.
     */
    data class A3or4(
        val a: Int,
        val eid: Int,
        val sid: Int,
        val v: List<V>? = emptyList()
    ) : Serializable {
        /**
         * bti picks the handicap formatting, il locks the odds, and ws holds the W entries that
         * the update methods apply.
         */
        data class V(
            val bti: Int,
            val btn: String?,
            val il: Boolean,
            val mi: Long,
            val ml: Int,
            val pi: Int,
            val ws: List<W>? = emptyList()
        ) : Serializable {

            /**
             * locked() only exposes il; updateOdd reads il directly.
             */
            fun locked(): Boolean = il

            /**
             * si chooses the sign and label in the formatters, wsi becomes the odd id, and o is
             * the odds value compared and shown.
             */
            data class W(
                val hdp: Double,
                val ics: Boolean,
                val o: Double,
                val si: Int,
                val wsi: Long,
                val eo: Double,
            ) : Serializable

            /**
             * The key joins eventId, bti, si and hdp with underscores; for example eventId "881",
             * bti 1, si 2, hdp -0.25 gives "881_1_2_-0.25", and an hdp of zero appears as "0.0".
             */
            fun updateKey(w: W, eventId: String): String {
                return "${eventId}_${this.bti}_${w.si}_${w.hdp}"
            }

            /**
             * A locked entry reports the odds as the string "0" whatever o holds; otherwise the
             * result is the Double text of o, e.g. 1.9 gives "1.9".
             */
            fun updateOdd(w: W): String {

                return if (il) "0" else w.o.toString()
            }

            fun updateOddId(w: W): String {
                return w.wsi.toString()

            }

            /**
             * Only bti 1 and 2 get formatted handicaps; any other bti shows the raw Double text.
             */
            fun updateHandicap(w: W): String {
                return when(bti){
                    1 -> handicapForDisplayAboutBetTypeAH(w)
                    2 -> handicapForDisplayAboutBetTypeOU(w)
                    else -> w.hdp.toString()
                }
            }
            /**
             * Compares exact Doubles: old 1.85 and new 1.92 gives UP, 1.92 to 1.85 gives DOWN, and
             * equal values give NORMAL. It compares w.o even when il is set, so a locked update
             * still reports movement.
             */
            fun updateOddStatus(w: W, oldOdd: Double): OddsChangeStatus {
                val predicate = w.o - oldOdd

                val flag = if (predicate > 0) {
                    OddsChangeStatus.UP
                } else if (predicate < 0) {
                    OddsChangeStatus.DOWN
                } else {
                    OddsChangeStatus.NORMAL
                }

                return flag
            }

            /**
             * Keeps the unformatted hdp text, e.g. -0.75 stays "-0.75", alongside the formatted
             * handicap.
             */
            fun updateHandicapOriginal(w: W): String {

                return w.hdp.toString()
            }

            /**
             * For bti 1 the label follows si == 1 and for bti 2 it follows si == 3, each followed
             * by a space and the formatted handicap; e.g. bti 2, si 3, hdp 2.25 gives "大 2/2.5".
             * Other bti values keep the betOn that was passed in.
             */
            fun updateBetOn(betOn :String,w: W): String {

                return when (this.bti) {
                    1 -> (if (w.si == 1) "主" else "客") + " " + handicapForDisplayAboutBetTypeAH(w)

                    2 -> (if (w.si == 3) "大" else "小") + " " + handicapForDisplayAboutBetTypeOU(w)

                    else -> betOn
                }
            }

            /**
             * The sign depends on both si and the sign of hdp: si 1 with a negative hdp shows "+",
             * and any other si mirrors that. Example: si 1, hdp -0.75 gives "+0.5/1"; si 2 with
             * the same hdp gives "-0.5/1".
             */
            fun handicapForDisplayAboutBetTypeAH(w: W): String {
                val partialSymbol = if (w.si == 1) {
                    if (w.hdp < 0) {
                        "+"
                    } else {
                        "-"
                    }
                } else {
                    if (w.hdp < 0) {
                        "-"
                    } else {
                        "+"
                    }
                }
                // The table below works on the magnitude, which is why the sign is settled before
                // it.
                val handicap = abs(w.hdp)

                // Zero returns "0" with no sign, for either value of si.
                if (handicap == 0.0) return "0"

                // Quarter values from 0.25 to 20.75 become split lines "low/high"; the exact ==
                // checks hold because these quarters are exactly representable as Doubles, but a
                // value off by any rounding falls through to the last line.
                if (handicap == 0.25) return "$partialSymbol" + "0/0.5"
                if (handicap == 0.75) return "$partialSymbol" + "0.5/1"
                if (handicap == 1.25) return "$partialSymbol" + "1/1.5"
                if (handicap == 1.75) return "$partialSymbol" + "1.5/2"
                if (handicap == 2.25) return "$partialSymbol" + "2/2.5"
                if (handicap == 2.75) return "$partialSymbol" + "2.5/3"
                if (handicap == 3.25) return "$partialSymbol" + "3/3.5"
                if (handicap == 3.75) return "$partialSymbol" + "3.5/4"
                if (handicap == 4.25) return "$partialSymbol" + "4/4.5"
                if (handicap == 4.75) return "$partialSymbol" + "4.5/5"
                if (handicap == 5.25) return "$partialSymbol" + "5/5.5"
                if (handicap == 5.75) return "$partialSymbol" + "5.5/6"
                if (handicap == 6.25) return "$partialSymbol" + "6/6.5"
                if (handicap == 6.75) return "$partialSymbol" + "6.5/7"
                if (handicap == 7.25) return "$partialSymbol" + "7/7.5"
                if (handicap == 7.75) return "$partialSymbol" + "7.5/8"
                if (handicap == 8.25) return "$partialSymbol" + "8/8.5"
                if (handicap == 8.75) return "$partialSymbol" + "8.5/9"
                if (handicap == 9.25) return "$partialSymbol" + "9/9.5"
                if (handicap == 9.75) return "$partialSymbol" + "9.5/10"
                if (handicap == 10.25) return "$partialSymbol" + "10/10.5"
                if (handicap == 10.75) return "$partialSymbol" + "10.5/11"
                if (handicap == 11.25) return "$partialSymbol" + "11/11.5"
                if (handicap == 11.75) return "$partialSymbol" + "11.5/12"
                if (handicap == 12.25) return "$partialSymbol" + "12/12.5"
                if (handicap == 12.75) return "$partialSymbol" + "12.5/13"
                if (handicap == 13.25) return "$partialSymbol" + "13/13.5"
                if (handicap == 13.75) return "$partialSymbol" + "13.5/14"
                if (handicap == 14.25) return "$partialSymbol" + "14/14.5"
                if (handicap == 14.75) return "$partialSymbol" + "14.5/15"
                if (handicap == 15.25) return "$partialSymbol" + "15/15.5"
                if (handicap == 15.75) return "$partialSymbol" + "15.5/16"
                if (handicap == 16.25) return "$partialSymbol" + "16/16.5"
                if (handicap == 16.75) return "$partialSymbol" + "16.5/17"
                if (handicap == 17.25) return "$partialSymbol" + "17/17.5"
                if (handicap == 17.75) return "$partialSymbol" + "17.5/18"
                if (handicap == 18.25) return "$partialSymbol" + "18/18.5"
                if (handicap == 18.75) return "$partialSymbol" + "18.5/19"
                if (handicap == 19.25) return "$partialSymbol" + "19/19.5"
                if (handicap == 19.75) return "$partialSymbol" + "19.5/20"
                if (handicap == 20.25) return "$partialSymbol" + "20/20.5"
                if (handicap == 20.75) return "$partialSymbol" + "20.5/21"

                // Anything else, such as 1.5 or 21.25, becomes the sign plus the magnitude as
                // formatted by getNoMoreThanTwoDigits.
                return partialSymbol + getNoMoreThanTwoDigits(handicap)
            }

            /**
             * An unsigned variant of the same table that uses hdp as it is rather than its
             * magnitude, so a negative hdp never matches a split line and goes to the fallback.
             */
            fun handicapForDisplayAboutBetTypeOU(w: W): String {
                val handicap = w.hdp

                if (handicap == 0.0) return "0"

                if (handicap == 0.25) return "0/0.5"
                if (handicap == 0.75) return "0.5/1"
                if (handicap == 1.25) return "1/1.5"
                if (handicap == 1.75) return "1.5/2"
                if (handicap == 2.25) return "2/2.5"
                if (handicap == 2.75) return "2.5/3"
                if (handicap == 3.25) return "3/3.5"
                if (handicap == 3.75) return "3.5/4"
                if (handicap == 4.25) return "4/4.5"
                if (handicap == 4.75) return "4.5/5"
                if (handicap == 5.25) return "5/5.5"
                if (handicap == 5.75) return "5.5/6"
                if (handicap == 6.25) return "6/6.5"
                if (handicap == 6.75) return "6.5/7"
                if (handicap == 7.25) return "7/7.5"
                if (handicap == 7.75) return "7.5/8"
                if (handicap == 8.25) return "8/8.5"
                if (handicap == 8.75) return "8.5/9"
                if (handicap == 9.25) return "9/9.5"
                if (handicap == 9.75) return "9.5/10"
                if (handicap == 10.25) return "10/10.5"
                if (handicap == 10.75) return "10.5/11"
                if (handicap == 11.25) return "11/11.5"
                if (handicap == 11.75) return "11.5/12"
                if (handicap == 12.25) return "12/12.5"
                if (handicap == 12.75) return "12.5/13"
                if (handicap == 13.25) return "13/13.5"
                if (handicap == 13.75) return "13.5/14"
                if (handicap == 14.25) return "14/14.5"
                if (handicap == 14.75) return "14.5/15"
                if (handicap == 15.25) return "15/15.5"
                if (handicap == 15.75) return "15.5/16"
                if (handicap == 16.25) return "16/16.5"
                if (handicap == 16.75) return "16.5/17"
                if (handicap == 17.25) return "17/17.5"
                if (handicap == 17.75) return "17.5/18"
                if (handicap == 18.25) return "18/18.5"
                if (handicap == 18.75) return "18.5/19"
                if (handicap == 19.25) return "19/19.5"
                if (handicap == 19.75) return "19.5/20"
                if (handicap == 20.25) return "20/20.5"
                if (handicap == 20.75) return "20.5/21"

                // The fallback, e.g. for 2.5, returns getNoMoreThanTwoDigits of hdp as text.
                return getNoMoreThanTwoDigits(w.hdp).toString()
            }

            /**
             * Applies one W to the bet item. The order matters: the old odds must be read before
             * updateOdd overwrites betItem.odd, and the key and betOn are built from the item's
             * current eventId and betOn.
             */
            fun updateBetItem(betItem: BetItem,w: W) {

                val oldOdds = betItem.odd?.toDouble() ?: 0.0

                betItem.oddsStatus = this.updateOddStatus(w, oldOdds)
                betItem.key = this.updateKey(w, betItem.eventId)
                betItem.betOn = this.updateBetOn(betItem.betOn,w)
                betItem.odd = this.updateOdd(w)
                betItem.handicap = this.updateHandicap(w)
                betItem.oddId =  this.updateOddId(w)
                betItem.handicapOriginal = this.updateHandicapOriginal(w)

            }
        }

    }

    /**
     * The shape for code 5; getVModel yields only the inner V.
     */
    data class A5(
        val a: Int,
        val eid: Int,
        val sid: Int,
        val v: V?,
    ) : Serializable {
        data class V(
            val arc: Int,
            val `as`: Int,
            val hrc: Int,
            val hs: Int,
        ) : Serializable
    }

    companion object {

        /**
         * Fills the display fields on the SelsModel itself from its raw fields, then hands it to
         * IMEventsUiModelBuilder. It must run before createExpandGroup, which reads the isLive
         * value set here.
         */
        private fun createEventUiModel(e: SelsModel, sortType: Int): EventUiModel {

            // 赋值比赛对象

            e.eventGroupId = e.egid
            // m == 3 marks the event live; the same test picks crbon over cpmon in the sort in
            // addNewEventsByDelta.
            e.isLive = e.m == 3
            e.leagueName = e.cn
            e.leagueId = e.cid.toString()
            e.sportId = e.st
            e.sportName = SportId.IM.getSportName(e.st)
            e.homeTeamName = e.htn
            e.awayTeamName = e.atn
            e.homeTeamLogoId = e.htid
            e.awayTeamLogoId = e.atid
            e.homeTeamScore = e.getCurrentPartScores(true)
            e.awayTeamScore = e.getCurrentPartScores(false)

            e.eventDateTime = timeFormatForIM(e.edt)
            e.canComboSelection = e.comboSelection()

            // sortedId mirrors the sort key used in addNewEventsByDelta: edt for sortType 1,
            // otherwise crbon when live and cpmon when not, as text.
            e.sortedId = if (sortType == 1) {
                e.edt
            } else {
                (if (e.isLive) e.crbon else e.cpmon).toString()
            }

            e.homeTeamRedCards = e.hrc
            e.awayTeamRedCards = e.arc
            e.moreBetTypeCount = e.mlc.toString()
            e.isFavourite = e.isFav
            e.isN = e.gtid == 0
            // A null timePart or liveTime becomes an empty string.
            e.timePart = e.timePart() ?: ""
            e.liveTime = e.liveTime() ?: ""

            // 足球且有角球让分玩法时,取第一条记录作为角球比分

            val cornerScore = if (e.st == 1 && e.hasCornerHandicap()) {
                // Only the first rss entry is used, and its hs and as become the two strings of
                // the pair; a null or empty rss leaves cornerScore null.
                val redCardScore = e.rss?.firstOrNull()
                redCardScore?.let { Pair(it.hs.toString(), it.`as`.toString()) }
            } else {
                null
            }
            e.cornerScore = cornerScore
            e.marketType = e.m

            // Video is always off here, while the animation status depends only on hv.
            e.videoStatus = EventUiModel.VideoStatus.NoVideo

            e.animationStatus = if (e.hv) {
                EventUiModel.AnimationStatus.ConfiguredAvailablePlaying()
            } else {
                EventUiModel.AnimationStatus.NoAnimation
            }

            // A live event with rbtSts 3 is Paused and other live events are Live; every non-live
            // event is NotStarted whatever its rbtSts.
            if (e.isLive) {
                e.eventStatus =
                    if (e.rbtSts == 3) EventUiModel.Status.Paused else EventUiModel.Status.Live
            } else {
                e.eventStatus = EventUiModel.Status.NotStarted
            }
            /**
             *  转换为最终要在页面显示的model
             */
            return IMEventsUiModelBuilder.build(e)
        }

        /**
         * Places one event into the sport group item, in a matching league that accepts it or else
         * in a new league. isExisting tells whether item already sits in a list; when it is false,
         * the new league goes into a fresh group appended to list and item itself is discarded.
         */
        private fun createNewItems(
            item: EventsAndMarketsExpandItem,
            delta: String,
            list: MutableList<EventsAndMarketsExpandItem>,
            sortType: Int,
            model: SelsModel,
            model1: EventUiModel,
            index: Int,
            isExisting: Boolean
        ) {
            // added is shared by the lambda and the loop so that one event is placed at most once.
            var added = false

            // addNew creates a single-event league; for an existing group it replaces itemSublist
            // with a copy plus that league, otherwise it adds a new sport group named from
            // item.sportName.
            val addNew = {
                added = true
                val newLeagueGroup = createLeagueGroup(model, model1, index, delta) // 不存在的联赛
                if (isExisting) {
                    val newList = item.itemSublist?.toMutableList()
                    newList?.add(newLeagueGroup)
                    item.itemSublist = newList
                } else {
                    list.add(createExpandGroup(model, item.sportName, index, mutableListOf(newLeagueGroup)))
                }
            }

            // Leagues with the same cid are the candidates; when there are none, or the sublist is
            // null, the elvis at the end calls addNew.
            item.itemSublist?.filterIsInstance<LeagueUiModel>()
                ?.filter { it.leagueId == model.cid.toString() } // ID匹配
                ?.takeIf { it.isNotEmpty() }
                ?.let { leagues ->
                    leagues.forEachIndexed innerLoop@{ index2, item1 -> // 合并同类项
                        if (added) return@innerLoop
                        // Every candidate league must have a non-null sublist whose entries are
                        // EventUiModel with eventDateTime in the default YMDHM format, or the !!
                        // operators and casts throw.
                        val itemSublist1 = item1.itemSublist!!
                        // In sortType 2 the event is inserted by time into the first same-id
                        // league and never falls through to a new group. If the first later event
                        // is at index 3, the insert goes at 3; index 0 stays 0; with no later
                        // event it goes at the end.
                        if (sortType == 2) {
                            itemSublist1.filterIsInstance<EventUiModel>()
                            val filterList = itemSublist1.map { it as EventUiModel }
                            val insertIndex = filterList.indexOfFirst { item2 ->
                                val eventDateTime = item2.eventDateTime
                                val currentDate = TimeUtils.string2Date(model1.eventDateTime,
                                    TimeUtils.getYMDHMDefaultFormat())!!
                                val startDate = TimeUtils.string2Date(eventDateTime,
                                    TimeUtils.getYMDHMDefaultFormat())!!
                                isBeforeStartDate(currentDate, startDate)
                            }

                            val sortedList = itemSublist1.toMutableList()
                            val finalIndex = if (insertIndex == -1) sortedList.size else insertIndex

                            sortedList.add(finalIndex, model1)
                            item1.itemSublist = sortedList
                            added = true
                        } else {
                            // 只在联赛首尾两场比赛的时间范围内才并入
                            val first = itemSublist1.first()
                            val last = itemSublist1.last()
                            val currentDate = TimeUtils.string2Date(model1.eventDateTime,
                                TimeUtils.getYMDHMDefaultFormat())!!
                            val startDate = TimeUtils.string2Date((first as EventUiModel).eventDateTime,
                                TimeUtils.getYMDHMDefaultFormat())!!
                            val endDate = TimeUtils.string2Date((last as EventUiModel).eventDateTime,
                                TimeUtils.getYMDHMDefaultFormat())!!
                            // Outside the range this league is skipped and the next same-id league
                            // is tried; an accepted event goes at the end of that league, not in
                            // time order.
                            added = isWithinRangeDate(currentDate, startDate, endDate)
                            if (added) {
                                item1.itemSublist = itemSublist1.toMutableList().apply {
                                    add(model1)
                                }
                            }
                        }
                        // A new league is made only after the last candidate fails, e.g. two
                        // same-id leagues that are both out of range lead to a third league.
                        if (!added && index2 == leagues.size - 1) {
                            addNew()
                        }
                    }
                } ?: addNew()
        }

        /**
         * Builds an expanded league that holds just uiModel, tagged with delta as its version and
         * with its live flag taken from the event.
         */
        private fun createLeagueGroup(
            e: SelsModel,
            uiModel: EventUiModel,
            leagueIndex: Int,
            delta: String

        ): LeagueUiModel {
            val newSubList = mutableListOf<Any>()
            newSubList.add(uiModel)

            return LeagueUiModel(
                platformIdentifier = PlatformIdentifier.IM,
                sportId = e.st,
                leagueId = e.cid.toString(),
                leagueName = e.cn,
                version = delta,
                isLiveGroup = uiModel.isLive,
                itemGroupPosition = leagueIndex,
            ).apply {
                itemExpand = true
                itemSublist = newSubList
            }
        }


        /**
         * Builds an expanded sport group; isLiveGroup reads e.isLive, so createEventUiModel must
         * already have run on e.
         */
        private fun createExpandGroup(
            e: SelsModel,
            group: String,
            index: Int,
            leagues: List<LeagueUiModel>,
        ): EventsAndMarketsExpandItem {
            return EventsAndMarketsExpandItem(
                sportId = e.st,
                sportName = SportId.IM.getSportName(e.st),
                marketType = e.m,
                platformIdentifier = PlatformIdentifier.IM,
                group = group,
                itemGroupPosition = index,
                isLiveGroup = e.isLive,
            ).apply {
                itemExpand = true
                itemSublist = leagues
            }
        }
        /**
         * Merges new events into origin: filter and sort them, then for each event look for its
         * sport group in origin, then among groups made earlier in this call, and otherwise make
         * one. Groups from origin are edited in place, and copy is shallow, so origin's item
         * objects change as well.
         */
        fun addNewEventsByDelta(
            origin: EventsAndMarketsUiModel,
            newItems: List<SelsModel>,
            sortType: Int,
            delta: String
        ): EventsAndMarketsUiModel {
            val list = mutableListOf<EventsAndMarketsExpandItem>()
            // combinationSubHandicap may return null, and in that case no event is added and only
            // origin's groups are returned.
            val filterList = newItems.combinationSubHandicap(-1)
            // 1.按照规则排一下出来
            val sortItems = when {
                sortType == 1 -> filterList?.sortedBy { it.edt }
                else -> filterList?.sortedWith(
                    compareBy(
                        { if (it.m == 3) it.crbon else it.cpmon },
                        { it.edt }
                    )
                )
            }
            // index is the event's position in the sorted list and becomes the itemGroupPosition
            // of any group or league it creates.
            sortItems?.forEachIndexed { index, model ->
                val model1 = createEventUiModel(model, sortType)
                origin.items?.find { it.sportId == model.st }?.let { item ->
                        createNewItems(item, delta, list, sortType, model, model1, index, true)
                    } ?: list.find { it.sportId == model.st }?.let { item ->
                    createNewItems(item, delta, list, sortType, model, model1, index, true)
                } ?: createNewItems(createExpandGroup(model, SportId.IM.getSportName(model.st), index, arrayListOf()), delta, list, sortType, model, model1, index, false)
            }
            // New groups come first and origin's follow; sortedBy is stable, so for the same
            // sportId the new groups stay ahead of origin's.
            if (origin.items?.isNotEmpty() == true) {
                list.addAll(origin.items)
            }
            // With one group or none, the list is returned unsorted.
            return origin.copy(items = if (list.size > 1) list.sortedBy { it.sportId } else list)
        }
    }
}
