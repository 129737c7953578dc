/*
 * Splits platform game entries into two lists, realPlatInfo and otherPlatInfo, neither nullable.
 */
package com.welvarix.php.yahu.data.source.entity.homepage

data class HomeSportRealResponse(
    val otherPlatInfo: List<PlatGameInfo>,
    val realPlatInfo: List<PlatGameInfo>
)
