/*
 * Describes one language entry by its code, name and native name.
 */
package com.welvarix.php.yahu.data.source.entity.network

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class Language(
    val code: String,
    val name: String,
    val native: String
) : BaseProguard
