/*
 * Holds a league list, empty by default, with the platform and network-origin flags BaseUiModel
 * requires; fromNetwork defaults to true.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import java.io.Serializable

data class LeagueListUiModel(
    val leagues: List<LeagueUiModel> = emptyList(),
    override var platformIdentifier: PlatformIdentifier,
    override var fromNetwork: Boolean = true,

    ) : Serializable, BaseUiModel
