/*
 * Serializable response whose fields are all optional and default to null, with only data
 * reassignable.
 */
package com.welvarix.php.yahu.data.source.entity.deposit

import java.io.Serializable

data class CurrencyPayUrlResponse(
    var data: Data? = null,
    val type: String? = null,
    val url: String? = null,
    val openType: String? = null,
    val verifyState: String? = null,
    val receiveEmail: String? = null


) : Serializable
