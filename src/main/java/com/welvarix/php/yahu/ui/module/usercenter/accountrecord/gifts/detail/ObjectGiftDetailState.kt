/*
 * A gift detail is one of two payload kinds: an object gift page or an integral convert response,
 * and either may be null.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.detail

import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.IntegralConvertResponse
import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.ObjectGiftPageContent

sealed class ObjectGiftDetailState {
    /**
     * Holds only the response's entity, not the whole response.
     */
    data class ObjectGift(val detail: ObjectGiftPageContent?) : ObjectGiftDetailState()
    data class IntegralGift(val detail: IntegralConvertResponse?) : ObjectGiftDetailState()
}
