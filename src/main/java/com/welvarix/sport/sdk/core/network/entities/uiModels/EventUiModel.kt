/*
 * Holds one sports event as shown in a list row, together with its score, its match, video and
 * animation status and its markets, and derives display text from them. EventUiModel carries the
 * event fields and builds the clock label in time(). Its nested Score and ScoreBoard turn raw
 * scores into part-score lines, totals and gaps. Status, VideoStatus and AnimationStatus are
 * sealed hierarchies of singletons and data carriers, and each one is parcelable on its own so the
 * outer writeToParcel can nest them. Equality and hashing use only eventId, sportId, leagueId and
 * sportName, the list's stable id uses only eventId, and CREATOR must read the parcel in exactly
 * the order writeToParcel writes it.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.databinding.BaseObservable
import com.drake.brv.item.ItemPosition
import com.drake.brv.item.ItemStableId
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.constraints.IMarkets
import java.io.Serializable
import kotlin.math.abs

/**
 * Constructor parameter order is also the positional order in which CREATOR passes values, so
 * adding, removing or reordering a parameter needs the same change in writeToParcel and
 * createFromParcel. The generated copy and toString cover these properties, while equals and
 * hashCode are overridden below.
 */
data class EventUiModel(
    override var platformIdentifier: PlatformIdentifier = PlatformIdentifier.NONE,
    var marketType: Int = -1,
    var eventId: String = "",                                       //选中赛事id
    var sportId: Int = -1,                                          //运动种类
    var sportName: String = "",
    var isLive: Boolean = false,
    var eventDateTime: String = "",                                       // 比赛时间
    var displayTime: String = "",
    var timePart: String = "",                                            //第一节
    var clockType: Pair<Int,Int>? = null,                                 //比赛时钟
    var stoppageTimeMinutes: Int = 0,
    var status: Status = Status.NotStarted,
    var videoStatus: VideoStatus = VideoStatus.NoVideo,
    var animationStatus: AnimationStatus = AnimationStatus.NoAnimation,
    var moreBetTypeCount: String = "0",                                           //玩法种类
    var leagueId: String = "",                                                    // 联赛id
    var leagueLogo: String = "",
    var leagueName: String = "",
    var homeTeamLogo: String = "",
    var homeTeamName: String = "",
    var awayTeamLogo: String = "",
    var awayTeamName: String = "",
    var isFavourite: Boolean = false,                                             // 是否为收藏赛事
    var isESports: Boolean = false,                                                   //是否为电子竞技
    var isN: Boolean = false,                                                         //标志是否为中性盘
    var isHKOddsType: Boolean = false,                                     //是否为香港盘口
    var hasSubHandicap: Boolean = false,                                   //是否有小让球
    var hasCornerHandicap: Boolean = false,                                //是否有角球玩法
    var sortedId: String = "0",

    var score: Score? = null,
    var markets: IMarkets? = null,
    override var itemPosition: Int = 0,
    var itemPositionStable: Int = 0


) : BaseObservable(), Serializable, ItemPosition, ItemStableId, Parcelable, BaseUiModel {

    /**
     * 主盘玩法标识HashMap
     */
    var betTypeTitleHashMap:HashMap<Int, String/*betTypeTitle*/>? = null

    // Declared in the body rather than the constructor, so it is not written by writeToParcel, not
    // compared by equals and not carried by copy(); an instance rebuilt from a parcel has it as
    // null.
    var field: Any? = null

    // Lazily fills betTypeTitleHashMap by numbering the keys of markets.mainMarketsMap in
    // iteration order: keys whose betTypeTitle values are "A" and "B" give {0="A", 1="B"}. It
    // rebuilds only while the map is null or empty, so once the map is filled, later changes to
    // markets do not show up here. When markets or mainMarketsMap is null, an empty map is stored
    // and returned, and the next call tries again. The map is not parceled, so unparceled
    // instances rebuild it on first call.
    fun buildBetTypeTitles(): HashMap<Int, String> {
        if (betTypeTitleHashMap.isNullOrEmpty()) {
            val mainMarketsMap = markets?.mainMarketsMap
            betTypeTitleHashMap = HashMap<Int, String>().apply {
                mainMarketsMap?.keys?.forEachIndexed { index, key ->
                    put(index, key.betTypeTitle)
                }
            }
        }
        // Non-null here because the branch above assigns a fresh map whenever the field was null.
        return betTypeTitleHashMap!!
    }

    // Compares against the Ended singleton by identity. Ended's readResolve returns the existing
    // object after Java deserialization, and its CREATOR does the same after unparceling, so this
    // check still holds after either round trip.
    fun matchIsOver(): Boolean {
        return status == Status.Ended
    }





    /**
     * 体育比分在赛事列表项中的显示
     */
    data class Score(
        var homeTeamScore: String? = "",
        var awayTeamScore: String? = "",
        var scoreboard: EventUiModel.Score.ScoreBoard? = null,
        var currentJiePanJuScoreParts: Pair<String/*current*/, String/*total*/>? = null, //比分
        var halfScores: List<String>? = null,
        var sets: String = "",
        var totalSets: Int = -1,
        var onServe: Int = -1,    // 发球方，1: 主队
        var cornerScore: Pair<String, String>? = null,
        var homeTeamRedCards: Int = 0,
        var awayTeamRedCards: Int = 0,
        var homeTeamYellowCards: Int = 0,
        var awayTeamYellowCards: Int = 0,
    ) : Serializable {

        /**
         * Backing field for scoreBoardPair. As a body property it is left out of Score's generated
         * equals, hashCode and copy, but Java serialization still writes it with the other fields.
         */
        private var scoreBoardPairCache: Pair<String, String>? = null

        // 分节比分与当前比分，首次算出后缓存
        val scoreBoardPair: Pair<String, String>?
            get() {
                // Once a pair has been built, it is returned on every later read, even if
                // scoreboard or its lists are replaced afterwards.
                if (scoreBoardPairCache != null) {
                    return scoreBoardPairCache
                }
                // Appends each part score followed by a space: partScores ["1-0", "2-1"] with
                // currentScores "3-2" give the pair ("1-0 2-1 ", "3-2").
                val scoreBoard = StringBuilder("")
                scoreboard?.partScores?.forEach {
                    scoreBoard.append(it)
                    scoreBoard.append(" ")
                }
                // A pair is produced when there is at least one part score or a non-empty current
                // score; a missing current score becomes an empty second element.
                return if ((scoreBoard.isNotEmpty()) || !scoreboard?.currentScores.isNullOrEmpty()) {
                    scoreBoardPairCache = Pair(scoreBoard.toString(), scoreboard?.currentScores ?: "")
                    scoreBoardPairCache
                } else {
                    // Nothing is cached when both parts are empty, so the loop runs again on the
                    // next read.
                    scoreBoardPairCache = null
                    null
                }
            }

        /**
         * Unlike scoreBoardPair, this skips the last part score and is recomputed on each read.
         * ["25-20", "18-25", "10-8"] gives "25-20 18-25 ", and a single-element list or a missing
         * list gives an empty string.
         */
        val scoreBoardStr: String
            get() {
                val scoreBoard = StringBuilder("")
                scoreboard?.partScores?.forEachIndexed { index, s ->
                    if (index != scoreboard?.partScores?.size?.minus(1)) {    //当前节数不加
                        scoreBoard.append(s)
                        scoreBoard.append(" ")
                    }
                }
                return scoreBoard.toString()
            }

        //计算分差
        val scoreGap: String
            get() {
                val totalScore: String = "0"
                // Absolute difference of the two integer totals: home 3 and away 5 give "2".
                // Without a scoreboard the result is "0".
                scoreboard?.let {
                    return (abs(it.homeTeamTotalScore - it.awayTeamTotalScore)).toString()
                }
                return totalScore
            }

        //计算比分:大分
        val teamsTotalScore: String
            get() {
                // Joins both totals with their sum from totalScores: home 3 and away 5 give "3-5
                // [8]". Without a scoreboard only totalScores' fallback "0" is returned.
                val total = totalScores
                return scoreboard?.let {
                    "${it.homeTeamTotalScore}-${it.awayTeamTotalScore} [$total]"
                } ?: total
            }

        val totalScores: String
            get() {
                var totalScore = "0"
                scoreboard?.let {
                    // Sum of the two integer totals, so 3 + 5 gives "8". The early return leaves
                    // totalScore at "0" only when scoreboard is null.
                    return (it.homeTeamTotalScore +  it.awayTeamTotalScore).toString()
                }
                return totalScore
            }

        /**
         * Joins the two corner counts with linker: ("4", "2") gives "4-2", or "4:2" with ":".
         * Returns an empty string rather than null when cornerScore is null.
         */
        fun getCornerScoreNonNull(linker: String = "-"): String {
            return cornerScore?.let {
                "${it.first}$linker${it.second}"
            } ?: ""
        }

        data class ScoreBoard(
            var totalScore: String? = null,
            var partScores: List<String>? = null, //每节比分
            var currentScores: String? = null,  //current jiePanJu scores
            var homeTeamScores: List<Int>? = null,
            var awayTeamScores: List<Int>? = null,
            var homeTeamTotalScore: Int = 0,
            var awayTeamTotalScore: Int = 0,
            var baseballState: BaseballState? = null,
        ) : Serializable {
            /**
             * Formats the totals as home-away(sum), so 3 and 5 give "3-5(8)".
             * Score.teamsTotalScore uses " [sum]" instead.
             */
            fun getTotalScoresStr(): String {
                val homeTotal = homeTeamTotalScore
                val awayTotal = awayTeamTotalScore
                return "$homeTotal-$awayTotal(${(homeTotal+awayTotal)})"
            }

            /**
             * Being Serializable lets this state travel inside Score when the event is parceled
             * with writeSerializable.
             */
            data class BaseballState(
                val ballsCountState: List<Int>,
                val basesState: List<Boolean>,
                val outsCountState: Int,
            ) : Serializable
        }

        /**
         * True only when onServe is 1; the default -1 and every other value give false.
         */
        fun isHomeServe(): Boolean {
            return onServe == 1
        }

    }

    // Builds the clock label. With no timePart it shows the trimmed displayTime, or the literal
    // "滚球中" when that is blank. A timePart that contains "休息" or equals "半场", "HT" or "滚球中" is
    // shown alone. Otherwise a blank displayTime gives "sets timePart" when score has non-empty
    // sets and timePart alone when it does not, while a non-blank displayTime gives "timePart
    // displayTime": "Q2" with " 05:30 " gives "Q2 05:30".
    fun time(): String {
        // This local shadows the property, so every check and output below uses the trimmed value,
        // and a whitespace-only displayTime counts as empty.
        val displayTime = displayTime.trim()
       return if (this.timePart.isEmpty()) {
            if (TextUtils.isEmpty(displayTime)) {
                "滚球中"
            } else {
                displayTime
            }

        } else {
            // Checked before displayTime, so these labels are never followed by a clock value.
            if (this.timePart.contains("休息") || timePart == "半场" || timePart == "HT" || timePart == "滚球中") {
                this.timePart
            } else {
                if (TextUtils.isEmpty(displayTime)) {
                    score?.let {
                        if (!it.sets.isNullOrEmpty()) {
                            "${it.sets} ${this.timePart}"
                        } else {
                            this.timePart
                        }
                    } ?: this.timePart
                } else {
                    "${this.timePart} $displayTime"
                }
            }
        }
    }




    // Animation availability for the event. The outer writeParcelable records the concrete
    // subclass, so readParcelable finds that subclass's CREATOR and reads its own payload. Only
    // the two ConfiguredAvailable variants count for hasAnim.
    sealed class AnimationStatus(open val url: String? = null, open val moreUrls: List<String>? = null) : Serializable, Parcelable {
        /**
         * Parcels a single placeholder int, which its CREATOR reads and discards before returning
         * the same object. readResolve likewise keeps one instance after Java deserialization, so
         * identity checks keep working.
         */
        object NoAnimation : AnimationStatus() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
            override fun describeContents(): Int = 0
            private fun readResolve(): Any = NoAnimation
            @JvmField
            val CREATOR = object : Parcelable.Creator<NoAnimation> {
                override fun createFromParcel(parcel: Parcel): NoAnimation {
                    parcel.readInt()
                    return NoAnimation
                }
                override fun newArray(size: Int): Array<NoAnimation?> = arrayOfNulls(size)
            }
        }

        /**
         * Writes url and then moreUrls, and CREATOR reads them back in that order; a null list is
         * read back as null.
         */
        data class ConfiguredAvailableButNotYetPlayed(override val url: String? = null, override val moreUrls: List<String>? = null) : AnimationStatus(url) {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(url)
                parcel.writeStringList(moreUrls)
            }
            override fun describeContents(): Int = 0
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ConfiguredAvailableButNotYetPlayed> {
                    override fun createFromParcel(parcel: Parcel): ConfiguredAvailableButNotYetPlayed {
                        return ConfiguredAvailableButNotYetPlayed(parcel.readString(), parcel.createStringArrayList())
                    }
                    override fun newArray(size: Int): Array<ConfiguredAvailableButNotYetPlayed?> = arrayOfNulls(size)
                }
            }
        }

        data class ConfiguredAvailablePlaying(override val url: String? = null, override val moreUrls: List<String>? = null) : AnimationStatus(url) {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(url)
                parcel.writeStringList(moreUrls)
            }

            override fun describeContents(): Int = 0


            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ConfiguredAvailablePlaying> {
                    override fun createFromParcel(parcel: Parcel): ConfiguredAvailablePlaying {
                        return ConfiguredAvailablePlaying(parcel.readString(), parcel.createStringArrayList())
                    }

                    override fun newArray(size: Int): Array<ConfiguredAvailablePlaying?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Parcels url and then moreUrls like the other configured variants, but hasAnim does not
         * count this variant as having an animation.
         */
        data class ConfiguredButUnavailable(override val url: String? = null, override val moreUrls: List<String>? = null) : AnimationStatus(url) {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(url)
                parcel.writeStringList(moreUrls)
            }

            override fun describeContents(): Int = 0



            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ConfiguredButUnavailable> {
                    override fun createFromParcel(parcel: Parcel): ConfiguredButUnavailable {
                        return ConfiguredButUnavailable(parcel.readString(), parcel.createStringArrayList())
                    }

                    override fun newArray(size: Int): Array<ConfiguredButUnavailable?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Keeps its payload in value rather than url, so the inherited url stays null for this
         * variant. It parcels value and then moreUrls.
         */
        data class Default(val value: String? = null, override val moreUrls: List<String>? = null) : AnimationStatus() {
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
                writeString(value)
                writeStringList(moreUrls)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Default> {
                    override fun createFromParcel(parcel: Parcel): Default = parcel.run {
                        Default(readString(), createStringArrayList())
                    }

                    override fun newArray(size: Int): Array<Default?> = arrayOfNulls(size)
                }
            }
        }
    }

    // Video counterpart of AnimationStatus, with the same variants and parcel layouts. hasVideo
    // counts only the two ConfiguredAvailable variants.
    sealed class VideoStatus(open val url: String? = null, open val moreUrls: List<String>? = null) : Serializable, Parcelable {
        /**
         * Parcels one placeholder int that its CREATOR consumes before returning the shared
         * instance. readResolve keeps it a single object across Java deserialization.
         */
        object NoVideo : VideoStatus() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
            override fun describeContents(): Int = 0
            private fun readResolve(): Any = NoVideo
            @JvmField
            val CREATOR = object : Parcelable.Creator<NoVideo> {
                override fun createFromParcel(parcel: Parcel): NoVideo {
                    parcel.readInt()
                    return NoVideo
                }
                override fun newArray(size: Int): Array<NoVideo?> = arrayOfNulls(size)
            }
        }

        data class ConfiguredAvailableButNotYetPlayed(override val url: String? = null, override val moreUrls: List<String>? = null) : VideoStatus(url) {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(url)
                parcel.writeStringList(moreUrls)
            }
            override fun describeContents(): Int = 0
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ConfiguredAvailableButNotYetPlayed> {
                    override fun createFromParcel(parcel: Parcel): ConfiguredAvailableButNotYetPlayed {
                        return ConfiguredAvailableButNotYetPlayed(parcel.readString(), parcel.createStringArrayList())
                    }

                    override fun newArray(size: Int): Array<ConfiguredAvailableButNotYetPlayed?> = arrayOfNulls(size)
                }
            }
        }

        data class ConfiguredAvailablePlaying(override val url: String? = null, override val moreUrls: List<String>? = null) : VideoStatus(url) {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(url)
                parcel.writeStringList(moreUrls)
            }

            override fun describeContents(): Int = 0


            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ConfiguredAvailablePlaying> {

                    override fun createFromParcel(parcel: Parcel): ConfiguredAvailablePlaying {
                        return ConfiguredAvailablePlaying(parcel.readString(), parcel.createStringArrayList())
                    }

                    override fun newArray(size: Int): Array<ConfiguredAvailablePlaying?> = arrayOfNulls(size)
                }
            }
        }

        data class ConfiguredButUnavailable(override val url: String? = null, override val moreUrls: List<String>? = null) : VideoStatus(url) {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(url)
                parcel.writeStringList(moreUrls)
            }

            override fun describeContents(): Int = 0


            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ConfiguredButUnavailable> {
                    override fun createFromParcel(parcel: Parcel): ConfiguredButUnavailable {
                        return ConfiguredButUnavailable(parcel.readString(), parcel.createStringArrayList())
                    }

                    override fun newArray(size: Int): Array<ConfiguredButUnavailable?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Its payload sits in value, so the inherited url is null here. It parcels value and then
         * moreUrls.
         */
        data class Default(val value: String? = null, override val moreUrls: List<String>? = null) : VideoStatus() {
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
                writeString(value)
                writeStringList(moreUrls)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Default> {
                    override fun createFromParcel(parcel: Parcel): Default = parcel.run {
                        Default(readString(), createStringArrayList())
                    }

                    override fun newArray(size: Int): Array<Default?> = arrayOfNulls(size)
                }
            }
        }
    }

    // Match state made of four payload-free singletons plus Default, which carries a raw string.
    // The singletons do not override equals, so comparisons such as matchIsOver rely on identity,
    // and readResolve and the CREATORs keep that identity by returning the existing objects.
    sealed class Status : Serializable, Parcelable {
        /**
         * Paused, Live and Ended follow this same pattern: one placeholder int written, read back
         * and discarded.
         */
        object NotStarted : Status() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            private fun readResolve(): Any = NotStarted

            @JvmField
            val CREATOR = object : Parcelable.Creator<NotStarted> {
                override fun createFromParcel(parcel: Parcel): NotStarted {
                    parcel.readInt()
                    return NotStarted
                }

                override fun newArray(size: Int): Array<NotStarted?> = arrayOfNulls(size)
            }
        }

        object Paused : Status() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            private fun readResolve(): Any = Paused

            @JvmField
            val CREATOR = object : Parcelable.Creator<Paused> {
                override fun createFromParcel(parcel: Parcel): Paused {
                    parcel.readInt()
                    return Paused
                }

                override fun newArray(size: Int): Array<Paused?> = arrayOfNulls(size)
            }
        }

        object Live : Status() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            private fun readResolve(): Any = Live

            @JvmField
            val CREATOR = object : Parcelable.Creator<Live> {
                override fun createFromParcel(parcel: Parcel): Live {
                    parcel.readInt()
                    return Live
                }

                override fun newArray(size: Int): Array<Live?> = arrayOfNulls(size)
            }
        }

        object Ended : Status() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            private fun readResolve(): Any = Ended

            @JvmField
            val CREATOR = object : Parcelable.Creator<Ended> {
                override fun createFromParcel(parcel: Parcel): Ended {
                    parcel.readInt()
                    return Ended
                }

                override fun newArray(size: Int): Array<Ended?> = arrayOfNulls(size)
            }
        }

        /**
         * A plain class, not a data class, so two Default instances holding the same value are not
         * equal. It parcels only value, which may be null.
         */
        class Default(val value: String? = null) : Status() {
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run { writeString(value) }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Default> {
                    override fun createFromParcel(parcel: Parcel): Default = parcel.run { Default(readString()) }

                    override fun newArray(size: Int): Array<Default?> = arrayOfNulls(size)
                }
            }
        }
    }



    /**
     * 如果 a == b，那么两者HashCode也必须相等
     */
    override fun equals(other: Any?): Boolean {
        // Equal only when the other object's runtime class is exactly this one and eventId,
        // sportId, leagueId and sportName all match. Scores, status, markets and every other field
        // are ignored, so two snapshots of one event with different scores compare equal.
        return if (this === other) true
        else if (other?.javaClass != this::class.java) false
        else {
            val n = other as EventUiModel
            if (this.eventId != n.eventId) false
            else if (this.sportId != n.sportId) false
            else if (this.leagueId != n.leagueId) false
            else this.sportName == n.sportName
        }
    }

    // Mixes the same four fields as equals with the usual 31 multiplier, so equal models hash
    // alike. Changing any of these fields on an instance held in a hash set or map changes its
    // hash.
    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + sportId
        result = 31 * result + leagueId.hashCode()
        result = 31 * result + sportName.hashCode()
        return result
    }

    // True only for the two ConfiguredAvailable variants. NoVideo, ConfiguredButUnavailable and
    // Default give false, even when they carry a url.
    fun hasVideo(): Boolean {
        return this.videoStatus is VideoStatus.ConfiguredAvailablePlaying || this.videoStatus is VideoStatus.ConfiguredAvailableButNotYetPlayed
    }

    // Same rule as hasVideo, applied to animationStatus.
    fun hasAnim(): Boolean {
        return this.animationStatus is AnimationStatus.ConfiguredAvailablePlaying || this.animationStatus is AnimationStatus.ConfiguredAvailableButNotYetPlayed
    }


    // 是否显示分节比分列表
    fun displayPartScoreListUi(): Boolean {
        // Shows the part-score list only when scoreBoardPair exists with a non-empty current score
        // and sportName contains none of "足球", "电竞", "电子", "E-" or "虚拟". Reading scoreBoardPair
        // here may fill its cache.
        return score?.scoreBoardPair != null && !score?.scoreBoardPair?.second.isNullOrEmpty() && !(sportName.contains("足球") || sportName.contains("电竞") || sportName.contains("电子") || sportName.contains("E-") || sportName.contains("虚拟"))
    }

    fun displayTieUi(): Boolean {
        // True when sportName contains "足球" or "冰球", or equals "冰上曲棍球". The exact name "美式足球" is
        // excluded first, even though it contains "足球".
        return (sportName != "美式足球" && (sportName.contains("足球") || sportName.contains("冰球") || sportName == "冰上曲棍球"))
    }


    override fun describeContents(): Int {
        return 0
    }

    // The field order here is the contract with createFromParcel. Booleans go as 1/0 ints, the
    // status objects nest through writeParcelable, and clockType and score go through Java
    // serialization. betTypeTitleHashMap and field are not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(platformIdentifier.name)
        writeInt(marketType)
        writeString(eventId)
        writeInt(sportId)
        writeString(sportName)
        writeInt(if (isLive) 1 else 0)
        writeString(eventDateTime)
        writeString(displayTime)
        writeString(timePart)
        // Kotlin's Pair is Serializable, so clockType, including null, can go through
        // writeSerializable.
        writeSerializable(clockType)
        writeInt(stoppageTimeMinutes)
        writeParcelable(status, flags)
        writeParcelable(videoStatus, flags)
        writeParcelable(animationStatus, flags)
        writeString(moreBetTypeCount)
        writeString(leagueId)
        writeString(leagueLogo)
        writeString(leagueName)
        writeString(homeTeamLogo)
        writeString(homeTeamName)
        writeString(awayTeamLogo)
        writeString(awayTeamName)
        writeInt(if (isFavourite) 1 else 0)
        writeInt(if (isESports) 1 else 0)
        writeInt(if (isN) 1 else 0)
        writeInt(if (isHKOddsType) 1 else 0)
        writeInt(if (hasSubHandicap) 1 else 0)
        writeInt(if (hasCornerHandicap) 1 else 0)
        writeString(sortedId)
        // Java serialization of Score includes its private scoreBoardPairCache, so an
        // already-built pair travels with it.
        writeSerializable(score)
        // Written with writeValue and read back with readValue using this class's loader, then
        // cast to IMarkets?.
        writeValue(markets)
        writeInt(itemPosition)
        writeInt(itemPositionStable)
    }

    // Stable id for the list: a numeric eventId "12345" gives 12345, while an empty or non-numeric
    // id gives 0, so every such event gets the same id.
    override fun getItemId(): Long {
        return eventId.toLongOrNull() ?: 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventUiModel> {
            // Reads values in exactly the order writeToParcel wrote them and passes them
            // positionally to the constructor. The !! on each string relies on every written
            // String coming from a non-null property, and platformIdentifier is rebuilt from its
            // name with valueOf.
            override fun createFromParcel(parcel: Parcel): EventUiModel = parcel.run {
                EventUiModel(
                    PlatformIdentifier.valueOf(readString()!!),
                    readInt(),
                    readString()!!,
                    readInt(),
                    readString()!!,
                    readInt() != 0,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readSerializable() as Pair<Int, Int>?,
                    readInt(),
                    readParcelable<Status>(EventUiModel::class.java.classLoader)!!,
                    readParcelable<VideoStatus>(EventUiModel::class.java.classLoader)!!,
                    readParcelable<AnimationStatus>(EventUiModel::class.java.classLoader)!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readString()!!,
                    readSerializable() as Score?,
                    readValue(EventUiModel::class.java.classLoader) as IMarkets?,
                    readInt(),
                    readInt())
            }

            override fun newArray(size: Int): Array<EventUiModel?> = arrayOfNulls(size)
        }
    }
}
