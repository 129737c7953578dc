/*
 * Builds requests that add or remove a tournament or a match from favourites. Each factory turns
 * the add flag into cf 1 or 0 and reads the cuid from user storage under the key ob_cuid when the
 * request is built. isAddOperation maps cf back to a boolean.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest

import java.io.Serializable

class FavouriteRequest : Serializable {
    companion object {
        fun createAddOrRemoveTournamentRequest(
            isAddOperation: Boolean,
            leagueId: String
        ): AddOrRemoveTournament {
            return AddOrRemoveTournament(
                when (isAddOperation) {
                    true -> 1
                    false -> 0
                },
                leagueId,
                App.storageManager.userStorage().getString("ob_cuid")
            )
        }

        fun createAddOrRemoveMatchRequest(
            isAddOperation: Boolean,
            eventId: String,
            sportId: String
        ): AddOrRemoveMatch {
            return AddOrRemoveMatch(
                when (isAddOperation) {
                    true -> 1
                    false -> 0
                },
                eventId,
                App.storageManager.userStorage().getString("ob_cuid"),
                sportId
            )
        }
    }

    data class AddOrRemoveTournament(
        var cf: Int,
        var tid: String,
        var cuid: String?
    ) : Serializable, IFavouriteRequest {
        /**
         * Any cf other than 1, not only 0, counts as a removal.
         */
        fun isAddOperation(): Boolean = cf == 1
    }

    /**
     * Only cf, mid and cuid are serialized; sportId stays with the object in memory.
     */
    data class AddOrRemoveMatch(
        var cf: Int,
        var mid: String,
        var cuid: String?,

        @Transient // 标明这是一个临时字段，不需要序列化
        var sportId: String
    ) : Serializable, IFavouriteRequest {
        fun isAddOperation(): Boolean = cf == 1
    }
}
