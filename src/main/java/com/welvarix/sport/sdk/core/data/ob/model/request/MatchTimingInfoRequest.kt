/*
 * Wraps the match items of a match timing info request. Gson writes matchId as mid and playId as
 * pids.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.network.entities.IMatchTimingInfoRequest
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
class MatchTimingInfoRequest() : Serializable, Parcelable {
    data class Request(val items: List<Item>) : Serializable, IMatchTimingInfoRequest {
        data class Item(
            @SerializedName("mid")
            var matchId: String,
            @SerializedName("pids")
            var playId: String,
            @Transient
            var matchProcessId: String? = null,
        ) : Serializable
    }
}
