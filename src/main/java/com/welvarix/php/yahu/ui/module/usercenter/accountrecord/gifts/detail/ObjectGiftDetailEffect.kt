/*
 * One-off event carrying the open type and URL for the online service.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.detail

sealed class ObjectGiftDetailEffect {
    data class OpenOnlineService(val openType: String, val url: String) : ObjectGiftDetailEffect()
}
