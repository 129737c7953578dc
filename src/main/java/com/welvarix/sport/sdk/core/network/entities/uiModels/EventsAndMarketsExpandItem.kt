/*
 * Model for an expandable, hovering sport group header whose itemSublist holds LeagueUiModel
 * children. It can be parcelled. Its key comes from group and marketType, and its stable id comes
 * from sportId. The display labels append totalEventCount, which callers set after construction.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemHover
import com.drake.brv.item.ItemStableId
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 衍生产品数据展开列表
 */
@Parcelize
data class EventsAndMarketsExpandItem(
    val platformIdentifier: PlatformIdentifier,
    val sportId: Int,
    val sportName: String,
    val marketType: Int,
    var version: String = "0",
    /** 不能再修改该值,不然构造方法里的key就无法对应上 */
    val group: String,
    override var itemGroupPosition: Int,
    override var isLiveGroup: Boolean,
) : BaseObservable(),
    Serializable,
    Parcelable,
    ItemExpand, ItemHover,
    ItemStableId {

    override var itemExpand: Boolean = true
        set(value) {
            field = value
            notifyChange()
        }
    override var itemHover: Boolean = true
    override var itemSublist: List<Any?>? = null
    override var key: String
    /**
     * A sportId of zero or below maps to id 0, so all such groups share one stable id.
     */
    override fun getItemId(): Long = if (sportId <= 0) 0L else sportId.toLong()


    init {
        // For example, group "Live Football" with marketType 1 gives key "Live Football 1".
        key = group + " " + marketType
    }

    fun arrowRotation(): Float {
        return if (itemExpand) 0f else 180f
    }

    fun groupWithEventCount(): String {
        val text = group.split(" ")
        // This takes the second space-separated token: "X Football" with count 3 gives
        // "Football(3)", and a group with no space falls back to the whole text.
        val sportNameWithoutFlag = text.getOrNull(1) ?: group
        return "$sportNameWithoutFlag($totalEventCount)"
    }

    fun groupWithSportNameAndEventCount(): String {
        return "$group($totalEventCount)"
    }

    fun isLive() = group.contains("滚球中")

    fun leagues(): MutableList<LeagueUiModel> {
        return if (itemSublist.isNullOrEmpty()) {
            mutableListOf()
        } else {
            // The sublist itself is returned, not a copy, so changes to the result change the
            // item's children.
            itemSublist as MutableList<LeagueUiModel>
        }
    }

    var totalEventCount: Int = 0

    fun versionForIM(): String {
        return version
    }
}
