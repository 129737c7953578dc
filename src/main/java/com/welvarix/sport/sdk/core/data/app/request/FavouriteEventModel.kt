/*
 * Keeps favourite event IDs grouped by sport ID in mutable lists, so every change edits the model
 * in place. Adding and removing take a comma-separated string, trim each piece and drop empty
 * pieces. Adding skips IDs already under that sport, and removing drops a sport whose list becomes
 * empty. The read-only properties flatten all sports and remove duplicates. The factory functions
 * start from an empty list and fill it through addEventId.
 */
package com.welvarix.sport.sdk.core.data.app.request

import java.io.Serializable

data class FavouriteEventModel(
    var sportList: MutableList<SportIdModel>,
) : Serializable {

    data class SportIdModel(
        val id: String,
        var eventIdList: MutableList<String>,
    ) : Serializable

    // 检查某个球种的赛事是否已存在
    fun containsEventId(eventId: String, sportId: String = ""): Boolean {
        // A call that passes only eventId resolves to the one-argument overload below, because
        // Kotlin prefers the overload that needs no default values, so this body runs only when
        // sportId is given; an unknown sport yields false.
        return sportList.find {
            it.id == sportId
        }?.eventIdList?.contains(eventId)?:false
    }
    // 检查任意球种中赛事是否已存在
    fun containsEventId(eventId: String): Boolean {
        if (sportList.isEmpty())
            return false
        return sportList.any { sportModel ->
            sportModel.eventIdList.contains(eventId)
        }
    }

    // 添加赛事ID到指定球种
    fun addEventId(eventIds: String, sportId: String = "") {
        // Example: " a, ,b,a" becomes [a, b, a]; a new sport takes this list as it is, while an
        // existing sport gains each ID only if it is absent.
        val trimmedList = eventIds.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        if (trimmedList.isEmpty()) return

        val existingSport = sportList.find { it.id == sportId }
        if (existingSport != null) {
            // 球种已存在，添加赛事ID到现有列表
            trimmedList.forEach { eventId ->
                if (!existingSport.eventIdList.contains(eventId)) {
                    existingSport.eventIdList.add(eventId)
                }
            }
        } else {
            // 球种不存在，创建新的球种模型
            val newSport = SportIdModel(
                id = sportId,
                eventIdList = trimmedList.toList().toMutableList()
            )
            sportList.add(newSport)
        }
    }

    // 从指定球种移除赛事ID
    fun removeEventId(eventIds: String, sportId: String = "") {
        val trimmedList = eventIds.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        if (trimmedList.isEmpty()) return

        val existingSport = sportList.find { it.id == sportId }
        if (existingSport != null) {
            // 从现有列表中移除指定的赛事ID
            trimmedList.forEach { eventId ->
                existingSport.eventIdList.remove(eventId)
            }
            
            // 如果移除后该球种的赛事ID列表为空，删除整个球种对象
            if (existingSport.eventIdList.isEmpty()) {
                // The check runs after each removal call, so a sport with an empty list is never
                // left behind by a remove.
                sportList.remove(existingSport)
            }
        }
    }

    // 获取所有赛事ID的字符串表示（去重，逗号分隔）
    val allEventIdsAsString: String
        get() = sportList.flatMap { it.eventIdList }.distinct().joinToString(",")

    // 获取所有赛事ID的列表（去重）
    val allEventIdsList: List<String>
        get() = sportList.flatMap { it.eventIdList }.distinct()

    companion object {
        // 创建空的 FavouriteEventModel
        fun createEmpty(): FavouriteEventModel {
            return FavouriteEventModel(mutableListOf())
        }

        // 创建包含指定数据的 FavouriteEventModel
        fun createWithData(sportId: String, eventIds: String): FavouriteEventModel {
            val model = createEmpty()
            model.addEventId(eventIds, sportId)
            return model
        }

        // 创建包含多个球种数据的 FavouriteEventModel
        fun createWithMultipleSports(sportDataMap: Map<String, String>): FavouriteEventModel {
            val model = createEmpty()
            // Each entry becomes one sport unless its string holds no non-empty ID, in which case
            // addEventId returns early.
            sportDataMap.forEach { (sportId, eventIds) ->
                model.addEventId(eventIds, sportId)
            }
            return model
        }
    }
}
