/*
 * Models an authentication reply as nested data classes: status fields wrap a token, two theme
 * colour strings and a set of server addresses, and every level implements Serializable so the
 * whole tree serializes together.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

data class FBAuthResponse(
    val code: Int,
    val data: Data,
    val message: String,
    val success: Boolean
) : Serializable {
    data class Data(
        val serverInfo: ServerInfo,
        val themeBgColor: String,
        val themeFgColor: String,
        val token: String
    ) : Serializable {
        /**
         * Nested in Data, so callers refer to it as FBAuthResponse.Data.ServerInfo.
         */
        data class ServerInfo(
            val apiServerAddress: String,
            val h5Address: String,
            val pcAddress: String,
            val pushServerAddress: String,
            val virtualAddress: String
        ) : Serializable
    }
}
