/*
 * Lists the environment names; Gson maps each JSON string to its constant through @SerializedName,
 * and code uses fromValue.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import com.google.gson.annotations.SerializedName

/**
 * 应用当前连接的环境类别
 */
enum class AppEnvironment(val value: String) {
    @SerializedName("DEVELOPMENT") DEVELOPMENT("DEVELOPMENT"),
    @SerializedName("TEST") TEST("TEST"),
    @SerializedName("PRODUCTION") PRODUCTION("PRODUCTION"),
    @SerializedName("DISASTER_RECOVERY") DISASTER_RECOVERY("DISASTER_RECOVERY");

    companion object {
        /**
         * The match is exact and case-sensitive, so "TEST" gives TEST while "test" throws
         * IllegalArgumentException.
         */
        fun fromValue(value: String): AppEnvironment =
            entries.find { it.value == value }
                ?: throw IllegalArgumentException("未知的环境类型: $value")
    }
}
