/*
 * Turns a collected-matches response into a FavouriteEventModel with at most one SportIdModel,
 * built from the regular group's match ids, or null when there are none.
 */
@file:JvmName("CollectMatchesResponseKt")

package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel

/**
 * 转为收藏的赛事
 * 目前只需要收藏普通赛事
 */
fun CollectMatchesResponse.toFavouriteEventModel(): FavouriteEventModel? {
    val sportIdModelList = mutableListOf<FavouriteEventModel.SportIdModel>()
    // 普通赛事
    this.regular?.mids?.let { mids ->
        if (mids.isNotEmpty()) {
            // All regular mids are kept; tids, exclude, champion and eSports are ignored.
            val eventIds = mids.toMutableList()
            sportIdModelList.add(
                FavouriteEventModel.SportIdModel(
                    "",
                    eventIds
                )
            )
        }
    }

    // The result is null, not an empty model, when regular or its mids is null or mids is empty.
    if (sportIdModelList.isEmpty()) return null

    return FavouriteEventModel(sportIdModelList)
}
