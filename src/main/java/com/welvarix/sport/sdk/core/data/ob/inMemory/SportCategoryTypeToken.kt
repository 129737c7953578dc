/*
 * Captures the generic type List<SportCategoryResponse> by subclassing Gson's TypeToken, which
 * keeps the element type despite erasure.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse

internal class SportCategoryTypeToken :
    TypeToken<List<SportCategoryResponse>>()
