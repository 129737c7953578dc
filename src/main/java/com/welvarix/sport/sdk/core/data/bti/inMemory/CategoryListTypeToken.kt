/*
 * Gives Gson the full generic type of CategoryListResponse by subclassing TypeToken.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.bti.model.response.CategoryListResponse

internal class CategoryListTypeToken :
    TypeToken<CategoryListResponse>()
