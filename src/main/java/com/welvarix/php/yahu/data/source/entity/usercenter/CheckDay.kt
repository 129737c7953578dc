/*
 * Serializable day entry used in the calendar and init lists; Java callers may omit day and isNot.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter

import java.io.Serializable

data class CheckDay @JvmOverloads constructor(
    val one: String,
    val amount: String,
    val two: String,
    val day: String? = null,
    val isNot: Boolean? = null
) : Serializable
