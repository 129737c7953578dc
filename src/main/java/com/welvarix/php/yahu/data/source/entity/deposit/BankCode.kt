/*
 * Bank entry with optional code, icon and name, plus a mutable isSelect flag.
 */
package com.welvarix.php.yahu.data.source.entity.deposit

data class BankCode(
    val code: String? = null,
    val icon: String? = null,
    val name: String? = null,
    var isSelect: Boolean = false

)
