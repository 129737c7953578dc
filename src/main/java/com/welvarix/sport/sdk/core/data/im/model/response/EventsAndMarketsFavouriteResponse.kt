/*
 * Response models for optional Fei and SelsModel lists, plus a nested EventsCount whose
 * getFavouriteEventsCount returns the c value of the first Fmc entry whose m matches the requested
 * type.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

data class EventsAndMarketsFavouriteResponse(
    val fei: List<Fei>? = emptyList(),
    val fes: List<SelsModel>? = emptyList()

) : BaseIMResponse(), Serializable {


    data class Fei(
        val c: Int,
        val o: Int,
        val s: Int
    ) : Serializable


    data class EventsCount(
        val fmc: List<Fmc>? = emptyList()
    ) : BaseIMResponse(), Serializable {

        /**
         * 获取指定类型下的收藏数量
         */
        fun getFavouriteEventsCount(marketType: Int): Int {
            return if (fmc.isNullOrEmpty()) {
                0
            } else {
                // Only the first match counts: fmc [(c=3,m=1),(c=5,m=1)] with marketType 1 gives
                // 3, and a type with no entry gives 0.
                fmc.firstOrNull { it.m == marketType }?.c ?: 0
            }
        }

        data class Fmc(
            val c: Int,
            val m: Int
        ) : Serializable
    }
}
