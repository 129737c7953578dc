/*
 * Model for an expandable tournament header in a BRV list that carries the tournament's bet items.
 * Toggling itemExpand calls notifyChange so data-bound views, such as the arrow from
 * arrowRotation, refresh. The key is fixed once at construction.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import androidx.databinding.BaseObservable
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemPosition
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import java.io.Serializable

/**
 * 衍生产品数据展开列表
 */
data class ChampionsLeagueUiModel(
    override var platformIdentifier: PlatformIdentifier,
    val title: String,
    val sportId: Int,
    val sportName: String,
    val marketType: Int,
    val canComboSelection: Boolean = false,
    val endDate: String,
    val startDate: String,
    val eventId: String,
    val tournamentId: String,
    val tournamentName: String,
    val groupTournamentName: String,
    val tournamentLogo: String,
    val championsLeagueYear: String? = null,

    val betItemList: List<BetItem>,
    val itemPositionStable: Int,
) : BaseObservable(), Serializable, ItemExpand, ItemPosition, BaseUiModel {

    override var itemExpand: Boolean = true
        set(value) {
            field = value
            // notifyChange invalidates every bound property, so arrowRotation is re-read after
            // each toggle.
            notifyChange()
        }
    override var itemSublist: List<Any?>? = null
    override var itemGroupPosition = 0
    override var itemPosition = 0
    override var isLiveGroup: Boolean = false
    override var key: String

    init {
        // itemGroupPosition still holds its initial 0 here, so a title "Final" gives key "Final
        // 0", and later position changes do not update the key.
        key = title + " " + itemGroupPosition
    }

    fun arrowRotation(): Float {
        return if (itemExpand) 0f else 180f
    }
}
