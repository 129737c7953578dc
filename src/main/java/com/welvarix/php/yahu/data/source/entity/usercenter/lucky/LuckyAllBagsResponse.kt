/*
 * Wraps a single Boolean, bagFlag, that has no default, so every caller must supply it.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.lucky

data class LuckyAllBagsResponse(
    var bagFlag: Boolean
)
