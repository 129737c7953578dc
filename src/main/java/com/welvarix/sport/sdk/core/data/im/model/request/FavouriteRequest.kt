/*
 * Builds the serializable body for adding or removing favourite matches. Callers use the companion
 * factory, which maps its boolean flag straight onto addFavourite and returns the body typed as
 * IFavouriteRequest.
 */
package com.welvarix.sport.sdk.core.data.im.model.request

import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest

import java.io.Serializable

class FavouriteRequest : Serializable {

    /**
     * 收藏或取消收藏比赛的请求体
     */
    data class AddOrRemoveMatch(
        var addFavourite: Boolean,
        var sportId: Int,
        var eventIds: List<Int>
    ): Serializable, IFavouriteRequest


    /**
     * The factory passes its arguments through unchanged, so an empty eventIds list is not
     * rejected here.
     */
    companion object {

        /**
         * 创建收藏请求体
         * @param isAddOperation 添加收藏则为true, 取消收藏则为false
         * @param sportId 球类id
         * @param eventIds 比赛id列表
         */
        fun createAddOrRemoveMatchRequest(isAddOperation: Boolean, sportId: Int, eventIds: List<Int>): AddOrRemoveMatch = AddOrRemoveMatch(isAddOperation, sportId, eventIds)
    }
}
