/*
 * Holds a message and an amount as Strings, unlike the Int getAmount in LuckyBagBean.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.lucky

data class LuckyBagResponse(
    var message: String,
    var amount: String
)
