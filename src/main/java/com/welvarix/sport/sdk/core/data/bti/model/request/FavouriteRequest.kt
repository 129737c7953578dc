/*
 * Builds the request for adding a match to favourites or removing it. A single factory produces an
 * AddOrRemoveMatch carrying the operation flag and the event and sport ids.
 */
package com.welvarix.sport.sdk.core.data.bti.model.request

import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest
import java.io.Serializable

class FavouriteRequest : Serializable {
    companion object {
        //【myfavorite】
        /**
         * 添加或移除/收藏或取消收藏
         */
        fun createAddOrRemoveMatchRequest(
            isAddOperation: Boolean,
            sportId: String,
            eventId: String
        ): AddOrRemoveMatch {
            // The factory takes sportId before eventId, but the constructor expects eventId first,
            // so the arguments are swapped here.
            return AddOrRemoveMatch(isAddOperation, eventId, sportId)
        }
    }

    data class AddOrRemoveMatch(
        var isAddOperation: Boolean,
        var eventId: String,
        var sportId: String,
    ) : Serializable, IFavouriteRequest
    //【myfavorite】
}
