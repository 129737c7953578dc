/*
 * Sport navigator item whose three fields are all nullable and default to null.
 */
package com.welvarix.php.yahu.data.source.entity.sport

data class NavigatorSportBeanItem(
    val platCode: String? = null,
    val transferCode: String? = null,
    val gameName: String? = null
)
