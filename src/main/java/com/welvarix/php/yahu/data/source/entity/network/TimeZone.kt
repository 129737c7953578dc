/*
 * Holds one time zone record, with its offset and current time kept as text.
 */
package com.welvarix.php.yahu.data.source.entity.network

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class TimeZone(
    val abbr: String,
    val current_time: String,
    val is_dst: Boolean,
    val name: String,
    val offset: String
):BaseProguard
