/*
 * Models one expert-recommended bet for display and lets it cross Android component boundaries as
 * a Parcelable. Parcelling is hand-written: writeToParcel emits fields in constructor order, and
 * CREATOR reads them back in that same order, so the two sequences must stay aligned. Participants
 * travel inline as a count followed by that many nested records. orderStatusText turns the
 * orderStatus and settlementStatus codes into a display label, and which lookup table it uses
 * depends on isSettled.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels.expert

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean

data class ExpertRecommendedBet(
    val position: Int,
    val id: String,
    val sportId: Int,
    val sportName: String,
    val eventId: String,
    val competitionId: String,
    val competitionName: String,
    val matchStartTime: String,
    val minutesUntilMatchStart: Long,
    val participants: List<Participant>,
    val marketId: String,
    val handicapId: String,
    val betOptionId: String,
    val handicapTitle: String,
    val betOption: String,
    val odds: String,
    val oddsType: String,
    val stakeAmount: String,
    val potentialPayout: String,
    val creationDateTime: String,
    val isSettled: Boolean,
    val homeAndAwayBetScore: String?,
    val homeTeamVsAwayTeam: String,
    val orderStatus: String,
    val settlementStatus: String?
): Parcelable {
    /**
     * This observable flag is declared in the class body, so the data class's equals, hashCode and
     * copy ignore it. It is not parcelled either, so an unparcelled instance always starts
     * unchecked.
     */
    val isChecked = ObservableBoolean(false)

    /**
     * Each participant is written as exactly three strings. createFromParcel asserts all three are
     * non-null, so a null read from the parcel throws.
     */
    data class Participant(
        val participantIdentifier: String,
        val name: String,
        val betScore: String
    ): Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(participantIdentifier)
            dest.writeString(name)
            dest.writeString(betScore)
        }
        companion object CREATOR : Parcelable.Creator<Participant> {
            override fun createFromParcel(parcel: Parcel) = Participant(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            override fun newArray(size: Int): Array<Participant?>  = arrayOfNulls(size)
        }
    }

    val orderStatusText: String
        get() {
            // For settled bets, order codes 0, 1 and 6 defer to settlementStatus. For example,
            // orderStatus "1" with settlementStatus "4" yields the "4" settlement label. The same
            // order code with a null or unlisted settlementStatus falls through to the order label
            // for "1".
            if (isSettled) {
                return when (orderStatus) {
                    "2" -> "注单取消"
                    "3" -> "确认中"
                    "4" -> "已拒绝（危险球取消）"
                    "5" -> "商家拒单"
                    // Prefer the settlement result; fall back to the order status text
                    "0", "1", "6" -> when (settlementStatus) {
                        "2" -> "走水"
                        "3" -> "输"
                        "4" -> "赢"
                        "5" -> "赢半"
                        "6" -> "输半"
                        "7" -> "赛事取消"
                        "8" -> "赛事延期"
                        "9" -> "已拒绝（危险球取消）"
                        "10" -> "商家拒单"
                        else -> when (orderStatus) {
                            "0" -> "创建成功"
                            "1" -> "投注成功"
                            else -> "已结算"
                        }
                    }

                    else -> ""
                }
            } else {
                // Unsettled bets use only orderStatus. Here code "1" maps to a different label
                // than in the settled fallback, and unknown codes give an empty string.
                return when (orderStatus) {
                    "0" -> "创建成功"
                    "1" -> "商家接单"
                    "2" -> "注单取消"
                    "3" -> "确认中"
                    "4" -> "已拒绝（危险球取消）"
                    "5" -> "商家拒单"
                    "6" -> "已结算"
                    else -> ""
                }
            }
        }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
        dest.writeString(id)
        dest.writeInt(sportId)
        dest.writeString(sportName)
        dest.writeString(eventId)
        dest.writeString(competitionId)
        dest.writeString(competitionName)
        dest.writeString(matchStartTime)
        dest.writeLong(minutesUntilMatchStart)
        // The size is written first so the reader knows how many participant records follow before
        // marketId.
        dest.writeInt(participants.size)
        participants.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(marketId)
        dest.writeString(handicapId)
        dest.writeString(betOptionId)
        dest.writeString(handicapTitle)
        dest.writeString(betOption)
        dest.writeString(odds)
        dest.writeString(oddsType)
        dest.writeString(stakeAmount)
        dest.writeString(potentialPayout)
        dest.writeString(creationDateTime)
        // Parcel has no boolean write in this code path, so the flag is stored as 1 or 0, and the
        // reader treats any non-zero value as true.
        dest.writeInt(if (isSettled) 1 else 0)
        // homeAndAwayBetScore and settlementStatus may be null. They are the only strings read
        // back without a non-null assertion.
        dest.writeString(homeAndAwayBetScore)
        dest.writeString(homeTeamVsAwayTeam)
        dest.writeString(orderStatus)
        dest.writeString(settlementStatus)
    }
    companion object CREATOR : Parcelable.Creator<ExpertRecommendedBet> {
        /**
         * Each read must match the type and position of the matching write. Any reordering shifts
         * every later field, and an unexpected null in a non-null slot throws at the assertion.
         */
        override fun createFromParcel(parcel: Parcel): ExpertRecommendedBet = ExpertRecommendedBet(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            mutableListOf<Participant>().apply {
                // The count prefix is read at this point in the sequence, and then exactly that
                // many participants are decoded from the same parcel position.
                repeat(parcel.readInt()) {
                    add(Participant.createFromParcel(parcel))
                }
            },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )
        override fun newArray(size: Int): Array<ExpertRecommendedBet?> = arrayOfNulls(size)
    }
}
