/*
 * Holds a login result as fixed values; only token and message are declared nullable.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

data class AppLoggedInUser(
    val token: String?,
    val role: String,
    val loginName: String,
    val isEditPassword: Int,
    val validateCode: String,
    val message: String?,
    val agentLv: String,
    val authority: Boolean,
    val cookie: String
): Serializable
