/*
 * Holds one mutable Boolean, isFirst; the data class generates equals, hashCode and copy from it.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.lucky

data class LuckyShowResponse(
    var isFirst: Boolean
)
