/*
 * Carries a live-sports menu reply whose four fields are all non-null strings.
 */
package com.welvarix.php.yahu.data.source.entity.homepage

data class SportLiveResponse(
    val code: String,
    val liveMenu: String,
    val message: String,
    val openType: String
)
