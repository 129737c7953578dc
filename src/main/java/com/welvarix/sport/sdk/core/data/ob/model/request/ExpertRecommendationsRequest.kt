/*
 * Holds the request models for expert recommendations: a paged list request, and a detailed
 * request that describes one match with nested handicaps and their bet options. Each model
 * implements Parcelable by hand, so its writeToParcel and its CREATOR must handle the same fields
 * in the same order. Nested lists are written as a count followed by each element inline, and are
 * rebuilt by reading that count and then calling the child CREATOR that many times. The companion
 * object builds both request types, and the outer class carries no data of its own.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import android.os.Parcel
import android.os.Parcelable
import com.welvarix.sport.sdk.core.network.entities.IExpertRecommendationsRequest
import java.io.Serializable

/**
 * The outer class is a holder for the nested request types; its own parcel form is a single
 * placeholder int.
 */
class ExpertRecommendationsRequest() : Serializable, Parcelable {

    /**
     * Both page and size default to 1 and 100, the same defaults the companion factory uses.
     */
    data class ExpertRecommendedBetsRequest(var page: Int = 1, var size: Int = 100) : Parcelable,
        IExpertRecommendationsRequest {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The order is page then size, and createFromParcel reads them back in that order.
            dest.writeInt(page)
            dest.writeInt(size)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ExpertRecommendedBetsRequest> {
                // Values come back by position, so writing page=2 and size=20 rebuilds page=2 and
                // size=20; swapping the two writes would silently swap the fields.
                override fun createFromParcel(parcel: Parcel) = ExpertRecommendedBetsRequest(
                    page = parcel.readInt(),
                    size = parcel.readInt()
                )

                override fun newArray(size: Int): Array<ExpertRecommendedBetsRequest?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * 专家推荐的玩法
     */
    data class ExpertRecommendedBetOptionRequest constructor(
        val hasBeenPurchasedPlan: Boolean, // 是否已购买方案
        val eventId: String,                  // 赛事Id
        val homeTeamName: String,             // 主队名称
        val awayTeamName: String,             // 客队名称
        val homeTeamLogo: String,             // 主队logo
        val awayTeamLogo: String,             // 客队logo
        val matchStartTimestamp: Long,        // 开赛时间 (时间戳 unix)
        val sportId: Int,                     // 运动id
        val sportName: String,                //运动名称
        val competitionId: String,              //联赛Id
        val competitionName: String,               //联赛简称
        val competitionLogo: String,               //联赛logo

        val handicaies: List<HandicapRequest>       // 玩法
    ) : Parcelable, IExpertRecommendationsRequest {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Boolean is stored as the int 1 or 0, and createFromParcel decodes it with != 0,
            // so any nonzero int reads as true.
            dest.writeInt(if (hasBeenPurchasedPlan) 1 else 0)
            dest.writeString(eventId)
            dest.writeString(homeTeamName)
            dest.writeString(awayTeamName)
            dest.writeString(homeTeamLogo)
            dest.writeString(awayTeamLogo)
            dest.writeLong(matchStartTimestamp)
            dest.writeInt(sportId)
            dest.writeString(sportName)
            dest.writeString(competitionId)
            dest.writeString(competitionName)
            dest.writeString(competitionLogo)

            // The list length is written first so that List(parcel.readInt()) in CREATOR knows how
            // many handicaps to rebuild. For example, two handicaps with 3 and 1 options are
            // written as 2, handicap A's strings, 3, three options, handicap B's strings, 1, and
            // then one option.
            dest.writeInt(handicaies.size)
            // Each handicap writes its own fields and options into the same parcel, so the nesting
            // is flattened depth-first.
            handicaies.forEach { it.writeToParcel(dest, flags) }
        }

        /**
         * device defaults to "v2_h5", and the parcel form is the two strings in declaration order.
         */
        data class Request(
            val mids: String,
            val device: String = "v2_h5"
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(mids)
                dest.writeString(device)
            }

            /**
             * Because the companion is named CREATOR, it is exposed as the static CREATOR field
             * that the Parcelable framework looks up.
             */
            companion object CREATOR : Parcelable.Creator<Request> {
                /**
                 * The !! throws if the string at this position is null, which happens when reads
                 * drift out of step with the writes.
                 */
                override fun createFromParcel(parcel: Parcel) = Request(
                    mids = parcel.readString()!!,
                    device = parcel.readString()!!
                )

                override fun newArray(size: Int): Array<Request?> = arrayOfNulls(size)
            }
        }

        /**
         * 玩法
         */
        data class HandicapRequest(
            val marketId: String,//玩法ID，取值以后台定义为准
            val handicapId: String,               //盘口Id
            val handicapTitle: String,            //盘口标题，如0:1
            val betOptions: List<BetOptionRequest> //投注选项
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(marketId)
                dest.writeString(handicapId)
                dest.writeString(handicapTitle)

                // Same count-then-elements layout as the handicap list, so betOptions must stay
                // the last thing written for a handicap.
                dest.writeInt(betOptions.size)
                betOptions.forEach { it.writeToParcel(dest, flags) }
            }

            companion object CREATOR : Parcelable.Creator<HandicapRequest> {
                override fun createFromParcel(parcel: Parcel) = HandicapRequest(
                    marketId = parcel.readString()!!,
                    handicapId = parcel.readString()!!,
                    handicapTitle = parcel.readString()!!,
                    betOptions = List(parcel.readInt()) { BetOptionRequest.CREATOR.createFromParcel(parcel) }
                )

                override fun newArray(size: Int): Array<HandicapRequest?> = arrayOfNulls(size)
            }
        }

        //投注选项
        data class BetOptionRequest(
            val betOptionId: String,                   //投注项Id
            val betOption: String,                     //下注内容
            val betOdds: String,                       //倍率
            val isRecommendedOdds: Boolean,                //是否推荐倍率
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(betOptionId)
                dest.writeString(betOption)
                dest.writeString(betOdds)
                // Encoded the same way as hasBeenPurchasedPlan, as 1 or 0 and decoded with != 0.
                dest.writeInt(if (isRecommendedOdds) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<BetOptionRequest> {
                override fun createFromParcel(parcel: Parcel) = BetOptionRequest(
                    betOptionId = parcel.readString()!!,
                    betOption = parcel.readString()!!,
                    betOdds = parcel.readString()!!,
                    isRecommendedOdds = parcel.readInt() != 0
                )

                override fun newArray(size: Int): Array<BetOptionRequest?> = arrayOfNulls(size)
            }
        }

        /**
         * Reads mirror writeToParcel field by field; a new field must be added at the same
         * position on both sides.
         */
        companion object CREATOR : Parcelable.Creator<ExpertRecommendedBetOptionRequest> {
            override fun createFromParcel(parcel: Parcel) = ExpertRecommendedBetOptionRequest(
                hasBeenPurchasedPlan = parcel.readInt() != 0,
                eventId = parcel.readString()!!,
                homeTeamName = parcel.readString()!!,
                awayTeamName = parcel.readString()!!,
                homeTeamLogo = parcel.readString()!!,
                awayTeamLogo = parcel.readString()!!,
                matchStartTimestamp = parcel.readLong(),
                sportId = parcel.readInt(),
                sportName = parcel.readString()!!,
                competitionId = parcel.readString()!!,
                competitionName = parcel.readString()!!,
                competitionLogo = parcel.readString()!!,
                handicaies = List(parcel.readInt()) { HandicapRequest.CREATOR.createFromParcel(parcel) }
            )

            override fun newArray(size: Int): Array<ExpertRecommendedBetOptionRequest?> = arrayOfNulls(size)
        }
    }

    companion object {

        // 专家推荐
        @JvmStatic
        @JvmOverloads
        fun createExpertRecommendedBetsRequest(
            page: Int = 1,
            size: Int = 100
        ) =
            ExpertRecommendedBetsRequest(page = page, size = size)

        // 专家推荐玩法信息
        @JvmStatic
        fun createExpertRecommendedBetOptionsRequest(
            hasBeenPurchasedPlan: Boolean, eventId: String, homeTeamName: String, awayTeamName: String,
            homeTeamLogo: String, awayTeamLogo: String, matchStartTimestamp: Long,
            sportId: Int, sportName: String, competitionId: String, competitionName: String,
            competitionLogo: String,
            handicaies: List<ExpertRecommendedBetOptionRequest.HandicapRequest>
        ) =
            ExpertRecommendedBetOptionRequest(
                hasBeenPurchasedPlan,
                eventId,
                homeTeamName,
                awayTeamName,
                homeTeamLogo,
                awayTeamLogo,
                matchStartTimestamp,
                sportId,
                sportName,
                competitionId,
                competitionName,
                competitionLogo,
                handicaies
            )

        @JvmField
        val CREATOR: Parcelable.Creator<ExpertRecommendationsRequest> =
            object : Parcelable.Creator<ExpertRecommendationsRequest> {
                override fun createFromParcel(parcel: Parcel): ExpertRecommendationsRequest {
                    // 读取占位值
                    parcel.readInt()
                    // There is no state to restore, so a fresh instance is equivalent to the one
                    // that was written.
                    return ExpertRecommendationsRequest()
                }

                override fun newArray(size: Int): Array<ExpertRecommendationsRequest?> = arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 占位
        dest.writeInt(1)
    }


}
