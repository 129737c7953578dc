/*
 * Captures CategoryListResponse as a runtime Type, because Gson's TypeToken reads the type
 * argument from a subclass.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.fb.model.response.CategoryListResponse

class CategoryListTypeToken : TypeToken<CategoryListResponse>()
