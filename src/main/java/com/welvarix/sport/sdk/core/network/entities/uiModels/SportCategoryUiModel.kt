/*
 * Bundles one platform's sport categories and optional date filters as a serializable BaseUiModel.
 * The four flags declared in the body are not constructor parameters, so equals, hashCode, copy
 * and toString leave them out.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import java.io.Serializable

data class SportCategoryUiModel(
    override var platformIdentifier: PlatformIdentifier,
    val items: List<SportCategory>?,
    var filterDateList: List<SportCategory.FilterDate>? = null,
    override var fromNetwork: Boolean = false,
) : Serializable, BaseUiModel {
    var isPolling: Boolean = false
    var filterDateChanged: Boolean = false
    var requestAllMarket: Boolean = false
    var requestCollectMatches: Boolean = false
}
