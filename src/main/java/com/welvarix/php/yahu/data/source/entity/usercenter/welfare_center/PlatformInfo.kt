package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

import java.io.Serializable

/**
 * Four String fields for one platform entry, made Serializable so Java serialization can carry it.
 */
data class PlatformInfo(
    val plat_display_in: String,
    val plat_display_out: String,
    val plat_key: String,
    val plat_value: String
) : Serializable
