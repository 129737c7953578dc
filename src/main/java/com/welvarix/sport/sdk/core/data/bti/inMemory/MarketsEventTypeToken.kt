/*
 * Captures EventsAndMarketsResponse.Event as a Gson type; MarketsCachedSource uses it to obtain
 * its data store.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse

internal class MarketsEventTypeToken : TypeToken<EventsAndMarketsResponse.Event>()
