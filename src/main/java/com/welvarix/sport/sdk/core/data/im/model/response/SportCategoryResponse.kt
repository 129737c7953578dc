/*
 * Serializable response model whose nullable sml and pgl lists default to empty when omitted from
 * the constructor.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

data class SportCategoryResponse(
        val sml: List<CategoryModel>? = listOf(),
        val pgl: List<PglModel>? = listOf()
) : BaseIMResponse(), Serializable
