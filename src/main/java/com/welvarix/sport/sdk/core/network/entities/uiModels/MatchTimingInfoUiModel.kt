/*
 * Holds timing and score details for a list of matches tied to one platform, answers lookups by
 * event id, and moves the whole model through Android parcels and Java serialization. Every lookup
 * goes through one lazily built map keyed by event id; if two matches share an id, the later one
 * in the list wins. A parcel carries the match count, then each match field by field, then the
 * platform name, and the creators read them back in exactly that order.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import android.os.Parcel
import android.os.Parcelable
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import java.io.Serializable

data class MatchTimingInfoUiModel(
    val matches: List<Match>,
    override var platformIdentifier: PlatformIdentifier,
) : Serializable, Parcelable, BaseUiModel {

    /**
     * Built on first lookup from matches. Marked transient so Java serialization does not write
     * it, and writeToParcel does not write it either; a model read back is a copy made by
     * readResolve, which builds it again.
     */
    @delegate:Transient
    private val matchByEventId: Map<String, Match> by lazy {
        matches.associateBy { it.eventId }
    }

    /**
     * Java deserialization does not run the constructor, so the transient lazy delegate of the
     * read object is null and any lookup on it would throw; returning a copy gives callers an
     * object with a fresh delegate.
     */
    private fun readResolve(): Any = copy()

    /**
     * Forwards both get and set to the BaseUiModel implementation; this class adds no field of its
     * own for it.
     */
    override var fromNetwork: Boolean
        get() = super.fromNetwork
        set(value) { super.fromNetwork = value }

    data class Match(
        val eventId: String,
        val sportId: Int,
        val sportName: String,
        val periodDuration: String,
        val eventStatus: EventStatus,
        val eventDateTime: String,
        val liveTime: String,
        val timePart: String,
        val scoreByPlayIds: Map<String, String>?,
        val scoreExtensions: List<Map<String, String>?>?,
    ) : Serializable, Parcelable {
        enum class EventStatus(val code: Int) {
            NOT_STARTED(0),
            IN_PLAY(1),
            PAUSED(2),
            FINISHED(3),
            CLOSED(4),
            CANCELED(5),
            ABANDONED(6),
            DELAYED(7),
            INTERRUPTED(10),
            ABOUT_TO_START(11),
            UNKNOWN(100),
        }

        companion object CREATOR : Parcelable.Creator<Match> {
            override fun createFromParcel(parcel: Parcel): Match {
                // Reads values in the order writeToParcel writes them. Each nullable collection is
                // preceded by an int flag: 0 means null, anything else means a size follows, then
                // that many key and value strings; a map {"a" to "1"} arrives as 1, 1, "a", "1".
                return Match(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    EventStatus.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val result = LinkedHashMap<String, String>(size)
                        repeat(size) { _ -> result[parcel.readString()!!] = parcel.readString()!! }
                        result
                    },
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        // Each list item carries its own flag, so null entries inside
                        // scoreExtensions survive the round trip.
                        val listResult = ArrayList<Map<String, String>?>(size)
                        repeat(size) { _ ->
                            listResult += if (parcel.readInt() == 0) null else {
                                val size = parcel.readInt()
                                val result = LinkedHashMap<String, String>(size)
                                repeat(size) { _ -> result[parcel.readString()!!] = parcel.readString()!! }
                                result
                            }
                        }
                        listResult
                    },
                )
            }

            override fun newArray(size: Int): Array<Match?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(eventId)
            parcel.writeInt(sportId)
            parcel.writeString(sportName)
            parcel.writeString(periodDuration)
            // The entry name is written, not its code, so valueOf on read throws
            // IllegalArgumentException if the name is not one of these entries.
            parcel.writeString(eventStatus.name)
            parcel.writeString(eventDateTime)
            parcel.writeString(liveTime)
            parcel.writeString(timePart)
            if (scoreByPlayIds == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(scoreByPlayIds.size)
                scoreByPlayIds.forEach { parcel.writeString(it.key); parcel.writeString(it.value) }
            }
            if (scoreExtensions == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(scoreExtensions.size)
                scoreExtensions.forEach {
                    if (it == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        parcel.writeInt(it.size)
                        it.forEach { parcel.writeString(it.key); parcel.writeString(it.value) }
                    }
                }
            }
        }
    }

    /**
     * Returns null for an unknown event id; the first call to any lookup builds the map over all
     * matches.
     */
    fun findMatch(eventId: String): Match? {
        return matchByEventId[eventId]
    }

    /**
     * Gives null when the event is unknown, when its scoreByPlayIds is null, or when the play id
     * is absent from it.
     */
    fun findScore(eventId: String, playId: String): String? {
        return matchByEventId[eventId]?.scoreByPlayIds?.get(playId)
    }

    fun hasMatch(eventId: String): Boolean {
        return matchByEventId.containsKey(eventId)
    }

    fun scoresOf(eventId: String): Map<String, String>? {
        return matchByEventId[eventId]?.scoreByPlayIds
    }

    companion object CREATOR : Parcelable.Creator<MatchTimingInfoUiModel> {
        override fun createFromParcel(parcel: Parcel): MatchTimingInfoUiModel {
            // Mirrors writeToParcel below: the match count, each match through
            // Match.createFromParcel, then the platform identifier name passed to valueOf.
            val size = parcel.readInt()
            val matches = ArrayList<Match>(size)
            repeat(size) { _ -> matches += Match.createFromParcel(parcel) }
            return MatchTimingInfoUiModel(
                matches,
                PlatformIdentifier.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<MatchTimingInfoUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(matches.size)
        matches.forEach { it.writeToParcel(parcel, flags) }
        // Written after the matches, so the reader reaches it only once every match has been
        // consumed.
        parcel.writeString(platformIdentifier.name)
    }
}
