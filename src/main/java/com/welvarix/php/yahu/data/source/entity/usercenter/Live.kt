/*
 * Live figures held as strings; only totalCount is required, and the others default to empty.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter

data class Live(
        val rate: String? = "",
        val totalCount: String,
        val validAmount: String? = "",
        val ximaAmount: String? = ""
)
