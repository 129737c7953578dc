/*
 * Groups optional virtual match data under an OB block, tagged with a platform identifier: replay
 * details, match result, team ranking and video max times; ob itself may be null.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResult
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRanking

import java.io.Serializable

data class VRUiModel(
    val ob: OB? = null,
    override var platformIdentifier: PlatformIdentifier
) : Serializable, BaseUiModel {

    /**
     * Each field defaults to null, and the two LinkedHashMap fields keep their entries in
     * insertion order when iterated.
     */
    data class OB(
        val virtualReplay: LinkedHashMap<String, VirtualMatchesResponse.Detail>? = null,
        val matchResult: VirtualMatchResult? = null,
        val teamRanking: VirtualTeamRanking? = null,
        val videoMaxTime: LinkedHashMap<String, String>? = null
    ) : Serializable
}
