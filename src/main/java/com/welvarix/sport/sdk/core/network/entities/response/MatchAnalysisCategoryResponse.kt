/*
 * Serializable name and type pair; toUiModel turns each into Category(type, name).
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

data class MatchAnalysisCategoryResponse(val name:String,val type:String): Serializable
