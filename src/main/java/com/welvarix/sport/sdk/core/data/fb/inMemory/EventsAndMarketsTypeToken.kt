/*
 * Captures EventsAndMarketsResponse as a generic type token for Gson reflection at runtime.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse

internal class EventsAndMarketsTypeToken : TypeToken<EventsAndMarketsResponse>()
