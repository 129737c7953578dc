/*
 * Captures the generic type List<Int>? so Gson can deserialize integer lists.
 */
package com.welvarix.sport.sdk.core.data.fb

import com.google.gson.reflect.TypeToken

class SportIdsTypeToken : TypeToken<List<Int>?>()
