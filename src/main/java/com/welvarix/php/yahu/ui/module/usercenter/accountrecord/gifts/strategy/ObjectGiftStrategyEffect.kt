/*
 * Strategy screen event carrying the open type and URL for online service.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.strategy

sealed class ObjectGiftStrategyEffect {
    data class OpenOnlineService(val openType: String, val url: String) : ObjectGiftStrategyEffect()
}
