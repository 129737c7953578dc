/*
 * Carries one required type as a String, unlike the Int type field in LuckyBagBean.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.lucky

data class LuckyBagRequest(
    var type: String
)
