/*
 * Pairs a generic response value with a TokenType in one immutable data holder.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import com.welvarix.sport.sdk.core.common.TokenType

data class FBResponseWrapper<Response>(
    val response: Response,
    val tokenType: TokenType
)
