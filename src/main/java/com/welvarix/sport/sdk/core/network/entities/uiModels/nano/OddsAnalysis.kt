/*
 * Holds the four odds tables of one analysis screen (eu, asia, overUnder, cornerKick), each as a
 * list of Handicap rows, and moves them through an Android Parcel. OddsAnalysis.writeToParcel
 * writes each list as a count followed by its rows, and CREATOR reads them back in the same order,
 * delegating each row to Handicap's own writeToParcel and CREATOR. The companion factories build
 * placeholder rows, marked by their UIComponentIdentifier, that can be mixed into these lists next
 * to real CONTENT rows. Handicap also compares its live home odds with an earlier displayed value
 * to pick an OddsChangeStatus.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels.nano

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.ObservableBoolean

import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import java.io.Serializable

data class OddsAnalysis(

    var eu: List<Handicap>,
    var asia: List<Handicap>,
    var overUnder: List<Handicap>,//大小球
    var cornerKick: List<Handicap>//角球

) : Parcelable, Serializable {

    override fun describeContents() = 0

    /**
     * Each list is written as its size and then its rows, in the fixed order eu, asia, overUnder,
     * cornerKick. For example, two eu rows and an empty asia list give 2, row, row, 0, and then
     * the next list. CREATOR.createFromParcel reads in exactly this order, so reordering either
     * side breaks every field after the change.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(eu.size)
            eu.forEach { it.writeToParcel(this, flags) }
            writeInt(asia.size)
            asia.forEach { it.writeToParcel(this, flags) }
            writeInt(overUnder.size)
            overUnder.forEach { it.writeToParcel(this, flags) }
            writeInt(cornerKick.size)
            cornerKick.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {

        /**
         * Every text field is empty and locked is false; only the NO_MORE_DATA identifier tells
         * this row apart from an empty data row.
         */
        fun createNoMoreDataBar(): Handicap {
            return Handicap(
                uiComponentIdentifier = UIComponentIdentifier.NO_MORE_DATA,
                score = "",
                type = "",
                company = "",
                homeOdds = "",
                awayOdds = "",
                handicap = "",
                homeLiveOdds = "",
                awayLiveOdds = "",
                liveHandicap = "",
                locked = false,
                homeWinRate = "",
                awayWinRate = "",
                restitutionRate = "",
                liveHomeWinRate = "",
                liveAwayWinRate = "",
                liveRestitutionRate = ""
            )

        }

        /**
         * Builds a TITLE_BAR row whose only content is titleType, stored in type; all other text
         * is empty.
         */
        fun createTitleBar(titleType: String): Handicap {
            return Handicap(
                uiComponentIdentifier = UIComponentIdentifier.TITLE_BAR,
                score = "",
                type = titleType,
                company = "",
                homeOdds = "",
                awayOdds = "",
                handicap = "",
                homeLiveOdds = "",
                awayLiveOdds = "",
                liveHandicap = "",
                locked = false,
                homeWinRate = "",
                awayWinRate = "",
                restitutionRate = "",
                liveHomeWinRate = "",
                liveAwayWinRate = "",
                liveRestitutionRate = ""
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OddsAnalysis> = object : Parcelable.Creator<OddsAnalysis> {
            // Each count is read just before its rows, so List(n) calls Handicap.CREATOR n times
            // on the shared parcel, and a count of 0 gives an empty list.
            override fun createFromParcel(source: Parcel): OddsAnalysis {
                val euLen = source.readInt()
                val euList = List(euLen) { Handicap.CREATOR.createFromParcel(source) }
                val asiaLen = source.readInt()
                val asiaList = List(asiaLen) { Handicap.CREATOR.createFromParcel(source) }
                val overUnderLen = source.readInt()
                val overUnderList = List(overUnderLen) { Handicap.CREATOR.createFromParcel(source) }
                val cornerKickLen = source.readInt()
                val cornerKickList = List(cornerKickLen) { Handicap.CREATOR.createFromParcel(source) }
                return OddsAnalysis(euList, asiaList, overUnderList, cornerKickList)
            }

            override fun newArray(size: Int): Array<OddsAnalysis?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One row of an odds table; uiComponentIdentifier defaults to CONTENT for real data, and the
     * companion factories set it to NO_MORE_DATA or TITLE_BAR for placeholder rows.
     */
    data class Handicap(
        var uiComponentIdentifier: UIComponentIdentifier = UIComponentIdentifier.CONTENT,
        var score: String,
        var type: String,
        var company: String,
        var homeOdds: String,
        var awayOdds: String,
        var handicap: String,
        var homeLiveOdds: String,
        var awayLiveOdds: String,
        var liveHandicap: String,
        var locked: Boolean,
        var homeWinRate: String,
        var awayWinRate: String,
        var restitutionRate: String,
        var liveHomeWinRate: String,
        var liveAwayWinRate: String,
        var liveRestitutionRate: String

    ) : Parcelable, Serializable {

        /**
         * These observable flags are declared in the class body, not the constructor, so equals,
         * hashCode, copy and the parcel all skip them; a row recreated from a parcel starts with
         * both set to false.
         */
        val showLockedView = ObservableBoolean(false)

        val showLottieWhenOddChanged = ObservableBoolean(false)

        override fun describeContents() = 0

        fun getOddsChangeStatus(previousDisplayOdd: String?): OddsChangeStatus {
            return if (!previousDisplayOdd.isNullOrEmpty()) {
                val currentLiveRate = homeLiveOdds.toDouble()
                val currentDisplayRate = previousDisplayOdd.toDouble()
                // A live odd of zero or below counts as LOCKED before any comparison, so "0" gives
                // LOCKED whatever the earlier value was.
                if (currentLiveRate <= .0) {
                    OddsChangeStatus.LOCKED
                } else if (currentLiveRate > currentDisplayRate) {
                    OddsChangeStatus.UP
                } else if (currentLiveRate < currentDisplayRate) {
                    OddsChangeStatus.DOWN
                } else {
                    OddsChangeStatus.NORMAL
                }
            } else {
                OddsChangeStatus.INIT
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                // The enum is stored by name and read back with valueOf, so renaming an
                // UIComponentIdentifier constant makes rows parceled under the old name fail to
                // load.
                writeString(uiComponentIdentifier.name)
                writeString(score)
                writeString(type)
                writeString(company)
                writeString(homeOdds)
                writeString(awayOdds)
                writeString(handicap)
                writeString(homeLiveOdds)
                writeString(awayLiveOdds)
                writeString(liveHandicap)
                // The Boolean is stored as 1 or 0, and the reader turns any non-zero value back
                // into true.
                writeInt((if (locked) 1 else 0))
                writeString(homeWinRate)
                writeString(awayWinRate)
                writeString(restitutionRate)
                writeString(liveHomeWinRate)
                writeString(liveAwayWinRate)
                writeString(liveRestitutionRate)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Handicap> = object : Parcelable.Creator<Handicap> {
                // Arguments are positional and must follow writeToParcel's order, with the Int for
                // locked in eleventh place. Each string is read with !!, so a null in the parcel
                // throws instead of producing a row.
                override fun createFromParcel(source: Parcel): Handicap = Handicap(
                    UIComponentIdentifier.valueOf(source.readString()!!),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )

                override fun newArray(size: Int): Array<Handicap?> {
                    return arrayOfNulls(size)
                }

            }
        }

    }


}
