/*
 * Request body with microchannel defaulting to 2 and optional type and code.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter

data class CheckNewRequest (
        val microchannel: Int = 2,
        val type: String? = null,
        val code: String? = null
)
