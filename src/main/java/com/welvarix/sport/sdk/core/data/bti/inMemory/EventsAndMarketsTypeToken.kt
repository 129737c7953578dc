/*
 * Captures the full EventsAndMarketsResponse type at runtime through Gson's TypeToken subclass
 * pattern, for use by the data store factory.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse

@Suppress("ktlint:standard:filename")
internal class EventsAndMarketsTypeToken : TypeToken<EventsAndMarketsResponse>()
