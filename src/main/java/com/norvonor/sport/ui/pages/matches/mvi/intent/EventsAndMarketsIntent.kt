package com.norvonor.sport.ui.pages.matches.mvi.intent

import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest

/**
 * What the match list asks for: the banner events, the first page, the next page, or a polling
 * refresh of the current request.
 */
sealed class EventsAndMarketsIntent {
    data class BannerIntent(val request: IEventsAndMarketsRequest) : EventsAndMarketsIntent()

    data class InitIntent(val request: IEventsAndMarketsRequest) : EventsAndMarketsIntent()

    data class MoreIntent(val request: IEventsAndMarketsRequest) : EventsAndMarketsIntent()

    object LoopIntent : EventsAndMarketsIntent()
}
