/*
 * Slot figures held as strings; message, totalCount and validAmount are required, and the others
 * default to empty.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter

data class Slot(
        val message: String,
        val rate: String? = "",
        val totalCount: String,
        val totalValidAmount: String? = "",
        val validAmount: String,
        val ximaAmount: String? = ""
)
