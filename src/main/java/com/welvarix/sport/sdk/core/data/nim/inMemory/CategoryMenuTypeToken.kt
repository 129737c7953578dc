/*
 * Records SportCountResponse as a reflected generic type through Gson's TypeToken subclassing.
 */
package com.welvarix.sport.sdk.core.data.nim.inMemory

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.nim.model.response.SportCountResponse

internal class CategoryMenuTypeToken : TypeToken<SportCountResponse>()
