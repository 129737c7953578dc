/*
 * Groups Market entries under a title and type with a sortId; marketList starts empty and can be
 * filled or replaced after construction.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import java.io.Serializable

data class MarketUiModel(
    override var platformIdentifier: PlatformIdentifier,
    var title: String,
    var type: String,
    val sortId: Int,
    var marketList: MutableList<Market> = mutableListOf(),
) : Serializable, BaseUiModel
