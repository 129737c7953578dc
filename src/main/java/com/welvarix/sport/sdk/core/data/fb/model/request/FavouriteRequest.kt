/*
 * Builds serializable requests to add or remove a match from favourites; the companion factory
 * packs the operation flag and ids into an AddOrRemoveMatch, which implements IFavouriteRequest.
 */
package com.welvarix.sport.sdk.core.data.fb.model.request

import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest

import java.io.Serializable

class FavouriteRequest : Serializable {

    companion object {

        fun createAddOrRemoveMatchRequest(
            isAddOperation: Boolean,
            sportId: String,
            eventId: String
        ): AddOrRemoveMatch {
            // Named arguments are needed because the data class declares eventId before sportId,
            // the reverse of this method's parameters.
            return AddOrRemoveMatch(isAddOperation = isAddOperation, sportId = sportId, eventId = eventId)
        }
    }

    data class AddOrRemoveMatch(
        var isAddOperation: Boolean,
        var eventId: String,
        var sportId: String,
    ) : Serializable, IFavouriteRequest

}
