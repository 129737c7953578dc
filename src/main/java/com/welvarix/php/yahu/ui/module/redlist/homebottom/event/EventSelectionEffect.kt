/*
 * A sealed effect type whose only subtype, SkipToMatchDetail, carries an EventUiModel and a
 * MatchPreferred, so a when covers it with one branch.
 */
package com.welvarix.php.yahu.ui.module.redlist.homebottom.event

import com.welvarix.php.yahu.data.source.repository.redlist.entity.MatchPreferred
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel

sealed class EventSelectionEffect {
    data class SkipToMatchDetail(val eventUiModel: EventUiModel, val matchPreferred: MatchPreferred) : EventSelectionEffect()
}
