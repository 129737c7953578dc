/*
 * Holds one market category for data binding: a market type label, its sport items and a total
 * event count, with nested serializable types for date filters and per-platform menu and
 * virtual-competition data. Only isSelected notifies observers; everything else is plain
 * serializable data. The is* helpers classify the category by comparing marketTypeName with fixed
 * labels.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import androidx.databinding.BaseObservable
import java.io.Serializable

data class SportCategory(
    val marketTypeName: String,
    val items: List<Item>,
    val totalEventCount: Int,
) : BaseObservable(), Serializable {

    // Not part of equals/hashCode; every assignment refreshes bound views
    var isSelected: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }

    /**
     * Each check is an exact, case-sensitive string match, so a label with extra whitespace or
     * different text makes all six return false.
     */
    fun isLive() = "滚球" == marketTypeName
    fun isToday() = "今日" == marketTypeName
    fun isCombo() = "串关" == marketTypeName
    fun isChampionsLeague() = "冠军" == marketTypeName
    fun isEarly() = "早盘" == marketTypeName
    fun isVR() = "VR" == marketTypeName

    data class FilterDate(
        val index: Int,
        val count: Int,
        val dayOfWeek: String?,
        val date: String,
        val field1: String?,
    ) : Serializable

    data class Item(
        val platform: Platform,
        val sportId: Int,
        val sportName: String,
        var eventCount: Int,
        val allSportIds: List<Int>,
    ) : Serializable {

        /**
         * Joins the fixed prefix directly to sportName, with no separator.
         */
        fun getVRSportName() = "虚拟" + sportName

        data class Platform(val ob: OB? = null) : Serializable {

            data class OB(
                var menuId: String,
                val marketType: Int,
                val vr: VR? = null,
            ) : Serializable {

                data class VR(
                    val competitionItems: List<VRCompetition>,
                ) : Serializable {

                    data class VRCompetition(
                        val csid: String,
                        val tid: String,
                        val competitionName: String,
                        val field3: String?,
                        val field4: String?,
                    ) : Serializable
                }
            }
        }
    }
}
