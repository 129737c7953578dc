/*
 * Holds one match with its recommended handicaps and bet options for display, and passes it
 * between Android components as a Parcel. The outer record writes its own fields, then a handicap
 * count and each Handicap. Each Handicap writes a count and each BetOption in the same way. Each
 * private parcel constructor must therefore read fields in exactly the order its writeToParcel
 * writes them. Helper methods turn the scores and the status code into display text, and BetOption
 * shortens team names in its label.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels.expert

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.ObservableBoolean

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

/**
 * UI Model ，建议投注选项
 */

data class RecommendedBetOption(
    val platformIdentifier: PlatformIdentifier,
    val hasBeenPurchasedPlan: Boolean,
    val homeTeamName: String,
    val awayTeamName: String,
    val homeTeamScore: String,
    val awayTeamScore: String,
    val homeTeamLogo: String,
    val awayTeamLogo: String,
    val matchStatus: String,
    val sportId: Int,
    val sportName: String,
    val eventId: String,
    val competitionId: String,
    val competitionName: String,
    val competitionLogo: String,
    val matchStartTime: String,
    val matchPeriod: String,
    val minutesUntilMatchStart: Long,
    val isAddedToFavorites: Boolean,
    val handicaps: List<Handicap>,
) : Parcelable {


    /**
     * One handicap group for the match, holding a title, an id and the bet options offered under
     * it.
     */
    data class Handicap(
        val handicapTitle: String,
        val handicapId: String,
        val betOptions: List<BetOption>,
    ) : Parcelable {

        /**
         * Reads in the same order as writeToParcel. The leading int says how many BetOption
         * records to read next, so a count of 2 reads exactly two and leaves the parcel positioned
         * after them.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let { size ->
                List(size) { BetOption.CREATOR.createFromParcel(parcel) }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(handicapTitle)
            parcel.writeString(handicapId)
            // The size goes before the items because the reader has no other way to find where the
            // nested list ends.
            parcel.writeInt(betOptions.size)
            betOptions.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Handicap> {
            override fun createFromParcel(parcel: Parcel): Handicap {
                return Handicap(parcel)
            }

            override fun newArray(size: Int): Array<Handicap?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Handicap> = Creator()
        }

    }

    /**
     * showLockedView and showLottieWhenOddChanged are declared in the body, not the constructor.
     * That leaves them out of equals, hashCode, copy and the parcel, so every copy or unparceled
     * instance starts with both set to false.
     */
    data class BetOption(
        val platform: Market.Odd.Platform,
        val matchStatus: String,
        val homeTeamName: String,
        val awayTeamName: String,
        val marketId: String,
        val betOptionId: String,
        val betOption: String,
        val odds: String,
        val isLocked: Boolean,
        val isRecommendedOdds: Boolean,
        val matchResult: String
    ) : Parcelable {
        //是否显示 locked 页面
        val showLockedView = ObservableBoolean(false)
        //赔率变化时是否显示 Lottie 动画
        val showLottieWhenOddChanged = ObservableBoolean(false)

        /**
         * platform is read back with readSerializable and cast, matching writeSerializable in
         * writeToParcel. Booleans come back from their 0/1 ints.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readSerializable() as Market.Odd.Platform,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!
        )

        //将投注项中的队名简化为“主”/“客”
        fun getSimplifiedBetOption(): String {
            // The home name is checked first, ignoring case. For home "Arsenal", "arsenal -0.5"
            // loses the name and trims to "-0.5", giving "主 -0.5". A label of just "Arsenal" trims
            // to nothing, giving "主胜". If both names appear, the home branch wins.
            return when {
                betOption.contains(homeTeamName, true) -> {
                    val homeTeamBetOption = betOption.replace(homeTeamName, "", true).trim()
                    if (homeTeamBetOption.isNotEmpty()) "主 $homeTeamBetOption"
                    else "主胜"
                }
                // Only reached when the home name is absent. The away name is stripped the same
                // way to give "客 …" or "客胜". Labels naming neither team are returned unchanged.
                betOption.contains(awayTeamName, true) -> {
                    val awayTeamBetOption = betOption.replace(awayTeamName, "", true).trim()
                    if (awayTeamBetOption.isNotEmpty()) "客 $awayTeamBetOption"
                    else "客胜"
                }
                else -> betOption
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(platform)
            parcel.writeString(matchStatus)
            parcel.writeString(homeTeamName)
            parcel.writeString(awayTeamName)
            parcel.writeString(marketId)
            parcel.writeString(betOptionId)
            parcel.writeString(betOption)
            parcel.writeString(odds)
            // Booleans are stored as 1 or 0 because the reader turns any nonzero int back into
            // true.
            parcel.writeInt(if (isLocked) 1 else 0)
            parcel.writeInt(if (isRecommendedOdds) 1 else 0)
            parcel.writeString(matchResult) // 写入matchResult字段
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<BetOption> {
            override fun createFromParcel(parcel: Parcel): BetOption {
                return BetOption(parcel)
            }

            override fun newArray(size: Int): Array<BetOption?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BetOption> = Creator()
        }
    }

    @JvmOverloads
    fun getTeamScoreList(defaultValue: String = "VS"): List<String> {
        //有比分时返回主客比分，否则返回defaultValue
        return if (homeTeamScore.isBlank() || awayTeamScore.isBlank())
            listOf(defaultValue)
        else
            listOf(homeTeamScore, awayTeamScore)
    }

    /**
     * Scores "2" and "1" give "2 : 1". If either score is blank, only defaultValue is returned.
     */
    @JvmOverloads
    fun getTeamScore(defaultValue: String = "VS"): String {
        //如果算score,中间加冒号，否则显示defaultValue
        return if (homeTeamScore.isBlank() || awayTeamScore.isBlank())
            defaultValue
        else
            "$homeTeamScore : $awayTeamScore"
    }


    fun getMatchStatusStr(): String {
        // Maps the string codes "1" to "7" to status labels. Any other code gives an empty string.
        return when (matchStatus) {
            "1" -> "未开始"
            "2" -> "进行中"
            "3" -> "已结束"
            "4" -> "赛事取消"
            "5" -> "赛事延期"
            "6" -> "比赛延迟"
            "7" -> "比赛中断"
            else -> ""
        }
    }

    /**
     * Codes "3" through "7" count as abnormal. "1", "2" and any unrecognised code count as normal.
     */
    fun isMatchStatusNormal(): Boolean {
        return matchStatus !in listOf(
            "3",
            "4",
            "5",
            "6",
            "7"
        )
    }

    /**
     * platformIdentifier is rebuilt with valueOf from the name that writeToParcel stores. The rest
     * follows the write order field for field and ends with the counted handicap list.
     */
    private constructor(parcel: Parcel) : this(
        PlatformIdentifier.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt().let { size ->
            List(size) { Handicap.CREATOR.createFromParcel(parcel) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(platformIdentifier.name)
        parcel.writeInt(if (hasBeenPurchasedPlan) 1 else 0)
        parcel.writeString(homeTeamName)
        parcel.writeString(awayTeamName)
        parcel.writeString(homeTeamScore)
        parcel.writeString(awayTeamScore)
        parcel.writeString(homeTeamLogo)
        parcel.writeString(awayTeamLogo)
        parcel.writeString(matchStatus)
        parcel.writeInt(sportId)
        parcel.writeString(sportName)
        parcel.writeString(eventId)
        parcel.writeString(competitionId)
        parcel.writeString(competitionName)
        parcel.writeString(competitionLogo)
        parcel.writeString(matchStartTime)
        parcel.writeString(matchPeriod)
        parcel.writeLong(minutesUntilMatchStart)
        parcel.writeInt(if (isAddedToFavorites) 1 else 0)
        // Writes the handicap count, then each handicap, and each handicap nests its own counted
        // bet options.
        parcel.writeInt(handicaps.size)
        handicaps.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds instances through the private parcel constructor, so code outside the class can only
     * rebuild one through CREATOR.
     */
    class Creator : Parcelable.Creator<RecommendedBetOption> {
        override fun createFromParcel(parcel: Parcel): RecommendedBetOption {
            return RecommendedBetOption(parcel)
        }

        override fun newArray(size: Int): Array<RecommendedBetOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedBetOption> = Creator()
    }
}
