/*
 * Serializable pair holding a URL and a token.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

data class IMLogin(
    val url: String,
    val token: String
): Serializable
