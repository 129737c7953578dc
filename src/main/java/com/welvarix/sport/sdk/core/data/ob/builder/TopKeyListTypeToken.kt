/*
 * This Gson TypeToken keeps the List<TopKey> element type at runtime, so Gson can parse a JSON
 * array into that list despite generic erasure.
 */
package com.welvarix.sport.sdk.core.data.ob.builder

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.common.entities.TopKey

internal class TopKeyListTypeToken : TypeToken<List<TopKey>>()
