/*
 * Carries one error-log record as a Serializable request body; every field defaults to null, and
 * Gson writes loginName under the key "loginname".
 */
package com.welvarix.sport.sdk.core.data.app.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ErrorLogInfoRequest(
    @SerializedName("loginname") val loginName: String? = null,
    val ip: String? = null,
    val domain: String? = null,
    /** 接口名称；可选 */
    val interfaceName: String? = null,
    /** 接口追溯路径；可选 */
    val accessPath: String? = null,
    /** 异常内容；可选 */
    val errorInfo: String? = null,
    /** 额外的；可选 */
    val extra: String? = null,
) : Serializable
