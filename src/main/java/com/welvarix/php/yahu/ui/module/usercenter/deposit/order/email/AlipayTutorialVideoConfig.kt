/*
 * Stores in the key-value store whether the Alipay tutorial video was watched; it reads false
 * until markTutorialWatched stores true, and no member here clears it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email

import com.welvarix.commonlibrary.utils.kv.KeyValueUtils

object AlipayTutorialVideoConfig {
    private const val KEY_ALIPAY_TUTORIAL_VIDEO_WATCHED = "alipayTutorialVideoWatched"

    val isTutorialWatched: Boolean
        get() = KeyValueUtils.getKeyValue().getBoolean(KEY_ALIPAY_TUTORIAL_VIDEO_WATCHED, false)

    fun markTutorialWatched() {
        KeyValueUtils.getKeyValue().putBoolean(KEY_ALIPAY_TUTORIAL_VIDEO_WATCHED, true)
    }
}
