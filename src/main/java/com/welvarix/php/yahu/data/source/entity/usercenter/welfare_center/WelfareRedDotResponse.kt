/*
 * Response whose only content is the Boolean isRemind flag.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

data class WelfareRedDotResponse (
    val isRemind: Boolean
)
