/*
 * A league row for a sports list that can expand to show its events or tournaments, kept in
 * itemSublist, with an itemExpand flag that refreshes data bindings when it changes. It can be
 * passed between components as a Parcelable or a Serializable. writeToParcel and
 * Creator.createFromParcel must read and write the fields in the same order. Equality and hashing
 * use only five identifying fields. placeholder serves two uses: it can carry a markets delta
 * response or a sort index.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import androidx.databinding.BaseObservable
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemHover
import com.drake.brv.item.ItemStableId
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsDeltaResponse
import java.io.Serializable

/**
 * key is built once, at construction, from the values that place the row, so league "123" in group
 * 2 of a live section gets "123~2~true". Later changes to itemGroupPosition or isLiveGroup do not
 * update it.
 */
data class LeagueUiModel(
    //  平台识别
    val platform: Platform = Platform(),

    // 封装的平台标识符
    override var platformIdentifier: PlatformIdentifier,

    // 体育类型
    val sportId: Int,

    // 联赛ID
    val leagueId: String,

    // 联赛名称
    val leagueName: String,

    // 版本号
    val version: String = "",

    // 联赛Log
    var leagueLogo: String? = "",

    // 判断联赛是否选中
    var isChecked: Boolean = false,

    // 联赛下赛事个数
    var eventCount: Int = 0,

    // 是否收藏
    var isFavourite: Boolean = false,

    // 是否是热门联赛
    var isHotLeague: Boolean = false,

    // 当前勾选的联赛页面号，默认为 -1
    var currentPageNumber: Int = -1,

    // 是否为直播分组
    override var isLiveGroup: Boolean,

    // 属于哪一行
    override var itemGroupPosition: Int,

    val placeholder: Any? = null,

    override var itemSublist: List<Any?>? = null,

    override var key: String = "$leagueId~$itemGroupPosition~$isLiveGroup",

    override var fromNetwork: Boolean = false,

    ) : BaseObservable(), Serializable, Parcelable,
    ItemExpand,
    ItemStableId,
    ItemHover,
    BaseUiModel {
    override var itemHover: Boolean = false

    /**
     * Every assignment calls notifyChange, even one that sets the same value, so all bindings on
     * this object are evaluated again, arrowRotation included.
     */
    override var itemExpand: Boolean = true
        set(value) {
            field = value
            notifyChange()
        }

    /**
     * Returns 0 degrees when the row is expanded and 180 when it is collapsed.
     */
    fun arrowRotation(): Float = if (itemExpand) 0f else 180f

    /**
     * Neither this field nor itemHover or itemExpand is written to the parcel. After a parcel
     * round trip, betTypeTitles is null, itemHover is false and itemExpand is back to true.
     */
    var betTypeTitles: SparseArray<String>? = null

    fun resolvePlatformIdentifier(): PlatformIdentifier = platformIdentifier

    companion object {
        /**
         * Reads the value that writeToParcel writes first, with writeSerializable.
         */
        private fun readPlatform(parcel: Parcel): Platform {
            return parcel.readSerializable() as Platform
        }

private fun readPlaceholder(parcel: Parcel): Any? =
    parcel.readValue(LeagueUiModel::class.java.classLoader)

// 先读是否存在的标记，非 0 时再读长度和各个元素
@Suppress("UNCHECKED_CAST")
private fun readItemSublist(parcel: Parcel): List<Any>? =
    if (parcel.readInt() != 0) {
        val size = parcel.readInt()
        // Each element is read with this class's loader, the mirror of writeValue in
        // writeToParcel.
        List(size) { parcel.readValue(LeagueUiModel::class.java.classLoader) } as List<Any>
    } else {
        null
    }

@JvmField
val CREATOR: Parcelable.Creator<LeagueUiModel> = Creator()
}

class Creator : Parcelable.Creator<LeagueUiModel> {
    /**
     * Each read here must match the write at the same position in writeToParcel. version and key
     * are always written from non-null values, so the non-null assertions on them hold for parcels
     * this class wrote.
     */
    override fun createFromParcel(parcel: Parcel) = LeagueUiModel(
        platform = readPlatform(parcel),
        platformIdentifier = PlatformIdentifier.valueOf(parcel.readString()!!),
        sportId = parcel.readInt(),
        leagueId = parcel.readString()!!,
        leagueName = parcel.readString()!!,
        version = parcel.readString()!!,
        leagueLogo = parcel.readString(),
        isChecked = parcel.readInt() != 0,
        eventCount = parcel.readInt(),
        isFavourite = parcel.readInt() != 0,
        isHotLeague = parcel.readInt() != 0,
        currentPageNumber = parcel.readInt(),
        isLiveGroup = parcel.readInt() != 0,
        itemGroupPosition = parcel.readInt(),
        placeholder = readPlaceholder(parcel),
        itemSublist = readItemSublist(parcel),
        key = parcel.readString()!!,
        fromNetwork = parcel.readInt() != 0,
    )

    override fun newArray(size: Int): Array<LeagueUiModel?> {
        return arrayOfNulls(size)
    }
}

/**
 * A numeric leagueId such as "123" gives 123. Any leagueId that does not parse gives 0.
 */
override fun getItemId(): Long = leagueId.toLongOrNull() ?: 0

override fun describeContents(): Int {
return 0
}

/**
 * Compares only sportId, leagueId, leagueName, isLiveGroup and itemGroupPosition, so two rows that
 * differ only in isChecked or eventCount are equal.
 */
override fun equals(other: Any?): Boolean {
if (this === other) return true
if (other?.javaClass != javaClass) return false

other as LeagueUiModel

if (sportId != other.sportId) return false
if (leagueId != other.leagueId) return false
if (leagueName != other.leagueName) return false
if (isLiveGroup != other.isLiveGroup) return false
if (itemGroupPosition != other.itemGroupPosition) return false

return true
}

@Suppress("UNCHECKED_CAST")
fun events(): MutableList<EventUiModel> {
// A null or empty sublist gives a new empty list, not one held by this object.
if (itemSublist.isNullOrEmpty().not()) {
return itemSublist as MutableList<EventUiModel>
}
return arrayListOf()
}

/**
 * Gives null when the sublist is null or empty, or when its first element is not an EventUiModel.
 */
val firstEventModel:EventUiModel? get() {
return itemSublist?.firstOrNull() as? EventUiModel
}

@Suppress("UNCHECKED_CAST")
fun tournaments(): MutableList<ChampionsLeagueUiModel> = if (!itemSublist.isNullOrEmpty()) {
itemSublist as MutableList<ChampionsLeagueUiModel>
} else {
arrayListOf()
}

fun getMarketsDelta(): EventsAndMarketsDeltaResponse? {
return if (placeholder != null && placeholder is EventsAndMarketsDeltaResponse) {
placeholder
} else {
null
}
}

/**
 * A null placeholder gives "". Any other value gives its toString().
 */
fun getSortedIndex(): String {
return placeholder?.toString() ?: ""
}

/**
 * Uses the same five fields as equals, so objects that are equal have equal hashes.
 */
override fun hashCode(): Int {
var result = sportId
result = 31 * result + leagueId.hashCode()
result = 31 * result + leagueName.hashCode()
result = 31 * result + isLiveGroup.hashCode()
result = 31 * result + itemGroupPosition
return result
}

override fun toString(): String {
return "LeagueUiModel(platform=$platform, platformIdentifier=$platformIdentifier, sportId=$sportId, leagueId=$leagueId, leagueName=$leagueName, version=$version, leagueLogo=$leagueLogo, isChecked=$isChecked, eventCount=$eventCount, isFavourite=$isFavourite, isHotLeague=$isHotLeague, currentPageNumber=${currentPageNumber}, isLiveGroup=$isLiveGroup, itemGroupPosition=$itemGroupPosition, placeholder=$placeholder, itemSublist=${itemSublist}, key=$key, fromNetwork=$fromNetwork)"
}

fun isIMPlatform(): Boolean = PlatformIdentifier.IM == platformIdentifier

fun isOBPlatform(): Boolean = PlatformIdentifier.OB == platformIdentifier

override fun writeToParcel(parcel: Parcel, flags: Int) {
parcel.writeSerializable(platform)
parcel.writeString(platformIdentifier.name)
parcel.writeInt(sportId)
parcel.writeString(leagueId)
parcel.writeString(leagueName)
parcel.writeString(version)
parcel.writeString(leagueLogo)
parcel.writeInt(if (isChecked) 1 else 0)
parcel.writeInt(eventCount)
parcel.writeInt(if (isFavourite) 1 else 0)
parcel.writeInt(if (isHotLeague) 1 else 0)
parcel.writeInt(currentPageNumber)
parcel.writeInt(if (isLiveGroup) 1 else 0)
parcel.writeInt(itemGroupPosition)
parcel.writeValue(placeholder)

// A flag comes first so the reader can tell a null list (0) from an empty one (1, followed by size
// 0).
itemSublist.let {
parcel.writeInt(if (it == null) 0 else 1)
if (it != null) {
parcel.writeInt(it.size)
it.forEach { item ->
parcel.writeValue(item)
}
}
}
parcel.writeString(key)
parcel.writeInt(if (fromNetwork) 1 else 0)
}

/**
 * Written with writeSerializable, so every nested value, including whatever mmp and lod hold, must
 * be serializable at runtime.
 */
data class Platform(
val vr: VR? = null,
) : Serializable {
data class VR(
val ob: OB? = null,
) : Serializable {
data class OB(
var csid: String,
var tid: String,
val no: String,
val orderNo: String,
val batchNo: String,
val nextBatchNo: String,
val nextNo: Int,
val nextTime: String,
val mmp: Any?,
val lod: Any?,
val ts: TS,
) : Serializable {
data class TS(
val virtualMatchesTs: Long,
val virtualReplayTs: Long,
val virtualMatchDetailTs: Long,
) : Serializable
}
}
}
}
